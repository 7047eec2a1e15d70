/*
 * Collects a training schedule for a course: a day count typed by the user and a set of weekdays
 * chosen on seven toggle views. It also marks today's weekday and asks a presenter for the user's
 * purchase status of the course. initView reads the user id from preferences and the course id
 * from intent extras, then calls buyCourse. The reply comes back through getIpurchaseView, and a
 * status of 2 opens a dialog that cannot be dismissed, and either of its buttons closes the
 * screen. Submit checks that the count is within 20 to 100 and passes the days, the weekday list
 * and the course id to SelectChapterActivity. onClick keeps the dayState fields and weekDays in
 * step with each other.
 */
package com.cyvetix.youcaiwx.View;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.complain.ComPlainPurchaseBran;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.plan.course.PurchaseCoursePresenter;
import app.plan.view.course.PurchaseCourseView;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;
import app.dialog.ui.MessageDialog;

public class IpidShifAlt_TimerActivity extends BaseActivity implements View.OnClickListener, PurchaseCourseView {

    public EditText dayCountInput;
    public Button submitButton;
    public TextView dayToggle0, dayToggle1, dayToggle2, dayToggle3, dayToggle4, dayToggle5, dayToggle6;
    public TextView titleText, subtitleText;
    public Toolbar toolbar;
    public TextView mondayMark, tuesdayMark, wednesdayMark, thursdayMark, fridayMark, saturdayMark, sundayMark;


    public Bundle extras;
    public int courseId;//课程ID
    public int userId;//用户ID
    public Bundle bundle;
    /**
     * Holds seven slots, one per toggle view, where -1 means not chosen. A chosen slot holds 1 to
     * 6 for toggles 0 to 5 and 0 for toggle 6.
     */
    public List<Integer> weekDays;//存放用户选择的日期

    /**
     * These match Calendar.DAY_OF_WEEK numbering, where Sunday is 1 and Saturday is 7. getWeek
     * compares today's value against them.
     */
    public int mondayValue = 2;
    public int tuesdayValue = 3;
    public int wednesdayValue = 4;
    public int thursdayValue = 5;
    public int fridayValue = 6;
    public int saturdayValue = 7;
    public int sundayValue = 1;

    /**
     * Per-toggle state: 0 is off and 1 is on. It mirrors both the view's activated state and
     * whether the matching weekDays slot holds a code.
     */
    public int dayState0 = 0;
    public int dayState1 = 0;
    public int dayState2 = 0;
    public int dayState3 = 0;
    public int dayState4 = 0;
    public int dayState5 = 0;
    public int dayState6 = 0;

    public PurchaseCoursePresenter purchasePresenter;

