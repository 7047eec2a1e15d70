/*
 * Checks claiming a free live from the live list after a second page has loaded. Ten copies of
 * live 302, with ids 310 to 319, are added so the first page fills to ten rows and load-more
 * brings the list to thirteen. Tapping row 0 must record a purchase for user 1 and live 301 and
 * change its price text. A second tap must then open the player.
 */
package com.cyvetix.youcaiwx.home;

import static com.cyvetix.youcaiwx.BackendTestBase.count;
import static com.cyvetix.youcaiwx.BackendTestBase.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.home.LiveStreamingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveClaimTest extends BackendTestBase {

    @Test
    public void freeLiveIsClaimedAndShownAsBought() {
        BackendTestBase.logIn(1);
        for (int i = 0; i < 10; i++) {
            // deepCopy leaves the stored row for 302 unchanged while each copy takes its own
            // live_id. As i runs from 0 to 9, the ids go from 310 to 319.
            JsonObject live = store().find("lives", "live_id", "302").deepCopy();
            live.addProperty("live_id", 310 + i);
            store().insert("lives", live);
        }
        LiveStreamingActivity activity = Robolectric.buildActivity(LiveStreamingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        await(() -> count(list) == 10);
        activity.refreshLayout.autoLoadMore();
        // Thirteen is ten rows from the first page plus three after load-more.
        await(() -> count(list) == 13);

        // a claim on page 1 after a load-more: the row shows bought, and a second tap opens the live
        row(list, 0).performClick();
        await(() -> store().filter("live_purchases", p -> p.get("user_id").getAsInt() == 1
                && p.get("live_id").getAsInt() == 301).size() == 1);
        // Row 0 came from the first page, so this checks that the claim updates an early row after
        // the adapter has grown.
        await(() -> "已购买".contentEquals(((TextView) row(list, 0).findViewById(R.id.priceTv)).getText()));
        row(list, 0).performClick();
        assertEquals(VideoPlayPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
