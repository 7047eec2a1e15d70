/*
 * Shows the post-registration screen with one button that takes the user to MainActivity. initView
 * runs ButterKnife.bind, which wires the button through RegisterSuccessActivity_ViewBinding to
 * onViewClicked.
 */
package com.cyvetix.youcaiwx.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;

import app.common.core.util.prefs.PreferenceHelper;

public class RegisterSuccessActivity extends BaseActivity {
    public RegisterSuccessActivity activityRef;

    @BindView(R.id.btn_tosart)
    public Button btnTosart;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @OnClick({R.id.btn_tosart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tosart:
                // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing MainActivity
                // in the task. Without FLAG_ACTIVITY_SINGLE_TOP, MainActivity itself is recreated,
                // not reused.
                Intent intent = new Intent(RegisterSuccessActivity.this, MainActivity.class);
                //以下代码确保跳转到MainActivity为根
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish() also removes this screen when no MainActivity was on the back stack to
                // clear down to.
                finish();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }



    @Override
    public void initView(Bundle savedInstanceState) {
        // Until this runs, btnTosart is null and clicks reach no handler.
        ButterKnife.bind(this);
        activityRef = this;
        PreferenceHelper.attach(this);
    }
}
