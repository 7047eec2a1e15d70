/*
 * Item action of the plan dialog: opens SelecteActivity for a result with request code 1, which
 * makes ChallengeActivity reload in onActivityResult. It passes coursePlan_status as an Intent
 * extra rather than through the shared bundle.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.content.Intent;
import android.view.View;

public class SelectCourseListener implements View.OnClickListener {
    public final DayChallengeListener listener;

    public SelectCourseListener(DayChallengeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(listener.activity, SelecteActivity.class);
        intent.putExtra("coursePlan_status", listener.coursePlanStatus);
        listener.activity.startActivityForResult(intent, 1);
    }
}
