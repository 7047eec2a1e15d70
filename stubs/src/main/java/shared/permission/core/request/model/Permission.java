// Stand-in: the permission library's result.
package shared.permission.core.request.model;

/**
 * Stand-in for the permission library's result: one permission and whether it is granted.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
