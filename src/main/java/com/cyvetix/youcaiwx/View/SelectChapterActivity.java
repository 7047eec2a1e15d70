/*
 * Lets the user pick course sections for a custom plan. initData reads the course id, day count
 * and weekday list from the extras, joins the chosen weekdays into a string, and asks
 * SelectCoursePresenter for the sections. getShowSelectView receives them, binds the list and
 * flips a bean's check flag when its row is tapped. Submit joins the checked section ids and sends
 * them to TimerSelectPresenter with the user id, course id, days and weekday string. A non-null
 * reply in getTimerSelect opens FulfilmentActivity and closes this screen.
 */
package com.cyvetix.youcaiwx.View;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.evralin.SelectCoursesBean;
import com.cyvetix.youcaiwx.entity.evralin.TimerSelectBean;

import java.util.ArrayList;
import java.util.List;

import app.course.selection.adapter.SectionSelectAdapter;
import app.plan.course.SelectCoursePresenter;
import app.plan.course.TimerSelectPresenter;
import app.plan.view.course.SelectCourseView;
import app.plan.view.course.TimerSelectView;
import app.common.core.util.prefs.PreferenceHelper;

public class SelectChapterActivity extends BaseActivity implements SelectCourseView, TimerSelectView {

    public TextView titleText, subtitleText;
    public Toolbar toolbar;
    public Button submitButton;
    public ListView chapterList;
    public List<SelectCoursesBean.DataBean> sections;
    public SectionSelectAdapter chapterAdapter;
    public Bundle extras;
    public int courseId;//课程ID
    public int userId;//用户ID
    public int days;//用户输入的天数

    public SelectCoursePresenter coursePresenter;//视图加载展示课程
    public TimerSelectPresenter submitPresenter;//提交选择的章节

    /**
     * Holds the chosen weekday codes, each followed by a comma. For example, the list
     * [-1,2,-1,4,-1,-1,0] becomes "2,4,0,".
     */
    public String selectedSections =  "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_chapter_select;
    }

    @Override
    public void afterInitView(Bundle savedInstanceState) {

    }

    /**
     * Sets a listener on submitButton, so it needs the views found in initView to be assigned
     * before it runs.
     */
    @Override
    public void initData() {
        super.initData();
        extras = getIntent().getExtras();
        courseId = extras.getInt("course_id", 0);
        days = extras.getInt("days", 0);
        List<Integer> trainday_str = extras.getIntegerArrayList("trainday_str");
        for (int x = 0; x < trainday_str.size(); x++) {
            // Skips the -1 entries, which mark weekdays the user did not choose.
            if(trainday_str.get(x) != -1) {
                selectedSections += trainday_str.get(x) + ",";
            }
        }

        coursePresenter = new SelectCoursePresenter(this);
        coursePresenter.selectCourse(courseId);


        //实例化用户id
        PreferenceHelper instance = PreferenceHelper.getInstance(this);
        // Falls back to 0 when no user id is stored.
        userId = instance.getInt("user_id", 0);
        String selectedSections_str = "" + userId;

        //创建提交presenter
        submitPresenter = new TimerSelectPresenter(this);
        //创建计划
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sections stays null until getShowSelectView delivers data, so a tap before that
                // does nothing.
                if (sections == null) {
                    return;
                }
                // Builds the checked section ids in list order, each followed by a comma. For
                // example, checking sections 12 and 15 gives "12,15,".
                String checkList = "";
                for (int x = 0; x < sections.size(); x++) {
                    if (sections.get(x).isIscheck()) {
                        checkList = checkList + sections.get(x).getSection_id() + ",";
                    }
                }
                submitPresenter.createCustomPlan(userId, courseId, days, selectedSections, checkList + "");
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.big_title_text);
        subtitleText = (TextView) findViewById(R.id.subhead_text);
        toolbar = (Toolbar) findViewById(R.id.title_toolbar);
        findViewById(R.id.showline);
        chapterList = (ListView) findViewById(R.id.lv_timerSelect_select_list);
        submitButton = (Button) findViewById(R.id.btn_timerSelect_submit);

    }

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


        List<String> tabs = new ArrayList<>();

        subtitleText.setVisibility(View.GONE);
        titleText.setText(R.string.arrangement_selection);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取所有课程章节信息
     *
     * @param entitie
     */
    @Override
    public void getShowSelectView(SelectCoursesBean entitie) {
        // A null reply returns early, leaving the list without an adapter and sections still null.
        if (entitie == null) {
            return;
        }
        sections = entitie.getData();
        //实例化适配器
        chapterAdapter = new SectionSelectAdapter(this, sections);
        // A tap flips the check flag on the bean in sections, which is the same list that submit
        // reads. notifyDataSetChanged then redraws the rows to show the new state.
        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sections.get(position).isIscheck()) {
                    sections.get(position).setIscheck(false);
                } else {
                    sections.get(position).setIscheck(true);
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });
        chapterList.setAdapter(chapterAdapter);
    }

    /**
     * 取得创建Plan后的response
     * @param entitie
     */
    @Override
    public void getTimerSelect(TimerSelectBean entitie) {
        // Any non-null reply is treated as success; its content is not inspected before moving on.
        if (entitie != null) {
            startActivity(FulfilmentActivity.class);
            finish();
        }
    }
}
