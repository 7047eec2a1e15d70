/*
 * Left action of the plan dialog, chosen by question_status. A value of 1 shows a toast that the
 * exercise challenge is already done. A value of 2 adds xveket 2, paper_id, course_id and plate_id
 * 2 to the click's bundle and opens TESTMODEActivity. Other values do nothing.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.view.View;

import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import app.toast.CustomToast;

public class TestModeListener implements View.OnClickListener {
    public final DayChallengeListener listener;
    public final Bundle bundle;

    public TestModeListener(DayChallengeListener listener, Bundle bundle) {
        this.listener = listener;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        if (listener.questionStatus == 1) {
            CustomToast.showBottomLong(listener.activity, "已完成习题测试挑战");
        } else if (listener.questionStatus == 2) {
            // Repeated taps put the same keys again, overwriting the earlier values in the shared
            // bundle.
            bundle.putInt("xveket", 2);
            bundle.putInt("paper_id", listener.paperId);
            bundle.putInt("course_id", listener.courseId);
            bundle.putInt("plate_id", 2);
            ChallengeActivity.launchActivityWithBundle(listener.activity, TESTMODEActivity.class, bundle);
        }
    }
}
