/*
 * Shows a five-day check-in challenge. initData asks the presenter for clock-in data using the
 * status from the launching extras, and the reply arrives in getClocinView, which sets the streak
 * text and lights one to five day markers. When that status is 2, initData also prepares a reward
 * dialog, and the reply shows it if it carries a sign entry. The views bound in initView are the
 * state that getClocinView writes to, so initView must have run before a reply comes in. Returning
 * to the screen requests again with status 1, and the rule button opens its own dialog.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.IncomeBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralnewBean;
import com.cyvetix.youcaiwx.entity.evralin.ClockinBean;
import com.cyvetix.youcaiwx.module.evralin.dialog.SignInActive;

import app.common.core.util.prefs.PreferenceHelper;
import app.integral.presenter.IntegralPresenter;
import app.core.base.mvp.view.integral.IntegralNewView;

public class ChallengActivity extends BaseActivity implements View.OnClickListener, IntegralNewView {
    public ImageView backButton;
    public TextView ruleButton;
    public TextView streakText;
    public ImageView dayOneIcon;
    public TextView dayOneText;
    public ImageView dayTwoIcon;
    public TextView dayTwoText;
    public View dayTwoLine;
    public ImageView dayThreeIcon;
    public TextView dayThreeText;
    public View dayThreeLine;
    public ImageView dayFourIcon;
    public TextView dayFourText;
    public View dayFourLine;
    public ImageView dayFiveIcon;
    public TextView dayFiveText;
    public View dayFiveLine;
    /**
     * Clock-in type from the extras, 0 when the key is absent; only 2 turns on the reward dialog,
     * and onRestart never changes it.
     */
    public int status;
    /**
     * Read from preferences in initData, 0 when no user is stored.
     */
    public int userId;
    /**
     * Created only on the status-2 path and null otherwise; getClocinView checks status before it
     * touches this field.
     */
    public SignInActive signInDialog;
    public ClockinBean.DataBean.SignBean sign;
    public PreferenceHelper preferences;
    public FragmentManager fragmentManager;
    public IntegralPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_challeng;
    }

    @Override
    public void initData() {
        super.initData();
        preferences = PreferenceHelper.getInstance(this);
        userId = preferences.getInt("user_id", 0);
        //            开始请求打卡领取数据
        presenter = new IntegralPresenter(this);

        // Without extras no request is sent, so the screen keeps its layout defaults until
        // onRestart.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //       打卡类型
            status = bundle.getInt("status", 0);
            // The fragment manager and dialog are built before the request, so both exist when the
            // reply tries to show the dialog. Because the dialog is not cancelable, back press or
            // an outside touch will not close it.
            if (status == 2) {
                //每日签到 领取奖励成功后弹窗
                fragmentManager = getSupportFragmentManager();
                signInDialog = new SignInActive();
                signInDialog.setCancelable(false);
                //签到列表
                presenter.clockIn(userId,status);
            } else {
                if ( presenter!= null) {
                    presenter.clockIn(userId, status);
                }
            }
        }
    }

    /**
     * Builds a non-cancelable rule dialog that only the tv_ok button closes; each click inflates a
     * new view and creates a new dialog.
     */
    public final void showRuleDialog() {
        AlertDialog.Builder ruleDialogBulider = new AlertDialog.Builder(ChallengActivity.this);
        View view = LayoutInflater.from(ChallengActivity.this).inflate(R.layout.dialog_challenge_rule, null);
        TextView tv_btn = (TextView) view.findViewById(R.id.tv_ok);

        final AlertDialog ruleDialog = ruleDialogBulider.create();
        ruleDialog.setCancelable(false);
        // show() comes before setContentView on the window because the alert builds its own layout
        // while it is being shown, and that would replace content set earlier.
        ruleDialog.show();

        Window window = ruleDialog.getWindow();
        window.setContentView(view);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.dismiss();
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView rv_challenge = (RecyclerView) findViewById(R.id.rv_challenge);
        backButton = (ImageView) findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(this);
        //        过关规则按钮
        ruleButton = (TextView) findViewById(R.id.tv_rule);
        ruleButton.setOnClickListener(this);

        streakText = (TextView) findViewById(R.id.tv_days);

        dayOneIcon = (ImageView) findViewById(R.id.iv_one);
        dayOneText = (TextView) findViewById(R.id.tv_one);
        dayTwoText = (TextView) findViewById(R.id.tv_two);
        dayThreeText = (TextView) findViewById(R.id.tv_three);
        dayFourText = (TextView) findViewById(R.id.tv_four);
        dayFiveText = (TextView) findViewById(R.id.tv_five);

        dayTwoIcon = (ImageView) findViewById(R.id.iv_two);
        dayThreeIcon = (ImageView) findViewById(R.id.iv_three);
        dayFourIcon = (ImageView) findViewById(R.id.iv_four);
        dayFiveIcon = (ImageView) findViewById(R.id.iv_five);

        // line_one to line_four are bound to the fields for days two to five, matching how
        // getClocinView colours each line together with that day's marker.
        dayTwoLine = findViewById(R.id.line_one);
        dayThreeLine = findViewById(R.id.line_two);
        dayFourLine = findViewById(R.id.line_three);
        dayFiveLine = findViewById(R.id.line_four);

    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    /**
     * The error and loading callbacks are empty, so a failed or slow request shows nothing on this
     * screen.
     */
    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    public void getIncomeView(IncomeBean incomeBean) {

    }

    @Override
    public void getIntegralnewView(IntegralnewBean integralnewBean) {

    }

    //    打卡领取积分与数据显示
    @Override
    public void getClocinView(ClockinBean clockinBean) {
        if (clockinBean != null) {
            if (clockinBean.getData() != null) {
                //                领取积分后的弹窗
                sign = clockinBean.getData().getSign();
                // The dialog appears only for status 2. A repeat reply, such as the one after
                // onRestart, shows it again if a sign is present and it is not already showing.
                if (sign != null && status == 2 && !signInDialog.isAdded()) {
                    signInDialog.setSign(sign);
                    signInDialog.show(fragmentManager, "sign");
                }
                // Assumes getSign_num() is non-null; the count picks which markers to light.
                // Values outside 1 to 5, such as 0 or 6, only update the streak text.
                int sign_num =clockinBean.getData().getSign_num().getSign_num();
                String date = sign_num+"  ________";
                streakText.setText("已连续打卡"+sign_num+"天");

                // Each branch lights every day up to sign_num, not just the newest, so one reply
                // redraws all the progress. No branch restores the default look, so a later reply
                // with a smaller count keeps the earlier highlights.
                if (sign_num == 1) {
                    dayOneIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayOneText.setTextColor(getResources().getColor(R.color.textColorLight));
                }
                if (sign_num == 2) {
                    dayOneIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayOneText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayTwoIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayTwoText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayTwoLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));
                }

                // Example: with sign_num 3, days one and two get the plain yellow icon, day three
                // gets the inside variant, and dayTwoLine and dayThreeLine are coloured.
                if (sign_num == 3) {
                    dayTwoLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));
                    dayOneIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayOneText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayTwoIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayTwoText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayThreeIcon.setImageResource(R.mipmap.ic_signup_yellow_inside);
                    dayThreeText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayThreeLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));
                }

                if (sign_num == 4) {
                    dayTwoLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));
                    dayThreeLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));
                    dayOneIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayOneText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayTwoIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayTwoText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayThreeIcon.setImageResource(R.mipmap.ic_signup_yellow_inside);
                    dayThreeText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayFourIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayFourText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayFourLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));

                }

                // At 5 every marker and line is lit, and days three and five again use the inside
                // icon.
                if (sign_num == 5) {
                    dayTwoLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));
                    dayThreeLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));
                    dayFourLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));

                    dayOneIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayOneText.setTextColor(getResources().getColor(R.color.textColorLight));

                    dayTwoIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayTwoText.setTextColor(getResources().getColor(R.color.textColorLight));

                    dayThreeIcon.setImageResource(R.mipmap.ic_signup_yellow_inside);
                    dayThreeText.setTextColor(getResources().getColor(R.color.textColorLight));

                    dayFourIcon.setImageResource(R.mipmap.ic_signup_yellow);
                    dayFourText.setTextColor(getResources().getColor(R.color.textColorLight));

                    dayFiveIcon.setImageResource(R.mipmap.ic_signup_yellow_inside);
                    dayFiveText.setTextColor(getResources().getColor(R.color.textColorLight));
                    dayFiveLine.setBackgroundColor(getResources().getColor(R.color.textColorLight));
                }

                clockinBean.getData().getDaychallenge();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; tv_rule and toolbar_back are the only views that initView
        // registers with this listener.
        switch (v.getId()) {
            case R.id.tv_rule:
                showRuleDialog();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }

    }
//    回到界面是数据与界面进行刷新
    @Override
    public void onRestart() {
        // Sends status 1 here, whatever the launch status was, while the status field keeps its
        // launch value.
        super.onRestart();
        if (presenter != null) {
            presenter.clockIn(userId, 1);
        }
    }
}
