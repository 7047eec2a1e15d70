/*
 * Drives the learning-plan detail screen against the test backend as a logged-in user. The first
 * test moves from today's preselected day to an earlier day and opens a video's handouts in the
 * PDF screen. It then leaves the plan through the exit dialog and checks that the stored plan rows
 * are gone. The second test sends the screen to the background and back with no tap, and checks
 * that the day chosen on open stays chosen.
 */
package com.cyvetix.youcaiwx.plan;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.evralin.LearningPlanDetailActivity;
import com.cyvetix.youcaiwx.module.evralin.LoadPdfActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlanDetailTest extends BackendTestBase {

    @Test
    public void planDaysShowTheirVideosHandoutsOpenAndThePlanCanBeLeft() {
        logIn(1);
        // The extras name course 111 and plan 1. Only this test passes the title extra; the second
        // test opens the screen without it.
        Intent intent = new Intent().putExtra("course_id", 111).putExtra("id", 1).putExtra("type", 1)
                .putExtra("over", "1").putExtra("defaultTitle", "Accounting basics");
        LearningPlanDetailActivity detail = Robolectric.buildActivity(LearningPlanDetailActivity.class, intent).setup().get();
        RecyclerView dates = detail.findViewById(R.id.date_layout);
        RecyclerView videos = detail.findViewById(R.id.video_layout);
        // The plan started yesterday: today is its day 2, which holds the second of three videos.
        await(() -> count(dates) == 3 && detail.videoList.size() == 1
                && detail.videoList.get(0).getVideo_id() == 5002);

        // Tapping the first date row must swap the video list to that day's single video, 5001.
        row(dates, 0).performClick();
        await(() -> detail.videoList.size() == 1 && detail.videoList.get(0).getVideo_id() == 5001);
        // The row's handout control opens the PDF screen. Its intent is taken from the shadow's
        // queue of started activities and built for real, so the document load is checked; here
        // the file has one page.
        row(videos, 0).findViewById(R.id.if_test).performClick();
        Intent handouts = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoadPdfActivity.class.getName(), handouts.getComponent().getClassName());
        LoadPdfActivity pdf = Robolectric.buildActivity(LoadPdfActivity.class, handouts).setup().get();
        PDFView pdfView = pdf.findViewById(R.id.pdfView);
        await(() -> pdfView.getPageCount() == 1);

        // The filter button doubles as the exit trigger: it shows a dialog whose confirm button
        // must read the leave label.
        detail.findViewById(R.id.filter_button).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Leave the plan", ((TextView) exit.findViewById(R.id.btn_next)).getText().toString());
        exit.findViewById(R.id.btn_next).performClick();
        await(detail::isFinishing);
        // Leaving must delete user 1's plan rows on the backend, not only close the screen.
        assertTrue(store().where("plans", "user_id", 1).isEmpty());
    }

    @Test
    public void returningWithoutATapKeepsTodayChosen() {
        logIn(1);
        Intent intent = new Intent().putExtra("course_id", 111).putExtra("id", 1).putExtra("type", 1).putExtra("over", "1");
        ActivityController<LearningPlanDetailActivity> controller =
                Robolectric.buildActivity(LearningPlanDetailActivity.class, intent).setup();
        LearningPlanDetailActivity detail = controller.get();
        await(() -> detail.dateList.size() == 3 && detail.videoList.size() == 1);

        // A full pause-to-resume cycle with no tap in between; any reload on restart has to keep
        // today selected rather than fall back to the first date.
        controller.pause().stop().restart().start().resume();
        // today is the plan's second day, between the first and the last
        assertEquals(detail.dateList.get(1).getDays(), detail.days);
        assertFalse(detail.dateList.get(0).isChecked());
        assertTrue(detail.dateList.get(1).isChecked());
    }
}
