/*
 * Process-wide switches for debug, offline and login-required behavior, all off by default.
 */
package app.config.flags;

public class AppFlags {
    public static boolean debugMode = false;

    public static boolean offlineMode = false;

    public static boolean loginRequired = false;
}
