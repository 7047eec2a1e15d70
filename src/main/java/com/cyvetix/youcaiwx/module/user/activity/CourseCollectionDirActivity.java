/*
 * Shows the videos a user has collected within one course, grouped by section in an expandable
 * list, and opens the player at a tapped video. initExtras reads the package, course, title,
 * teacher and course_un_con extras. initData fills the header, takes the user id from preferences
 * and asks MineCollectionRequester for the list. getCollectionDirList then puts the answer into
 * the shared sections list that SectionAdapter draws from. The click handler reads that same list
 * by group and child position, so the list and the adapter must stay in step. The other
 * CourseCollectionView callbacks are left empty here.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseChildListBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseCollectionDirBean;
import com.cyvetix.youcaiwx.entity.user.MineQuestionCollectionListBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.main.module.mvp.view.personal.CourseCollectionView;
import app.mvp.presenter.MineCollectionRequester;
import app.ui.adapter.SectionAdapter;

/**
 * 我的收藏 - 课程目录: the collected videos of one course (extras package_id, course_id,
 * defaultTitle, teacher_name, course_un_con) by chapter (/apps/Personal/myCollvideo); a video opens
 * the player at that video.
 */
public class CourseCollectionDirActivity extends BaseActivity implements CourseCollectionView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public TextView courseName;
    public TextView courseTeacherName;
    public ExpandableListView listView;
    public LoadingLayout loadinglayout;

    public MineCollectionRequester presenter;
    public SectionAdapter adapter;
    /**
     * One list instance is kept for the activity's lifetime. The adapter is built on it and
     * refreshed in place rather than replaced.
     */
    public List<MineCourseCollectionDirBean.DataBean.SectionBean> sections = new ArrayList<>();
    public int userId, packageId, courseId, courseUnCon;
    public String title, teacherName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_collection_dir;
    }

    @Override
    public void initExtras(Bundle bundle) {
        // Without a bundle every id stays 0 and title and teacherName stay null. With a bundle,
        // missing keys give 0 or an empty string.
        if (bundle != null) {
            packageId = bundle.getInt("package_id", 0);
            courseId = bundle.getInt("course_id", 0);
            title = bundle.getString("defaultTitle", "");
            teacherName = bundle.getString("teacher_name", "");
            courseUnCon = bundle.getInt("course_un_con", 0);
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
        titlebarMidtitle.setText(getResources().getString(R.string.drawer_menu_mine_course_shoucang));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        courseName.setText(title);
        courseTeacherName.setText(teacherName);
        // A missing user id gives 0, which is still sent to the request unchanged.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new MineCollectionRequester(this);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition indexes sections and childPosition indexes that section's video
                // list, matching how the adapter was filled from the same list.
                MineCourseCollectionDirBean.DataBean.SectionBean section = sections.get(groupPosition);
                MineCourseCollectionDirBean.DataBean.SectionBean.VideoBean video = section.getVideo().get(childPosition);
                adapter.setSelectedPosition(groupPosition, childPosition);
                // The player gets both the numeric video_id and the string VideoId of the video,
                // plus the package, course, section and course_un_con. The package id travels
                // under the key course_PackageId, not package_id.
                Bundle bundle = new Bundle();
                bundle.putInt("course_PackageId", packageId);
                bundle.putInt("course_id", courseId);
                bundle.putInt("section_id", section.getSection_id());
                bundle.putInt("video_id", video.getVideo_id());
                bundle.putString("VideoId", video.getVideoId());
                bundle.putInt("course_un_con", courseUnCon);
                startActivity(VideoPlayPageActivity.class, bundle);
                return true;
            }
        });
        // Retry repeats the same request with the same ids, so a failed load can be retried from
        // the error view.
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCollectionDirList(userId, packageId, courseId);
            }
        });
        presenter.loadCollectionDirList(userId, packageId, courseId);
    }

    @Override
    public void getCollectionDirList(MineCourseCollectionDirBean bean) {
        // Clears before adding, so a reload replaces the rows rather than appending to them. A
        // null bean, data or section list leaves the list empty and leads to the empty view below.
        sections.clear();
        if (bean != null && bean.getData() != null && bean.getData().getSection() != null) {
            sections.addAll(bean.getData().getSection());
        }
        // The adapter is created on the first result only. Later results pass the list to
        // setSections instead of replacing the adapter.
        if (adapter == null) {
            adapter = new SectionAdapter(this, sections);
            listView.setAdapter(adapter);
        } else {
            adapter.setSections(sections);
        }
        // Every group is expanded after each load, so all collected videos show without tapping a
        // section. With 3 sections, groups 0, 1 and 2 are expanded.
        for (int i = 0; i < sections.size(); i++) {
            listView.expandGroup(i);
        }
        if (sections.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    /**
     * Only the loading layout's error view is shown. The list keeps whatever it held before.
     */
    @Override
    public void showError() {
        loadinglayout.showError();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void getMineCoursePackageCollectionList(MineCourseBean bean) {
    }

    @Override
    public void getMineCourseCollectionChildList(MineCourseChildListBean bean) {
    }

    @Override
    public void getPorjectList(QuestionMyProjectBean bean) {
    }

    @Override
    public void getMineQuestioinCollectionList(MineQuestionCollectionListBean bean) {
    }
}
