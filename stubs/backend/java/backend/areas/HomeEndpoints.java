// Stand-in for the app's server (test scope): the home tab's endpoints.
package backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * Home feed, live list and free claim, message centre, news, events and the CPE catalogue.
 * Tables (seed/home.json): home_banners, home_hotspots, home_courses, home_course_purchases
 * (user_id, package_id), lives, live_purchases (user_id, live_id), home_messages (one row per
 * user and message; types 1 notification, 2 announcement, 3 answer reply; status 1 unread,
 * 2 read), news, events, event_signups (user_id, preview_id, user_name, mobile), cpe_types,
 * cpe_sorts, cpe_screenings, cpe_courses.
 */
public class HomeEndpoints implements Area {

    @Override
    public void register(Router router) {
        router.on("/apps/First/Information", this::homeInformation)
                .on("/apps/Message/messageStatus", this::messageStatus)
                .on("/apps/First/broadcastList", this::broadcastList)
                .on("/apps/Orders/zeroPay", this::zeroPay)
                .on("/apps/Message/indexMessage_new", this::indexMessage)
                .on("/apps/Message/systeMessage_new", this::systemMessages)
                .on("/apps/Message/read_new", this::readMessage)
                .on("/apps/news/newsList", this::newsList)
                .on("/apps/Education/previewCourse", this::previewCourse)
                .on("/apps/Education/previewDetails", this::previewDetails)
                .on("/apps/Education/activityUser", this::activityUser)
                .on("/apps/Personal/myPreview", this::myPreview)
                .on("/apps/Education/deuType", this::deuType)
                .on("/apps/Education/listPackage", this::listPackage);
    }

    /** A live as the app sees it, with is_purchase 1 (bought) or 2 for the user (-1: nobody). */
    static JsonObject liveFor(Store store, JsonObject live, int userId) {
        JsonObject row = live.deepCopy();
        boolean bought = store.filter("live_purchases", p -> Store.same(p, "user_id", userId)
                && Store.same(p, "live_id", Store.text(live, "live_id"))).size() > 0;
        row.addProperty("is_purchase", bought ? 1 : 2);
        return row;
    }

    Object homeInformation(Call call) {
        int userId = call.userId();
        JsonObject data = new JsonObject();
        data.add("listpic", Store.array(call.store.rows("home_banners")));
        data.add("hotspot", Store.array(call.store.rows("home_hotspots")));
        JsonArray broadcast = new JsonArray();
        for (JsonObject live : call.store.rows("lives")) {
            JsonObject row = liveFor(call.store, live, userId);
            row.addProperty("reservation_num", Store.text(live, "reservation_num"));
            broadcast.add(row);
        }
        data.add("broadcast", broadcast);
        JsonArray curriculum = new JsonArray();
        for (JsonObject course : call.store.rows("home_courses")) {
            JsonObject row = course.deepCopy();
            boolean bought = call.store.filter("home_course_purchases", p -> Store.same(p, "user_id", userId)
                    && Store.same(p, "package_id", Store.text(course, "package_id"))).size() > 0;
            row.addProperty("is_purchase", bought ? "1" : "2");
            curriculum.add(row);
        }
        data.add("curriculum", curriculum);
        return Reply.ok(data);
    }

    List<JsonObject> messagesOf(Call call, int userId) {
        return call.store.where("home_messages", "user_id", userId);
    }

    /** Whether the user has an unread message. */
    static boolean unread(Store store, int userId) {
        return store.filter("home_messages", m -> Store.same(m, "user_id", userId) && Store.same(m, "status", 1)).size() > 0;
    }

    Object messageStatus(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", unread(call.store, userId) ? 2 : 1);
        return Reply.ok(data);
    }

    Object broadcastList(Call call) {
        int userId = call.userId();
        JsonArray data = new JsonArray();
        for (JsonObject live : call.page(call.store.rows("lives"))) {
            data.add(liveFor(call.store, live, userId));
        }
        return Reply.ok(data);
    }

    /** Claims a free live class (is_live 1); a class with a price cannot be had this way. */
    Object zeroPay(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        if (call.intParam("is_live", 0) != 1) {
            return Reply.fail(400, "参数错误");
        }
        String liveId = call.param("package_id", "");
        JsonObject live = call.store.find("lives", "live_id", liveId);
        if (live == null) {
            return Reply.fail(404, "直播不存在");
        }
        if (Double.parseDouble(Store.text(live, "price")) > 0) {
            return Reply.fail(400, "该直播需要付费");
        }
        if (liveFor(call.store, live, userId).get("is_purchase").getAsInt() != 1) {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("user_id", userId);
            purchase.addProperty("live_id", Integer.parseInt(liveId));
            call.store.insert("live_purchases", purchase);
        }
        return Reply.ok("购买成功", null);
    }

    /** The newest message of one kind for the user, with its count of unread ones. */
    JsonObject latest(Call call, int userId, int types) {
        JsonObject latest = new JsonObject();
        int unread = 0;
        JsonObject newest = null;
        for (JsonObject message : messagesOf(call, userId)) {
            if (Store.same(message, "types", types)) {
                if (Store.same(message, "status", 1)) {
                    unread++;
                }
                if (newest == null || Store.text(message, "create_time").compareTo(Store.text(newest, "create_time")) > 0) {
                    newest = message;
                }
            }
        }
        latest.addProperty("content", newest == null ? "" : Store.text(newest, "title"));
        latest.addProperty("create_time", newest == null ? "" : Store.text(newest, "create_time"));
        latest.addProperty("unread", unread);
        return latest;
    }

