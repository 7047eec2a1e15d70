package com.cyvetix.youcaiwx.home;

import static com.cyvetix.youcaiwx.BackendTestBase.count;
import static com.cyvetix.youcaiwx.BackendTestBase.row;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.home.LiveStreamingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveClaimTest extends BackendTestBase {

    @Test
    public void freeLiveIsClaimedAndShownAsBought() {
        BackendTestBase.logIn(1);
        LiveStreamingActivity activity = Robolectric.buildActivity(LiveStreamingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        await(() -> count(list) == 3);

        row(list, 0).performClick();
        await(() -> store().filter("live_purchases", p -> p.get("user_id").getAsInt() == 1
                && p.get("live_id").getAsInt() == 301).size() == 1);
        await(() -> "已购买".contentEquals(((TextView) row(list, 0).findViewById(R.id.priceTv)).getText()));
    }
}
