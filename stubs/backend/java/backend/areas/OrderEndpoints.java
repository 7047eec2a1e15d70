// Stand-in for the app's server (test scope): course orders and their payment.
package backend.areas;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;
import billing.BillingService;

/**
 * The order page's data, order creation (price after the coupon) and the payment result, which
 * is taken only when the payment side (BillingService.isPaid) confirms it. Tables: course_packages,
 * course_purchases (seed/course.json), orders, addresses, coupons (seed/mine.json). A coupon of
 * is_type 1 takes coupon_price off; any other is a discount (8.5 = 85% of the price).
 */
public class OrderEndpoints implements Area {

    @Override
    public void register(Router router) {
        router.on("/apps/Orders/orderInfo", this::orderInfo)
                .on("/apps/Orders/addOrder", this::addOrder)
                .on("/apps/Orders/payResult", this::payResult);
    }

    static boolean usable(JsonObject coupon, int userId, String packageId) {
        return Store.same(coupon, "user_id", userId) && Store.same(coupon, "state", "unused")
                && (Store.same(coupon, "package_id", 0) || Store.same(coupon, "package_id", packageId));
    }

    static String expiry(JsonObject pack) {
        int days = Integer.parseInt(Store.text(pack, "study_days").isEmpty() ? "0" : Store.text(pack, "study_days"));
        return LocalDate.now().plusDays(days).toString();
    }

    Object orderInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        String packageId = call.param("package_id", "");
        JsonObject pack = call.store.find("course_packages", "id", packageId);
        if (pack == null) {
            return Reply.fail(400, "课程不存在");
        }
        if (CourseEndpoints.bought(call, userId, packageId)) {
            return Reply.fail(400, "您已购买该课程");
        }
        JsonObject data = new JsonObject();
        data.addProperty("package_id", Integer.parseInt(packageId));
        data.addProperty("package_name", Store.text(pack, "name"));
        data.addProperty("app_img", Store.text(pack, "app_img"));
        data.addProperty("teacher_name", Store.text(pack, "teacher_name"));
        data.addProperty("expri_time", expiry(pack));
        data.addProperty("price", Store.text(pack, "price"));
        List<JsonObject> addresses = call.store.filter("addresses",
                a -> Store.same(a, "user_id", userId) && Store.same(a, "is_default", 1));
        if (!addresses.isEmpty()) {
            JsonObject address = addresses.get(0);
            data.addProperty("address_id", Integer.parseInt(Store.text(address, "id")));
            data.addProperty("consignee", Store.text(address, "consignee"));
            data.addProperty("telephone", Store.text(address, "telephone"));
            data.addProperty("address", Store.text(address, "address"));
        }
        data.addProperty("coupon_num", call.store.filter("coupons", c -> usable(c, userId, packageId)).size());
        return Reply.ok(data);
    }

    Object addOrder(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        String packageId = call.param("package_id", "");
        JsonObject pack = call.store.find("course_packages", "id", packageId);
        if (pack == null) {
            return Reply.fail(400, "课程不存在");
        }
        if (CourseEndpoints.bought(call, userId, packageId)) {
            return Reply.fail(400, "您已购买该课程");
        }
        BigDecimal price = new BigDecimal(Store.text(pack, "price")).setScale(2, RoundingMode.HALF_UP);
        BigDecimal payPrice = price;
        int couponId = call.intParam("coupon_id", 0);
        if (couponId != 0) {
            JsonObject coupon = call.store.find("coupons", "id", couponId);
            if (coupon == null || !usable(coupon, userId, packageId)) {
                return Reply.fail(400, "优惠券不可用");
            }
            BigDecimal value = new BigDecimal(Store.text(coupon, "coupon_price"));
            payPrice = Store.same(coupon, "is_type", 1) ? price.subtract(value)
                    : price.multiply(value).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
            if (payPrice.signum() < 0) {
                payPrice = BigDecimal.ZERO;
            }
            payPrice = payPrice.setScale(2, RoundingMode.HALF_UP);
        }
        int id = call.store.nextId("orders");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("user_id", userId);
        order.addProperty("order_num", "YC" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        order.addProperty("package_id", Integer.parseInt(packageId));
        order.addProperty("package_name", Store.text(pack, "name"));
        order.addProperty("app_img", Store.text(pack, "app_img"));
        order.addProperty("teacher_name", Store.text(pack, "teacher_name"));
        order.addProperty("study_time", Store.text(pack, "study_days") + " days");
        order.addProperty("expri_time", expiry(pack));
        order.addProperty("price", price.toPlainString());
        order.addProperty("coupon_price", price.subtract(payPrice).toPlainString());
        order.addProperty("pay_price", payPrice.toPlainString());
        order.addProperty("pay_status", "1");
        order.addProperty("pay_time", "");
        order.addProperty("is_live", 0);
        order.addProperty("integral_goods_type", 0);
        order.addProperty("coupon_id", couponId);
        order.addProperty("address_id", call.intParam("address_id", 0));
        for (String key : new String[]{"invoice_type", "invoice_form", "invoice_title", "invoice_number",
                "invoice_address", "invoice_phone", "invoice_bank", "invoice_bank_num"}) {
            if (call.has(key)) {
                order.addProperty(key, call.param(key));
            }
        }
        call.store.insert("orders", order);
        JsonObject data = new JsonObject();
        data.addProperty("order_num", Store.text(order, "order_num"));
        data.addProperty("pay_price", payPrice.toPlainString());
        return Reply.ok("下单成功", data);
    }

    Object payResult(Call call) {
        JsonObject order = call.store.find("orders", "order_num", call.param("order_num", ""));
        if (order == null || !Store.same(order, "user_id", call.userId())) {
            return Reply.fail(400, "订单不存在");
        }
        if (Store.same(order, "pay_status", 2)) {
            return Reply.ok("支付成功", null);
        }
        if (!BillingService.isPaid(Store.text(order, "order_num"))) {
            return Reply.fail(400, "订单未支付");
        }
        order.addProperty("pay_status", "2");
        order.addProperty("pay_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        order.addProperty("pay_type", call.param("pay_type", ""));
        if (!Store.same(order, "coupon_id", 0)) {
            JsonObject coupon = call.store.find("coupons", "id", Store.text(order, "coupon_id"));
            if (coupon != null) {
                coupon.addProperty("state", "used");
            }
        }
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", call.userId());
        purchase.addProperty("package_id", order.get("package_id").getAsInt());
        call.store.insert("course_purchases", purchase);
        return Reply.ok("支付成功", null);
    }
}
