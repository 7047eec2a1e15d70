// Stand-in for the app's server (test scope): the Mine tab and its settings screens.
package backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Area;
import backend.Backend;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * Profile, sign-in, password, addresses, orders, coupons, feedback, CPE applications, study
 * reminders, the version check and its package. Tables (seed/mine.json): users (seed/login.json),
 * sign_ins, addresses, orders, coupons (state unused / used / overdue; package_id 0 = any course),
 * feedbacks, cpe_studied, cpe_applications, learn_reminds; value latest_version, remind_video.
 */
public class MineEndpoints implements Area {

    @Override
    public void register(Router router) {
        // The package route at the end serves 20 KiB of zero bytes with the package-archive type.
        // It is not an installable APK like the one the app's server gives, so only its type and
        // length can be checked.
        router.on("/apps/Personal/getPersonal", this::getPersonal)
                .on("/apps/Personal/savePersonal", this::savePersonal)
                .on("/apps/Personal/resetPaw", this::resetPassword)
                .on("/apps/Integralnew/learnSign", this::learnSign)
                .on("/apps/Personal/recAddress", this::addressList)
                .on("/apps/Personal/viewList", this::addressDetail)
                .on("/apps/Personal/addAddress", this::addAddress)
                .on("/apps/Personal/editAddress", this::editAddress)
                .on("/apps/Personal/delAddress", this::deleteAddress)
                .on("/apps/Personal/myOrder", this::orderList)
                .on("/apps/Personal/alreadyOrderlist", this::orderDetail)
                .on("/apps/Personal/cancelOrder", this::cancelOrder)
                .on("/apps/Orders/coupons", this::coupons)
                .on("/apps/Orders/availableCoupon", this::availableCoupons)
                .on("/apps/Orders/myCoupons", this::myCoupons)
                .on("/apps/Personal/feedBack", this::feedback)
                .on("/apps/Education/cpeApplyList", this::cpeApplyList)
                .on("/apps/Education/cpeApply", this::cpeApply)
                .on("/apps/Personal/isLearnremind", this::remindStatus)
                .on("/apps/Personal/learnRemindbutton", this::remindButton)
                .on("/apps/Version/checkUpdate", this::checkUpdate)
                .on("/app/youcaiwx-1.1.0.apk", call -> new Backend.Raw("application/vnd.android.package-archive", new byte[20 * 1024]));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static JsonObject state(int state) {
        JsonObject data = new JsonObject();
        data.addProperty("state", state);
        return data;
    }

    // ---------------------------------------------------------------- profile

    Object getPersonal(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        JsonObject data = new JsonObject();
        data.addProperty("mobile", Store.text(user, "mobile"));
        data.addProperty("username", Store.text(user, "username"));
        data.addProperty("integral", Store.text(user, "integral"));
        data.addProperty("balance", Store.text(user, "balance"));
        data.addProperty("coupon", String.valueOf(couponsOf(call, userId, "unused").size()));
        String sex = Store.text(user, "sex");
        data.addProperty("sex", sex.isEmpty() ? 0 : Integer.parseInt(sex));
        data.addProperty("head", Store.text(user, "head"));
        data.addProperty("is_read", HomeEndpoints.unread(call.store, userId) ? "2" : "1");
        return Reply.ok(data);
    }

    /** type 1 avatar (an image address), 2 nickname, 3 sex (1 male, 2 female). */
    Object savePersonal(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        String content = call.param("content", "").trim();
        switch (call.intParam("type", 0)) {
            case 1:
                if (content.isEmpty()) {
                    return Reply.fail(400, "请上传头像");
                }
                user.addProperty("head", content);
                break;
            case 2:
                if (content.isEmpty() || content.length() > 16) {
                    return Reply.fail(400, "昵称为1到16个字");
                }
                user.addProperty("username", content);
                break;
            case 3:
                if (!content.equals("1") && !content.equals("2")) {
                    return Reply.fail(400, "性别不正确");
                }
                user.addProperty("sex", content);
                break;
            default:
                return Reply.fail(400, "参数错误");
        }
        return Reply.ok("修改成功", state(1));
    }

    Object resetPassword(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        String password = call.param("password", "");
        String pwd = call.param("pwd", "");
        if (!Store.text(user, "password").equals(password)) {
            return Reply.fail(400, "原密码错误");
        }
        if (!pwd.equals(call.param("repwd", ""))) {
            return Reply.fail(400, "两次密码不一致");
        }
        if (pwd.length() < 6) {
            return Reply.fail(400, "密码至少6位");
        }
        user.addProperty("password", pwd);
        return Reply.ok("修改成功", state(1));
    }

    /** status 2: signed in now (points added), 1: already signed in today. */
    Object learnSign(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        String today = today();
        int status = 1;
        if (call.store.filter("sign_ins", row -> Store.same(row, "user_id", userId) && Store.same(row, "date", today)).isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("date", today);
            call.store.insert("sign_ins", row);
            String integral = Store.text(user, "integral");
            user.addProperty("integral", String.valueOf((integral.isEmpty() ? 0 : Integer.parseInt(integral)) + 5));
            status = 2;
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- addresses

    static JsonObject address(JsonObject row) {
        JsonObject data = new JsonObject();
        data.addProperty("address_id", Integer.parseInt(Store.text(row, "id")));
        data.addProperty("consignee", Store.text(row, "consignee"));
        data.addProperty("telephone", Store.text(row, "telephone"));
        data.addProperty("address", Store.text(row, "address"));
        data.addProperty("is_default", Store.same(row, "is_default", 1) ? 1 : 0);
        return data;
    }

    JsonObject ownAddress(Call call) {
        JsonObject row = call.store.find("addresses", "id", call.param("address_id", ""));
        return row != null && Store.same(row, "user_id", call.userId()) ? row : null;
    }

    Object addressList(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : call.store.where("addresses", "user_id", call.userId())) {
            data.add(address(row));
        }
        return Reply.ok(data);
    }

    Object addressDetail(Call call) {
        JsonObject row = ownAddress(call);
        return row == null ? Reply.fail(400, "地址不存在") : Reply.ok(address(row));
    }

    Object fillAddress(Call call, JsonObject row) {
        String consignee = call.param("consignee", "").trim();
        String telephone = call.param("telephone", "").trim();
        String address = call.param("address", "").trim();
        if (consignee.isEmpty() || address.isEmpty() || !telephone.matches("1\\d{10}")) {
            return Reply.fail(400, "请填写收货人、正确的手机号和地址");
        }
        int userId = call.userId();
        boolean isDefault = call.intParam("is_default", 0) == 1
                || call.store.filter("addresses", other -> Store.same(other, "user_id", userId) && other != row).isEmpty();
        if (isDefault) {
            for (JsonObject other : call.store.where("addresses", "user_id", userId)) {
                other.addProperty("is_default", 0);
            }
        }
        row.addProperty("user_id", userId);
        row.addProperty("consignee", consignee);
        row.addProperty("telephone", telephone);
        row.addProperty("address", address);
        row.addProperty("is_default", isDefault ? 1 : 0);
        return null;
    }

    Object addAddress(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject row = new JsonObject();
        Object failure = fillAddress(call, row);
        if (failure != null) {
            return failure;
        }
        call.store.insert("addresses", row);
        return Reply.ok("添加成功", state(1));
    }

    Object editAddress(Call call) {
        JsonObject row = ownAddress(call);
        if (row == null) {
            return Reply.fail(400, "地址不存在");
        }
        Object failure = fillAddress(call, row);
        return failure != null ? failure : Reply.ok("修改成功", state(1));
    }

    Object deleteAddress(Call call) {
        JsonObject row = ownAddress(call);
        if (row == null) {
            return Reply.fail(400, "地址不存在");
        }
        call.store.delete("addresses", "id", Store.text(row, "id"));
        if (Store.same(row, "is_default", 1)) {
            List<JsonObject> rest = call.store.where("addresses", "user_id", call.userId());
            if (!rest.isEmpty()) {
                rest.get(0).addProperty("is_default", 1);
            }
        }
        return Reply.ok("删除成功", state(1));
    }

    // ---------------------------------------------------------------- orders

    /** is_live "4": points-mall exchanges; anything else: the course orders. */
    Object orderList(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        boolean exchanges = call.param("is_live", "").equals("4");
        List<JsonObject> rows = call.store.filter("orders", row -> Store.same(row, "user_id", userId)
                && Store.same(row, "is_live", 4) == exchanges);
        return Reply.ok(Store.array(rows));
    }

    JsonObject ownOrder(Call call) {
        JsonObject row = call.store.find("orders", "order_num", call.param("order_num", ""));
        return row != null && Store.same(row, "user_id", call.userId()) ? row : null;
    }

    Object orderDetail(Call call) {
        JsonObject row = ownOrder(call);
        if (row == null) {
            return Reply.fail(400, "订单不存在");
        }
        JsonObject data = row.deepCopy();
        // the address the order was placed with, else the user's default one
        List<JsonObject> addresses = call.store.filter("addresses", a -> Store.same(a, "user_id", call.userId()) && Store.same(a, "id", Store.text(row, "address_id")));
        if (addresses.isEmpty()) {
            addresses = call.store.filter("addresses", a -> Store.same(a, "user_id", call.userId()) && Store.same(a, "is_default", 1));
        }
        if (!addresses.isEmpty()) {
            data.addProperty("consignee", Store.text(addresses.get(0), "consignee"));
            data.addProperty("telephone", Store.text(addresses.get(0), "telephone"));
            data.addProperty("address", Store.text(addresses.get(0), "address"));
        }
        return Reply.ok(data);
    }

    /** Only an unpaid order (pay_status other than 2) can be cancelled; it is removed. */
    Object cancelOrder(Call call) {
        JsonObject row = ownOrder(call);
        if (row == null) {
            return Reply.fail(400, "订单不存在");
        }
        if (Store.same(row, "pay_status", 2)) {
            return Reply.fail(400, "已支付的订单不能取消");
        }
        call.store.delete("orders", "order_num", Store.text(row, "order_num"));
        return Reply.ok("取消成功", state(1));
    }

    // ---------------------------------------------------------------- coupons

    static List<JsonObject> couponsOf(Call call, int userId, String state) {
        return call.store.filter("coupons", row -> Store.same(row, "user_id", userId) && Store.same(row, "state", state));
    }

    static JsonObject coupon(JsonObject row) {
        JsonObject data = new JsonObject();
        data.addProperty("coupon_id", Integer.parseInt(Store.text(row, "id")));
        data.addProperty("name", Store.text(row, "name"));
        data.addProperty("coupon_price", Store.text(row, "coupon_price"));
        data.addProperty("start_time", Store.text(row, "start_time"));
        data.addProperty("end_time", Store.text(row, "end_time"));
        data.addProperty("is_type", Integer.parseInt(Store.text(row, "is_type")));
        data.addProperty("range", Integer.parseInt(Store.text(row, "range")));
        data.addProperty("coupon_image", Store.text(row, "coupon_image"));
        return data;
    }

    static JsonArray coupons(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(coupon(row));
        }
        return array;
    }

    /** types 1: the unused coupons; otherwise the used and expired ones. */
    Object coupons(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        List<JsonObject> rows = new ArrayList<>();
        if (call.intParam("types", 1) == 1) {
            rows.addAll(couponsOf(call, userId, "unused"));
        } else {
            rows.addAll(couponsOf(call, userId, "used"));
            rows.addAll(couponsOf(call, userId, "overdue"));
        }
        return Reply.ok(coupons(rows));
    }

    /** The unused coupons that apply to package_id (package_id 0 on a coupon: any course). */
    Object availableCoupons(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        String packageId = call.param("package_id", "");
        int userId = call.userId();
        return Reply.ok(coupons(call.store.filter("coupons", row -> OrderEndpoints.usable(row, userId, packageId))));
    }

    Object myCoupons(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        Map<String, String> sections = new LinkedHashMap<>();
        sections.put("unusedcoupons", "unused");
        sections.put("usedt", "used");
        sections.put("overdue", "overdue");
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> section : sections.entrySet()) {
            List<JsonObject> rows = couponsOf(call, userId, section.getValue());
            JsonObject part = new JsonObject();
            part.addProperty("many", rows.size());
            part.add("content", coupons(rows));
            data.add(section.getKey(), part);
        }
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- feedback and CPE

    Object feedback(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        String content = call.param("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail(400, "请填写反馈内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", call.userId());
        row.addProperty("content", content);
        row.addProperty("contact", call.param("contact", ""));
        row.addProperty("images", call.param("images", ""));
        call.store.insert("feedbacks", row);
        return Reply.ok("提交成功", state(1));
    }

    /** The user's finished CPE courses not applied for yet, grouped by the month they ended. */
    Object cpeApplyList(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject row : call.store.where("cpe_studied", "user_id", call.userId())) {
            if (Store.same(row, "applied", true)) {
                continue;
            }
            JsonObject course = new JsonObject();
            course.addProperty("course_id", Integer.parseInt(Store.text(row, "course_id")));
            for (String field : new String[]{"name", "app_img", "teacher_name", "end_time", "cpe_integral"}) {
                course.addProperty(field, Store.text(row, field));
            }
            String month = Store.text(row, "end_time");
            month = month.length() >= 7 ? month.substring(0, 7) : month;
            groups.computeIfAbsent(month, key -> new JsonArray()).add(course);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("time", group.getKey());
            item.add("list", group.getValue());
            data.add(item);
        }
        return Reply.ok(data);
    }

    Object cpeApply(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        String name = call.param("name", "").trim();
        String idNumber = call.param("id_number", "").trim();
        if (name.isEmpty() || idNumber.isEmpty()) {
            return Reply.fail(400, "请填写证明信息");
        }
        int userId = call.userId();
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : call.param("course_ids", "").split(",")) {
            List<JsonObject> rows = call.store.filter("cpe_studied", row -> Store.same(row, "user_id", userId)
                    && Store.same(row, "course_id", id.trim()) && !Store.same(row, "applied", true));
            if (rows.isEmpty()) {
                return Reply.fail(400, "课程不可申请");
            }
            chosen.addAll(rows);
        }
        for (JsonObject row : chosen) {
            row.addProperty("applied", true);
        }
        JsonObject application = new JsonObject();
        application.addProperty("user_id", userId);
        application.addProperty("name", name);
        application.addProperty("id_number", idNumber);
        application.addProperty("vip_number", call.param("vip_number", ""));
        application.addProperty("course_ids", call.param("course_ids", ""));
        call.store.insert("cpe_applications", application);
        return Reply.ok("申请成功", state(1));
    }

