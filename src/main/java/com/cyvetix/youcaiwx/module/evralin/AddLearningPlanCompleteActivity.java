/*
 * Final screen of adding a plan. It shows a title bar whose up arrow only closes this screen, and
 * a button handler that goes back to MainActivity on its plan tab. It finishes itself afterwards,
 * so pressing back from MainActivity cannot land here again.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.flyco.roundview.RoundTextView;

/**
 * Add a plan, done: "to learn" goes back to the plan tab (MainActivity "index" 1), as the plan
 * wizard's last screen does.
 */
public class AddLearningPlanCompleteActivity extends BaseActivity {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RoundTextView btnTolearn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_learning_plan_complete;
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(R.string.AddPlan);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities stacked above an existing MainActivity in
     * the task, so the wizard screens still open under this one are dropped. index 1 travels as an
     * int extra, and finish() also removes this screen in case no MainActivity was below it.
     */
    public void onViewClicked() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("index", 1);
        startActivity(mainIntent);
        finish();
    }
}
