/*
 * Opens MainActivity at index 4 and checks what the tab shows and where its taps lead, once after
 * logIn(1) and once after logIn(0). Both tests share mineTab, and each reads launched intents from
 * the activity's shadow instead of starting the targets.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.integral.ChallengeActivity;
import com.cyvetix.youcaiwx.module.login.OneKeyLoginActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineOrderFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest extends BackendTestBase {

    /**
     * Builds MainActivity with extra index 4 and runs setup so its views exist; it does not log
     * in, so callers call logIn first.
     */
    static MainActivity mineTab() {
        Intent intent = new Intent().putExtra("index", 4);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void mineTabShowsTheProfileAndSignInOpensTheChallenge() {
        BackendTestBase.logIn(1);
        MainActivity activity = mineTab();
        TextView name = activity.findViewById(R.id.tv_mine_new_nickname);
        TextView coupons = activity.findViewById(R.id.tv_mine_new_coupons);
        await(() -> "Li Ming".contentEquals(name.getText()));
        // Coupons are asserted without a wait, so they must already be filled once the nickname
        // is.
        assertEquals("2", coupons.getText().toString());

        // Sign-in goes through the backend before the challenge starts, hence the wait; the intent
        // must carry status 2 and one sign_ins row must exist for user 1.
        activity.findViewById(R.id.tv_mine_new_sign_in).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent challenge = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(2, challenge.getIntExtra("status", 0));
        assertEquals(1, store().where("sign_ins", "user_id", 1).size());

        // Logged in, the order tap must start the order list at once, with no wait.
        activity.findViewById(R.id.tv_mine_new_order_form).performClick();
        assertEquals(MineOrderFormActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutTapsLeadToTheLoginScreen() {
        // The test treats logIn(0) as logged out; the same order tap must then start
        // OneKeyLoginActivity.
        BackendTestBase.logIn(0);
        MainActivity activity = mineTab();
        activity.findViewById(R.id.tv_mine_new_order_form).performClick();
        assertEquals(OneKeyLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
