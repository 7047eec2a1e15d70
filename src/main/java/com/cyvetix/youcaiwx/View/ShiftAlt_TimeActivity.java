/*
 * Lets the user pick weekly training days and a total number of days for a course plan, then hands
 * both to SelectChapterActivity. On start, initView wires the views, marks today's weekday, reads
 * the user id from preferences and the course id from the launch extras, and asks the presenter
 * about purchase state. The presenter answers through getIpurchaseView, which on status 2 shows a
 * dialog whose buttons both close the screen. Each toggle tap flips a per-toggle flag, the view's
 * activated state and one slot of trainDays together. Confirm validates the day count before
 * passing the days, the trainDays list and the course id on and finishing.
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
import app.dialog.ui.MessageDialog;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;

public class ShiftAlt_TimeActivity extends BaseActivity implements View.OnClickListener,PurchaseCourseView {
    public TextView titleView;
    public TextView hiddenLabel;
    public Toolbar toolbar;
    public EditText dayCountInput;
    public Button confirmButton;
    public TextView dayToggle0;
    public TextView dayToggle1;
    public TextView dayToggle2;
    public TextView dayToggle3;
    public TextView dayToggle4;
    public TextView dayToggle5;
    public TextView dayToggle6;
    public TextView mondayHint;
    public TextView tuesdayHint;
    public TextView wednesdayHint;
    public TextView thursdayHint;
    public TextView fridayHint;
    public TextView saturdayHint;
    public TextView sundayHint;
    public Bundle extras;
    public Bundle intentExtras;

    public PurchaseCoursePresenter presenter;
    public int userId;

    public int courseId;

    /**
     * Seven slots, one per toggle index; a slot holds that toggle's day code while selected and -1
     * otherwise. The list always keeps all seven slots, so unselected days travel as -1 rather
     * than being dropped.
     */
    public List<Integer> trainDays;

    /**
     * These values match Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday 7, so getWeek can
     * compare them directly.
     */
    public int mondayCode=2;
    public int tuesdayCode=3;
    public int wednesdayCode=4;
    public int thursdayCode=5;
    public int fridayCode=6;
    public int saturdayCode=7;
    public int sundayCode=1;

    /**
     * 0 means not selected and 1 means selected; onClick only switches between these two values,
     * and each flag must stay in step with its toggle's activated state and its trainDays slot.
     */
    public int dayToggle0Active=0;
    public int dayToggle1Active=0;
    public int dayToggle2Active=0;
    public int dayToggle3Active=0;
    public int dayToggle4Active=0;
    public int dayToggle5Active=0;
    public int dayToggle6Active=0;

    /**
     * Built non-cancelable and not closable by touching outside, so the user must press a button;
     * both buttons finish the activity.
     */
    public final void showExitDialog() {
        final MessageDialog messageDialog= new MessageDialog(ShiftAlt_TimeActivity.this);
        messageDialog.build();
        messageDialog.setMessage(getResources().getString(R.string.dial_is_right_order_has_purchased_course));
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setNegativeButton(getResources().getString(R.string.dial_cancel), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        messageDialog.setPositiveButton(getResources().getString(R.string.dial_sure),  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
        messageDialog.show();
    }

    /**
     * Hides the secondary label, sets the plan title and makes the toolbar's up arrow close the
     * screen.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        this.setSupportActionBar(toolbar);
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        hiddenLabel.setVisibility(View.GONE);
        titleView.setText(R.string.AddPlan);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                ShiftAlt_TimeActivity.this.finish();
            }
        });
    }

    /**
     * Turns the input into an int, clamping text that does not parse: "99999999999" gives
     * Integer.MAX_VALUE and "-99999999999" gives Integer.MIN_VALUE, so the range checks in onClick
     * reject them with the too-large or too-small message instead of throwing. Any other
     * unparsable text, such as "abc" or an empty string, also yields MAX_VALUE.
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
        return R.layout.ac_selact_time;
    }


    /**
     * Called by the presenter with the result of the purchase check started in initView; any
     * status other than 2 leaves the screen open.
     */
    @Override
    public void getIpurchaseView(ComPlainPurchaseBran demoBran) {
        if(demoBran.getData().getStatus()==2){//课程已购买，提示
            showExitDialog();
        }
    }

    /**
     * At most one hint becomes visible, since the seven codes are distinct. For example, on a
     * Wednesday DAY_OF_WEEK is 4, which equals wednesdayCode, so only wednesdayHint is shown.
     */
    public void getWeek(){
        Date today=new Date();//today;
        Calendar cl = Calendar.getInstance();
        cl.setTime(today);

        int day=cl.get(Calendar.DAY_OF_WEEK);
        if(day==mondayCode){
            mondayHint.setVisibility(View.VISIBLE);
        }if(day==tuesdayCode){
            tuesdayHint.setVisibility(View.VISIBLE);
        }if(day==wednesdayCode){
            wednesdayHint.setVisibility(View.VISIBLE);
        }if(day==thursdayCode){
            thursdayHint.setVisibility(View.VISIBLE);
        }if(day==fridayCode){
            fridayHint.setVisibility(View.VISIBLE);
        }if(day==saturdayCode){
            saturdayHint.setVisibility(View.VISIBLE);
        }if(day==sundayCode){
            sundayHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the seven day toggles and the confirm button; toggle taps need trainDays, which
     * initView creates.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.day_toggle0:
                if(dayToggle0Active==0){//未选择，选中
                    dayToggle0.setActivated(true);
                    dayToggle0Active=1;
                    // Toggles 0 to 5 store codes 1 to 6 and toggle 6 stores 0; deselecting writes
                    // -1 back into the same slot, so slot positions never shift.
                    trainDays.set(0,1);
                }else  if(dayToggle0Active==1){//已选择，取消选中
                    dayToggle0.setActivated(false);
                    dayToggle0Active=0;
                    trainDays.set(0,-1);
                }
                break;
            case R.id.day_toggle1:
                if(dayToggle1Active==0){
                    dayToggle1.setActivated(true);
                    dayToggle1Active=1;
                    trainDays.set(1,2);
                }else  if(dayToggle1Active==1){
                    dayToggle1.setActivated(false);
                    dayToggle1Active=0;
                    trainDays.set(1,-1);
                }
                break;
            case R.id.day_toggle2:
                if(dayToggle2Active==0){
                    dayToggle2.setActivated(true);
                    dayToggle2Active=1;
                    trainDays.set(2,3);
                }else  if(dayToggle2Active==1){
                    dayToggle2.setActivated(false);
                    dayToggle2Active=0;
                    trainDays.set(2,-1);
                }
                break;
            case R.id.day_toggle3:
                if(dayToggle3Active==0){
                    dayToggle3.setActivated(true);
                    dayToggle3Active=1;
                    trainDays.set(3,4);
                }else if(dayToggle3Active==1){
                    dayToggle3.setActivated(false);
                    dayToggle3Active=0;
                    trainDays.set(3,-1);
                }
                break;
            case R.id.day_toggle4:
                if(dayToggle4Active==0){
                    dayToggle4.setActivated(true);
                    dayToggle4Active=1;
                    trainDays.set(4,5);
                }else if(dayToggle4Active==1){
                    dayToggle4.setActivated(false);
                    dayToggle4Active=0;
                    trainDays.set(4,-1);
                }
                break;
            case R.id.day_toggle5:
                if(dayToggle5Active==0){
                    dayToggle5.setActivated(true);
                    dayToggle5Active=1;
                    trainDays.set(5,6);
                }else if(dayToggle5Active==1){
                    dayToggle5.setActivated(false);
                    dayToggle5Active=0;
                    trainDays.set(5,-1);
                }
                break;
            case R.id.day_toggle6:
                if(dayToggle6Active==0){
                    dayToggle6.setActivated(true);
                    dayToggle6Active=1;
                    trainDays.set(6,0);
                }else if(dayToggle6Active==1){
                    dayToggle6.setActivated(false);
                    dayToggle6Active=0;
                    trainDays.set(6,-1);
                }
                break;
            // The empty check comes first so empty input gets its own message instead of being
            // reported as too large by parseDayCount. The count must lie in 20 to 100 inclusive:
            // 19 shows the less-than-20 toast, 101 the greater-than-100 toast, and 20 or 100 pass.
            case R.id.confirm_button:
                if(dayCountInput.getText().toString().isEmpty()){
                    CustomToast.showCenteredShort(ShiftAlt_TimeActivity.this, "输入框不能为空");
                }
                else if(!(parseDayCount(dayCountInput.getText().toString())>=20)){
                    CustomToast.showCenteredShort(ShiftAlt_TimeActivity.this, "天数不能小于20天");
                }
                else if(!(parseDayCount(dayCountInput.getText().toString())<=100)){
                    CustomToast.showCenteredShort(ShiftAlt_TimeActivity.this, "天数不能大于100天");
                }else{
                    // Reached only when the text parsed to a value from 20 to 100, so valueOf gets
                    // a valid number here.
                    int master = Integer.valueOf(dayCountInput.getText().toString());
                    extras = new Bundle();    extras.putInt("days",master);
                    // The cast holds because initView creates trainDays as an ArrayList.
                    extras.putIntegerArrayList("trainday_str",(ArrayList<Integer>) trainDays);
                    extras.putInt("course_id",courseId);
                    startActivity(SelectChapterActivity.class,extras);
                    // Finishing removes this screen, so going back from the chapter screen skips
                    // it.
                    this.finish();
                }
        }
    }

    /**
     * Views must be found before listeners are set and before getWeek touches the hint views. The
     * user id defaults to 0 when none is stored and the course id to 0 when the extra is missing;
     * the launch intent must carry extras, since getExtras() is used without a null check.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        presenter=new PurchaseCoursePresenter(this);
        titleView=findViewById(R.id.und_head_none_title);
        hiddenLabel=findViewById(R.id.und_head_none_hidden_label);
        toolbar=findViewById(R.id.head_toolbar);
        dayCountInput=findViewById(R.id.day_count_input);
        confirmButton=findViewById(R.id.confirm_button);
        dayToggle0=findViewById(R.id.day_toggle0);
        dayToggle1=findViewById(R.id.day_toggle1);
        dayToggle2=findViewById(R.id.day_toggle2);
        dayToggle3=findViewById(R.id.day_toggle3);
        dayToggle4=findViewById(R.id.day_toggle4);
        dayToggle5=findViewById(R.id.day_toggle5);
        dayToggle6=findViewById(R.id.day_toggle6);
        mondayHint=findViewById(R.id.monday_hint);
        tuesdayHint=findViewById(R.id.tuesday_hint);
        wednesdayHint=findViewById(R.id.wednesday_hint);
        thursdayHint=findViewById(R.id.thursday_hint);
        fridayHint=findViewById(R.id.friday_hint);
        saturdayHint=findViewById(R.id.saturday_hint);
        sundayHint=findViewById(R.id.sunday_hint);

        dayToggle0.setOnClickListener(this);
        dayToggle1.setOnClickListener(this);
        dayToggle2.setOnClickListener(this);
        dayToggle3.setOnClickListener(this);
        dayToggle4.setOnClickListener(this);
        dayToggle5.setOnClickListener(this);
        dayToggle6.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        getWeek();//标记今天是星期几
        userId=PreferenceHelper.getInstance(ShiftAlt_TimeActivity.this).getInt("user_id",0);//获取用户ID

        intentExtras=getIntent().getExtras();
        courseId=intentExtras.getInt("course_id",0);
        //课程ID
        intentExtras.getInt("type",0);
        presenter.buyCourse(userId,courseId);
        //结果在getIpurchaseView回调里处理

        trainDays=new ArrayList<>();
        // All seven slots start at -1, matching every toggle flag starting at 0.
        trainDays.add(-1);
        trainDays.add(-1);
        trainDays.add(-1);
        trainDays.add(-1);
        trainDays.add(-1);
        trainDays.add(-1);
        trainDays.add(-1);
    }

    /**
     * Empty; all setup happens in initView.
     */
    @Override
    public void afterInitView(Bundle savedInstanceState) {

    }
}
