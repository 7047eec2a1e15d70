/*
 * Tests the question-bank video analysis screen as a logged-in user against the test backend. The
 * activity pages questions through a view pager, and the helper finds the first page's fragment
 * once its view exists, so the tests act on its fields directly. One test picks a wrong option and
 * follows the explanation video into the full-screen player. The other makes the question-list
 * route throw and checks that the loading layout switches to its error view.
 */
package com.cyvetix.youcaiwx.questionbank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.questionbank.activity.AnalyzeVideoActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.AnlyVideoActivity;
import com.cyvetix.youcaiwx.module.questionbank.fragment.AnalyzeVideoFangemnt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class QuestionVideoTest extends BackendTestBase {

    /**
     * Returns the fragment at pager position 0 only once its view is created, and null otherwise,
     * so callers can poll on it while the pager is still loading.
     */
    static AnalyzeVideoFangemnt firstPage(AnalyzeVideoActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnalyzeVideoFangemnt && ((AnalyzeVideoFangemnt) fragment).position == 0
                    && fragment.getView() != null) {
                return (AnalyzeVideoFangemnt) fragment;
            }
        }
        return null;
    }

    @Test
    public void aWrongPickShowsTheKeyAndTheVideoPlaysFullScreen() {
        BackendTestBase.logIn(1);
        AnalyzeVideoActivity activity = Robolectric.buildActivity(AnalyzeVideoActivity.class).setup().get();
        await(() -> activity.viewPager.getAdapter() != null && firstPage(activity) != null);
        assertEquals(2, activity.viewPager.getAdapter().getCount());

        AnalyzeVideoFangemnt page = firstPage(activity);
        // Clicks the second option, B, while the key is A, so both answer labels fill and the pick
        // counts as wrong.
        page.questionList.performItemClick(null, 1, 1);
        assertEquals("A", page.correctAnswerView.getText().toString());
        assertEquals("B", page.selectedAnswerView.getText().toString());
        // A fresh row is bound from the adapter at position 1 to read the colour it now gives the
        // picked option.
        TextView picked = page.adapter.getView(1, null, page.questionList).findViewById(R.id.option_text);
        assertEquals(ContextCompat.getColor(activity, R.color.color_wrong), picked.getCurrentTextColor());
        page.videoButton.performClick();
        Intent video = QbTestSupport.started(activity, AnlyVideoActivity.class);
        assertEquals("https://video.site.example/qb/101.mp4", video.getStringExtra("video_explain"));

        AnlyVideoActivity player = Robolectric.buildActivity(AnlyVideoActivity.class, video).setup().get();
        // Opening the player screen must itself start the full-screen player with the same URL.
        // That intent is then built to check that it sets up.
        Intent full = QbTestSupport.started(player, JCFullScreenActivity.class);
        assertEquals("https://video.site.example/qb/101.mp4", full.getStringExtra(JCFullScreenActivity.EXTRA_URL));
        Robolectric.buildActivity(JCFullScreenActivity.class, full).setup();
    }

    @Test
    public void aFailedListShowsTheErrorPage() {
        BackendTestBase.logIn(1);
        String path = "/apps/Testquestion/topicList";
        // The current handler is kept so the route can be restored after the throwing one has been
        // swapped in.
        backend.Handler list = backend().router().find(path);
        backend().router().on(path, call -> {
            throw new IllegalStateException("down");
        });
        try {
            AnalyzeVideoActivity activity = Robolectric.buildActivity(AnalyzeVideoActivity.class).setup().get();
            await(() -> activity.loadingLayout.viewCache.containsKey(activity.loadingLayout.errorLayoutId));
        } finally {
            backend().router().on(path, list);
        }
    }
}
