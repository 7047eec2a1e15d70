// Stand-in: the permission library.
package shared.permission.core.request;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.case_utils.ActivityStack;
import shared.permission.core.request.callback.PermissionCallback;
import shared.permission.core.request.model.Permission;
import shared.permission.core.request.model.PermissionSet;

/**
 * Stand-in for the permission library: asks the system for permissions on behalf of the activity
 * on top (the newest in the app's ActivityStack). Permissions already held are answered at once;
 * the others are asked through a fragment without a view that receives the system's answer.
 */
public class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    public static final String TAG = "permission_request";
    public static final int REQUEST_CODE = 0x5ec;

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public Activity topActivity() {
        List<Activity> activities = ActivityStack.getInstance().activities;
        return activities.get(activities.size() - 1);
    }

    public void request(PermissionSet set, PermissionCallback callback) {
        Activity activity = topActivity();
        List<String> missing = new ArrayList<>();
        for (String name : set.names) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(toPermissions(set.names, null));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = set.names;
        fragment.missing = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
    }

    /** Opens the system's settings page of this app, where the user can grant permissions. */
    public void openSettings() {
        Activity activity = topActivity();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static Permission[] toPermissions(String[] names, List<String> denied) {
        Permission[] permissions = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            permissions[i] = new Permission(names[i], denied == null || !denied.contains(names[i]));
        }
        return permissions;
    }

    /** Asks for the missing permissions once it is added, then reports and removes itself. */
    public static class RequestFragment extends Fragment {
        public String[] names;
        public String[] missing;
        public PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(toPermissions(names, null));
            } else {
                List<Permission> refused = new ArrayList<>();
                for (Permission permission : toPermissions(names, denied)) {
                    if (!permission.granted) {
                        refused.add(permission);
                    }
                }
                callback.onDenied(refused.toArray(new Permission[0]));
            }
        }
    }
}