    /**
     * Any text that is not a valid int is pushed outside the allowed range instead of throwing.
     * Text starting with "-" gives MIN_VALUE and falls into the too-small branch. Anything else,
     * such as "99999999999", gives MAX_VALUE and falls into the too-large branch.
     */
    private int parseDayCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return text.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_select;
    }

    /**
     * Dereferences toolbar, titleText and subtitleText, so it needs the views found in initView to
     * be assigned before it runs.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 显示返回箭头，隐藏默认标题

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }



        subtitleText.setVisibility(View.GONE);
        titleText.setText(R.string.profile_problem);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override

    public void afterInitView(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is given this activity as its view, so the reply to the buyCourse call
        // below arrives in getIpurchaseView.
        purchasePresenter = new PurchaseCoursePresenter(this);
        //标题栏
        titleText = (TextView) findViewById(R.id.big_title_text);
        subtitleText = (TextView) findViewById(R.id.subhead_text);
        toolbar = (Toolbar) findViewById(R.id.title_toolbar);

        dayCountInput = (EditText) findViewById(R.id.et_ipidShifAlt_TimerActivity_dayCountInput);
        submitButton = (Button) findViewById(R.id.btn_ipidShifAlt_TimerActivity_submitButton);

        dayToggle0 = (TextView) findViewById(R.id.tv_ipidShifAlt_TimerActivity_dayToggle0);
        dayToggle1 = (TextView) findViewById(R.id.tv_ipidShifAlt_TimerActivity_dayToggle1);
        dayToggle2 = (TextView) findViewById(R.id.tv_ipidShifAlt_TimerActivity_dayToggle2);
        dayToggle3 = (TextView) findViewById(R.id.tv_ipidShifAlt_TimerActivity_dayToggle3);
        dayToggle4 = (TextView) findViewById(R.id.tv_ipidShifAlt_TimerActivity_dayToggle4);
        dayToggle5 = (TextView) findViewById(R.id.tv_ipidShifAlt_TimerActivity_dayToggle5);
        dayToggle6 = (TextView) findViewById(R.id.tv_ipidShifAlt_TimerActivity_dayToggle6);


        mondayMark=findViewById(R.id.tv_ipidShifAlt_TimerActivity_mondayMark);
        tuesdayMark=findViewById(R.id.tv_ipidShifAlt_TimerActivity_tuesdayMark);
        wednesdayMark=findViewById(R.id.tv_ipidShifAlt_TimerActivity_wednesdayMark);
        thursdayMark=findViewById(R.id.tv_ipidShifAlt_TimerActivity_thursdayMark);
        fridayMark=findViewById(R.id.tv_ipidShifAlt_TimerActivity_fridayMark);
        saturdayMark=findViewById(R.id.tv_ipidShifAlt_TimerActivity_saturdayMark);
        sundayMark=findViewById(R.id.tv_ipidShifAlt_TimerActivity_sundayMark);

        dayToggle0.setOnClickListener(this);
        dayToggle1.setOnClickListener(this);
        dayToggle2.setOnClickListener(this);
        dayToggle3.setOnClickListener(this);
        dayToggle4.setOnClickListener(this);
        dayToggle5.setOnClickListener(this);
        dayToggle6.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        
        // Needs the mark views found above to be assigned, because getWeek makes one of them
        // visible.
        getWeek();


        //实例化用户Id
        PreferenceHelper instance = PreferenceHelper.getInstance(this);
        // Falls back to 0 when no user id is stored.
        userId = instance.getInt("user_id", 0);
        extras = getIntent().getExtras();

        // Falls back to 0 when the intent carries no course id.
        courseId = extras.getInt("course_id", 0);
        int type = extras.getInt("type",0);

        purchasePresenter.buyCourse(userId, courseId);
        //初始化用户选择日期，未选择日期值为-1
        weekDays = new ArrayList<>();
        weekDays.add(-1);
        weekDays.add(-1);
        weekDays.add(-1);
        weekDays.add(-1);
        weekDays.add(-1);
        weekDays.add(-1);
        weekDays.add(-1);
    }



    @Override
    public void getIpurchaseView(ComPlainPurchaseBran entitie) {
        // Only status 2 reacts here; any other status leaves the screen usable.
        int status = entitie.getData().getStatus();
        if (status == 2) {
            showPurchaseDialog();

        }
    }
    /**
     * With both cancel options off, neither the back key nor a touch outside dismisses the dialog,
     * so the user must press one of its buttons. Both buttons finish this activity.
     */
    public final void showPurchaseDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.build();
        dialog.setMessage(getResources().getString(R.string.message));
        //不可取消
        dialog.setCancelable(false);

        //点击旁侧不可取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.buy), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();


    }
    /*
    * 获取当前星期
    * */
    public void getWeek() {
        //获取当前日期
        Date currentDate = new Date();

        // 使用Calendar类将日期转换为日期对象
        Calendar calendar = Calendar.getInstance();
        // The Calendar uses the default time zone, so "today" follows the device's setting.
        // DAY_OF_WEEK matches exactly one of the seven value fields. For example, a Wednesday
        // gives 4, and only wednesdayMark becomes visible.
        calendar.setTime(currentDate);

        // 获取星期几
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        //设置当前日期标记可见
        if(week==mondayValue){
            //周一
            mondayMark.setVisibility(View.VISIBLE);
        }
        if(week==tuesdayValue){
            //周二
            tuesdayMark.setVisibility(View.VISIBLE);
        }
        if(week==wednesdayValue){
            //周三
            wednesdayMark.setVisibility(View.VISIBLE);
        }
        if(week==thursdayValue){
            //周四
            thursdayMark.setVisibility(View.VISIBLE);
        }
        if(week==fridayValue){
            //周五
            fridayMark.setVisibility(View.VISIBLE);
        }
        if(week==saturdayValue){
            //周六
            saturdayMark.setVisibility(View.VISIBLE);
        }
        if(week==sundayValue){
            //周日
            sundayMark.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_ipidShifAlt_TimerActivity_submitButton:
                // Empty input is checked first so it gets its own message instead of being
                // reported as out of range.
                if (dayCountInput.getText().toString().isEmpty()) {
                    CustomToast.showCenteredShort(this, "输入框不能为空");
                } else if (parseDayCount(dayCountInput.getText().toString()) < 20) {
                    CustomToast.showCenteredShort(this, "天数不能小于20天");
                } else if (parseDayCount(dayCountInput.getText().toString()) > 100) {
                    CustomToast.showCenteredShort(this, "天数不能大于100天");
                } else {
                    // This branch is reached only after the text parsed to a value within range,
                    // so valueOf cannot fail here.
                    Integer dayCountText = Integer.valueOf(dayCountInput.getText().toString());
                    bundle = new Bundle();
                    bundle.putInt("days", dayCountText);
                    // The cast holds because weekDays is created as an ArrayList in initView.
                    // Slots with -1 are passed along as they are and are filtered out by
                    // SelectChapterActivity.
                    bundle.putIntegerArrayList("trainday_str", (ArrayList<Integer>) weekDays);
                    // The keys "days", "trainday_str" and "course_id" are the ones
                    // SelectChapterActivity.initData reads. finish then removes this screen so
                    // going back does not return to it.
                    bundle.putInt("course_id", courseId);

                    startActivity(SelectChapterActivity.class, bundle);
                    finish();

                }
                break;
            // Each toggle case flips its dayState between 0 and 1, sets the view's activated state
            // to match, and writes its code or -1 into its own weekDays slot. For example, turning
            // on toggle 2 stores 3 in slot 2, and turning it off again restores -1.
            case R.id.tv_ipidShifAlt_TimerActivity_dayToggle0:
                if (dayState0 == 0) {
                    dayToggle0.setActivated(true);
                    dayState0 = 1;
                    weekDays.set(0, 1);
                } else if (dayState0 == 1) {
                    dayToggle0.setActivated(false);
                    dayState0 = 0;
                    weekDays.set(0, -1);
                }

                break;
            case R.id.tv_ipidShifAlt_TimerActivity_dayToggle1:
                if (dayState1 == 0) {
                    dayToggle1.setActivated(true);
                    dayState1 = 1;
                    weekDays.set(1, 2);
                } else if (dayState1 == 1) {
                    dayToggle1.setActivated(false);
                    dayState1 = 0;
                    weekDays.set(1, -1);

                }
                break;
            case R.id.tv_ipidShifAlt_TimerActivity_dayToggle2:
                if (dayState2 == 0) {
                    dayToggle2.setActivated(true);
                    dayState2 = 1;
                    weekDays.set(2, 3);
                } else if (dayState2 == 1) {
                    dayToggle2.setActivated(false);
                    dayState2 = 0;
                    weekDays.set(2, -1);
                }
                break;
            case R.id.tv_ipidShifAlt_TimerActivity_dayToggle3:
                if (dayState3 == 0) {
                    dayToggle3.setActivated(true);
                    dayState3 = 1;
                    weekDays.set(3, 4);
                } else if (dayState3 == 1) {
                    dayToggle3.setActivated(false);
                    dayState3 = 0;
                    weekDays.set(3, -1);
                }
                break;
            case R.id.tv_ipidShifAlt_TimerActivity_dayToggle4:
                if (dayState4 == 0) {
                    dayToggle4.setActivated(true);
                    dayState4 = 1;
                    weekDays.set(4, 5);
                } else if (dayState4 == 1) {
                    dayToggle4.setActivated(false);
                    dayState4 = 0;
                    weekDays.set(4, -1);
                }
                break;
            case R.id.tv_ipidShifAlt_TimerActivity_dayToggle5:
                if (dayState5 == 0) {
                    dayToggle5.setActivated(true);
                    dayState5 = 1;
                    weekDays.set(5, 6);
                } else if (dayState5 == 1) {
                    dayToggle5.setActivated(false);
                    dayState5 = 0;
                    weekDays.set(5, -1);
                }
                break;
            case R.id.tv_ipidShifAlt_TimerActivity_dayToggle6:
                if (dayState6 == 0) {
                    dayToggle6.setActivated(true);
                    dayState6 = 1;
                    // Toggle 6 stores 0 rather than 7, so the passed codes for a full week run 1
                    // to 6 then 0.
                    weekDays.set(6, 0);
                } else if (dayState6 == 1) {
                    dayToggle6.setActivated(false);
                    dayState6 = 0;
                    weekDays.set(6, -1);
                }
                break;
        }
    }

}
