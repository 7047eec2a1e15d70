/*
 * Holds Android resource ids for four XML resources, with type byte 0x11 and entry indices 0 to 3.
 */
package com.cyvetix.youcaiwx;

public final class R$xml {
    public static final int file_paths_public = 0x7f110000;
    public static final int network_security_config = 0x7f110001;
    public static final int provider_paths = 0x7f110002;
    public static final int update_file_paths = 0x7f110003;

    private R$xml() {}
}
