package app.login.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvetix.youcaiwx.R;

/**
 * Study reminders are pushed by the WeChat official account. The user has to follow it inside
 * WeChat; this opens WeChat for that step (there is no WeChat SDK in the app).
 */
public class ReminderManager {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public Context context;

    public ReminderManager(Context context) {
        this.context = context;
    }

    /**
     * Called from the "go and follow" dialog: opens WeChat, or tells the user it is not installed.
     */
    public void cancelFollow(int userId) {
        // Null when the package is not installed, or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent != null) {
            // NEW_TASK is needed when context is not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Without WeChat only a toast shows; userId is not used.
            Toast.makeText(context, context.getString(R.string.mine_wechat_missing), Toast.LENGTH_SHORT).show();
        }
    }
}
