/*
 * Checks the coupon screens for seeded users. NewMineCouponsActivity labels its three tabs with
 * counts and lists user 1's unused coupons. MineCouponsActivity opened from an order, with
 * pay_edit and a course package id, returns the tapped coupon as its result. Opened plainly, its
 * toolbar action leads to MineDisabledCouponsActivity. User 2, with no coupons, sees a count of 0
 * and a shown list in place of the empty placeholder.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.MineCouponsActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineDisabledCouponsActivity;
import com.cyvetix.youcaiwx.module.user.activity.NewMineCouponsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends BackendTestBase {

    @Test
    public void couponTabsCountEachKind() {
        BackendTestBase.logIn(1);
        NewMineCouponsActivity screen = Robolectric.buildActivity(NewMineCouponsActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Tab texts are read only once all three tabs exist.
        await(() -> tabs.getTabCount() == 3);
        assertEquals("Unused(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("Used(1)", tabs.getTabAt(1).getText().toString());
        RecyclerView unused = screen.findViewById(R.id.coupon_recyclerView);
        await(() -> BackendTestBase.count(unused) == 2);
    }

    @Test
    public void orderScreenPicksACouponForItsCourse() {
        BackendTestBase.logIn(1);
        Intent intent = new Intent().putExtra("pay_edit", true).putExtra("course_PackageId", 12);
        MineCouponsActivity screen = Robolectric.buildActivity(MineCouponsActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.include_recycler_view);
        await(() -> BackendTestBase.count(list) == 2);

        // Row 1 is expected to hold coupon 102; the screen answers with result code 10001 and the
        // coupon id in the pay_couponId extra.
        BackendTestBase.row(list, 1).performClick();
        assertEquals(10001, shadowOf(screen).getResultCode());
        assertEquals(102, shadowOf(screen).getResultIntent().getIntExtra("pay_couponId", 0));

        MineCouponsActivity own = Robolectric.buildActivity(MineCouponsActivity.class).setup().get();
        own.findViewById(R.id.button_include_toolbar_text_action).performClick();
        // The started intent is passed to MineDisabledCouponsActivity so the past-coupons screen
        // gets the extras the toolbar action set.
        Intent disabled = shadowOf(own).getNextStartedActivity();
        MineDisabledCouponsActivity past = Robolectric.buildActivity(MineDisabledCouponsActivity.class, disabled).setup().get();
        RecyclerView pastList = past.findViewById(R.id.recyclerview);
        await(() -> BackendTestBase.count(pastList) == 2);
    }

    @Test
    public void userWithoutCouponsSeesACountOfNone() {
        BackendTestBase.logIn(2);
        MineCouponsActivity screen = Robolectric.buildActivity(MineCouponsActivity.class).setup().get();
        // The empty-state view is taken from the loading layout's view cache by emptyLayoutId, so
        // the test can wait until it is no longer visible.
        View placeholder = screen.loadingLayout.viewCache.get(screen.loadingLayout.emptyLayoutId);
        await(() -> placeholder.getVisibility() != View.VISIBLE);

        assertEquals("0", screen.countText.getText().toString());
        assertTrue(screen.findViewById(R.id.include_recycler_view).isShown());
    }
}
