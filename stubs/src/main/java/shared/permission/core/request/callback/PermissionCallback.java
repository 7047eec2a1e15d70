// Stand-in: the permission library's listener.
package shared.permission.core.request.callback;

import shared.permission.core.request.model.Permission;

/**
 * Stand-in for the permission library's listener: all permissions granted, or the ones refused.
 */
public interface PermissionCallback {
    void onGranted(Permission[] permissions);

    void onDenied(Permission[] permissions);
}
