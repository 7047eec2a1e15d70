/*
 * Drives the one-key login screen against the backend that BackendTestBase provides, with the
 * verify helper's answer set before each activity is built. The first test starts from
 * MainActivity on the Mine tab. It follows the login button's started intent into
 * OneKeyLoginActivity and reads the session prefs it saves. The second test makes the helper
 * answer with an error code and checks where the screen sends the user.
 */
package com.cyvetix.youcaiwx.login;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.login.LoginActivity;
import com.cyvetix.youcaiwx.module.login.OneKeyLoginActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest extends BackendTestBase {

    /** Mine tab (logged out) -> login button -> one-key login with the carrier's number. */
    @Test
    public void carrierNumberSignsInFromTheMineTab() {
        PreferenceHelper prefs = LoginTestSupport.prefs(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 4)).setup().get();
        main.findViewById(R.id.btn_mine_new_login).performClick();
        Intent oneKey = shadowOf(main).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), oneKey.getComponent().getClassName());

        // The answer is set before buildActivity so it is already in place when setup() runs the
        // screen's lifecycle.
        UMVerifyHelper.answerPhone("13800000001");
        // Built from the intent captured from MainActivity, so the screen gets the same extras a
        // real tap on the Mine tab would pass.
        OneKeyLoginActivity activity = Robolectric.buildActivity(OneKeyLoginActivity.class, oneKey).setup().get();
        await(() -> prefs.getBoolean("is_login", false));

        assertEquals(1, prefs.getInt("user_id", 0));
        assertEquals(1, prefs.getInt("status", 0));
        assertEquals(MainActivity.class.getName(), LoginTestSupport.next(activity));
    }

    /** 600012 (pre-fetch failed) closes the screen and opens the password login once. */
    @Test
    public void carrierFailureOpensThePasswordLoginOnce() {
        LoginTestSupport.prefs(0);
        UMVerifyHelper.answerError("600012", "预取号失败");
        OneKeyLoginActivity activity = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        await(activity::isFinishing);

        assertEquals(LoginActivity.class.getName(), LoginTestSupport.next(activity));
        // A second next() returning null shows the error path started no further activity after
        // the password login.
        assertNull(LoginTestSupport.next(activity));
        assertTrue(activity.isFinishing());
    }
}
