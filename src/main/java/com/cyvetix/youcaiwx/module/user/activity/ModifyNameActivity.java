/*
 * Edits the user's nickname. The current name comes in through the "username" extra and is placed
 * in the field. The save action in the top-right title runs onViewClicked, which sends the trimmed
 * name to PersonalPresenter. retouceResult then shows a toast and closes the screen when the save
 * succeeds.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
 * 修改昵称：右上角保存
 */
public class ModifyNameActivity extends BaseActivity implements MineView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public EditText userNickname;

    public PersonalPresenter presenter;
    public int userId;
    /**
     * Null when the extra is missing; the field is then left blank.
     */
    public String username;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            username = bundle.getString("username");
        }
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
        titlebarMidtitle.setText(getResources().getString(R.string.mine_modify_name));
        titlebarRighttitle.setVisibility(View.VISIBLE);
        titlebarRighttitle.setText(getResources().getString(R.string.mine_save));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cursor is moved to the end of the name so typing continues after it rather than
        // before it.
        if (!TextUtils.isEmpty(username)) {
            userNickname.setText(username);
            userNickname.setSelection(username.length());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 0 when no user id is stored.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new PersonalPresenter(this);
    }

    /** 保存昵称（type 2） */
    public void onViewClicked() {
        // Trimming makes a name made only of spaces count as empty, and the saved name carries no
        // leading or trailing spaces.
        String name = userNickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getResources().getString(R.string.mine_name_empty));
            return;
        }
        presenter.savePersonal(userId, 2, name);
    }

    @Override
    public void retouceResult(StateStatusBean bean) {
        // Any non-null result counts as saved. Closing returns to the profile screen, whose
        // onResume loads the profile again and so shows the new name.
        if (bean != null) {
            showToast(getResources().getString(R.string.mine_saved));
            finish();
        } else {
            showToast(getResources().getString(R.string.mine_save_failed));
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
        // A blocking progress dialog covers each request, and showLoadingFinish closes it.
        setProcessLoading(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {
        showToast(getResources().getString(R.string.loading_error));
    }
}
