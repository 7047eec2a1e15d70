package app.case_utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. The Application registers it for the activity
 * lifecycle, so every screen is added when created and dropped when destroyed.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public static final ActivityStack INSTANCE = new ActivityStack();

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every activity opened after the newest one of the given class; with keepTarget
     * false that one is finished too. Nothing is finished when no such activity is open.
     */
    public void finishAbove(Class<? extends Activity> target, boolean keepTarget) {
        // Searched from the newest end, so with two open instances of target the later one counts;
        // subclasses do not match.
        int index = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == target) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // Copied because each finish leads to onActivityDestroyed removing from activities. With
        // [A, B, C, D] and target B, keepTarget true finishes C and D; false also finishes B.
        List<Activity> above = new ArrayList<>(activities.subList(keepTarget ? index + 1 : index, activities.size()));
        for (Activity activity : above) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
