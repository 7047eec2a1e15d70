/*
 * Opens the course answer detail for answer 1 as logged-in user 1 and waits until the teacher's
 * reply arrives from the backend. It checks the question and reply against the seed data. It then
 * taps the top row and checks that the complaint screen is started with type and answer id passed
 * as strings.
 */
package com.cyvetix.youcaiwx.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.CourseAnswerDetailActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.ComplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnswerDetailTest extends BackendTestBase {

    @Test
    public void courseQuestionShowsTheTeachersReplyAndLeadsToAComplaint() {
        BackendTestBase.logIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseAnswerDetailActivity.class)
                .putExtra("answer_id", 1);
        CourseAnswerDetailActivity activity = Robolectric.buildActivity(CourseAnswerDetailActivity.class, intent).setup().get();
        TextView reply = activity.findViewById(R.id.answer_teacherreply);
        // The reply view stays empty until the backend answers, so non-empty text shows that the
        // reply has been bound.
        await(() -> reply.getText().length() > 0);

        assertEquals("Why is revenue not cash?", activity.answerUserquestion.getText().toString());
        assertEquals("Revenue follows the work done, not the payment.", reply.getText().toString());

        activity.findViewById(R.id.top_linear).performClick();
        // Robolectric only records the intent of the click, so the test reads it here rather than
        // a running activity.
        Intent complain = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals("1", complain.getStringExtra("answer_type"));
        // The detail was opened with an int answer_id, but the complaint receives it as the string
        // "1".
        assertEquals("1", complain.getStringExtra("answer_id"));
    }
}
