/*
 * Exercises the points challenge screen for user 1 after seeding sign-in and viewing records in
 * the backend store. One test checks the streak text, the automatic credit for today's sign task,
 * saving the sign card as an image, and claiming a daily reward. The other checks that five signed
 * days let the first weekly reward be claimed. Balances are read straight from the store, so each
 * claim is judged by its effect on points.
 */
package com.cyvetix.youcaiwx.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.evralin.dialog.SignInActive;
import com.cyvetix.youcaiwx.module.integral.ChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DailyChallengeTest extends BackendTestBase {

    @Test
    public void freshSignShowsStreakAndCardAndClaimCreditsPoints() {
        logIn(1);
        // These records sign the user in one and two days ago. Together with today's sign, the
        // streak text is expected to show three days.
        PointsTestSupport.signedDaysAgo(store(), 1, 1);
        PointsTestSupport.signedDaysAgo(store(), 1, 2);
        PointsTestSupport.watched(store(), 1, 5001);
        Intent intent = new Intent().putExtra("status", 2);
        ChallengeActivity screen = Robolectric.buildActivity(ChallengeActivity.class, intent).setup().get();
        TextView streak = screen.findViewById(R.id.sign_count_text);
        await(() -> "已连续打卡3天".contentEquals(streak.getText()));

        // the sign task is done today, so its 5 points are credited by the screen itself
        await(() -> PointsTestSupport.balance(store(), 1) == 125);
        SignInActive card = (SignInActive) screen.getSupportFragmentManager().findFragmentByTag("sign");
        assertNotNull(card);
        // The card's save button must write exactly one non-empty .JPEG file to external storage.
        card.saveButton.performClick();
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".JPEG"));
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);

        View claim = screen.findViewById(R.id.day_challenge_claim_1_button);
        assertEquals(View.VISIBLE, claim.getVisibility());
        // Claiming the first daily challenge adds 10 points, taking the balance from 125 to 135,
        // and swaps in its done button.
        claim.performClick();
        await(() -> PointsTestSupport.balance(store(), 1) == 135);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.day_challenge_done_1_button).getVisibility());
    }

    @Test
    public void aFiveDayStreakClaimsTheFirstWeeklyReward() {
        logIn(1);
        for (int day = 1; day <= 5; day++) {
            PointsTestSupport.signedDaysAgo(store(), 1, day);
        }
        Intent intent = new Intent().putExtra("status", 0);
        ChallengeActivity screen = Robolectric.buildActivity(ChallengeActivity.class, intent).setup().get();
        await(() -> screen.weeklyChallenge1Subtitle.getText().toString().contains("5/5"));
        View claim = screen.findViewById(R.id.weekly_challenge_claim_1_button);
        assertEquals(View.VISIBLE, claim.getVisibility());
        // The balance is read before the click, so the check is the 30-point delta regardless of
        // whatever sign-in credits landed first.
        int before = PointsTestSupport.balance(store(), 1);
        claim.performClick();
        await(() -> PointsTestSupport.balance(store(), 1) == before + 30);
    }
}
