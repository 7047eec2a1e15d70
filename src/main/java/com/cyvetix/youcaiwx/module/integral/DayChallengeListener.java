/*
 * Handles taps on the course-plan start button using values captured from courseall entry 1 at
 * load time. Each click puts coursePlan_status into a new Bundle. Status 1 opens SelecteActivity
 * directly. Status 2 shows a bottom dialog whose left, item and right actions go to
 * TestModeListener, SelectCourseListener and IncompleteCourseListener, all of which read this
 * object's fields. Any other status does nothing.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.view.View;

import app.dialog.ui.BottomButtonDialog;

public class DayChallengeListener implements View.OnClickListener {
    public final ChallengeActivity activity;
    public final int coursePlanStatus;
    public final int questionStatus;
    public final int paperId;
    public final int courseId;

    public DayChallengeListener(ChallengeActivity activity, int coursePlanStatus, int questionStatus, int paperId, int courseId) {
        this.activity = activity;
        this.coursePlanStatus = coursePlanStatus;
        this.questionStatus = questionStatus;
        this.paperId = paperId;
        this.courseId = courseId;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("coursePlan_status", coursePlanStatus);
        if (coursePlanStatus == 1) {
            ChallengeActivity.launchActivityWithBundle(activity, SelecteActivity.class, bundle);
        } else if (coursePlanStatus == 2) {
            BottomButtonDialog dialog = new BottomButtonDialog(activity);
            dialog.build();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // The left and right actions share this click's bundle, so keys either one adds stay
            // in it for the other.
            dialog.setLeftClickListener(new TestModeListener(this, bundle));
            dialog.setItemClickListener(new SelectCourseListener(this));
            dialog.setRightClickListener(new IncompleteCourseListener(this, bundle));
            dialog.show();
        }
    }
}
