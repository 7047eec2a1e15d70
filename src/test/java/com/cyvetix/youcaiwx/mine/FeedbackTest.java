/*
 * Checks FeedBackActivity's submit. An empty form stores nothing. A picture picked through the
 * started-for-result intent then appears in the image list and is sent with the text. The stored
 * feedbacks row holds the content and an upload link in its images field.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.FeedBackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends BackendTestBase {

    @Test
    public void feedbackIsSentWithItsPicture() {
        BackendTestBase.logIn(1);
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        screen.findViewById(R.id.ask_submit).performClick();
        // A rejected submit changes nothing to wait on, so the looper runs for a fixed time before
        // the test checks that no row was written.
        MineTestSupport.settle(300);
        assertEquals(0, store().rows("feedbacks").size());

        screen.findViewById(R.id.ask_checkphoto).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/9");
        // The content resolver gets a stream for the picture URI so the screen can read its bytes
        // as if the file existed.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(new byte[]{5, 6, 7}));
        // The result is delivered against the same intent the screen started, so the screen's
        // request code matches.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        RecyclerView images = screen.findViewById(R.id.ask_imagelist);
        await(() -> BackendTestBase.count(images) == 1);

        ((EditText) screen.findViewById(R.id.ask_edittext_content)).setText("The video stops at 3:20");
        ((EditText) screen.findViewById(R.id.edit_connect)).setText("13800000001");
        screen.findViewById(R.id.ask_submit).performClick();
        await(screen::isFinishing);
        JsonObject row = store().rows("feedbacks").get(0);
        assertEquals("The video stops at 3:20", row.get("content").getAsString());
        assertEquals(true, row.get("images").getAsString().contains("/upload/files?name="));
    }
}
