/*
 * Lists one of three coupon groups, unused, used or expired, for the stored user in a
 * RecyclerView; tabIndex 1, 2 or 3 picks the group and setTabIndex sets it. initData reads user_id
 * from preferences, creates a CouponPresenter, requests the coupons and wires the retry button.
 * Results arrive through getNewMineBean, which copies the current tab's group into its list and
 * calls refreshList to build or update that tab's adapter. When the host intent sets pay_edit,
 * tapping an unused coupon returns its type, price and id to the calling activity.
 */
package com.cyvetix.youcaiwx.module.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.ui.adapter.ExpiredCouponAdapter;
import app.ui.adapter.UnusedCouponAdapter;
import app.ui.adapter.UsedCouponAdapter;
import app.mvp.presenter.CouponPresenter;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.user.NewMinecouponsBean;
import com.cyvetix.youcaiwx.module.pay.CommitOrderActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.client.main.mvp.view.user.CouponView;

public class FragemntMineCoupons extends BaseFragment implements CouponView {

    public RecyclerView recyclerView;
    /**
     * True only when the host intent's extras carry pay_edit true; it turns taps on unused coupons
     * into a selection that returns to the caller.
     */
    public boolean editMode;
    /**
     * 1 is unused, 2 is used and 3 is expired. The default 0 matches none of the branches, so data
     * is requested but no list is shown.
     */
    public int tabIndex;
    public CouponPresenter presenter;
    /**
     * Read with a default of 0 when preferences hold no user_id; the load request still goes out
     * with that 0.
     */
    public int userId;
    public LoadingLayout loadingLayout;
    public List<NewMinecouponsBean.DataBean.UnusedcouponsBean.ContentBean> unusedCoupons;
    // 已使用
    public List<NewMinecouponsBean.DataBean.UsedtBean.ContentBeanX> usedCoupons;
    // 已过期
    public List<NewMinecouponsBean.DataBean.OverdueBean.ContentBeanXX> overdueCoupons;
    // 当前保存的数据
    public NewMinecouponsBean.DataBean dataBean;
    /**
     * Each adapter is created on the first refresh of its tab and then kept, so later refreshes
     * only pass the list back in through setCoupons.
     */
    public UnusedCouponAdapter unusedAdapter;
    public ExpiredCouponAdapter overdueAdapter;
    public UsedCouponAdapter usedAdapter;
    public Bundle extras;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_coupons;
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.coupon_recyclerView);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
    }

    @Override
    public void initData() {
        unusedCoupons=new ArrayList<NewMinecouponsBean.DataBean.UnusedcouponsBean.ContentBean>();
        usedCoupons=new ArrayList<NewMinecouponsBean.DataBean.UsedtBean.ContentBeanX>();
        overdueCoupons=new ArrayList<NewMinecouponsBean.DataBean.OverdueBean.ContentBeanXX>();
        userId = PreferenceHelper.getInstance(appContext).getInt("user_id", 0);
        presenter = new CouponPresenter(this);
        if (presenter != null) {
            presenter.loadNewCoupons(userId);
        }
        // The extras come from the host activity's intent; pay_edit there decides editMode.
        extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            editMode = extras.getBoolean("pay_edit", false);
            extras.getInt("course_PackageId", 0);
            presenter.loadNewCoupons(userId);

        }
        // Retry sends the same load for the same userId in both branches.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extras != null) {
                    presenter.loadNewCoupons(userId);
                } else {
                    presenter.loadNewCoupons(userId);
                }

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Touches only the tab that matches tabIndex. On the first call it creates that tab's adapter
     * and attaches it to the RecyclerView; on later calls it hands the same field list to
     * setCoupons.
     */
    public final void refreshList() {
        if (tabIndex == 1) {
            if (unusedAdapter == null) {
                unusedAdapter = new UnusedCouponAdapter(appContext, unusedCoupons, 1);
                recyclerView.setAdapter(unusedAdapter);
            } else {
                unusedAdapter.setCoupons(unusedCoupons);
            }
            // The listener is set again on every refresh of the unused tab. It indexes
            // unusedCoupons with the tapped position, so the adapter and that list must hold the
            // same rows.
            unusedAdapter.setClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Outside edit mode, a tap on an unused coupon does nothing.
                    if (editMode){
                        final NewMinecouponsBean.DataBean.UnusedcouponsBean.ContentBean coupon = unusedCoupons.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("type",coupon.getIs_type());
                        intent.putExtra("pay_couponPrice",coupon.getCoupon_price());
                        intent.putExtra("pay_couponId",coupon.getCoupon_id());
                        // RESULT_COUPON carries the coupon type, price and id back to the
                        // caller, and the screen then closes.
                        getActivity().setResult(CommitOrderActivity.RESULT_COUPON,intent);
                        getActivity().finish();
                    }
                }
            });

        }else if (tabIndex == 2) {
            // The used and expired tabs get no click listener.
            if (usedAdapter == null) {
                usedAdapter = new UsedCouponAdapter(appContext, usedCoupons,2);
                recyclerView.setAdapter(usedAdapter);
            } else {
                usedAdapter.setCoupons(usedCoupons);
            }
        }else if (tabIndex == 3) {
            if (overdueAdapter == null) {
                overdueAdapter = new ExpiredCouponAdapter(appContext, overdueCoupons,3);
                recyclerView.setAdapter(overdueAdapter);
            } else {
                overdueAdapter.setCoupons(overdueCoupons);
            }
        }

    }

    public void setTabIndex(int index) {
        tabIndex = index;
    }

    @Override
    public void getNewMineBean(NewMinecouponsBean newMine) {
        // A null response shows the error view; otherwise all three groups are unpacked, although
        // only the current tab's group is used.
        if (newMine!=null){
            dataBean = newMine.getData();
            NewMinecouponsBean.DataBean.UnusedcouponsBean unused = dataBean.getUnusedcoupons();
            NewMinecouponsBean.DataBean.OverdueBean overdue = dataBean.getOverdue();
            NewMinecouponsBean.DataBean.UsedtBean usedt = dataBean.getUsedt();
            List<NewMinecouponsBean.DataBean.OverdueBean.ContentBeanXX> overdueContent = overdue.getContent();
            List<NewMinecouponsBean.DataBean.UnusedcouponsBean.ContentBean> unusedcouponsContent = unused.getContent();
            List<NewMinecouponsBean.DataBean.UsedtBean.ContentBeanX> usedtContent = usedt.getContent();

            if (tabIndex == 1) {
                // The existing list is cleared and refilled rather than replaced, so it stays the
                // same object that refreshList passes to the adapter.
                unusedCoupons.clear();

                unusedCoupons.addAll(unusedcouponsContent);
                refreshList();
            }
            if (tabIndex == 2) {
                usedCoupons.clear();
                usedCoupons.addAll(usedtContent);
                refreshList();
            }if (tabIndex == 3) {
                overdueCoupons.clear();
                overdueCoupons.addAll(overdueContent);
                refreshList();
            }
            // Once the list is in place, the loading layout switches to its content view.
            if (loadingLayout != null) {
                loadingLayout.showContent();
            } else {
                if (loadingLayout != null) {
                    loadingLayout.showLoading();
                }
            }
        }else{
            if (loadingLayout != null) {
                loadingLayout.showError();
            }
        }

    }

    /**
     * Loading states are shown through loadingLayout instead, so these callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    /**
     * Shows the error view, whose retry button reloads through the listener set in initData.
     */
    @Override
    public void showError() {
        loadingLayout.showError();
    }
}
