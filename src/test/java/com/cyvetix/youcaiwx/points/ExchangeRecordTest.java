/*
 * Inserts one paid points order for user 1 and checks that the exchange record list shows it and
 * that its detail screen shows the order number, a validity label, the expiry and the price. The
 * detail screen is built from the intent the list started, so it shows what the tapped row passed
 * on.
 */
package com.cyvetix.youcaiwx.points;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.integral.ChangeResultsActivity;
import com.cyvetix.youcaiwx.module.integral.ExchangeRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordTest extends BackendTestBase {

    @Test
    public void exchangedVoucherIsListedAndOpensItsDetail() {
        logIn(1);
        JsonObject order = new JsonObject();
        order.addProperty("user_id", 1);
        order.addProperty("order_num", "JF202401010001");
        order.addProperty("package_name", "满100减20优惠券");
        order.addProperty("app_img", "");
        order.addProperty("price", "50");
        order.addProperty("pay_price", "50");
        order.addProperty("pay_status", "2");
        order.addProperty("pay_time", "2024-01-01 10:00");
        order.addProperty("update_time", "2024-01-01 10:00");
        order.addProperty("expri_time", "2024-01-31");
        order.addProperty("is_live", 4);
        order.addProperty("integral_goods_type", 2);
        // The list must include this row given pay_status 2 with these is_live and
        // integral_goods_type values.
        store().insert("orders", order);

        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        await(() -> count(list) == 1);
        row(list, 0).performClick();

        ChangeResultsActivity detail = Robolectric.buildActivity(ChangeResultsActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously, so the test waits for the order number before checking
        // the rest.
        await(() -> "JF202401010001".contentEquals(detail.orderNumText.getText()));
        assertEquals("兑换有效期:", detail.validityLabel.getText().toString());
        // expressText must show the expri_time value, and tv_price the 50 price.
        assertEquals("2024-01-31", detail.expressText.getText().toString());
        assertEquals("50", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
    }
}
