/*
 * Follows the question tab's entrance-test link to its one paper and checks that starting it opens
 * the test screen in exam mode. The tab must show the subject "Financial Accounting" first, and
 * the entrance button is then clicked on the main activity. The paper list's start button passes
 * paper 1, course 11 and plate 18 on to the test screen.
 */
package com.cyvetix.youcaiwx.questionbank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.EntranceActivite;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntranceTestTest extends BackendTestBase {

    @Test
    public void entrancePaperOpensInExamModeForTheChosenSubject() {
        BackendTestBase.logIn(1);
        // The shared helper builds the main activity already on the question tab.
        MainActivity main = QuestionBankTabTest.questionTab();
        // The course view is null-checked first because the tab's layout may not hold it yet.
        await(() -> main.findViewById(R.id.tv_qb_course) != null
                && "Financial Accounting".contentEquals(((android.widget.TextView) main.findViewById(R.id.tv_qb_course)).getText()));
        main.findViewById(R.id.tv_qb_entrance).performClick();
        Intent open = QbTestSupport.started(main, EntranceActivite.class);

        EntranceActivite activity = Robolectric.buildActivity(EntranceActivite.class, open).setup().get();
        await(() -> BackendTestBase.count(activity.recyclerView) == 1);
        // The start button is inside the only row of the paper list, so it is found from that row.
        BackendTestBase.row(activity.recyclerView, 0).findViewById(R.id.btn_start).performClick();
        Intent test = QbTestSupport.started(activity, TESTMODEActivity.class);
        assertEquals("exam", test.getStringExtra("exercise_type"));
        assertEquals(1, test.getIntExtra("paper_id", 0));
        assertEquals(11, test.getIntExtra("course_id", 0));
        // Plate 18 is also the plate of the "Entrance test" report in ResultReportTest.
        assertEquals(18, test.getIntExtra("plate_id", 0));
    }
}
