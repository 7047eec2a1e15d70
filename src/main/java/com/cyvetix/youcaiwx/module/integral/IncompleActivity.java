/*
 * Shows a vertical list of videos for one course, loaded by IntegralPresenter3 with the stored
 * user id and the course_id extra. initView looks up the views, initToolbar sets a fixed title and
 * hides the right title, and initData sets up the list and sends the request. The presenter
 * answers through getIncomple; the remaining presenter callbacks here have empty bodies. Tapping a
 * row saves that video's package, course, section and video ids to preferences and opens
 * VideoPlayPageActivity with them as extras.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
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
import com.cyvetix.youcaiwx.entity.integral.IncompleBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewCourseBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewSectionBean;
import com.cyvetix.youcaiwx.entity.integral.NocompleteBean;
import com.cyvetix.youcaiwx.entity.integral.ReceiveBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.integral.adapter.IncompleteVideoAdapter;
import app.integral.presenter.IntegralPresenter3;
import app.core.module.mvp.view.integral.IntegralView2;
import app.common.core.util.prefs.PreferenceHelper;

public class IncompleActivity extends BaseActivity implements IntegralView2 {
    private SmartRefreshLayout refreshLayout;
    private IntegralPresenter3 presenter;
    private int userId;
    /**
     * Kept as a field because the row click handler writes to it long after initData.
     */
    private PreferenceHelper userHelper;
    private LoadingLayout loadingLayout;
    private RecyclerView recyclerView;
    /**
     * Cleared and refilled in place on each response, so the adapter and the click handler always
     * see the same list object.
     */
    private List<IncompleBean.DataBean> dataList;
    private IncompleteVideoAdapter adapter;
    /**
     * Stays 0 when the screen is opened without extras or without a course_id key.
     */
    private int courseId;
    private TextView titleMid;
    private Toolbar toolbar;
    private TextView rightTitle;
    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void initToolbar() {
        // Depends on toolbar, titleMid and rightTitle from initView; before that they are still
        // null.
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);// 左侧添加一个默认的返回图标
            actionBar.setDisplayShowTitleEnabled(false);// 去掉本身的标题
        }
        rightTitle.setVisibility(View.GONE);
        titleMid.setText("视频记录");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleMid = findViewById(R.id.titlebar_midtitle);
        rightTitle = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        loadingLayout = findViewById(R.id.loadinglayout);


        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.smartrefreshlayout);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    public void initData() {
        super.initData();
        // The list's layout manager is set here in initData, after initView has found the
        // RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off, so the list scrolls only through its own parent
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        dataList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            courseId = bundle.getInt("course_id", 0);
        }
        userHelper = PreferenceHelper.getInstance(this);
        // User id falls back to 0 when none is stored.
        userId = userHelper.getInt("user_id", 0);
        presenter = new IntegralPresenter3(this);
        if (null != presenter) {

            // This is the only request this class makes; getIncomple handles its answer.
            presenter.loadIncompleteVideos(userId, courseId);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    /**
     * A non-empty list replaces dataList and shows content. An empty or null response switches the
     * loading layout to its loading state. For example, if two rows were shown and a new answer
     * holds five, dataList ends with those five.
     */
    @Override
    public void getIncomple(IncompleBean incompleBean) {
        if (null != incompleBean) {
            if (null != incompleBean.getData() && (incompleBean.getData().size() > 0)) {
                List<IncompleBean.DataBean> list = incompleBean.getData();
                dataList.clear();
                dataList.addAll(list);
                initadapter();
                if (null != loadingLayout) {
                    loadingLayout.showContent();
                }
            } else {
                if (null != loadingLayout) {
                    loadingLayout.showLoading();
                }
            }
        } else {
            if (null != loadingLayout) {
                loadingLayout.showLoading();
            }
        }
        // Both refresh and load-more are finished on every response. refreshLayout is not
        // null-checked, so initView must have found it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getNocomplelete(NocompleteBean nocompleteBean) {

    }

    @Override
    public void getSectionIntegl(IntegrlnewSectionBean integrlnewSectionBean) {

    }

    @Override
    public void getCourseIntegl(IntegrlnewCourseBean integrlnewCourseBean) {

    }

    @Override
    public void getReceiveTaskIntegl(ReceiveBean receiveBean) {

    }

    @Override
    public void showError() {

    }

    /**
     * The first call creates the adapter on dataList and attaches it; later calls only notify it.
     * That relies on dataList being refilled in place. The click listener is set again on each
     * call.
     */
    public void initadapter() {
        if (adapter == null) {
            adapter = new IncompleteVideoAdapter(dataList, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setItemClickListener(new IncompleteVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes dataList directly, matching the rows built from it.
                IncompleBean.DataBean dataBean = dataList.get(position);
                // videoId is a String, separate from the int video_id; both are saved and passed
                // on.
                String videoId = dataBean.getVideoId();
                //套餐id
                int package_id = dataBean.getPackage_id();
                //课程id
                int course_id = dataBean.getCourse_id();
                int section_id = dataBean.getSection_id();
                int video_id = dataBean.getVideo_id();
                // These preference writes happen before the check below, so they remain stored
                // even when the toast branch is taken.
                userHelper.putInt("packageId", package_id);
                userHelper.putInt("wath_courseId", course_id);
                userHelper.putInt("wath_sectionId", section_id);
                userHelper.putString("wath_videoid", videoId);
                userHelper.putInt("course_jilu", 1);
                if (TextUtils.isEmpty(Integer.valueOf(package_id).toString())
                        ||
                        TextUtils.isEmpty(Integer.valueOf(1).toString())
                        ||
                        TextUtils.isEmpty(Integer.valueOf(section_id).toString())
                        ||
                        TextUtils.isEmpty(Integer.valueOf(video_id).toString())
                        ||
                        TextUtils.isEmpty(Integer.valueOf(course_id).toString())
                        ||
                        TextUtils.isEmpty(videoId)) {
                    // On this branch only a toast appears and no screen opens.
                    String error = getResources().getString(R.string.error_empty_data);
                    showToast(error);
                } else {
                    // Passes the ids under the player's extra names, together with fixed extras:
                    // course_buy_state, course_un_con and page_guankan set to 1, and course_source
                    // set to "watch_record".
                    Bundle bundle = new Bundle();
                    bundle.putInt("course_PackageId", package_id);
                    bundle.putInt("course_id", course_id);
                    bundle.putInt("section_id", section_id);
                    bundle.putInt("video_id", video_id);
                    bundle.putString("VideoId", videoId);
                    bundle.putInt("course_buy_state", 1);
                    bundle.putInt("course_un_con", 1);
                    bundle.putString("course_source", "watch_record");
                    bundle.putInt("page_guankan", 1);
                    startActivity(VideoPlayPageActivity.class, bundle);
                }
            }
        });
    }

}
