/*
 * Shows the courses a user can choose from as tabs over a ViewPager, with one SelecteFargemnt per
 * course. initViews finds the views and creates the presenter. initData then reads the user id,
 * asks the presenter for courses, creates the tab lists and reads coursePlan_status from the
 * intent. The presenter answers through getCourseIntegl, which rebuilds the tabs in
 * setupCourseTabs. When the status is 2, a countdown dialog opens first.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.IncompleBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewCourseBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewSectionBean;
import com.cyvetix.youcaiwx.entity.integral.NocompleteBean;
import com.cyvetix.youcaiwx.entity.integral.ReceiveBean;
import com.cyvetix.youcaiwx.module.integral.fragment.SelecteFargemnt;

import java.util.ArrayList;
import java.util.List;

import app.course.adapter.CoursePagerAdapter;
import app.integral.presenter.IntegralPresenter3;
import app.core.module.mvp.view.integral.IntegralView2;
import app.common.core.util.prefs.PreferenceHelper;

public class SelecteActivity extends BaseActivity implements IntegralView2 {
    public TextView midTitle;
    public Toolbar toolbar;

    public ViewPager viewPager;
    public XTabLayout tabLayout;


    public List<String> titles;//标签list
    public ArrayList<Fragment> fragments;//内容fragmentlist
    public int userId;
    public int coursePlanStatus;
    public Display display;
    public IntegralPresenter3 presenter;

    // 显示倒计时弹窗，倒计时结束后点击才可关闭
    public void PrziChong() {
        // Inflated with no parent, so the root's layout size is not applied, and the inner
        // layout's width is set by hand below.
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_send_package_prig,
                null);
        LinearLayout enquryView = view.findViewById(R.id.downloadright11);
        TextView enquryTV = view.findViewById(R.id.name);
        TextView tv_price_server = view.findViewById(R.id.tv_price_server);
        LinearLayout ll_in_dialog = view.findViewById(R.id.ll_in_dialog);
        final Dialog dialog = new Dialog(this, R.style.MyDialog_Count_Down);
        dialog.setContentView(view);
        //弹窗宽度为屏幕宽度的83%
        double width;
        // display comes from initData. On a display 1080 px wide this gives 896.4, which the int
        // cast below truncates to 896.
        width = display.getWidth() * 0.83;

        ll_in_dialog.setLayoutParams(new FrameLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Touches outside the dialog do not close it; the click that dismisses it is only attached
        // once the countdown ends.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Runs 4000 ms and ticks about once a second. Integer division truncates, so 3999 ms left
        // shows (3).
        new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_price_server.setText("（" + + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                // Until this runs, downloadright11 has no click listener, so tapping it does
                // nothing while the count is shown.
                enquryTV.setTextColor(getResources().getColor(R.color.text_color_light));
                tv_price_server.setVisibility(View.GONE);
                enquryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }.start();
    }
    //初始化 用于放便签和fragment
    public final void setupCourseTabs(List<IntegrlnewCourseBean.DataBean> courses) {

        // A second course result (the cached one, then the network's) replaces the tabs. Each
        // fragment gets its course, its index and the current coursePlanStatus.
        titles.clear();
        fragments.clear();
        // Tab i and fragment i come from the same course, so the two lists stay the same length
        // and in the same order.
        for (int i = 0; i < courses.size(); i++) {
            titles.add(courses.get(i).getCourse_name());
            SelecteFargemnt mFragment = new SelecteFargemnt();
            mFragment.setFilterId(courses.get(i).getCourse_id());
            mFragment.onPageChanged(i);
            mFragment.setSelectType(coursePlanStatus);
            fragments.add(mFragment);

        }
        //设置数据适配器
        FragmentManager manager = getSupportFragmentManager();
        CoursePagerAdapter adapter = new CoursePagerAdapter(manager, fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the tab count, so every course page stays loaded. An empty course list
        // gives 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(titles.size());//预加载全部页面
        // The tabs were just replaced, so selection returns to the first course.
        viewPager.setCurrentItem(0);
        // Called after setAdapter so the tabs are built from the new adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Loading and error states from the presenter are not shown; these callbacks do nothing.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_package;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        midTitle = findViewById(R.id.titlebar_midtitle);
        TextView buyTitle = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        viewPager = findViewById(R.id.selecte_viewpage);
        tabLayout = findViewById(R.id.selecte_tablayout);
        // initData calls loadCourses on this presenter, so initViews must run before initData.
        presenter = new IntegralPresenter3(this);

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null; the up arrow and hidden default title are set only
        // when it exists.
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        midTitle.setText(getResources().getString(R.string.integra_selecPackage));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation (up) button simply closes this screen.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // 0 is used when no user id has been saved.
        userId = PreferenceHelper.getInstance(SelecteActivity.this).getInt("user_id", 0);
        // The course result reaches setupCourseTabs via getCourseIntegl, which uses the lists and
        // coursePlanStatus assigned just below.
        presenter.loadCourses(userId);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        Intent intent = getIntent();
        // A missing extra gives 0, which passes to each fragment and does not open the dialog.
        coursePlanStatus = intent.getIntExtra("coursePlan_status", 0);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // display stays null when no window manager is returned; PrziChong reads it for the
            // dialog width.
            display = windowManager.getDefaultDisplay();
        }
        //课程计划状态为2时显示倒计时弹窗
        if (coursePlanStatus == 2){
            PrziChong();
        }
    }
    @Override
    public void initPresenter(Bundle savedInstance) {

    }
    @Override
    public void getCourseIntegl(IntegrlnewCourseBean courseBean) {
        // A null bean or null data leaves the current tabs as they are, while an empty list clears
        // every tab.
        if (null != courseBean) {
            List<IntegrlnewCourseBean.DataBean> courses = courseBean.getData();
            if (null != courses) {
                setupCourseTabs(courses);
            }
        }
    }
    /**
     * Section, task, and completion results are ignored on this screen.
     */
    @Override
    public void getSectionIntegl(IntegrlnewSectionBean sectionBean) {
    }
    @Override
    public void getReceiveTaskIntegl(ReceiveBean receiveBean) {
    }
    @Override
    public void getIncomple(IncompleBean incompleBean) {
    }
    @Override
    public void getNocomplelete(NocompleteBean nocompleteBean) {
    }
}
