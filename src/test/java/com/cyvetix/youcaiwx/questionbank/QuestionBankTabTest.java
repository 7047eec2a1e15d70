/*
 * Exercises the question-bank tab of the main screen for user 1. The tab shows the chosen subject,
 * a list of stages for the current plate and a tips notice. It also saves the subject id in
 * preferences. Choosing another plate in the radio group reloads the stages and shows or hides the
 * tips. A stage's start button opens the test screen in exam mode, and the more link opens the
 * full stage list for the plate shown.
 */
package com.cyvetix.youcaiwx.questionbank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.StageOfTestingActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTabTest extends BackendTestBase {

    static MainActivity questionTab() {
        // Index 3 opens the main activity on its question tab; EntranceTestTest uses this helper
        // too.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 3)).setup().get();
    }

    @Test
    public void tabListsThePlateStagesAndOpensOneInExamMode() {
        // logIn returns the preferences the app reads, so the test can check what the tab saved in
        // them.
        PreferenceHelper prefs = BackendTestBase.logIn(1);
        MainActivity activity = questionTab();
        TextView course = activity.findViewById(R.id.tv_qb_course);
        RecyclerView stages = activity.findViewById(R.id.rv_qb_stages);
        TextView tips = activity.findViewById(R.id.tv_qb_tips);
        await(() -> "Financial Accounting".contentEquals(course.getText()) && BackendTestBase.count(stages) == 1);
        await(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("Practise each chapter after its videos.", tips.getText().toString());
        // Loading the tab stores the subject id, 11, in preferences.
        assertEquals(11, prefs.getInt("subject_id", 0));

        RadioGroup plates = activity.findViewById(R.id.rg_qb_plates);
        // The fifth radio button selects plate 7, whose one stage is "Sprint paper 1".
        plates.check(plates.getChildAt(4).getId());
        // The first plate also shows one stage with tips visible, so the stage's name is checked
        // too; count and tips alone would pass before the reload.
        await(() -> BackendTestBase.count(stages) == 1 && tips.getVisibility() == View.VISIBLE
                && "Sprint paper 1".contentEquals(((TextView) BackendTestBase.row(stages, 0).findViewById(R.id.tv_name)).getText()));
        BackendTestBase.row(stages, 0).findViewById(R.id.btn_start).performClick();
        Intent test = QbTestSupport.started(activity, TESTMODEActivity.class);
        assertEquals("exam", test.getStringExtra("exercise_type"));
        // Starting that stage passes paper 4 and plate 7.
        assertEquals(4, test.getIntExtra("paper_id", 0));
        assertEquals(7, test.getIntExtra("plate_id", 0));

        activity.findViewById(R.id.tv_qb_more).performClick();
        Intent more = QbTestSupport.started(activity, StageOfTestingActivity.class);
        StageOfTestingActivity list = Robolectric.buildActivity(StageOfTestingActivity.class, more).setup().get();
        await(() -> BackendTestBase.count(list.recyclerview) == 1);
        // The more link carries the plate that is selected, 7.
        assertEquals(7, more.getIntExtra("plate_id", 0));
    }

    @Test
    public void plateWithoutTipsHidesTheNotice() {
        BackendTestBase.logIn(1);
        MainActivity activity = questionTab();
        RecyclerView stages = activity.findViewById(R.id.rv_qb_stages);
        TextView tips = activity.findViewById(R.id.tv_qb_tips);
        await(() -> tips.getVisibility() == View.VISIBLE && BackendTestBase.count(stages) == 1);
        RadioGroup plates = activity.findViewById(R.id.rg_qb_plates);
        // The fourth radio button selects a plate without tips, so the notice is hidden.
        plates.check(plates.getChildAt(3).getId());
        await(() -> tips.getVisibility() == View.GONE);
        // The stage list is checked by name after the tips are hidden, since its count of one
        // matches the first plate's as well.
        await(() -> BackendTestBase.count(stages) == 1 && "Chapter 2 Assets".contentEquals(
                ((TextView) BackendTestBase.row(stages, 0).findViewById(R.id.tv_name)).getText()));
    }
}
