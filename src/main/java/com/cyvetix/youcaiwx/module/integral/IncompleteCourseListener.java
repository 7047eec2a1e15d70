/*
 * Right action of the plan dialog: adds course_id to the click's bundle, which already holds
 * coursePlan_status, and opens IncompleActivity through ChallengeActivity's helper.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.view.View;

public class IncompleteCourseListener implements View.OnClickListener {
    public final DayChallengeListener listener;
    public final Bundle bundle;

    public IncompleteCourseListener(DayChallengeListener listener, Bundle bundle) {
        this.listener = listener;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        bundle.putInt("course_id", listener.courseId);
        ChallengeActivity.openActivityWithBundle(listener.activity, IncompleActivity.class, bundle);
    }
}
