/*
 * Tests the complaint form against the backend. open() starts it for answer 77 of type 3 and waits
 * for the three complaint types to arrive as tags. One test taps the second tag, types a reason,
 * submits, waits for the screen to finish and reads the stored complaint. The other submits with
 * no type chosen and checks that the screen stays open and no complaint row is written.
 */
package com.cyvetix.youcaiwx.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.questionbank.activity.ComplainActivity;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplainTest extends BackendTestBase {

    public ComplainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplainActivity.class)
                .putExtra("answer_id", "77").putExtra("answer_type", "3");
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();
        TagFlowLayout types = activity.findViewById(R.id.flowlayout);
        // The tags come from a backend reply, so the looper runs until all three exist; tapping
        // earlier would hit a missing child.
        await(() -> types.getChildCount() == 3);
        return activity;
    }

    @Test
    public void chosenTypeAndReasonAreFiled() {
        BackendTestBase.logIn(1);
        ComplainActivity activity = open();
        ((TagFlowLayout) activity.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.ask_edittext_content)).setText("Not what I asked");
        activity.findViewById(R.id.ask_submit).performClick();

        await(activity::isFinishing);
        JsonObject complaint = store().rows("course_complaints").get(0);
        // Tapping child 1, the second tag, files complain_id "2" from the seeded types.
        assertEquals("2", complaint.get("complain_id").getAsString());
        assertEquals("77", complaint.get("answer_id").getAsString());
        // The id and type from the opening intent are passed through to the stored row as strings.
        assertEquals("3", complaint.get("answer_type").getAsString());
    }

    @Test
    public void withoutATypeNothingIsSent() {
        BackendTestBase.logIn(1);
        ComplainActivity activity = open();
        ((EditText) activity.findViewById(R.id.ask_edittext_content)).setText("Not what I asked");
        activity.findViewById(R.id.ask_submit).performClick();

        // This is checked right after the click, and it requires that the activity did not call
        // finish.
        assertTrue(!activity.isFinishing());
        assertTrue(store().rows("course_complaints").isEmpty());
    }
}
