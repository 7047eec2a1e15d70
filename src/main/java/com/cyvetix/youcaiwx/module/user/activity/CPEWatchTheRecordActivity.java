/*
 * Shows a list of the user's continuing-education watch records. initView finds the views, and
 * initData reads the stored user id, builds the presenter and requests the records;
 * pull-to-refresh repeats that request. The presenter answers through getMineCPEWatchRecord or
 * showError, and both close the refresh indicator. setupAdapter binds the shared records list to
 * the RecyclerView. Tapping a row stores that row's ids in preferences and opens the video player
 * only when the record is marked purchased and its ids are present; the other view callbacks are
 * empty.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.evralin.EvralinRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineCPEWatchRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineWatchRecordBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.ui.adapter.MineCPEWatchRecordAdapter;
import app.mvp.presenter.WatchRecordPresenter;
import app.client.main.mvp.view.user.WatchRecordView;

/**
 * 描述：后续教育观看记录
 */
public class CPEWatchTheRecordActivity extends BaseActivity implements WatchRecordView {

	public TextView titleView;

	public TextView rightTitleView;

	public Toolbar toolbar;

	public RecyclerView recyclerView;

	public LoadingLayout loadingLayout;

	public SmartRefreshLayout refreshLayout;

	public MineCPEWatchRecordAdapter adapter;

	public WatchRecordPresenter presenter;

	/**
	 * Read from preferences, with a default of 0 when no user id is stored, and sent with every
	 * records request.
	 */
	public int userId;

	public PreferenceHelper preferences;

	/**
	 * A single list shared by the adapter and the click handler. It is refilled in place, so a
	 * position reported by the adapter indexes straight into it.
	 */
	public List<MineCPEWatchRecordBean.DataBean> records;

	@Override
	public int getLayoutId() {
		return R.layout.activity_cpe_watch_record;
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

		records = new ArrayList<>();

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setNestedScrollingEnabled(false);

		preferences = PreferenceHelper.getInstance(this);

		userId = preferences.getInt("user_id",0);

		presenter = new WatchRecordPresenter(this);

		// This runs after records and presenter exist. The response handler fills records, and
		// requestRecords does nothing while the presenter is null.
		requestRecords();

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				requestRecords();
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
		titleView.setText("后续教育观看记录");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void getLearingRecord(EvralinRecordBean evralinRecordBean) {

	}

	@Override
	public void getMineCPEWatchRecord(MineCPEWatchRecordBean mineCPEWatchRecordBean) {
		if (mineCPEWatchRecordBean != null) {
			// An empty or missing list shows the content view instead of the loading state, and
			// the old rows are kept.
			if (mineCPEWatchRecordBean.getData() != null && mineCPEWatchRecordBean.getData().size() > 0){
				List<MineCPEWatchRecordBean.DataBean> recordList = mineCPEWatchRecordBean.getData();
				records.clear();
				records.addAll(recordList);
				setupAdapter();
				if (loadingLayout !=null){
					loadingLayout.showContent();
				}
			}else {
				if (loadingLayout !=null){
					loadingLayout.showContent();
				}
			}
		}else {
			if (loadingLayout !=null){
				loadingLayout.showContent();
			}
		}
		// Both indicators are closed on every path, including a null or empty response, so the
		// pull gesture does not stay spinning.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}

	@Override
	public void getMineWatchRecord(MineWatchRecordBean mineWatchRecordBean) {

	}

	/**
	 * Also closes the refresh indicators, so a failed pull does not stay spinning.
	 */
	@Override
	public void showError() {
		if (loadingLayout != null){
			loadingLayout.showError();
		}
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showLoadingFinish() {

	}

	/**
	 * The adapter is created on the first non-empty response; after that, the existing adapter is
	 * handed the same records list. The click listener is set again on each call and replaces the
	 * previous one.
	 */
	public final void setupAdapter() {
		if (adapter == null) {
			adapter = new MineCPEWatchRecordAdapter(records,this);
			recyclerView.setAdapter(adapter);
		}else {
			adapter.setRecords(records);
		}
		adapter.setClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				MineCPEWatchRecordBean.DataBean record = records.get(position);
				// When fastClick(1000) returns true, the tap is dropped before anything is stored
				// or opened.
				if (fastClick(1000)){
					return;
				}
				String packageID = record.getPackage_id();
				String sectionID = record.getSection_id();
				String courseID = record.getCourse_id();
				String videoID = record.getVideo_id();
				String coursePic = record.getApp_img();
				String isBuy = record.getIs_purchase();
				String videoHttpId = record.getVideoId();

				// The ids are written to preferences before the purchase check, so they are saved
				// for every tap that passes fastClick, with cpe_jilu set to 2.
				preferences.putInt("packageId",Integer.parseInt(packageID));
				preferences.putInt("wath_courseId",Integer.parseInt(courseID));
				preferences.putInt("wath_sectionId",Integer.parseInt(sectionID));
				preferences.putString("wath_videoid",videoHttpId);
				preferences.putInt("cpe_jilu",2);

				// TextUtils.equals accepts null, so a missing purchase flag leads to the
				// not-bought message, like any value other than "1".
				if (TextUtils.equals(isBuy,"1")){
					// A purchased record still needs non-empty package, video, course and remote
					// video ids; otherwise the not-VIP message is shown.
					if (!TextUtils.isEmpty(packageID) && !TextUtils.isEmpty(videoID)
							&& !TextUtils.isEmpty(courseID) && !TextUtils.isEmpty(isBuy) && !TextUtils.isEmpty(videoHttpId)){
						Bundle bundle = new Bundle();
						bundle.putString("course_coverimage",coursePic);
						bundle.putString("course_source","education_CPE");
						bundle.putString("course_source_deputy","cpe_watch_record");

						// The player gets the record's ids parsed from strings to ints, plus fixed
						// markers: source education_CPE, sub-source cpe_watch_record,
						// course_un_con 2, BENJI 100 and CPE_GUANJILU 1.
						bundle.putInt("course_PackageId",Integer.parseInt(packageID));
						bundle.putInt("course_id",Integer.parseInt(courseID));
						bundle.putInt("section_id",Integer.parseInt(sectionID));
						bundle.putInt("video_id",Integer.parseInt(videoID));
						bundle.putString("VideoId",videoHttpId);

						bundle.putInt("course_buy_state",Integer.parseInt(isBuy));
						bundle.putInt("course_un_con",Integer.parseInt("2"));

						bundle.putInt("BENJI", Integer.parseInt("100"));
						bundle.putInt("CPE_GUANJILU", 1);

						startActivity(VideoPlayPageActivity.class,bundle);
					}else {
						showToast(getResources().getString(R.string.course_un_vip));
					}

				}else {
					showToast(getResources().getString(R.string.course_un_buy));
				}
			}
		});
	}

	/**
	 * Does nothing until initData has created the presenter.
	 */
	public final void requestRecords() {
		if (presenter != null){
			presenter.loadCpeWatchRecords(userId);
		}
	}
}
