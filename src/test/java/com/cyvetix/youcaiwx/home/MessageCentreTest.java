/*
 * Follows the message centre for user 1 into its notification list. The centre must show the
 * newest notice text, and its ben_notifation button must start NotificationCenterActivity. The
 * list screen is then built from that same intent, so any extras carry over. Tapping the second
 * row must set message 1's status to 2 in the store.
 */
package com.cyvetix.youcaiwx.home;

import static com.cyvetix.youcaiwx.BackendTestBase.count;
import static com.cyvetix.youcaiwx.BackendTestBase.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.home.MessageCenterActivity;
import com.cyvetix.youcaiwx.module.home.NotificationCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends BackendTestBase {

    @Test
    public void centreShowsNewestAndNotificationTapMarksRead() {
        BackendTestBase.logIn(1);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView notice = centre.findViewById(R.id.text_notice_content);
        await(() -> "Holiday service hours".contentEquals(notice.getText()));

        centre.findViewById(R.id.ben_notifation).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), next.getComponent().getClassName());

        // Building from next passes on whatever extras the centre put in the started intent.
        NotificationCenterActivity list = Robolectric.buildActivity(NotificationCenterActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        await(() -> count(rows) == 2);
        // Newest first: the read plan reminder, then the unread order message (id 1).
        row(rows, 1).performClick();
        // Polls the store row with message_id 1 until its status reads 2.
        await(() -> store().find("home_messages", "message_id", 1).get("status").getAsInt() == 2);
    }
}
