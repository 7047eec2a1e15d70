/*
 * Covers MainActivity's tab switching. The first test resolves the launcher intent through the
 * package manager and checks that the home tab and HomeFragment start shown. It then checks that a
 * new intent with index 4 moves the radio group and the visible fragment to the Mine tab. The
 * second test switches to index 4, recreates the activity and checks that only the Mine fragment
 * is visible and its radio button stays checked.
 */
package com.cyvetix.youcaiwx.main;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.main.fragment.HomeFragment;
import com.cyvetix.youcaiwx.module.main.fragment.NewMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {
    @Test
    public void launcherIntentStartsMainActivityAndIndexPicksTheTab() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent checks that the manifest makes MainActivity the launcher
        // entry, not only that it can be built.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        // Idling the main looper runs posted work, such as pending fragment transactions, before
        // the tab state is read.
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());
        assertTrue(activity.fragments[0] instanceof HomeFragment);

        // newIntent delivers the intent to the same instance, so the tabs view found above stays
        // valid for the assertions.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("index", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_mine, tabs.getCheckedRadioButtonId());
        assertTrue(activity.fragments[4] instanceof NewMineFragment);
        assertTrue(activity.fragments[4].isVisible());
        assertTrue(activity.fragments[0].isHidden());
    }

    @Test
    public void aRecreatedScreenShowsOnlyTheChosenTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra("index", 4));
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        List<Fragment> shown = new ArrayList<>();
        // Every fragment the manager holds after recreation is checked, so a restored fragment
        // left visible beside a new one would push the count above one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof NewMineFragment);
        assertEquals(R.id.tab_mine, ((RadioGroup) activity.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
    }
}
