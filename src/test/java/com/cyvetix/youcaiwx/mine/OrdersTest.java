/*
 * Follows user 1's order list into an unpaid order's detail. The list shows two orders, with
 * cancel hidden on the first and price and status text on the second. Tapping the second passes
 * its order number to MineOrderFormDetailActivity. There the pay button starts PayActivity with
 * the price, and cancel removes the order from the store and closes the screen.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.pay.PayActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineOrderFormActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineOrderFormDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BackendTestBase {

    @Test
    public void ordersListOpensTheDetailWhereAnUnpaidOrderIsPaidOrCancelled() {
        BackendTestBase.logIn(1);
        MineOrderFormActivity list = Robolectric.buildActivity(MineOrderFormActivity.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.recyclerview);
        // Row 0 is expected to be the paid order and row 1 the unpaid one; the checks below rely
        // on that order.
        await(() -> BackendTestBase.count(orders) == 2);

        // pay and cancel only on the unpaid order
        assertEquals(View.GONE, BackendTestBase.row(orders, 0).findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.VISIBLE, BackendTestBase.row(orders, 1).findViewById(R.id.tv_detail).getVisibility());
        assertEquals("Amount: ¥680.00", ((TextView) BackendTestBase.row(orders, 1).findViewById(R.id.tv_course_price)).getText().toString());
        assertEquals("Awaiting payment", ((TextView) BackendTestBase.row(orders, 1).findViewById(R.id.tv_order_status)).getText().toString());
        BackendTestBase.row(orders, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The captured intent, carrying this order_num, is handed to the detail screen as is.
        assertEquals("YC20240302002", open.getStringExtra("order_num"));

        MineOrderFormDetailActivity detail = Robolectric.buildActivity(MineOrderFormDetailActivity.class, open).setup().get();
        TextView price = detail.findViewById(R.id.order_real_price);
        // The price field filling in marks the detail reply as loaded before the address and pay
        // button are checked.
        await(() -> "680.00".contentEquals(price.getText()));
        assertEquals("No. 8 Garden Road, Room 301", ((TextView) detail.findViewById(R.id.address_content)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_pay).getVisibility());

        detail.findViewById(R.id.order_pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("680.00", pay.getStringExtra("price"));

        shadowOf(Looper.getMainLooper()).idle(); // the taps are debounced until the looper runs
        detail.findViewById(R.id.order_cancel).performClick();
        await(detail::isFinishing);
        // find returning null shows that cancelling deleted the orders row.
        assertNull(store().find("orders", "order_num", "YC20240302002"));
    }
}
