/*
 * Covers the two wrong-answer screens for course 11. The error centre lists wrong questions
 * grouped by chapter; tapping the first knowledge point opens its child list, and practising a
 * selected child opens the test screen with that point's questions only. The frequent-wrong screen
 * ranks sections and their knowledge points by how often they were answered wrongly.
 */
package com.cyvetix.youcaiwx.questionbank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.questionbank.activity.ErrorCenterActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.HighFrequencyWrongTopicActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.KnowledgeChildListActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCenterTest extends BackendTestBase {

    @Test
    public void wrongQuestionsOfAKnowledgePointArePractisedAgain() {
        BackendTestBase.logIn(1);
        Intent intent = new Intent().putExtra("course_id", 11);
        ErrorCenterActivity centre = Robolectric.buildActivity(ErrorCenterActivity.class, intent).setup().get();
        // The adapter field is null until the centre's data arrives, so it is checked before
        // counting its two groups.
        await(() -> centre.adapter != null && centre.adapter.getGroupCount() == 2);
        // The first group's first child leads to plate 17 and knowledge point 1.
        QbTestSupport.tapFirstChild(centre.listView);
        Intent child = QbTestSupport.started(centre, KnowledgeChildListActivity.class);
        assertEquals(17, child.getIntExtra("plate_id", 0));
        assertEquals(1, child.getIntExtra("knob_id", 0));

        KnowledgeChildListActivity points = Robolectric.buildActivity(KnowledgeChildListActivity.class, child).setup().get();
        await(() -> points.listView.getAdapter().getCount() == 2);
        // Selecting the first child goes through the list's item listener with a null view, so
        // only the position is used.
        points.listView.getOnItemClickListener().onItemClick(points.listView, null, 0, 0);
        // The exercise button is a bound button, so the looper is run before the click to get past
        // the debounce from the item click.
        QbTestSupport.tap(points.btnExercise);
        Intent practice = QbTestSupport.started(points, TESTMODEActivity.class);
        assertEquals("practice", practice.getStringExtra("exercise_type"));
        // The knowledge point's id travels as the string "1" here, while it arrived as the int
        // knob_id 1.
        assertEquals("1", practice.getStringExtra("know_ids"));

        TESTMODEActivity again = Robolectric.buildActivity(TESTMODEActivity.class, practice).setup().get();
        await(() -> again.viewPager.getAdapter() != null);
        // Practice on knowledge point 1 loads a single question, number 104.
        assertEquals(1, again.getQuestionList().size());
        assertEquals(104, again.getQuestionList().get(0).getQuestion_id());
    }

    @Test
    public void oftenWrongQuestionsAreRankedByWrongAnswers() {
        BackendTestBase.logIn(1);
        Intent intent = new Intent().putExtra("course_id", 11);
        HighFrequencyWrongTopicActivity activity = Robolectric.buildActivity(HighFrequencyWrongTopicActivity.class, intent).setup().get();
        // The adapter field is used here without a null check, so the screen must set it before
        // its data arrives.
        await(() -> activity.adapter.getGroupCount() == 2);
        assertEquals(3, activity.sections.get(0).getSectionnum());
        assertEquals("Inventory", activity.sections.get(0).getKnob().get(0).getKnob_name());
        // The first section has 3 wrong answers, and its first point, "Inventory", has 2 of them.
        assertEquals(2, activity.sections.get(0).getKnob().get(0).getKnownum());
    }
}
