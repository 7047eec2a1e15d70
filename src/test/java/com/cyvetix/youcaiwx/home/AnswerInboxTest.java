/*
 * Tests the answer inbox. One test opens the message centre as user 1, taps its right tab and
 * builds the inbox from the recorded intent. It waits for two messages, taps the second row, and
 * checks that the question thread opens for answer 501 and that the store marks the message status
 * 2. The other seeds ten more messages, loads page 2 by hand, and checks that pausing and
 * resuming, which loads page 2 again, still leaves twelve messages.
 */
package com.cyvetix.youcaiwx.home;

import static com.cyvetix.youcaiwx.BackendTestBase.count;
import static com.cyvetix.youcaiwx.BackendTestBase.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.answer.AnsweringQuestionActivity;
import com.cyvetix.youcaiwx.module.home.AnsweringActvity;
import com.cyvetix.youcaiwx.module.home.MessageCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnswerInboxTest extends BackendTestBase {

    @Test
    public void replyTapMarksReadAndOpensTheQuestionThread() {
        BackendTestBase.logIn(1);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        centre.findViewById(R.id.right_tab).performClick();
        Intent inbox = shadowOf(centre).getNextStartedActivity();

        AnsweringActvity activity = Robolectric.buildActivity(AnsweringActvity.class, inbox).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // count is 0 until the adapter is set and filled, so this waits for the backend's list.
        await(() -> count(list) == 2);
        // Newest first: the course reply (id 5), then the unread question reply (id 4, answer 501).
        row(list, 1).findViewById(R.id.test_container).performClick();

        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnsweringQuestionActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(501, thread.getIntExtra("answer_id", 0));
        // The status change goes through the backend, so the store is polled until message 4
        // reaches 2.
        await(() -> store().find("home_messages", "message_id", 4).get("status").getAsInt() == 2);
    }

    @Test
    public void reloadingASecondPageDoesNotRepeatIt() {
        BackendTestBase.logIn(1);
        // This adds ten read messages for user 1, with ids 100 to 109 and a different creation day
        // each.
        for (int i = 0; i < 10; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("message_id", 100 + i);
            message.addProperty("user_id", 1);
            message.addProperty("types", 3);
            message.addProperty("type", 2);
            message.addProperty("status", 2);
            message.addProperty("quiz", "Question " + i);
            message.addProperty("create_time", "2030-03-" + (10 + i) + " 10:00:00");
            store().insert("home_messages", message);
        }
        ActivityController<AnsweringActvity> controller = Robolectric.buildActivity(AnsweringActvity.class).setup();
        AnsweringActvity activity = controller.get();
        // With the two seeded messages there are twelve in all, and the first page shows ten of
        // them.
        await(() -> activity.messages.size() == 10);

        // Setting page to 2 matches what the screen would hold after loading the next page, so the
        // reload on resume asks for page 2.
        activity.page = 2;
        activity.dataLoader.loadSystemMessages(activity.userId, 2, 3);
        // Page 2 holds the remaining two messages, which brings the list to 12.
        await(() -> activity.messages.size() == 12);
        // Coming back loads page 2 again, from the cache and then from the server.
        controller.pause().resume();
        // This gives the cached reply and the server reply time to land; the count must still be
        // 12 after both.
        HomeTestSupport.settle(1500);
        assertEquals(12, activity.messages.size());
    }
}
