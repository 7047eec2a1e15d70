/*
 * Covers the home tab of MainActivity: the course and live lists, the message icon's badge and the
 * banner flipper, plus the tap that opens the live list. The shows helper compares drawables by
 * constant state, because each getDrawable call returns its own Drawable object. The second test
 * logs in only after the tab is built, then pauses and resumes it to check that the badge catches
 * up.
 */
package com.cyvetix.youcaiwx.home;

import static com.cyvetix.youcaiwx.BackendTestBase.count;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.home.LiveStreamingActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends BackendTestBase {

    /**
     * Drawables loaded from the same resource share a ConstantState, so comparing those tells
     * whether the view shows resId without comparing pixels. A view with no drawable gives false.
     */
    static boolean shows(ImageView view, int resId) {
        Drawable expected = view.getResources().getDrawable(resId, null);
        return view.getDrawable() != null && view.getDrawable().getConstantState() == expected.getConstantState();
    }

    @Test
    public void homeTabShowsFeedUnreadBadgeAndOpensLives() {
        BackendTestBase.logIn(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = activity.findViewById(R.id.course_recycler);
        RecyclerView lives = activity.findViewById(R.id.broadcast_recycler);
        ImageView message = activity.findViewById(R.id.iv_message);

        // All three are awaited in one condition because the two lists and the badge may arrive in
        // any order.
        await(() -> count(courses) == 2 && count(lives) == 3 && shows(message, R.mipmap.icon_message_unread));
        assertEquals(2, ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getChildCount());

        activity.findViewById(R.id.brodcast_text).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveStreamingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void badgeFollowsALogInMadeWhileTheTabWasAway() {
        BackendTestBase.logIn(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView courses = controller.get().findViewById(R.id.course_recycler);
        // The first load finishes under logIn(0) before the log-in changes.
        await(() -> count(courses) == 2);

        BackendTestBase.logIn(1);
        // Runs onPause then onResume on the same instance. The badge must then follow logIn(1)
        // without the activity being rebuilt.
        controller.pause().resume();
        ImageView message = controller.get().findViewById(R.id.iv_message);
        await(() -> shows(message, R.mipmap.icon_message_unread));
    }
}
