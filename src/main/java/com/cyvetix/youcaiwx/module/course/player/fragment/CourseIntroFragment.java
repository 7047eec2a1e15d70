/*
 * Fills the introduction tab with the host's introduction text and its teacher list. initData
 * reads VideoPlayPageActivity.introduction once the views are bound. showIntroduction can also be
 * called later, when the data arrives, and it builds a fresh teacher adapter each time.
 */
package com.cyvetix.youcaiwx.module.course.player.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.course.CourseIntroductionBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;

import app.course.adapter.TeacherIntroAdapter;

/**
 * The player's introduction tab: the package's introduction and its teachers (TeacherIntroAdapter).
 */
public class CourseIntroFragment extends BaseFragment {
    public TextView introText;
    public RecyclerView teacherList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_intro;
    }

    @Override
    public void initView(View view) {
        introText = view.findViewById(R.id.tv_course_intro);
        teacherList = view.findViewById(R.id.rv_course_teachers);
        teacherList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        VideoPlayPageActivity host = (VideoPlayPageActivity) getActivity();
        // Nothing is shown when the fragment is detached or the introduction has not loaded yet.
        if (host != null && host.introduction != null) {
            showIntroduction(host.introduction);
        }
    }

    public void showIntroduction(CourseIntroductionBean.DataBean data) {
        // Ignored before initView has bound the views, or when there is no data.
        if (introText == null || data == null) {
            return;
        }
        introText.setText(data.getIntroduce());
        // A new adapter on every call replaces the previous teacher list.
        teacherList.setAdapter(new TeacherIntroAdapter(data.getTeacehr_list(), getContext()));
    }
}
