/*
 * Lists the user's course orders and lets each be paid, cancelled or opened in detail. initViews
 * binds the views and wires MineOrderAdapter, whose OrderActionListener callbacks come back to
 * onPay and onCancel, while a row tap opens MineOrderFormDetailActivity. initData only creates
 * OrderPresenter and the retry handler. The list itself is loaded in onResume, so it is fetched
 * when the screen is first shown and again whenever the user returns from paying or from the
 * detail screen. Results come back through getMineOrderFromList and cancelOrderForm.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderFormDetailBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderListBean;
import com.cyvetix.youcaiwx.module.pay.PayActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.core.client.mvp.view.user.ExchangeRecordView;
import app.mvp.presenter.OrderPresenter;
import app.ui.adapter.MineOrderAdapter;
import recycler.decoration.OnItemClickListener;

/**
 * 我的订单：课程订单列表，可去支付、取消订单，点击查看订单详情
 */
public class MineOrderFormActivity extends BaseActivity implements ExchangeRecordView, MineOrderAdapter.OrderActionListener {
    /** is_live "4" 是积分兑换订单（兑换记录），这里取课程订单 */
    public static final String COURSE_ORDERS = "0";

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;

    public OrderPresenter presenter;
    public MineOrderAdapter adapter;
    /**
     * Shared with the adapter. The positions passed to the row and action callbacks index this
     * list.
     */
    public List<MineOrderListBean.DataBean> orders = new ArrayList<>();
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order_form;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titlebarMidtitle = findViewById(R.id.titlebar_midtitle);
        titlebarRighttitle = findViewById(R.id.titlebar_righttitle);
        titlebarToolbar = findViewById(R.id.titlebar_toolbar);
        recyclerView = findViewById(R.id.recyclerview);
        loadingLayout = findViewById(R.id.loadinglayout);

        setSupportActionBar(titlebarToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.mine_order_form));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineOrderAdapter(this, orders);
        adapter.setListener(this);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the order number is passed to the detail screen.
                Bundle bundle = new Bundle();
                bundle.putString("order_num", orders.get(position).getOrder_num());
                startActivity(MineOrderFormDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        // onResume calls presenter, so this must run before the first onResume.
        presenter = new OrderPresenter(this);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads course orders only, with the same COURSE_ORDERS type that onResume
                // uses.
                presenter.loadOrderList(userId, COURSE_ORDERS);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 支付或取消后返回时刷新
        presenter.loadOrderList(userId, COURSE_ORDERS);
    }

    @Override
    public void getMineOrderFromList(MineOrderListBean mineOrderListBean) {
        // Both branches clear the shared list first. A null bean, null data or zero orders shows
        // the empty view instead of stale rows.
        if (mineOrderListBean != null && mineOrderListBean.getData() != null && mineOrderListBean.getData().size() > 0) {
            orders.clear();
            orders.addAll(mineOrderListBean.getData());
            adapter.setData(orders);
            loadingLayout.showContent();
        } else {
            orders.clear();
            adapter.setData(orders);
            loadingLayout.showEmpty();
        }
    }

    @Override
    public void onPay(int position) {
        MineOrderListBean.DataBean order = orders.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("order_num", order.getOrder_num());
        // The pay screen gets the order number and the order's pay_price string unchanged.
        bundle.putString("price", order.getPay_price());
        startActivity(PayActivity.class, bundle);
    }

    @Override
    public void onCancel(int position) {
        // Cancels by order number; the outcome arrives in cancelOrderForm.
        presenter.cancelOrder(userId, orders.get(position).getOrder_num());
    }

    @Override
    public void onDetail() {
        // 没有位置信息：详情由点击整行打开
    }

    @Override
    public void cancelOrderForm(StateStatusBean stateStatusBean) {
        // Any non-null status counts as cancelled and triggers a reload, so the cancelled order's
        // new state is shown. A null status leaves the list as it is.
        if (stateStatusBean != null) {
            showToast(getResources().getString(R.string.mine_order_cancelled));
            presenter.loadOrderList(userId, COURSE_ORDERS);
        } else {
            showToast(getResources().getString(R.string.mine_order_cancel_failed));
        }
    }

    /**
     * Left empty: this screen never requests a single order's detail.
     */
    @Override
    public void getOrderFormDetail(MineOrderFormDetailBean mineOrderFormDetailBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // Only the error view is shown, and its retry reloads the list.
        loadingLayout.showError();
    }
}
