// Stand-in: the photo picker library's camera setting.
package shared.picker.core.internal.entity;

/**
 * Stand-in for the photo picker library's camera setting: where a photo taken from the picker is
 * shared (a public folder or not, and the file provider's authority). The system picker takes its
 * own photos, so this is only kept.
 */
public class PhotoProviderConfig {
    public final boolean isPublic;
    public final String authority;

    public PhotoProviderConfig(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
