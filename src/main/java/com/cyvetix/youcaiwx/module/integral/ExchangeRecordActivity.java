/*
 * Shows a vertical list of the user's orders of type "4", with pull-to-refresh and a retry action.
 * initView looks up the views and sets the list layout and row separators, and initToolbar
 * configures the bar. initData reads the stored user id and asks OrderPresenter for the list;
 * refresh and retry repeat the same request. The presenter answers through getMineOrderFromList or
 * showError, which switch the loading layout between content, empty and error states. Tapping an
 * order opens ChangeResultsActivity with that order's number.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderFormDetailBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderListBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.integral.adapter.IntegralExchangeAdapter;
import app.mvp.presenter.OrderPresenter;
import app.core.client.mvp.view.user.ExchangeRecordView;
import app.common.util.DensityUtil;
import app.common.core.util.prefs.PreferenceHelper;
import recycler.decoration.OnItemClickListener;
import recycler.decoration.SpacingDecoration;

public class ExchangeRecordActivity extends BaseActivity implements ExchangeRecordView {
    private RecyclerView recyclerView;
    private IntegralExchangeAdapter adapter;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private TextView titleMid;
    private Toolbar toolbar;
    private OrderPresenter presenter;
    /**
     * Read once in initData and reused for every reload; it is 0 when no user id is stored.
     */
    private int userId;
    /**
     * Shared by the adapter and the click handler, and cleared and refilled in place on each
     * response, so adapter positions index straight into it.
     */
    private List<MineOrderListBean.DataBean> orderList;
    private ImageView emptyImage;
    private TextView emptyText;
    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void cancelOrderForm(StateStatusBean stateStatusBean) {

    }

    @Override
    public void initToolbar() {
        // Uses toolbar and titleMid, so initView must already have run; before that both fields
        // are still null.
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            //显示返回键
            actionBar.setDisplayHomeAsUpEnabled(true);
            //隐藏标题
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titleMid.setText(getResources().getString(R.string.activity_exchange_title));
        // The back arrow only closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerview);
        loadingLayout = findViewById(R.id.loadinglayout);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        titleMid = findViewById(R.id.titlebar_midtitle);
        TextView titleRight = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        emptyImage = findViewById(R.id.empty_image);
        emptyText = findViewById(R.id.empty_text);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        int h_space = DensityUtil.dpToPx(12.0f);
        int v_space = DensityUtil.dpToPx(0.5f);
        // The two spacing values and the line color are passed to SpacingDecoration, which draws
        // the separators between rows.
        recyclerView.addItemDecoration(new SpacingDecoration(h_space, v_space, ContextCompat.getColor(this, R.color.line)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order_form;
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new OrderPresenter(this);
        // The first request goes out at once; refresh and retry below send the same user id and
        // the same type "4".
        presenter.loadOrderList(userId, "4");
        orderList = new ArrayList<>();
        // getMineOrderFromList ends the refresh animation, so this listener only has to send the
        // request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadOrderList(userId, "4");
            }
        });
        // Retry is reached from the error view that showError switches to.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadOrderList(userId, "4");
            }
        });

    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void getOrderFormDetail(MineOrderFormDetailBean mineOrderFormDetailBean) {

    }

    /**
     * Called by the presenter with the order list; success, an empty list and a null response all
     * end up in the content state.
     */
    @Override
    public void getMineOrderFromList(MineOrderListBean mineOrderListBean) {
        if (null != mineOrderListBean) {
            // Only a non-empty list fills the shown orders; an empty list clears the previous
            // rows and reveals the empty image and text.
            if (null != mineOrderListBean.getData() && (mineOrderListBean.getData().size() > 0)) {
                List<MineOrderListBean.DataBean> list = mineOrderListBean.getData();
                orderList.clear();
                orderList.addAll(list);
                initAdapter();
                if (null != loadingLayout) {
                    loadingLayout.showContent();
                }
            } else {
                orderList.clear();
                initAdapter();
                if (null != loadingLayout) {
                    loadingLayout.showContent();
                    emptyText.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null response shows the empty image and text but leaves orderList and the adapter
            // as they were.
            if (null != loadingLayout) {
                loadingLayout.showContent();
                emptyText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every response, so the refresh spinner stops whether the list was full, empty
        // or null.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * The first call builds the adapter on orderList and attaches it; later calls hand orderList
     * to it again through updateData. The click listener is set again on every call.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new IntegralExchangeAdapter(orderList, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(orderList);
        }
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The order number is read from orderList at the tapped position, so orderList
                // must match the rows the adapter shows.
                bundle.putString("order_num", orderList.get(position).getOrder_num());
                startActivity(ChangeResultsActivity.class, bundle);
            }
        });
    }

    /**
     * Switches the loading layout to its error view, whose retry action reloads the list.
     */
    @Override
    public void showError() {
        if (null != loadingLayout) {
            loadingLayout.showError();
        }
    }
}
