/*
 * Shows the user's points balance above the points shop home, a ProductListHomeFragment that loads
 * its own data, so inqieryIntegralHome stays empty here. initData asks IntegralPresenter2 for the
 * balance, which arrives in inquiryIntegral, and onRestart repeats that request. The sign row asks
 * the presenter for today's sign-in state, and getSignLear opens the challenge with it. The other
 * rows open the earn screen or show fixed texts through showMessage.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralShopHomeBean;
import com.cyvetix.youcaiwx.module.integral.fragment.ProductListHomeFragment;

import app.common.core.util.prefs.PreferenceHelper;
import app.dialog.ui.MessageDialog;
import app.integral.presenter.IntegralPresenter2;
import app.integral.view.IntegralView;

/**
 * 我的积分：积分余额，积分明细，赚积分，签到挑战，积分规则；下方是积分商城首页
 */
public class MineIntegralActivity extends BaseActivity implements IntegralView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public TextView textRemain;
    public Button btnInvite;
    public LinearLayout btnGetintegral;

    public IntegralPresenter2 presenter;
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_integral;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(getResources().getString(R.string.integral_mine_title));
        titlebarRighttitle.setText(getResources().getString(R.string.tv_integral_integral_transaction));
        titlebarRighttitle.setOnClickListener(v -> startActivity(IntegralSubsidiaryActivity.class));
        titlebarToolbar.setNavigationOnClickListener(v -> finish());
        // The null check avoids adding a second fragment when the activity is recreated and the
        // fragment manager has already restored the first. commitNow adds the fragment at once
        // rather than in a later pass.
        if (getSupportFragmentManager().findFragmentById(R.id.integral_home_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.integral_home_container, new ProductListHomeFragment())
                    .commitNow();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 0 when no user id is stored, and that 0 is still sent to the presenter.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new IntegralPresenter2(this);
        presenter.loadMyIntegral(userId);
    }

    /** The balance changes on other screens (earning, exchanging), so it is read again on return. */
    @Override
    public void onRestart() {
        super.onRestart();
        presenter.loadMyIntegral(userId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getintegral:
                startActivity(EarnIntegralActivity.class);
                break;
            case R.id.rl_sign:
                presenter.loadSignLearn(userId);
                break;
            case R.id.rl_rule:
                showMessage(getResources().getString(R.string.integral_rule_content));
                break;
            case R.id.btn_invite:
                // The invite button shows the same invite-closed text as the earn screen's invite
                // task.
                showMessage(getResources().getString(R.string.integral_invite_closed));
                break;
            default:
                break;
        }
    }

    /**
     * Shows one message in a MessageDialog whose positive-button listener is empty; it serves both
     * the rule text and the invite message.
     */
    public final void showMessage(String message) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.build();
        dialog.setMessage(message);
        dialog.setPositiveButton(null, v -> {
        });
        dialog.show();
    }

    @Override
    public void inquiryIntegral(String integral) {
        // The balance arrives as a string and is shown as it is.
        textRemain.setText(integral);
    }

    /** Opens the daily challenge with the day's sign-in state, as the Mine tab does. */
    @Override
    public void getSignLear(SignLrarnBean signLrarnBean) {
        // A null reply or null data does nothing, so the tap then gives no feedback.
        if (signLrarnBean != null && signLrarnBean.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", signLrarnBean.getData().getStatus());
            startActivity(ChallengeActivity.class, bundle);
        }
    }

    @Override
    public void inqieryIntegralHome(IntegralShopHomeBean integralShopHomeBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
    }
}
