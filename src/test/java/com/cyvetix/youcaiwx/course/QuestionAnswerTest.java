/*
 * Tests the course question list. It first copies seed answer 2 as id 202 under course 12, so the
 * store holds a question from another course. It opens the screen for course 11 and lays the
 * window out so the pager builds its pages. It checks that the all-askers tab shows two rows,
 * newest first, and that the first row opens its detail. On the second tab it checks that only the
 * user's one question for this course is listed, and that the ask button opens the ask screen for
 * course 11.
 */
package com.cyvetix.youcaiwx.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.questionbank.activity.QuestionAnswerActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.QuestionAnswerDetailActivity;
import com.cyvetix.youcaiwx.module.questionbank.fragment.QuestionAnswerListFragment;
import com.cyvetix.youcaiwx.module.user.activity.BookAnswerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest extends BackendTestBase {

    @Test
    public void courseQuestionsListEveryAskerAndTheOwnTabOnlyTheUsers() {
        BackendTestBase.logIn(1);
        // deepCopy leaves the seed row unchanged while the copy's id and course are edited.
        JsonObject otherCourse = store().find("answers", "id", "2").deepCopy();
        otherCourse.addProperty("id", 202);
        otherCourse.addProperty("course_id", 12);
        // Course 12 is not the opened course 11, so this row must not show in either tab; the
        // counts of 2 and 1 below depend on that.
        store().insert("answers", otherCourse);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class)
                .putExtra("course_id", 11).putExtra("section_name", "Chapter 1 Overview");
        QuestionAnswerActivity activity = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
        CourseTestSupport.layout(activity.getWindow().getDecorView());
        // Index 0 is the first page, which the layout pass above created.
        QuestionAnswerListFragment all = (QuestionAnswerListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> BackendTestBase.count(all.recyclerview) == 2);

        // Newest first: another user's question, then the user's own.
        TextView asker = BackendTestBase.row(all.recyclerview, 0).findViewById(R.id.item_qaa_name_tv);
        assertEquals("Wang Fang", asker.getText().toString());
        BackendTestBase.row(all.recyclerview, 0).findViewById(R.id.item_qaa_status_tv).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionAnswerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0, the newest, is answer 201 in the seed data.
        assertEquals(201, detail.getIntExtra("answer_id", 0));

        // The own tab: the user's questions of this course only.
        activity.viewpager.setCurrentItem(1);
        // Changing the page needs another layout pass before the second fragment and its list
        // exist.
        CourseTestSupport.layout(activity.getWindow().getDecorView());
        QuestionAnswerListFragment mine = (QuestionAnswerListFragment) activity.getSupportFragmentManager().getFragments().get(1);
        await(() -> BackendTestBase.count(mine.recyclerview) == 1);
        RecyclerView list = mine.recyclerview;
        TextView quiz = BackendTestBase.row(list, 0).findViewById(R.id.item_qaa_quiz_tv);
        assertEquals("Why is answer A right?", quiz.getText().toString());

        activity.btnAsk.performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookAnswerActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(11, ask.getIntExtra("course_id", 0));
    }
}
