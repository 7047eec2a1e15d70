/*
 * Hands the results screen three answers for plate 18 and checks how it marks them, what it stores
 * and where its error analysis leads. The answers come in the intent as a JSON array of question
 * ids and user answers, with an empty answer meaning not made. Marking fills the counts and the
 * list, adds rows to qb_answers and sets paper 1's record to state "3". The error-analysis button
 * then opens the test screen on the wrongly answered questions only, with the user's answers
 * carried over.
 */
package com.cyvetix.youcaiwx.questionbank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.module.questionbank.activity.ResultsStatisticalActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReportTest extends BackendTestBase {

    @Test
    public void handedInAnswersAreMarkedKeptAndTheWrongOnesAnalysed() {
        BackendTestBase.logIn(1);
        int answersBefore = store().rows("qb_answers").size();
        // Question 101 is answered right and 102 wrong with "A", and 103 is left empty, giving 1
        // right, 1 wrong and 1 not made out of 3.
        Intent intent = new Intent().putExtra("report_type", "experience").putExtra("used_time", 75)
                .putExtra("plate_id", 18).putExtra("question_content",
                        "[{\"question_id\":101,\"user_answer\":\"A\"},{\"question_id\":102,\"user_answer\":\"A\"},"
                                + "{\"question_id\":103,\"user_answer\":\"\"}]");
        ResultsStatisticalActivity activity = Robolectric.buildActivity(ResultsStatisticalActivity.class, intent).setup().get();
        await(() -> activity.report != null);
        assertEquals("Entrance test", activity.resultreportTitle.getText().toString());
        // 1 right out of 3 is shown as "33%".
        assertEquals("33%", activity.resultreportAccuracyPercent.getText().toString());
        assertEquals("1", activity.resultreportRightnum.getText().toString());
        assertEquals("1", activity.resultreportWrongnum.getText().toString());
        assertEquals("1", activity.resultreportNotmakenum.getText().toString());
        assertEquals("3", activity.resultreportEntirednum.getText().toString());
        assertEquals(3, activity.listView.getAdapter().getCount());
        // qb_answers grows by two, the number of non-empty answers handed in.
        assertEquals(answersBefore + 2, store().rows("qb_answers").size());
        assertEquals("3", store().find("qb_records", "paper_id", 1).get("state").getAsString());

        // The analysis button is a bound button, so it is tapped through the helper that runs the
        // looper first.
        QbTestSupport.tap(activity.questionErrorAnalysis);
        Intent analysis = QbTestSupport.started(activity, TESTMODEActivity.class);
        assertEquals("analysis", analysis.getStringExtra("exercise_type"));
        // Only the wrong question, 102, is passed on for analysis.
        assertEquals("102", analysis.getStringExtra("question_ids"));

        TESTMODEActivity review = Robolectric.buildActivity(TESTMODEActivity.class, analysis).setup().get();
        await(() -> review.viewPager.getAdapter() != null);
        assertEquals(1, review.getQuestionList().size());
        // The review shows the "A" that was handed in for 102.
        assertEquals("A", review.getOptionsAnswerList().get(0).getUser_answer());
    }
}
