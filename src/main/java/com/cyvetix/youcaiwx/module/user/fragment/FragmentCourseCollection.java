/*
 * Shows the user's collected course packages as a list loaded page by page. The page field is
 * shared by three paths: pull to refresh sets it back to 1, load more raises it, and retry
 * requests it as it is. Every answer arrives in getMineCoursePackageCollectionList, which merges
 * it into packages and decides between content and the empty state. Each row opens the child
 * screen for its package_id. The other CourseCollectionView callbacks do nothing here.
 */
package com.cyvetix.youcaiwx.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseChildListBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseCollectionDirBean;
import com.cyvetix.youcaiwx.entity.user.MineQuestionCollectionListBean;
import com.cyvetix.youcaiwx.module.user.activity.CourseCollectionChildActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;

import app.common.core.util.prefs.PreferenceHelper;
import app.main.module.mvp.view.personal.CourseCollectionView;
import app.mvp.presenter.MineCollectionRequester;
import app.ui.adapter.MineCourseAdapter;
import recycler.decoration.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的收藏 - 课程: the packages holding collected videos (/apps/Personal/myCollpackage), ten a
 * page. A row opens CourseCollectionChildActivity on that package.
 */
public class FragmentCourseCollection extends BaseFragment implements CourseCollectionView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public MineCourseAdapter adapter;
    /**
     * Holds every page loaded so far; the adapter and the click listener read this same list.
     */
    public ArrayList<MineCourseBean.DataBean> packages;
    public MineCollectionRequester presenter;
    public int userId;
    /**
     * Pages are counted from 1, and page 1 is the one that replaces the list.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_collection;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        loadingLayout = view.findViewById(R.id.loadinglayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(getContext()).getInt("user_id", 0);
        packages = new ArrayList<>();
        presenter = new MineCollectionRequester(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                page = 1;
                // The page is reset first, so the answer clears the old rows before the new ones
                // are added.
                presenter.loadMineCoursePackageCollection(userId, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // The page is raised before the request, so the answer is appended after the rows
                // already held.
                page++;
                presenter.loadMineCoursePackageCollection(userId, page);
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks again for the current page without resetting it.
                presenter.loadMineCoursePackageCollection(userId, page);
            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first request is sent here, not in initData.
        presenter.loadMineCoursePackageCollection(userId, page);
    }

    @Override
    public void getMineCoursePackageCollectionList(MineCourseBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            // Only a first-page answer clears the list; later pages add to it.
            if (page == 1) {
                packages.clear();
            }
            packages.addAll(bean.getData());
            // The adapter is created once and then given the same list again, so rows keep their
            // order across pages.
            if (adapter == null) {
                adapter = new MineCourseAdapter(getContext(), packages);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(packages);
            }
            // The listener is attached again after each load and reads packages at tap time, so a
            // position always points at the current list. A tap is ignored while
            // isRapidClick(1000) returns true.
            adapter.setClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (isRapidClick(1000)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("package_id", packages.get(position).getPackage_id());
                    openActivity(CourseCollectionChildActivity.class, bundle);
                }
            });
            loadingLayout.showContent();
        } else if ((page == 1 && bean != null) || packages.isEmpty()) {
            packages.clear();
            if (adapter != null) {
                adapter.setData(packages);
            }
            loadingLayout.showEmpty();
        }
        // Both are ended whatever started the request, so neither the refresh nor the load-more
        // indicator keeps spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
    public void getMineCourseCollectionChildList(MineCourseChildListBean bean) {
    }

    @Override
    public void getCollectionDirList(MineCourseCollectionDirBean bean) {
    }

    @Override
    public void getPorjectList(QuestionMyProjectBean bean) {
    }

    @Override
    public void getMineQuestioinCollectionList(MineQuestionCollectionListBean bean) {
    }
}
