/*
 * Opens MainActivity at index 1 for user 1 and checks the plan tab: two plan kinds, one plan and a
 * visible unfinished entry once loading ends. Each tap is checked by the intent it starts, without
 * starting the target.
 */
package com.cyvetix.youcaiwx.plan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.evralin.AddLearningPlanActivity;
import com.cyvetix.youcaiwx.module.evralin.LearningPlanDetailActivity;
import com.cyvetix.youcaiwx.module.evralin.UnFinishedPlanActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlanTabTest extends BackendTestBase {

    @Test
    public void planTabListsThePlansAndOpensAddPlanAndDetail() {
        logIn(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        RecyclerView kinds = activity.findViewById(R.id.evralin_plan_list);
        RecyclerView plans = activity.findViewById(R.id.evralin_learn_list);
        View unfinished = activity.findViewById(R.id.evralin_unfinished);
        // The wait needs both the plan row and the visible entry before kinds are counted.
        await(() -> count(plans) == 1 && unfinished.getVisibility() == View.VISIBLE);
        assertEquals(2, count(kinds));

        // The button inside the second kind row must open add-plan with types 2.
        row(kinds, 1).findViewById(R.id.round_button).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddLearningPlanActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("types", 0));

        // The only plan row must pass plan id 1 and course 111 to the detail screen.
        row(plans, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LearningPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
        assertEquals(111, detail.getIntExtra("course_id", 0));

        unfinished.performClick();
        assertEquals(UnFinishedPlanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
