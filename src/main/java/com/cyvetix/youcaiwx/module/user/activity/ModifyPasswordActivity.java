/*
 * Changes the password from the old password, a new one and the new one typed again. onViewClicked
 * checks the three fields before it calls PersonalPresenter.resetPassword, and the presenter
 * answers through retouceResult, which closes the screen on success. Requests show a progress
 * dialog through showLoading and showLoadingFinish, and a failed request shows a toast.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.user.UserInfoBean;

import app.common.core.util.prefs.PreferenceHelper;
import app.core.client.mvp.view.user.MineView;
import app.mvp.presenter.PersonalPresenter;

/**
 * 修改密码：旧密码、新密码、确认新密码
 */
public class ModifyPasswordActivity extends BaseActivity implements MineView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public EditText editOldPassword;
    public EditText editNewPassword;
    public EditText editNewPasswordAgain;
    public Button btnSave;

    public PersonalPresenter presenter;
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.mine_modify_password));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 0 when no user id is stored.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new PersonalPresenter(this);
    }

    public void onViewClicked() {
        // All three values are trimmed, so a password of only spaces counts as empty, and leading
        // or trailing spaces are dropped before the values are compared and sent.
        String oldPassword = editOldPassword.getText().toString().trim();
        String newPassword = editNewPassword.getText().toString().trim();
        String againPassword = editNewPasswordAgain.getText().toString().trim();
        // The empty check runs first, so a blank field shows the empty message even when the other
        // two fields do not match.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(againPassword)) {
            showToast(getResources().getString(R.string.mine_password_empty));
            return;
        }
        // For example, a new password "abc" and a repeat "abd" show the mismatch toast, and no
        // request is sent.
        if (!newPassword.equals(againPassword)) {
            showToast(getResources().getString(R.string.mine_password_differ));
            return;
        }
        // The repeat is sent as well, although it has just been checked to equal newPassword.
        presenter.resetPassword(userId, oldPassword, newPassword, againPassword);
    }

    @Override
    public void retouceResult(StateStatusBean bean) {
        // Any non-null result counts as success; the screen then closes, and the fields are not
        // cleared first.
        if (bean != null) {
            showToast(getResources().getString(R.string.mine_password_changed));
            finish();
        } else {
            showToast(getResources().getString(R.string.mine_password_failed));
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
    }

    @Override
    public void getSignLear(SignLrarnBean signLrarnBean) {
    }

    @Override
    public void showLoading() {
        setProcessLoading(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {
        // The same generic error toast is shown whatever the request was.
        showToast(getResources().getString(R.string.loading_error));
    }
}
