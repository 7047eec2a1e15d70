/*
 * Shows the user's collected questions in two linked views: a horizontal strip of projects, and
 * below it an expandable list of collected-question groups for the selected project. Loading is a
 * two-step chain through MineCollectionRequester. The first visibility fetches the project list,
 * and that callback selects the first project and fetches its collection. The second callback
 * fills the expandable list and switches LoadingLayout between content and empty. Tapping a
 * project repeats only the second step, while retry restarts from the project list.
 */
package com.cyvetix.youcaiwx.module.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseChildListBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseCollectionDirBean;
import com.cyvetix.youcaiwx.entity.user.MineQuestionCollectionListBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;

import app.common.core.util.prefs.PreferenceHelper;
import app.main.module.mvp.view.personal.CourseCollectionView;
import app.mvp.presenter.MineCollectionRequester;
import app.ui.adapter.QuestionCollectionAdapter;
import app.ui.adapter.QuestionProjectAdapter;

/**
 * 我的收藏 - 题目: the user's projects (/apps/Personal/getProject) on top; the collected questions
 * of the picked project (/apps/Personal/myCollquestion, the first project at start) counted by
 * chapter and knowledge unit below.
 */
public class FragmentQuestionCollection extends BaseFragment implements CourseCollectionView {
    public RecyclerView projectList;
    public ExpandableListView listView;
    public LoadingLayout loadingLayout;
    public QuestionProjectAdapter projectAdapter;
    public QuestionCollectionAdapter collectionAdapter;
    public ArrayList<QuestionMyProjectBean.DataBean> projects;
    public ArrayList<MineQuestionCollectionListBean.DataBean> sections;
    public MineCollectionRequester presenter;
    /**
     * Read from preferences in initData and sent unchanged with every request; it is 0 when no
     * "user_id" is stored.
     */
    public int userId;
    /**
     * Project whose collection is shown; set to the first project on each project-list load and
     * overwritten by each tap.
     */
    public int projectId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_collection;
    }

    @Override
    public void initView(View view) {
        projectList = view.findViewById(R.id.project_recycler);
        listView = view.findViewById(R.id.listview);
        loadingLayout = view.findViewById(R.id.loadinglayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        projectList.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(getContext()).getInt("user_id", 0);
        projects = new ArrayList<>();
        sections = new ArrayList<>();
        presenter = new MineCollectionRequester(this);
        // Retry restarts the whole chain from the project list, which also re-selects the first
        // project.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadProjectList(userId);
            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadProjectList(userId);
    }

    @Override
    public void getPorjectList(QuestionMyProjectBean bean) {
        // Null, missing or empty data shows the empty state and never requests a collection.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            projects.clear();
            projects.addAll(bean.getData());
            // A new adapter is built on every successful load; its click listener reads the shared
            // projects list, so a position maps to the data just loaded.
            projectAdapter = new QuestionProjectAdapter(getContext(), projects);
            projectAdapter.setItemClickListener(new QuestionProjectAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    projectId = projects.get(position).getId();
                    presenter.loadMineQuestionCollection(userId, projectId);
                }
            });
            projectList.setAdapter(projectAdapter);
            // Example: projects with ids [7, 12] select 7 here and request its collection at once;
            // tapping the second item later requests 12.
            projectId = projects.get(0).getId();
            presenter.loadMineQuestionCollection(userId, projectId);
        } else {
            loadingLayout.showEmpty();
        }
    }

    @Override
    public void getMineQuestioinCollectionList(MineQuestionCollectionListBean bean) {
        // Cleared before the null check, so a null or data-less response ends in an empty list and
        // the empty state rather than the previous project's groups.
        sections.clear();
        if (bean != null && bean.getData() != null) {
            sections.addAll(bean.getData());
        }
        // The adapter is created once and afterwards given the same sections list, so the
        // ExpandableListView keeps one adapter across project switches.
        if (collectionAdapter == null) {
            collectionAdapter = new QuestionCollectionAdapter(sections, getContext());
            listView.setAdapter(collectionAdapter);
        } else {
            collectionAdapter.setGroups(sections);
        }
        if (sections.isEmpty()) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    @Override
    public void showError() {
        loadingLayout.showError();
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
    public void getCollectionDirList(MineCourseCollectionDirBean bean) {
    }
}
