/*
 * Shows the courses inside one collected course package. initData reads the user id and the
 * package_id extra, then sets up the list, the presenter, the retry button and pull-to-refresh.
 * onResume requests the package's course list each time the screen resumes, as long as extras
 * exist. The presenter answers through getMineCourseCollectionChildList or showError. setupAdapter
 * binds the shared courses list, and tapping a course with a non-zero id opens
 * CourseCollectionDirActivity with the package and course details; the remaining view callbacks
 * are empty.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseChildListBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseCollectionDirBean;
import com.cyvetix.youcaiwx.entity.user.MineQuestionCollectionListBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.ui.adapter.MineCourseChildAdapter;
import app.mvp.presenter.MineCollectionRequester;
import app.main.module.mvp.view.personal.CourseCollectionView;

/**
 * 描述：我的收藏课程套餐子列表
 */
public class CourseCollectionChildActivity extends BaseActivity implements CourseCollectionView {
	public TextView titleView;

	public TextView rightTitleView;

	public Toolbar toolbar;

	public RecyclerView recyclerView;

	public LoadingLayout loadingLayout;

	public SmartRefreshLayout refreshLayout;

	public MineCollectionRequester presenter;

	public int userId;

	//当前的套餐ID
	public int packageId;

	/**
	 * Null when the screen was started without extras. In that case the screen stays in the
	 * loading state and onResume never requests data.
	 */
	public Bundle extras;

	public MineCourseChildAdapter adapter;

	/**
	 * A reference to this activity, used as the context for reading preferences.
	 */
	public CourseCollectionChildActivity activity;

	/**
	 * Shared by the adapter and the click handler and refilled in place, so an adapter position
	 * indexes straight into it.
	 */
	public ArrayList<MineCourseChildListBean.DataBean> courses;

	@Override
	public int getLayoutId() {
		return R.layout.activity_course_collection_child;
	}

	@Override
	public void initEvent(Bundle savedInstanceState) {

	}

	@Override
	public void initView(Bundle savedInstanceState) {
		titleView = findViewById(R.id.titlebar_midtitle);
		rightTitleView = findViewById(R.id.titlebar_righttitle);
		toolbar = findViewById(R.id.titlebar_toolbar);
		recyclerView = findViewById(R.id.recyclerview);
		loadingLayout = findViewById(R.id.loading);
		refreshLayout = findViewById(R.id.refreshLayout);
	}

	@Override
	public void initData() {
		super.initData();
		activity = this;
		userId = PreferenceHelper.getInstance(activity).getInt("user_id", 0);
		extras = getIntent().getExtras();
		if (extras != null) {
			// A missing package_id extra gives 0, and that 0 is still sent with requests.
			packageId = extras.getInt("package_id",0);
		} else {
			if (loadingLayout != null) {
				loadingLayout.showLoading();
			}
		}

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		linearLayoutManager.setReverseLayout(false);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		courses = new ArrayList<>();

		presenter = new MineCollectionRequester(this);

		// Retry and pull-to-refresh both repeat the same request with the current user and package
		// ids.
		loadingLayout.setRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.loadMineCourseCollectionChildList(userId,packageId);
			}
		});
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				presenter.loadMineCourseCollectionChildList(userId,packageId);
			}
		});
	}

	@Override
	public void initToolbar() {
		super.initToolbar();
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
		rightTitleView.setVisibility(View.GONE);
		titleView.setText(getResources().getString(R.string.drawer_menu_mine_course_shoucang));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void getMineCourseCollectionChildList(MineCourseChildListBean courseChildListBean) {
		// A null response or null data switches to the loading state and keeps the old rows. A
		// non-null list, even an empty one, replaces the rows and shows the content.
		if (courseChildListBean != null) {
			if (courseChildListBean.getData() != null) {
				List<MineCourseChildListBean.DataBean> courseList = courseChildListBean.getData();
				courses.clear();
				courses.addAll(courseList);
				setupAdapter();
				if (loadingLayout != null) {
					loadingLayout.showContent();
				}
			} else {
				if (loadingLayout != null) {
					loadingLayout.showLoading();
				}
			}
		} else {
			if (loadingLayout != null) {
				loadingLayout.showLoading();
			}
		}
		// Closes the pull-to-refresh indicator for every response, including null ones.
		refreshLayout.finishRefresh();
	}

	@Override
	public void getCollectionDirList(MineCourseCollectionDirBean mineCourseCollectionDirBean) {

	}

	@Override
	public void getMineCoursePackageCollectionList(MineCourseBean courseBean) {

	}

	@Override
	public void getMineQuestioinCollectionList(MineQuestionCollectionListBean mineQuestionCollectionListBean) {

	}

	@Override
	public void getPorjectList(QuestionMyProjectBean projectListBean) {

	}

	/**
	 * The first call creates and attaches the adapter; later calls hand the existing adapter the
	 * same courses list. The click listener is replaced on each call.
	 */
	public final void setupAdapter() {
		if (adapter == null) {
			adapter = new MineCourseChildAdapter(this,courses);
			recyclerView.setAdapter(adapter);
		}else {
			adapter.setData(courses);
		}
		adapter.setClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Taps for which fastClick(1000) returns true are ignored.
				if (!fastClick(1000)) {
					MineCourseChildListBean.DataBean course = courses.get(position);
					// A course id of 0 opens nothing.
					if (course.getCourse_id() != 0){
						Bundle bundle = new Bundle();
						//课程套餐ID
						bundle.putInt("package_id",packageId);
						bundle.putInt("course_id",course.getCourse_id());
						bundle.putString("defaultTitle",course.getName());
						bundle.putString("teacher_name",course.getTeacher_name());
						// is_zhengke arrives as a string and is parsed to an int for the directory
						// screen; for example, "1" becomes 1.
						bundle.putInt("course_un_con",Integer.parseInt(course.getIs_zhengke()));
						startActivity(CourseCollectionDirActivity.class,bundle);
					}
				}
			}
		});
	}

	/**
	 * Only switches the loading layout to its error view and does not touch the refresh indicator.
	 */
	@Override
	public void showError() {
		if (loadingLayout != null) {
			loadingLayout.showError();
		}
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showLoadingFinish() {

	}

	/**
	 * Each resume reloads the list, so returning from the directory screen refreshes it. The
	 * presenter is created here if it is still null.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (extras != null){
			if (presenter == null){
				presenter = new MineCollectionRequester(this);
			}
			presenter.loadMineCourseCollectionChildList(userId,packageId);
		}else {
			if (loadingLayout != null){
				loadingLayout.showLoading();
			}
		}
	}
}
