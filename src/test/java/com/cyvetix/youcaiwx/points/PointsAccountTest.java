/*
 * Drives the points account screen against the test backend and follows two of its links. User 1
 * logs in and gets a sign-in row dated today, and the test waits for the balance of 120. It then
 * opens the earn-points screen from the earn button and the points history from the title bar's
 * right action. Each later activity is built from the intent the account screen recorded when
 * clicked, so each click has to come before its getNextStartedActivity read.
 */
package com.cyvetix.youcaiwx.points;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.integral.EarnIntegralActivity;
import com.cyvetix.youcaiwx.module.integral.IntegralSubsidiaryActivity;
import com.cyvetix.youcaiwx.module.integral.MineIntegralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsAccountTest extends BackendTestBase {

    @Test
    public void balanceWaysToEarnAndHistory() {
        logIn(1);
        // A daysAgo of 0 writes today's date, which is what lets the first-sign task below read as
        // done.
        PointsTestSupport.signedDaysAgo(store(), 1, 0);
        MineIntegralActivity account = Robolectric.buildActivity(MineIntegralActivity.class).setup().get();
        TextView remain = account.findViewById(R.id.text_remain);
        // 120 is also the balance PointsMallTest starts from, and its exchange takes it down to
        // 20.
        await(() -> "120".contentEquals(remain.getText()));

        account.findViewById(R.id.btn_getintegral).performClick();
        Intent earnIntent = shadowOf(account).getNextStartedActivity();
        assertEquals(EarnIntegralActivity.class.getName(), earnIntent.getComponent().getClassName());
        EarnIntegralActivity earn = Robolectric.buildActivity(EarnIntegralActivity.class, earnIntent).setup().get();
        RecyclerView novice = earn.findViewById(R.id.recyclerview_new);
        // Only the novice list is waited on; the daily list's count of 4 is then asserted at once,
        // so the test expects both lists to be filled by the same load.
        await(() -> count(novice) == 3);
        assertEquals(4, count(earn.findViewById(R.id.recyclerview_day)));
        // signed in today: the first-sign task reads done, the task pick still to do
        assertEquals(earn.getString(R.string.tv_invite_resource_done), PointsTestSupport.text(novice, 2, R.id.tv_earn_integral_status));
        assertEquals(earn.getString(R.string.tv_integral_earn_status_go), PointsTestSupport.text(novice, 1, R.id.tv_earn_integral_status));

        // The title bar's right action is the way into the history, which is read from the account
        // screen's next started intent.
        account.findViewById(R.id.titlebar_righttitle).performClick();
        Intent detailIntent = shadowOf(account).getNextStartedActivity();
        IntegralSubsidiaryActivity detail = Robolectric.buildActivity(IntegralSubsidiaryActivity.class, detailIntent).setup().get();
        RecyclerView history = detail.findViewById(R.id.recyclerview);
        // Two history rows are expected, and the first is the profile entry whose text is checked
        // next.
        await(() -> count(history) == 2);
        assertEquals("完善资料", PointsTestSupport.text(history, 0, R.id.detailName));
    }
}
