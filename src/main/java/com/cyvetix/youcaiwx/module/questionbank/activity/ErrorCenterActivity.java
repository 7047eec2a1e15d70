/*
 * Shows the user's error-center sections as an expandable list, with each section's knobs as
 * children, and opens KnowledgeChildListActivity for a tapped child. Butter Knife fills the view
 * fields in bindViews. initData reads the user id from preferences and the course id from the
 * intent extras, then creates the presenter. onResume calls loadNetData on every return to the
 * screen. Results arrive in getErrorCenterSectionList, which refills sectionList and sets up the
 * list. showLoading and showLoadingFinish show and hide a progress dialog, and showError switches
 * the loading layout to its error state.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionBankHightErrorBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionErrorCenterBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowLedgeChildListBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowledgeListBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.questionbank.adapter.ErrorCenterAdapter;
import app.question.presenter.QuestionKnowledgePresenter;
import app.core.module.mvp.view.knowledge.ErrorCenterView;
import app.common.core.util.prefs.PreferenceHelper;

public class ErrorCenterActivity extends BaseActivity implements ErrorCenterView {

    @BindView(R.id.titlebar_midtitle)
    public TextView titlebarMidtitle;
    @BindView(R.id.titlebar_righttitle)
    public TextView titlebarRighttitle;
    @BindView(R.id.titlebar_toolbar)
    public Toolbar titlebarToolbar;
    @BindView(R.id.listView)
    public ExpandableListView listView;
    @BindView(R.id.loadinglayout)
    public LoadingLayout loadinglayout;
    public QuestionKnowledgePresenter presenter;
    public PreferenceHelper preferences;
    public ErrorCenterAdapter adapter;
    public Bundle intentExtras;
    public int courseId;
    public int userId;
    public ErrorCenterActivity activity;

    /**
     * Group data for the adapter, refilled in place on each load and indexed by group position in
     * the child click handler.
     */
    public ArrayList<QuestionErrorCenterBean.DataBean> sectionList;

    @Override
    public void initData() {
        super.initData();
        sectionList = new ArrayList<>();
        activity = this;
        //获取sp对象
        preferences = PreferenceHelper.getInstance(this);
        // Writes false to the stored "state" flag each time initData runs.
        preferences.putBoolean("state", false);
        //获取用户信息
        userId = preferences.getInt("user_id", 0);
        //实例化请求
        presenter = new QuestionKnowledgePresenter(this);
        //获取Activity 附带的信息
        intentExtras = this.getIntent().getExtras();
        // Without extras, courseId stays 0 and the loading state is shown, but onResume still
        // requests sections with course 0.
        if (null != intentExtras) {
            courseId = intentExtras.getInt("course_id", 0);
        } else {
            if (loadinglayout != null) {
                loadinglayout.showLoading();
            }
        }
        // A retry repeats the request with the course and user ids held at that moment.
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNetData();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);//隐藏toolbar自带的标题
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.error_center));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void getKnowledgeList(QuestionKnowledgeListBean bean) {

    }

    @Override
    public void getKnowledgeChildList(QuestionKnowLedgeChildListBean bean) {

    }

    @Override
    public void getErrorCenterSectionList(QuestionErrorCenterBean bean) {
        if (null != bean) {
            List<QuestionErrorCenterBean.DataBean> data = bean.getData();
            // When data is missing or empty, the previous sections stay in sectionList and the
            // loading state is shown.
            if (bean.getData() != null && bean.getData().size() > 0) {
                sectionList.clear();
                sectionList.addAll(data);
                setupExpandableList();
                //只要有数据，就显示数据
                if (loadinglayout != null) {
                    loadinglayout.showContent();
                }

            } else {
                if (loadinglayout != null) {
                    loadinglayout.showLoading();
                }
            }
        } else {
            if (loadinglayout != null) {
                loadinglayout.showLoading();
            }

        }
    }

    @Override
    public void getHighFrequencyWrongTopic(QuestionBankHightErrorBean bean) {

    }

    @Override
    public void showLoading() {
        setProcessLoading(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {
        if (loadinglayout != null) {
            loadinglayout.showError();
        }
    }

    /**
     * 刷新数据 放在 onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start as well as each return, so sections are fetched again after
        // coming back from a child list.
        loadNetData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_center;
    }

    @Override
    public void bindViews(Bundle bundle) {
        //绑定黄油刀
        ButterKnife.bind(this);

    }

    //加载网络数据
    public final void loadNetData() {
        // Creates the presenter here if initData has not yet done so.
        if (null == presenter) {
            presenter = new QuestionKnowledgePresenter(this);
        }
        presenter.loadErrorCenterSections(courseId, userId);

    }

    @Override
    public void initListeners(Bundle bundle) {
    }


    /**
     * 设置可展开列表
     */
    public final void setupExpandableList() {
        if (adapter == null) {
            // The 17 given to the adapter matches the plate_id this screen puts into the child
            // click bundle.
            adapter = new ErrorCenterAdapter(sectionList, activity, 17);
            listView.setAdapter(adapter);
        } else {
            adapter.setGroups(sectionList);
        }
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


                // groupPosition indexes sectionList and childPosition indexes that section's knob
                // list, so both rely on the adapter showing these lists in the same order.
                int sectionId = sectionList.get(groupPosition).getSection_id();
                int knobId = sectionList.get(groupPosition).getKnob().get(childPosition).getKnob_id();

                Bundle bundle = new Bundle();
                bundle.putInt("plate_id", 17);
                bundle.putInt("course_id", ErrorCenterActivity.this.courseId);
                bundle.putInt("section_id", sectionId);
                bundle.putInt("knob_id", knobId);
                startActivity(KnowledgeChildListActivity.class, bundle);


                // Returning true tells the list that the click has been handled.
                return true;
            }
        });


    }
}
