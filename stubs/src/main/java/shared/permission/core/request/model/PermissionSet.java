// Stand-in: the permission library's request.
package shared.permission.core.request.model;

/**
 * Stand-in for the permission library's request: the permissions asked for together.
 */
public class PermissionSet {
    public final String[] names;

    public PermissionSet(String[] names) {
        this.names = names;
    }

    public static PermissionSet of(String... names) {
        return new PermissionSet(names);
    }
}
