/*
 * Walks the order confirmation screen for package 12: course and address load, a coupon is picked,
 * the box is ticked and next is tapped, which creates an order and starts the pay screen. The test
 * then finds the order in the store by the number the pay intent carries and checks its package,
 * price and status.
 */
package com.cyvetix.youcaiwx.pay;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvetix.youcaiwx.module.pay.CommitOrderActivity;
import com.cyvetix.youcaiwx.module.pay.PayActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineCouponsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class CommitOrderTest extends BackendTestBase {

    /** Tax Law (980.00) with the 50 yuan coupon: the order is made at 930.00, unpaid, and paid next. */
    @Test
    public void orderIsCreatedAtThePriceAfterTheCoupon() {
        // Clearing the singleton makes getInstance build a fresh PreferenceHelper, so user_id 1 is
        // set without logIn.
        PreferenceHelper.instance = null;
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putInt("user_id", 1);
        Intent intent = new Intent().putExtra("course_PackageId", 12);
        CommitOrderActivity activity = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        await(() -> "Tax Law".contentEquals(activity.courseTitle.getText()));
        assertEquals("No. 8 Garden Road, Room 301", activity.addressContent.getText().toString());

        activity.btnCoupons.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineCouponsActivity.class.getName(), pick.getComponent().getClassName());
        // The coupon comes back with request code 10001; 980.00 minus the 50 coupon gives 930.00.
        Intent coupon = new Intent().putExtra("type", 1).putExtra("pay_couponPrice", "50").putExtra("pay_couponId", 101);
        shadowOf(activity).receiveResult(pick, 10001, coupon);
        assertEquals("930.00", activity.textFinalprice.getText().toString());

        activity.checkbox.setChecked(true);
        await(() -> true);
        activity.btnNext.performClick();
        // Next creates the order over the backend, so the test waits for the pay intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = store().find("orders", "order_num", pay.getStringExtra("order_num"));
        assertEquals(12, order.get("package_id").getAsInt());
        assertEquals("930.00", order.get("pay_price").getAsString());
        // A fresh order must have pay_status "1", and the pay screen gets the discounted price.
        assertEquals("1", order.get("pay_status").getAsString());
        assertEquals("930.00", pay.getStringExtra("price"));
    }
}
