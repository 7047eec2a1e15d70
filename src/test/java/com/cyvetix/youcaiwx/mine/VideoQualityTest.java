package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.ArticulationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoQualityTest {

    @Test
    public void chosenQualityIsStoredUnderLD() {
        PreferenceHelper prefs = BackendTestBase.logIn(1);
        ArticulationActivity screen = Robolectric.buildActivity(ArticulationActivity.class).setup().get();
        screen.findViewById(R.id.articulation_two_layout).performClick();
        assertEquals(2, prefs.getInt("LD", 0));
        assertTrue(screen.isFinishing());
    }
}
