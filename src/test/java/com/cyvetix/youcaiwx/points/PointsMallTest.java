/*
 * Exchanges goods for points from start to end, then checks the backend rows the exchange left
 * behind. The first test walks from the account screen to the full product list, then a product,
 * then the order form, and on to the pay-result screen, building each activity from the intent the
 * one before recorded. The order form needs the pay notice accepted, and the bound buttons drop a
 * second click until the main looper runs, so the looper is idled between taps. The second test
 * opens the order form directly for a good the balance cannot cover and checks that nothing
 * changed.
 */
package com.cyvetix.youcaiwx.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.integral.CommodityExchangeActivity;
import com.cyvetix.youcaiwx.module.integral.IntegralCommitActivity;
import com.cyvetix.youcaiwx.module.integral.IntegralPayResultActivity;
import com.cyvetix.youcaiwx.module.integral.MineIntegralActivity;
import com.cyvetix.youcaiwx.module.integral.ProductListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PointsMallTest extends BackendTestBase {

    @Test
    public void goodsAreExchangedForPointsAndSentToTheDefaultAddress() {
        logIn(1);
        MineIntegralActivity account = Robolectric.buildActivity(MineIntegralActivity.class).setup().get();
        RecyclerView goods = account.findViewById(R.id.recyclerview_goods);
        await(() -> count(goods) == 2);
        // The coupon list is asserted without its own wait, so it is expected to fill in the same
        // load as the goods list.
        assertEquals(2, count(account.findViewById(R.id.recyclerview_coupon)));

        account.findViewById(R.id.btn_goods_checkall).performClick();
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // The product list shows its own copy of the balance, and the test waits for both the rows
        // and that text.
        await(() -> count(list.recyclerview) == 2 && "120".contentEquals(list.textIntegral.getText()));
        row(list.recyclerview, 0).performClick();

        CommodityExchangeActivity product = Robolectric.buildActivity(CommodityExchangeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waiting on the product name makes sure the detail has loaded before next is pressed.
        await(() -> "学习笔记本".contentEquals(product.tvProductName.getText()));
        product.btnNext.performClick();

        IntegralCommitActivity order = Robolectric.buildActivity(IntegralCommitActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        // "Li Ming" is the name on user 1's default address; its row id is checked as "101" at the
        // end.
        await(() -> "Li Ming".contentEquals(order.addressName.getText()));
        order.btnNext.performClick();
        // The first submit comes before the pay notice is accepted, so it only raises the
        // agree-first toast and starts nothing.
        assertEquals(order.getString(R.string.integral_order_agree_first), ShadowToast.getTextOfLatestToast());
        // the binding's clicks are debounced until the main looper runs again
        shadowOf(Looper.getMainLooper()).idle();
        order.btnPaynotice.performClick();
        // Idling again lets the following submit through the debounce; without it the click would
        // be dropped and the screen would never finish.
        shadowOf(Looper.getMainLooper()).idle();
        order.btnNext.performClick();
        await(order::isFinishing);
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals(IntegralPayResultActivity.class.getName(), result.getComponent().getClassName());

        // 120 before and 20 after means this exchange charged 100 points.
        assertEquals(20, PointsTestSupport.balance(store(), 1));
        // Exchanged orders are found by is_live 4 for user 1, and exactly one such row must exist.
        List<JsonObject> exchanged = store().filter("orders", o -> Store.same(o, "user_id", 1) && Store.same(o, "is_live", 4));
        assertEquals(1, exchanged.size());
        // The order number the pay-result screen receives must match the stored order.
        assertEquals(result.getStringExtra("order_num"), Store.text(exchanged.get(0), "order_num"));
        assertEquals("101", Store.text(exchanged.get(0), "address_id"));
    }

    @Test
    public void anExchangeTheBalanceCannotCoverIsRefused() {
        logIn(1);
        IntegralCommitActivity order = Robolectric.buildActivity(IntegralCommitActivity.class,
                new Intent().putExtra("good_id", "4")).setup().get();
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave no exchanged order and the balance untouched at 120.
        assertTrue(store().filter("orders", o -> Store.same(o, "is_live", 4)).isEmpty());
        assertEquals(120, PointsTestSupport.balance(store(), 1));
        // The course title stays empty, so the form does not fill its details after the refusal.
        assertEquals("", order.courseTitle.getText().toString());
    }
}
