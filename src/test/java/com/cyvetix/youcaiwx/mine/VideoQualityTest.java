/*
 * Chooses a quality on the articulation screen and checks the video player opens at it. The choice
 * is saved as LD = 1 in the preferences from logIn, the screen finishes, and openPlayer(1) then
 * builds the player, whose current quality and label must both read SD.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.user.activity.ArticulationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoQualityTest extends BackendTestBase {

    @Test
    public void playerOpensAtTheChosenQuality() {
        PreferenceHelper prefs = BackendTestBase.logIn(1);
        ArticulationActivity screen = Robolectric.buildActivity(ArticulationActivity.class).setup().get();
        // The first option stores 1 under LD and closes the screen at once, with no wait.
        screen.findViewById(R.id.articulation_one_layout).performClick();
        assertEquals(1, prefs.getInt("LD", 0));
        assertTrue(screen.isFinishing());

        VideoPlayPageActivity player = openPlayer(1).get();
        // The quality is known only after media info loads, so the test waits for it.
        await(() -> player.player.getMediaInfo() != null);
        assertEquals("SD", player.player.getCurrentQuality());
        assertEquals("SD", player.playerQuality.getText().toString());
    }
}
