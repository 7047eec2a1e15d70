/*
 * Reuses EventActivity's event list with its own layout and title, and loads the current user's
 * events through the inherited presenter.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.home.event.EventActivity;

import app.common.core.util.prefs.PreferenceHelper;

/**
 * The events the user signed up for (/apps/Personal/myPreview); a tap opens the event.
 */
public class MineEventActivity extends EventActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_event;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.home_my_events);
    }

    @Override
    public void loadEvents() {
        int userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        // The user id is sent as a string; a missing id becomes 0.
        presenter.loadMyPreviews(String.valueOf(userId));
    }
}