    // ---------------------------------------------------------------- study reminder

    JsonObject remindRow(Call call, int userId) {
        JsonObject row = call.store.find("learn_reminds", "user_id", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("focus", 2);
            row.addProperty("learn_remind", 2);
            call.store.insert("learn_reminds", row);
        }
        return row;
    }

    Object remindStatus(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject row = remindRow(call, call.userId());
        JsonObject data = new JsonObject();
        data.addProperty("focus", Integer.parseInt(Store.text(row, "focus")));
        data.addProperty("learn_remind", Integer.parseInt(Store.text(row, "learn_remind")));
        JsonElement video = call.store.value("remind_video");
        data.addProperty("img_url", video == null ? "" : video.getAsString());
        return Reply.ok(data);
    }

    /** type 1 turns the reminders on (only for a follower of the official account), 2 off. */
    Object remindButton(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject row = remindRow(call, call.userId());
        int type = call.intParam("type", 0);
        if (type == 1 && !Store.same(row, "focus", 1)) {
            return Reply.fail(400, "请先关注公众号");
        }
        if (type != 1 && type != 2) {
            return Reply.fail(400, "参数错误");
        }
        row.addProperty("learn_remind", type);
        return Reply.ok(state(type));
    }

    // ---------------------------------------------------------------- version

    Object checkUpdate(Call call) {
        JsonElement latest = call.store.value("latest_version");
        if (latest == null) {
            return Reply.fail(404, "无版本信息");
        }
        JsonObject data = latest.getAsJsonObject().deepCopy();
        int current = call.intParam("version_code", 0);
        data.addProperty("is_update", data.get("versioncode").getAsInt() > current);
        return Reply.ok(data);
    }
}
