/*
 * Hosts the question-and-answer lists of one course in two swipeable tabs and opens the question
 * form from its ask button. initData builds two list fragments for the same course, the first
 * created with false and the second with true, and titles them "all answers" and "my questions" in
 * that order. It then binds the tab layout to the pager. courseId and sectionName from the extras
 * are reused by the ask button.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.questionbank.fragment.QuestionAnswerListFragment;
import com.cyvetix.youcaiwx.module.user.activity.BookAnswerActivity;

import java.util.ArrayList;

import pager.TabPagerAdapter;

/**
 * 题目答疑 of one question-bank course (extra course_id; section_name names it for a new
 * question): a tab with every user's questions on the course and a tab with the user's own.
 * The ask button opens the question form.
 */
public class QuestionAnswerActivity extends BaseActivity {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public XTabLayout tablayout;
    public ViewPager viewpager;
    public LinearLayout btnAsk;

    /**
     * 0 when no course_id is passed; both tabs and the ask form get this value.
     */
    public int courseId;
    public String sectionName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getInt("course_id", 0);
            sectionName = bundle.getString("section_name", "");
        }
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(R.string.answer_center);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Fragments and titles are matched by index, so adding a tab means adding to both lists at
        // the same place.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(QuestionAnswerListFragment.newInstance(courseId, false));
        fragments.add(QuestionAnswerListFragment.newInstance(courseId, true));
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.answer_title_allAnswer));
        titles.add(getString(R.string.answer_title_mineAsk));
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild either list.
        viewpager.setOffscreenPageLimit(fragments.size());
        tablayout.setupWithViewPager(viewpager);
    }

    /** 提问: the question form, on this course, as the player's ask button opens it. */
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "type_questionask");
        bundle.putInt("course_id", courseId);
        // sectionName goes through as received, or as an empty string when the extras lacked it.
        bundle.putString("section_name", sectionName);
        startActivity(BookAnswerActivity.class, bundle);
    }
}