    Object indexMessage(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject data = new JsonObject();
        data.add("notice", latest(call, userId, 2));
        data.add("notification", latest(call, userId, 1));
        return Reply.ok(data);
    }

    /** One page of the user's messages of the kind "types", newest first. */
    Object systemMessages(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        String types = call.param("types", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : messagesOf(call, userId)) {
            if (Store.same(message, "types", types)) {
                rows.add(message);
            }
        }
        rows.sort(Comparator.comparing((JsonObject m) -> Store.text(m, "create_time")).reversed());
        return Reply.ok(Store.array(call.page(rows)));
    }

    Object readMessage(Call call) {
        int userId = call.userId();
        String messageId = call.param("message_id", "");
        for (JsonObject message : messagesOf(call, userId)) {
            if (Store.same(message, "message_id", messageId)) {
                message.addProperty("status", 2);
                return Reply.ok("success", null);
            }
        }
        return Reply.fail(404, "消息不存在");
    }

    /** News, newest first, of the given parent_id and type_id when they are not empty. */
    Object newsList(Call call) {
        String parentId = call.param("parent_id", "");
        String typeId = call.param("type_id", "");
        List<JsonObject> rows = call.store.filter("news", n -> (parentId.isEmpty() || Store.same(n, "parent_id", parentId))
                && (typeId.isEmpty() || Store.same(n, "type_id", typeId)));
        rows.sort(Comparator.comparing((JsonObject n) -> Store.text(n, "create_time")).reversed());
        return Reply.ok(Store.array(call.page(rows)));
    }

    /** An event with its count of people signed up. */
    static JsonObject eventView(Store store, JsonObject event) {
        JsonObject row = event.deepCopy();
        row.addProperty("num", String.valueOf(store.where("event_signups", "preview_id", Store.text(event, "id")).size()));
        return row;
    }

    Object previewCourse(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject event : call.store.rows("events")) {
            data.add(eventView(call.store, event));
        }
        return Reply.ok(data);
    }

    boolean signedUp(Call call, int userId, String previewId) {
        return call.store.filter("event_signups", s -> Store.same(s, "user_id", userId)
                && Store.same(s, "preview_id", previewId)).size() > 0;
    }

    Object previewDetails(Call call) {
        String previewId = call.param("preview_id", "");
        JsonObject event = call.store.find("events", "id", previewId);
        if (event == null) {
            return Reply.fail(404, "活动不存在");
        }
        JsonObject data = eventView(call.store, event);
        data.addProperty("is_apply", signedUp(call, call.userId(), previewId) ? 1 : 2);
        return Reply.ok(data);
    }

    /** Signs the user up: data.status 1 signed up, 2 already signed up, 3 no places left. */
    Object activityUser(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        String previewId = call.param("preview_id", "");
        String name = call.param("user_name", "").trim();
        String mobile = call.param("mobile", "").trim();
        JsonObject event = call.store.find("events", "id", previewId);
        if (event == null) {
            return Reply.fail(404, "活动不存在");
        }
        if (name.isEmpty() || !mobile.matches("1\\d{10}")) {
            return Reply.fail(400, "请填写正确的姓名和手机号");
        }
        JsonObject data = new JsonObject();
        if (signedUp(call, userId, previewId)) {
            data.addProperty("status", "2");
            return Reply.ok("您已报名", data);
        }
        int places = Integer.parseInt(Store.text(event, "limit_num"));
        if (call.store.where("event_signups", "preview_id", previewId).size() >= places) {
            data.addProperty("status", "3");
            return Reply.ok("名额已满", data);
        }
        JsonObject signup = new JsonObject();
        signup.addProperty("user_id", userId);
        signup.addProperty("preview_id", previewId);
        signup.addProperty("user_name", name);
        signup.addProperty("mobile", mobile);
        call.store.insert("event_signups", signup);
        data.addProperty("status", "1");
        return Reply.ok("报名成功", data);
    }

    Object myPreview(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        for (JsonObject event : call.store.rows("events")) {
            if (signedUp(call, userId, Store.text(event, "id"))) {
                data.add(eventView(call.store, event));
            }
        }
        return Reply.ok(data);
    }

    Object deuType(Call call) {
        JsonObject data = new JsonObject();
        data.add("type", Store.array(call.store.rows("cpe_types")));
        data.add("sort", Store.array(call.store.rows("cpe_sorts")));
        data.add("screening", Store.array(call.store.rows("cpe_screenings")));
        return Reply.ok(data);
    }

    /**
     * CPE courses of type_id, screening 1 paid / 2 free (billing_status), sort 1 newest / 2 most
     * joined; empty filters match all. data = {count, data: page}.
     */
    Object listPackage(Call call) {
        String typeId = call.param("type_id", "");
        String screening = call.param("screening", "");
        String sort = call.param("sort", "");
        List<JsonObject> rows = call.store.filter("cpe_courses", c -> (typeId.isEmpty() || Store.same(c, "type_id", typeId))
                && (screening.isEmpty() || Store.same(c, "billing_status", screening)));
        if (sort.equals("1")) {
            rows.sort(Comparator.comparing((JsonObject c) -> Integer.parseInt(Store.text(c, "package_id"))).reversed());
        } else if (sort.equals("2")) {
            rows.sort(Comparator.comparing((JsonObject c) -> Integer.parseInt(Store.text(c, "join_num"))).reversed());
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.add("data", Store.array(call.page(rows)));
        return Reply.ok(data);
    }
}
