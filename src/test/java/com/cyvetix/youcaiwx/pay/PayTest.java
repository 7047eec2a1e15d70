/*
 * Checks the pay screen against an order inserted into the store at 980.00 for package 12. A
 * payment BillingService has not approved leaves pay_status "1", no purchase and the screen open;
 * after approve, the next payment marks it "2", adds the purchase and finishes the screen.
 */
package com.cyvetix.youcaiwx.pay;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvetix.youcaiwx.module.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.core.util.prefs.PreferenceHelper;
import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends BackendTestBase {

    /**
     * True if any course_purchases row pairs user 1 with package 12.
     */
    static boolean bought() {
        return store().rows("course_purchases").stream()
                .anyMatch(p -> p.get("user_id").getAsInt() == 1 && p.get("package_id").getAsInt() == 12);
    }

    /** Unpaid answers leave the order unpaid and the course locked; an approved payment unlocks it. */
    @Test
    public void onlyAConfirmedPaymentMarksTheOrderPaid() {
        // Resets billing and the preferences singleton so no approval or user id carries over from
        // another test.
        BillingService.reset();
        PreferenceHelper.instance = null;
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putInt("user_id", 1);
        JsonObject order = new JsonObject();
        order.addProperty("id", store().nextId("orders"));
        order.addProperty("user_id", 1);
        order.addProperty("order_num", "YC-TEST-1");
        order.addProperty("package_id", 12);
        order.addProperty("pay_price", "980.00");
        order.addProperty("pay_status", "1");
        order.addProperty("coupon_id", 0);
        store().insert("orders", order);

        Intent intent = new Intent().putExtra("order_num", "YC-TEST-1").putExtra("price", "980.00");
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("YC-TEST-1", activity.textOrdernum.getText().toString());

        // An unapproved WeChat attempt must keep status 1, buy nothing and leave the screen open.
        activity.btnWechatPay.performClick();
        await(() -> true);
        assertEquals("1", order.get("pay_status").getAsString());
        assertFalse(bought());
        assertFalse(activity.isFinishing());

        // Approval is keyed by order number, so it must match YC-TEST-1; the second try uses the
        // Alipay button.
        BillingService.approve("YC-TEST-1");
        activity.btnAlipay.performClick();
        await(activity::isFinishing);
        assertEquals("2", order.get("pay_status").getAsString());
        assertTrue(bought());
    }
}
