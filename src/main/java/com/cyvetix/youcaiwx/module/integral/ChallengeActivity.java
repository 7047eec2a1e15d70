/*
 * Shows the user's sign-in streak and their daily, weekly and course challenges, and lets the user
 * go to a challenge or claim its reward. onCreate reads the launch status, builds the presenter
 * and calls clockIn. getClocinView then takes the ClockinBean, fills the views, and uses each
 * challenge's status code (1 done, 2 go, 3 claim) to pick which of its three buttons to show,
 * attaching click handlers as it goes. Claims call addIntegral or receiveReward.
 * getIntegralnewView reloads with clockIn(userId, 1) on a code 200 result, and onRestart and
 * request code 1 in onActivityResult reload the same way. The handlers share state through fields:
 * userId and status for every call, signBean and signInDialog for sign-in, challengeType for the
 * toast after a reward call, and courseId for the first course claim.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.IncomeBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralnewBean;
import com.cyvetix.youcaiwx.entity.evralin.ClockinBean;
import com.cyvetix.youcaiwx.module.evralin.dialog.SignInActive;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineCourseActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.integral.presenter.IntegralPresenter;
import app.core.base.mvp.view.integral.IntegralNewView;
import app.case_utils.TooltipPopup;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;

/**
 * 每日挑战详情
 */

public class ChallengeActivity extends BaseActivity implements IntegralNewView, View.OnClickListener {

    /**
     * Created in onCreate only when the launch status is 2, and set to null after its one show in
     * getClocinView. The sign button builds a new one when status is 1.
     */
    public SignInActive signInDialog;
    public FragmentManager signFragmentManager;
    /**
     * Sign data stored by the latest getClocinView; the dialog opened from the sign button shows
     * whatever this holds at click time.
     */
    public ClockinBean.DataBean.SignBean signBean;
    /**
     * Read once in onCreate from the preference key "user_id", 0 when absent, and sent with every
     * presenter call on this page.
     */
    public int userId;
    public IntegralPresenter integralPresenter;
    /**
     * Course id of courseall entry 0, rewritten on each load. The first course's receive handler
     * reads this field when clicked, so it always sends the value from the most recent load.
     */
    public int courseId;
    /**
     * Set to 1, 2 or 3 just before each receiveReward call so getIntegralnewView can choose its
     * toast. It is 0 until the first such call, and addIntegral claims do not change it.
     */
    public int challengeType;
    public PreferenceHelper userPreferences;
    /**
     * Launch status from the "status" extra, 0 when absent. It is sent with the first clockIn. A
     * value of 2 makes getClocinView show the sign-in dialog, and a value of 1 lets the sign
     * button show it.
     */
    public int status;
    /**
     * Default display, used to size each dialog to 83% of its width; it stays null if no
     * WindowManager is returned.
     */
    public Display display;
    /**
     * A single popup reused by every claim button to show the claimed score just below the tapped
     * button.
     */
    public TooltipPopup scoreTooltip;
    public ImageView backButton;
    public TextView ruleButton;
    public TextView signCountText;
    /**
     * Five-step streak strip: icons and day labels 1 to 5 plus the four dividers between them,
     * which getClocinView lights up according to the streak length.
     */
    public ImageView signIcon1;
    public TextView signDay1Text;
    public TextView signDay2Text;
    public TextView signDay3Text;
    public TextView signDay4Text;
    public TextView signDay5Text;
    public ImageView signIcon2;
    public ImageView signIcon3;
    public ImageView signIcon4;
    public ImageView signIcon5;
    public View signDivider1;
    public View signDivider2;
    public View signDivider3;
    public View signDivider4;
    /**
     * Name and subtitle rows for daily entries 0 to 3. Only the first three rows have button
     * groups; the fourth row is text only.
     */
    public TextView dayChallenge1Name;
    public TextView dayChallenge2Name;
    public TextView dayChallenge3Name;
    public TextView dayChallenge4Name;
    public TextView dayChallenge1Subtitle;
    public TextView dayChallenge2Subtitle;
    public TextView dayChallenge3Subtitle;
    public TextView dayChallenge4Subtitle;
    public TextView weeklyChallenge1Name;
    public TextView weeklyChallenge1Subtitle;
    public TextView weeklyChallenge2Subtitle;
    public TextView weeklyChallenge2Name;
    /**
     * Button triples, one per challenge. For status 1, 2 or 3, getClocinView makes one button of
     * the triple visible and sets the other two to GONE.
     */
    public RoundTextView dayChallenge1GoButton;
    public RoundTextView dayChallenge1DoneButton;
    public RoundTextView dayChallenge1ClaimButton;
    public RoundTextView dayChallenge2GoButton;
    public RoundTextView dayChallenge2DoneButton;
    public RoundTextView dayChallenge2ClaimButton;
    public RoundTextView dayChallenge3SignButton;
    public RoundTextView dayChallenge3DoneButton;
    public RoundTextView dayChallenge3ClaimButton;
    public RoundTextView weeklyChallenge1GoButton;
    public RoundTextView weeklyChallenge1DoneButton;
    public RoundTextView weeklyChallenge1ClaimButton;
    public RoundTextView weeklyChallenge2GoButton;
    public RoundTextView weeklyChallenge2DoneButton;
    public RoundTextView weeklyChallenge2ClaimButton;
    /**
     * The courseOne, coursePlan and courseThree rows mirror courseall entries 0, 1 and 2. The plan
     * row uses a TextView as its claim control instead of a RoundTextView.
     */
    public TextView courseOneName;
    public TextView courseOneSubtitle;
    public RoundTextView courseOneGoButton;
    public RoundTextView courseOneDoneButton;
    public RoundTextView courseOneClaimButton;
    public TextView coursePlanName;
    public TextView coursePlanSubtitle;
    public RoundTextView coursePlanStartButton;
    public RoundTextView coursePlanDoneButton;
    public TextView coursePlanClaimText;
    public TextView courseThreeName;
    public TextView courseThreeSubtitle;
    public RoundTextView courseThreeGoButton;
    public RoundTextView courseThreeDoneButton;
    public RoundTextView courseThreeClaimButton;

