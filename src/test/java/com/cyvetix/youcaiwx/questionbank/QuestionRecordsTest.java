/*
 * Opens the answer records for course 11 and checks what each record's state button does. A
 * finished paper opens its results report with its title and right count. A paper not yet started
 * opens the test screen for paper 5, and loading that screen moves the paper's record to state "2"
 * in the backend.
 */
package com.cyvetix.youcaiwx.questionbank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.questionbank.activity.QuestionsOnRecordActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.ResultsStatisticalActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionRecordsTest extends BackendTestBase {

    @Test
    public void finishedPaperOpensItsReportAndAnUnstartedOneItsQuestions() {
        BackendTestBase.logIn(1);
        QuestionsOnRecordActivity activity = Robolectric.buildActivity(QuestionsOnRecordActivity.class,
                new Intent().putExtra("course_id", 11)).setup().get();
        await(() -> BackendTestBase.count(activity.recyclerview) == 2);

        // The state button inside the row, not the row itself, is what opens the next screen.
        BackendTestBase.row(activity.recyclerview, 0).findViewById(R.id.question_item_exam_paper_state).performClick();
        Intent report = QbTestSupport.started(activity, ResultsStatisticalActivity.class);
        assertEquals("results", report.getStringExtra("report_type"));
        ResultsStatisticalActivity result = Robolectric.buildActivity(ResultsStatisticalActivity.class, report).setup().get();
        // The report field is null until the report has loaded, so the test waits for it before
        // reading the text views.
        await(() -> result.report != null);
        assertEquals("Chapter 1 practice", result.resultreportTitle.getText().toString());
        assertEquals("1", result.resultreportRightnum.getText().toString());

        BackendTestBase.row(activity.recyclerview, 1).findViewById(R.id.question_item_exam_paper_state).performClick();
        Intent test = QbTestSupport.started(activity, TESTMODEActivity.class);
        assertEquals(5, test.getIntExtra("paper_id", 0));
        // The test screen is only set up, not kept, because the check is on the backend row its
        // load writes.
        Robolectric.buildActivity(TESTMODEActivity.class, test).setup();
        await(() -> "2".equals(store().find("qb_records", "paper_id", 5).get("state").getAsString()));
    }
}