    // 供单独的点击监听类通过本页面启动其他页面
    public static void launchActivity(ChallengeActivity activity, Class<?> cls) {
        activity.startActivity(cls);
    }

    /**
     * Called by DayChallengeListener and TestModeListener. Android's Activity has no startActivity
     * taking a Class and a Bundle, so this overload is inherited through BaseActivity.
     */
    public static void launchActivityWithBundle(ChallengeActivity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(cls, bundle);
    }

    /**
     * Same call as launchActivityWithBundle; IncompleteCourseListener goes through this one.
     */
    public static void openActivityWithBundle(ChallengeActivity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(cls, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge;
    }

    /**
     * Left empty; on this page loading starts in onCreate.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Collects the display, the user id and the launch extras, then starts the first clockIn.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The display is kept for sizing dialogs later. If the system service is missing, display
        // remains null.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            display = wm.getDefaultDisplay();
        }
        scoreTooltip = new TooltipPopup(this);

        userPreferences = PreferenceHelper.getInstance(this);
        userId = userPreferences.getInt("user_id", 0);

        integralPresenter = new IntegralPresenter(this);
        // Without extras, nothing is requested here and status stays 0, so the page is filled only
        // by a later clockIn such as the one in onRestart.
        Bundle intentExtras = getIntent().getExtras();
        if (null != intentExtras) {
            status = intentExtras.getInt("status", 0);
            if (null != integralPresenter) {
                // Only this first call sends the launch status; every other reload on this page
                // sends 1.
                integralPresenter.clockIn(userId, status);
            }
            // For status 2 the dialog is only prepared here, as not cancelable. It is shown in
            // getClocinView once the sign data it needs has arrived.
            if (status == 2) {
                signFragmentManager = getSupportFragmentManager();
                signInDialog = new SignInActive();
                signInDialog.setCancelable(false);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back, rule and two course go buttons are routed to onClick by view id. All other
        // buttons get anonymous listeners in getClocinView according to status.
        backButton = findViewById(R.id.back_icon);
        backButton.setOnClickListener(this);
        ruleButton = findViewById(R.id.challenge_rule_text);
        ruleButton.setOnClickListener(this);
        signCountText = findViewById(R.id.sign_count_text);
        signIcon1 = findViewById(R.id.sign_icon_1);
        signDay1Text = findViewById(R.id.sign_day_1_text);
        signDay2Text = findViewById(R.id.sign_day_2_text);
        signDay3Text = findViewById(R.id.sign_day_3_text);
        signDay4Text = findViewById(R.id.sign_day_4_text);
        signDay5Text = findViewById(R.id.sign_day_5_text);
        signIcon2 = findViewById(R.id.sign_icon_2);
        signIcon3 = findViewById(R.id.sign_icon_3);
        signIcon4 = findViewById(R.id.sign_icon_4);
        signIcon5 = findViewById(R.id.sign_icon_5);
        signDivider1 = findViewById(R.id.line_1);
        signDivider2 = findViewById(R.id.line_2);
        signDivider3 = findViewById(R.id.line_3);
        signDivider4 = findViewById(R.id.line_4);
        dayChallenge1Name = findViewById(R.id.day_challenge_1_name);
        dayChallenge2Name = findViewById(R.id.day_challenge_2_name);
        dayChallenge3Name = findViewById(R.id.day_challenge_3_name);
        dayChallenge4Name = findViewById(R.id.day_challenge_4_name);
        dayChallenge1Subtitle = findViewById(R.id.day_challenge_1_subtitle);
        dayChallenge2Subtitle = findViewById(R.id.day_challenge_2_subtitle);
        dayChallenge3Subtitle = findViewById(R.id.day_challenge_3_subtitle);
        dayChallenge4Subtitle = findViewById(R.id.day_challenge_4_subtitle);
        weeklyChallenge1Name = findViewById(R.id.weekly_challenge_1_name);
        weeklyChallenge1Subtitle = findViewById(R.id.weekly_challenge_1_subtitle);
        weeklyChallenge2Subtitle = findViewById(R.id.weekly_challenge_2_subtitle);
        weeklyChallenge2Name = findViewById(R.id.weekly_challenge_2_name);
        RoundTextView firstStatusButton = findViewById(R.id.first_status_button);
        RoundTextView lastStatusButton = findViewById(R.id.last_status_button);
        dayChallenge1GoButton = findViewById(R.id.day_challenge_go_1_button);
        dayChallenge1DoneButton = findViewById(R.id.day_challenge_done_1_button);
        dayChallenge1ClaimButton = findViewById(R.id.day_challenge_claim_1_button);
        dayChallenge2GoButton = findViewById(R.id.day_challenge_go_2_button);
        dayChallenge2DoneButton = findViewById(R.id.day_challenge_done_2_button);
        dayChallenge2ClaimButton = findViewById(R.id.day_challenge_claim_2_button);
        dayChallenge3SignButton = findViewById(R.id.day_challenge_sign_button);
        dayChallenge3DoneButton = findViewById(R.id.day_challenge_done_3_button);
        dayChallenge3ClaimButton = findViewById(R.id.day_challenge_claim_3_button);
        weeklyChallenge1GoButton = findViewById(R.id.weekly_challenge_go_1_button);
        weeklyChallenge1DoneButton = findViewById(R.id.weekly_challenge_done_1_button);
        weeklyChallenge1ClaimButton = findViewById(R.id.weekly_challenge_claim_1_button);
        weeklyChallenge2GoButton = findViewById(R.id.weekly_challenge_go_2_button);
        weeklyChallenge2DoneButton = findViewById(R.id.weekly_challenge_done_2_button);
        weeklyChallenge2ClaimButton = findViewById(R.id.weekly_challenge_claim_2_button);
        courseOneName = findViewById(R.id.course_challenge_1_name);
        courseOneSubtitle = findViewById(R.id.course_challenge_1_subtitle);
        courseOneGoButton = findViewById(R.id.course_challenge_go_button);
        courseOneGoButton.setOnClickListener(this);
        courseOneDoneButton = findViewById(R.id.course_challenge_done_button);
        courseOneClaimButton = findViewById(R.id.course_challenge_claim_button);
        // A view holds one click listener, so when the first course's status is 3, getClocinView
        // replaces this one with the email receive handler.
        courseOneClaimButton.setOnClickListener(this);
        coursePlanName = findViewById(R.id.course_challenge_2_name);
        coursePlanSubtitle = findViewById(R.id.course_challenge_2_subtitle);
        coursePlanStartButton = findViewById(R.id.course_plan_start_button);
        coursePlanDoneButton = findViewById(R.id.course_plan_done_button);
        coursePlanClaimText = findViewById(R.id.course_plan_claim_text);
        courseThreeName = findViewById(R.id.course_challenge_3_name);
        courseThreeSubtitle = findViewById(R.id.course_challenge_3_subtitle);
        courseThreeGoButton = findViewById(R.id.course_challenge_go_3_button);
        courseThreeGoButton.setOnClickListener(this);
        courseThreeDoneButton = findViewById(R.id.course_challenge_done_3_button);
        courseThreeClaimButton = findViewById(R.id.course_challenge_claim_3_button);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getClocinView(final ClockinBean clockinBean) {
        // A null bean or null data returns early and leaves the previous contents on screen.
        if (clockinBean == null || null == clockinBean.getData()) {
            return;
        }
        signBean = clockinBean.getData().getSign();
        // The sign-in dialog is shown only on the launch path with status 2, and at most once.
        if (null != signBean && status == 2 && null != signInDialog) {
            signInDialog.setSign(signBean);
            signInDialog.show(signFragmentManager, "sign");
            signInDialog = null;
        }
        //已连续打卡天数
        int day = clockinBean.getData().getSign_num().getSign_num();
        //判断打卡几天，显示已打卡图标
        String cutdown = day + "  ________";
        signCountText.setText("已连续打卡" + day + "天");

        // Each branch lights icons and labels 1 through day and dividers 1 through day minus 1.
        // Icons 3 and 5 use flsh_xz, the others flsh_on. For example, day 3 gives icons 1 and 2
        // flsh_on, icon 3 flsh_xz, labels 1 to 3 and dividers 1 and 2 in colorPrimary, and the
        // text 已连续打卡3天. A day outside 1 to 5 changes nothing here, and no branch resets the strip,
        // so highlights set by an earlier load remain.
        if (day == 1) {
            signIcon1.setImageResource(R.mipmap.flsh_on);
            signDay1Text.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (day == 2) {
            signIcon1.setImageResource(R.mipmap.flsh_on);
            signDay1Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon2.setImageResource(R.mipmap.flsh_on);
            signDay2Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signDivider1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        if (day == 3) {
            signDivider1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            signIcon1.setImageResource(R.mipmap.flsh_on);
            signDay1Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon2.setImageResource(R.mipmap.flsh_on);
            signDay2Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon3.setImageResource(R.mipmap.flsh_xz);
            signDay3Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signDivider2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        if (day == 4) {
            signDivider1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            signDivider2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            signIcon1.setImageResource(R.mipmap.flsh_on);
            signDay1Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon2.setImageResource(R.mipmap.flsh_on);
            signDay2Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon3.setImageResource(R.mipmap.flsh_xz);
            signDay3Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon4.setImageResource(R.mipmap.flsh_on);
            signDay4Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signDivider3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        if (day == 5) {
            signDivider1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            signDivider2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            signDivider3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            signIcon1.setImageResource(R.mipmap.flsh_on);
            signDay1Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon2.setImageResource(R.mipmap.flsh_on);
            signDay2Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon3.setImageResource(R.mipmap.flsh_xz);
            signDay3Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon4.setImageResource(R.mipmap.flsh_on);
            signDay4Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signIcon5.setImageResource(R.mipmap.flsh_xz);
            signDay5Text.setTextColor(getResources().getColor(R.color.colorPrimary));
            signDivider4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        //判断每日挑战的进度
        List<ClockinBean.DataBean.DaychallengeBean> dayChallengeList = clockinBean.getData().getDaychallenge();
        // Names and subtitles of entries 0 to 3 fill rows 1 to 4. The button groups take their
        // status from entries 1, 2 and 3 in order, so the dayChallenge1 buttons follow entry 1 and
        // its score.
        if (dayChallengeList != null) {
            dayChallenge1Name.setText(dayChallengeList.get(0).getName());
            dayChallenge1Subtitle.setText(dayChallengeList.get(0).getChallenge_subtitle());
            dayChallenge2Name.setText(dayChallengeList.get(1).getName());
            dayChallenge2Subtitle.setText(dayChallengeList.get(1).getChallenge_subtitle());
            dayChallenge3Name.setText(dayChallengeList.get(2).getName());
            dayChallenge3Subtitle.setText(dayChallengeList.get(2).getChallenge_subtitle());
            dayChallenge4Name.setText(dayChallengeList.get(3).getName());
            dayChallenge4Subtitle.setText(dayChallengeList.get(3).getChallenge_subtitle());

            dayChallengeList.get(0).getChallenge_status();
            int changlleOne = dayChallengeList.get(1).getChallenge_status();
            int changlleTwo = dayChallengeList.get(2).getChallenge_status();
            int changlleThree = dayChallengeList.get(3).getChallenge_status();
            // A status other than 1, 2 or 3 leaves this group's button visibility exactly as
            // before.
            if (changlleOne == 1) {
                //状态是1 显示完成按钮，隐藏领取按钮，隐藏前往按钮
                dayChallenge1DoneButton.setVisibility(View.VISIBLE);
                dayChallenge1ClaimButton.setVisibility(View.GONE);
                dayChallenge1GoButton.setVisibility(View.GONE);
            } else if (changlleOne == 2) {
                //状态是2 显示前往按钮，隐藏完成按钮和领取按钮
                dayChallenge1GoButton.setVisibility(View.VISIBLE);
                dayChallenge1DoneButton.setVisibility(View.GONE);
                dayChallenge1ClaimButton.setVisibility(View.GONE);
                // The go button opens MineCourseActivity through the inherited Class overload of
                // startActivity.
                dayChallenge1GoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(MineCourseActivity.class);
                    }
                });
            } else if (changlleOne == 3) {
                //状态是3 显示领取按钮，隐藏其他按钮
                dayChallenge1GoButton.setVisibility(View.GONE);
                dayChallenge1DoneButton.setVisibility(View.GONE);
                dayChallenge1ClaimButton.setVisibility(View.VISIBLE);
                dayChallenge1ClaimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The buttons flip to done before addIntegral is sent, so the screen does
                        // not wait for the server. The tooltip shows the score of entry 1, the
                        // same entry whose status selected this branch.
                        dayChallenge1DoneButton.setVisibility(View.VISIBLE);
                        dayChallenge1ClaimButton.setVisibility(View.GONE);

                        // The numbers 2, 3, 4, 5 and 6 passed to addIntegral are the item types sent
                        // to the server; each claim button has its own fixed type.
                        integralPresenter.addIntegral(userId, 2);
                        scoreTooltip.setContent(dayChallengeList.get(1).getScore() + "积分", Color.parseColor("#f66467"), 12);
                        scoreTooltip.showBelow(v);
                    }
                });
            }

            if (changlleTwo == 1) {
                //状态是1 显示完成按钮，隐藏领取按钮，隐藏前往按钮
                dayChallenge2DoneButton.setVisibility(View.VISIBLE);
                dayChallenge2GoButton.setVisibility(View.GONE);
                dayChallenge2ClaimButton.setVisibility(View.GONE);
            }

            if (changlleTwo == 2) {
                //状态是2 显示前往按钮，隐藏完成按钮和领取按钮
                dayChallenge2GoButton.setVisibility(View.VISIBLE);
                dayChallenge2DoneButton.setVisibility(View.GONE);
                dayChallenge2ClaimButton.setVisibility(View.GONE);
                dayChallenge2GoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChallengeActivity.this, MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity in the task
                        // and finishes any activities above it. The index extra 2 travels with the
                        // intent.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("index", 2);
                        startActivity(intent);
                    }
                });
            }
            if (changlleTwo == 3) {
                //状态是3 显示领取按钮，隐藏其他按钮
                dayChallenge2ClaimButton.setVisibility(View.VISIBLE);
                dayChallenge2DoneButton.setVisibility(View.GONE);
                dayChallenge2GoButton.setVisibility(View.GONE);
                dayChallenge2ClaimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Same claim flow as the first group, but it sends type 3 and shows entry
                        // 2's score.
                        dayChallenge2ClaimButton.setVisibility(View.GONE);
                        dayChallenge2DoneButton.setVisibility(View.VISIBLE);

                        integralPresenter.addIntegral(userId, 3);
                        scoreTooltip.setContent(dayChallengeList.get(2).getScore() + "积分", Color.parseColor("#f66467"), 12);
                        scoreTooltip.showBelow(v);
                    }
                });
            }
            if (changlleThree == 1) {
                //状态是1 显示完成按钮，隐藏签到按钮，隐藏领取按钮
                dayChallenge3DoneButton.setVisibility(View.VISIBLE);
                dayChallenge3SignButton.setVisibility(View.GONE);
                dayChallenge3ClaimButton.setVisibility(View.GONE);
                integralPresenter.addIntegral(userId, 4);
            } else if (changlleThree == 2) {
                //状态是2 隐藏完成按钮，显示签到按钮，隐藏领取按钮
                dayChallenge3DoneButton.setVisibility(View.GONE);
                dayChallenge3SignButton.setVisibility(View.VISIBLE);
                dayChallenge3ClaimButton.setVisibility(View.GONE);
                // Signing in sends clockIn with 1. When the page was launched with status 1, it
                // also shows a fresh, non-cancelable dialog filled with the signBean stored by the
                // last getClocinView, not with the reply to this call.
                dayChallenge3SignButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (integralPresenter != null) {
                            integralPresenter.clockIn(userId, 1);
                        }
                        if (status == 1) {
                            signFragmentManager = getSupportFragmentManager();
                            signInDialog = new SignInActive();
                            signInDialog.setCancelable(false);
                            signInDialog.setSign(signBean);
                            signInDialog.show(signFragmentManager, "sign");
                        }
                    }
                });
            } else if (changlleThree == 3) {
                //状态是3 隐藏签到按钮，隐藏完成按钮，显示领取按钮
                dayChallenge3ClaimButton.setVisibility(View.VISIBLE);
                dayChallenge3DoneButton.setVisibility(View.GONE);
                dayChallenge3SignButton.setVisibility(View.GONE);
                dayChallenge3ClaimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Claim for the sign-in group: the buttons flip to done, then type 4 is
                        // sent and entry 3's score is shown.
                        dayChallenge3ClaimButton.setVisibility(View.GONE);
                        dayChallenge3DoneButton.setVisibility(View.VISIBLE);

                        integralPresenter.addIntegral(userId, 4);
                        scoreTooltip.setContent(dayChallengeList.get(3).getScore() + "积分", Color.parseColor("#f66467"), 12);
                        scoreTooltip.showBelow(v);
                    }
                });
            }
        }

        //判断周挑战的进度
        List<ClockinBean.DataBean.WeeklychallengeBean> weeklyChallengeList = clockinBean.getData().getWeeklychallenge();
        // Entries 0 and 1 fill the two weekly rows by position, with names first and then
        // subtitles.
        String weeklyOneTitle = weeklyChallengeList.get(0).getName();
        String weeklyTwoTitle = weeklyChallengeList.get(1).getName();
        weeklyChallenge1Name.setText(weeklyOneTitle);
        weeklyChallenge2Name.setText(weeklyTwoTitle);
        String changlleOneStatus = weeklyChallengeList.get(0).getChallenge_subtitle();
        String changlleTwoStatus = weeklyChallengeList.get(1).getChallenge_subtitle();
        weeklyChallenge1Subtitle.setText(changlleOneStatus);
        weeklyChallenge2Subtitle.setText(changlleTwoStatus);

        int changlleOne = weeklyChallengeList.get(0).getChallenge_status();
        int changlleTwo = weeklyChallengeList.get(1).getChallenge_status();
        // Weekly status codes follow the same 1/2/3 scheme as the daily groups, and any other
        // value leaves the buttons unchanged.
        if (changlleOne == 1) {
            //状态是1 显示完成按钮，隐藏领取按钮，隐藏前往按钮
            weeklyChallenge1DoneButton.setVisibility(View.VISIBLE);
            weeklyChallenge1GoButton.setVisibility(View.GONE);
            weeklyChallenge1ClaimButton.setVisibility(View.GONE);

        } else if (changlleOne == 2) {
            //状态是2 显示前往按钮，隐藏完成按钮和领取按钮
            weeklyChallenge1GoButton.setVisibility(View.VISIBLE);
            weeklyChallenge1ClaimButton.setVisibility(View.GONE);
            weeklyChallenge1DoneButton.setVisibility(View.GONE);
        } else if (changlleOne == 3) {
            //状态是3 显示领取按钮，隐藏其他按钮
            weeklyChallenge1ClaimButton.setVisibility(View.VISIBLE);
            weeklyChallenge1GoButton.setVisibility(View.GONE);
            weeklyChallenge1DoneButton.setVisibility(View.GONE);
            weeklyChallenge1ClaimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Weekly claims update the buttons and the tooltip first, then send type 5 for
                    // entry 0 or type 6 for entry 1.
                    weeklyChallenge1DoneButton.setVisibility(View.VISIBLE);
                    weeklyChallenge1ClaimButton.setVisibility(View.GONE);
                    scoreTooltip.setContent(weeklyChallengeList.get(0).getScore() + "积分", Color.parseColor("#f66467"), 12);
                    scoreTooltip.showBelow(v);
                    integralPresenter.addIntegral(userId, 5);
                }
            });
        }
        if (changlleTwo == 1) {
            //状态是1 显示完成按钮，隐藏领取按钮，隐藏前往按钮
            weeklyChallenge2DoneButton.setVisibility(View.VISIBLE);
            weeklyChallenge2GoButton.setVisibility(View.GONE);
            weeklyChallenge2ClaimButton.setVisibility(View.GONE);

        }
        if (changlleTwo == 2) {
            //状态是2 显示前往按钮，隐藏完成按钮和领取按钮
            weeklyChallenge2GoButton.setVisibility(View.VISIBLE);
            weeklyChallenge2DoneButton.setVisibility(View.GONE);
            weeklyChallenge2ClaimButton.setVisibility(View.GONE);
            weeklyChallenge2GoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second weekly go button opens MineCourseActivity, like the first daily
                    // group.
                    startActivity(MineCourseActivity.class);
                }
            });
        }
        if (changlleTwo == 3) {
            //状态是3 显示领取按钮，隐藏其他按钮
            weeklyChallenge2GoButton.setVisibility(View.GONE);
            weeklyChallenge2DoneButton.setVisibility(View.GONE);
            weeklyChallenge2ClaimButton.setVisibility(View.VISIBLE);
            weeklyChallenge2ClaimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    weeklyChallenge2GoButton.setVisibility(View.GONE);
                    weeklyChallenge2DoneButton.setVisibility(View.VISIBLE);
                    weeklyChallenge2ClaimButton.setVisibility(View.GONE);
                    scoreTooltip.setContent(weeklyChallengeList.get(1).getScore() + "积分", Color.parseColor("#f66467"), 12);
                    scoreTooltip.showBelow(v);
                    integralPresenter.addIntegral(userId, 6);
                }
            });
        }

        //判断课程挑战的进度
        final List<ClockinBean.DataBean.CourseallBean> courseallList = clockinBean.getData().getCourseall();
        // Entries 0, 1 and 2 fill the first course, plan and third course rows by position.
        if (courseallList != null) {
            final String courseOne = courseallList.get(0).getName();
            final String courseOneStatus = courseallList.get(0).getChallenge_subtitle();
            int courseOneCodeStatus = courseallList.get(0).getChallenge_status();
            // Stored in a field, not a local, so the receive handler reads the id from the latest
            // load when clicked.
            courseId = courseallList.get(0).getCourse_id();
            courseOneName.setText(courseOne);
            courseOneSubtitle.setText(courseOneStatus);
            if (courseOneCodeStatus == 1) {
                //状态是1 显示完成按钮，隐藏领取按钮，隐藏前往按钮
                courseOneDoneButton.setVisibility(View.VISIBLE);
                courseOneGoButton.setVisibility(View.GONE);
                courseOneClaimButton.setVisibility(View.GONE);

            } else if (courseOneCodeStatus == 2) {
                //状态是2 显示前往按钮，隐藏完成按钮和领取按钮
                courseOneGoButton.setVisibility(View.VISIBLE);
                courseOneDoneButton.setVisibility(View.GONE);
                courseOneClaimButton.setVisibility(View.GONE);


            } else if (courseOneCodeStatus == 3) {
                //状态是3 显示领取按钮，隐藏其他按钮
                courseOneClaimButton.setVisibility(View.VISIBLE);
                courseOneGoButton.setVisibility(View.GONE);
                courseOneDoneButton.setVisibility(View.GONE);
                // Claiming opens a dialog that asks for an email. The reward is sent only after
                // the address passes isEmail.
                courseOneClaimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View dialogView = LayoutInflater.from(ChallengeActivity.this).inflate(R.layout.dialog_challenge_receive, null);
                        RelativeLayout dialogLayout = dialogView.findViewById(R.id.dialog_layout);
                        final EditText emailText = dialogView.findViewById(R.id.reward_email);
                        final Dialog dialog = new Dialog(ChallengeActivity.this, R.style.MyDialogStyle);
                        dialog.setContentView(dialogView);
                        // The dialog is 83% as wide as the display: on a 1080-pixel display, 1080
                        // × 0.83 = 896.4, cast to 896.
                        FrameLayout.LayoutParams fl_Params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.83), FrameLayout.LayoutParams.WRAP_CONTENT);
                        dialogLayout.setLayoutParams(fl_Params);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialogView.findViewById(R.id.receive_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String wxVal = emailText.getText().toString();
                                // On a failed check, a toast is shown and the dialog stays open so
                                // the input can be corrected. On success, challengeType 1 marks
                                // this reward for getIntegralnewView and the dialog closes.
                                boolean isEmail = isEmail(wxVal);//判断是否是邮箱
                                if (isEmail) {
                                    challengeType = 1;
                                    integralPresenter.receiveReward(userId, wxVal, challengeType, courseId);
                                    dialog.dismiss();
                                } else {
                                    CustomToast.showBottomLong(ChallengeActivity.this, "邮箱格式不正确");
                                }
                            }
                        });
                        // Cancel closes the dialog without sending anything.
                        dialogView.findViewById(R.id.cancle_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }

            //类型课挑战
            int coursePlanCodeStatus = courseallList.get(1).getCoursePlan_status();
            String coursePlanStatus = courseallList.get(1).getChallenge_subtitle();
            int coursePlanStatusCode = courseallList.get(1).getChallenge_status();
            final int coursePlanId = courseallList.get(1).getCourse_id();
            String coursePlanOne = courseallList.get(1).getName();
            final int questionStatus = courseallList.get(1).getQuestion_status();
            final int paperId = courseallList.get(1).getPaper_id();
            coursePlanName.setText(coursePlanOne);
            coursePlanSubtitle.setText(coursePlanStatus);
            if (coursePlanStatusCode == 1) {
                //状态是1 显示完成按钮，隐藏领取按钮，隐藏前往按钮
                coursePlanDoneButton.setVisibility(View.VISIBLE);
                coursePlanStartButton.setVisibility(View.GONE);
                coursePlanClaimText.setVisibility(View.GONE);

            } else if (coursePlanStatusCode == 2) {
                //状态是2 显示前往按钮，隐藏完成按钮和领取按钮
                coursePlanStartButton.setVisibility(View.VISIBLE);
                coursePlanDoneButton.setVisibility(View.GONE);
                coursePlanClaimText.setVisibility(View.GONE);
            } else if (coursePlanStatusCode == 3) {
                //状态是3 显示领取按钮，隐藏其他按钮
                coursePlanClaimText.setVisibility(View.VISIBLE);
                coursePlanStartButton.setVisibility(View.GONE);
                coursePlanDoneButton.setVisibility(View.GONE);
                // The plan claim sends no email, only challengeType 2 and the plan's course id.
                // Its buttons stay as they are until the next reload.
                coursePlanClaimText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        challengeType = 2;
                        integralPresenter.receiveReward(userId, "", challengeType, coursePlanId);
                    }
                });
            }
            // The start button gets a new listener on every load regardless of the status code.
            // The listener captures this load's plan values.
            coursePlanStartButton.setOnClickListener(new DayChallengeListener(this, coursePlanCodeStatus, questionStatus, paperId, coursePlanId));

            //我的课程挑战进度
            String courseThree = courseallList.get(2).getName();
            String courseThreeStatus = courseallList.get(2).getChallenge_subtitle();
            int courseThreeCodeStatus = courseallList.get(2).getChallenge_status();
            final int challengeThreeId = courseallList.get(2).getCourse_id();
            courseThreeName.setText(courseThree);
            courseThreeSubtitle.setText(courseThreeStatus);
            if (courseThreeCodeStatus == 1) {
                //状态是1 显示完成按钮，隐藏领取按钮，隐藏前往按钮
                courseThreeDoneButton.setVisibility(View.VISIBLE);
                courseThreeClaimButton.setVisibility(View.GONE);
                courseThreeGoButton.setVisibility(View.GONE);

            } else if (courseThreeCodeStatus == 2) {
                //状态是2 显示前往按钮，隐藏完成按钮和领取按钮
                courseThreeDoneButton.setVisibility(View.GONE);
                courseThreeClaimButton.setVisibility(View.GONE);
                courseThreeGoButton.setVisibility(View.VISIBLE);
            } else if (courseThreeCodeStatus == 3) {
                //状态是3 显示领取按钮，隐藏其他按钮
                courseThreeDoneButton.setVisibility(View.GONE);
                courseThreeClaimButton.setVisibility(View.VISIBLE);
                courseThreeGoButton.setVisibility(View.GONE);
                // Same email dialog as the first course, but it sends challengeType 3 with entry
                // 2's course id captured at load time.
                courseThreeClaimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View dialogView = LayoutInflater.from(ChallengeActivity.this).inflate(R.layout.dialog_challenge_receive, null);
                        RelativeLayout dialogLayout = dialogView.findViewById(R.id.dialog_layout);
                        final EditText emailText = dialogView.findViewById(R.id.reward_email);
                        final Dialog dialog = new Dialog(ChallengeActivity.this, R.style.MyDialogStyle);
                        dialog.setContentView(dialogView);
                        FrameLayout.LayoutParams fl_Params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.83), FrameLayout.LayoutParams.WRAP_CONTENT);
                        dialogLayout.setLayoutParams(fl_Params);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialogView.findViewById(R.id.receive_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String wxVal = emailText.getText().toString();
                                if (isEmail(wxVal)) {
                                    challengeType = 3;
                                    integralPresenter.receiveReward(userId, wxVal, challengeType, challengeThreeId);
                                    dialog.dismiss();
                                } else {
                                    CustomToast.showBottomLong(ChallengeActivity.this, "邮箱格式不正确");
                                }
                            }
                        });
                        dialogView.findViewById(R.id.cancle_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        }

    }

    public void getIncomeView(IncomeBean incomeBean) {

    }

    @Override
    public void getIntegralnewView(IntegralnewBean integralnewBean) {
        if (integralnewBean != null) {
            if (integralnewBean.getCode() == 200) {
                if (challengeType == 2) {
                    integralPresenter.clockIn(userId, 1);
                    CustomToast.showBottomLong(this, "已完成该章节");
                } else {
                    integralPresenter.clockIn(userId, 1);
                    CustomToast.showBottomLong(this, "领取成功");
                }
            } else {
                CustomToast.showBottomLong(this, "操作失败");
            }
        } else {
            CustomToast.showBottomLong(this, "领取失败");
        }
    }

    /**
     * The loading and error callbacks do nothing on this page.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void showError() {

    }

    /**
     * 验证邮箱格式是否正确
     */
    public static boolean isEmail(String email) {
        String str = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\" +
                ".[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";//比较严谨的邮箱正则表达式
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile(str);//正则表达式的模式
        Matcher m = p.matcher(email);//正则表达式的匹配器
        return m.matches();//进行正则匹配
    }

    /**
     * Shows the rules dialog at 83% of the display width. Outside touches do not close it; the
     * close view or the back key does.
     */
    public final void showRuleDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_challenge_rule, null);
        TextView closeButton = dialogView.findViewById(R.id.challenge_tool_iamge);
        RelativeLayout dialogLayout = dialogView.findViewById(R.id.dialog_layout);
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setContentView(dialogView);
        FrameLayout.LayoutParams fl_Params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.83), FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogLayout.setLayoutParams(fl_Params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            integralPresenter.clockIn(userId, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // Only views registered with this listener in initView arrive here; ids without a case are
        // ignored.
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.challenge_rule_text:
                showRuleDialog();
                break;
            case R.id.course_challenge_go_button:
                startActivity(MineCourseActivity.class);
                break;
            case R.id.course_challenge_go_3_button:
                // The third course's go button opens NocompleteActivity.
                startActivity(NocompleteActivity.class);
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (null != integralPresenter) {
            integralPresenter.clockIn(userId, 1);
        }
    }
}
