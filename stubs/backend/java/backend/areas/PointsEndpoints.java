// Stand-in for the app's server (test scope): points, daily challenge, learning tasks and the points mall.
package backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * The points account (balance in users.integral, history in integral_details), the ways to earn
 * points (integral_tasks: daily, weekly and one-off tasks, some of them shown as the daily and
 * weekly challenges), the course challenges over a picked learning task (integral_task_picks,
 * course tables of seed/course.json, watched videos in course_watch), prizes
 * (integral_rewards) and the mall (integral_goods; pending orders in integral_orders, exchanged
 * ones in orders with is_live 4, vouchers into coupons). Sign-ins are the sign_ins rows that
 * /apps/Integralnew/learnSign writes (MineEndpoints).
 */
public class PointsEndpoints implements Area {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** Points a finished course-plan challenge (prize_status 2) gives; 1 and 3 are prizes sent by mail. */
    static final int PLAN_PRIZE_SCORE = 30;

    @Override
    public void register(Router router) {
        router.on("/apps/Integral/myIntegral", this::myIntegral)
                .on("/apps/Integral/couponDetailed", this::details)
                .on("/apps/Integral/earnPoints", this::earnPoints)
                .on("/apps/Integral/integralAdd", this::integralAdd)
                .on("/apps/Integralnew/integralAdd", this::integralAdd)
                .on("/apps/Integralnew/learnClock_new", this::clockIn)
                .on("/apps/Integralnew/receiveRewards", this::receiveRewards)
                .on("/apps/Integralnew/getCourse", this::courses)
                .on("/apps/Integralnew/getSection", this::sections)
                .on("/apps/Integralnew/receiveTask", this::receiveTask)
                .on("/apps/Integralnew/incompleteVideo", this::incompleteVideos)
                .on("/apps/Integralnew/nocompleteSection", this::sectionRecord)
                .on("/apps/Integralnew/goodsIndex", this::goodsIndex)
                .on("/apps/Integral/goodsList", this::goodsList)
                .on("/apps/Integralnew/goodsExchange", this::goodsDetail)
                .on("/apps/Integralnew/ordersAdd", this::ordersAdd)
                .on("/apps/Integralnew/ordersExchange", this::ordersExchange)
                .on("/apps/Integralnew/exchangeDetails", this::exchangeDetails);
    }

    // ---------------------------------------------------------------- helpers

    static int num(JsonObject row, String field) {
        String text = Store.text(row, field);
        return text.isEmpty() ? 0 : (int) Double.parseDouble(text);
    }

    static int balance(JsonObject user) {
        return num(user, "integral");
    }

    /** Adds (or with a negative amount takes) points and writes the history row. */
    static void credit(Call call, JsonObject user, int amount, int typeId, String name) {
        user.addProperty("integral", String.valueOf(balance(user) + amount));
        JsonObject row = new JsonObject();
        row.addProperty("user_id", num(user, "id"));
        row.addProperty("type_id", typeId);
        row.addProperty("name", name);
        row.addProperty("detailed", String.valueOf(Math.abs(amount)));
        row.addProperty("uptime", LocalDateTime.now().format(TIME));
        row.addProperty("type", amount >= 0 ? 1 : 2);
        call.store.insert("integral_details", row);
    }

    /** The first day of the period a task counts in: today, this week's Monday, or ever (null). */
    static LocalDate periodStart(JsonObject task) {
        switch (Store.text(task, "kind")) {
            case "daily":
                return LocalDate.now();
            case "weekly":
                return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            default:
                return null;
        }
    }

    /** How many times the user was credited for this task type in its period. */
    static int creditedCount(Call call, int userId, JsonObject task) {
        LocalDate start = periodStart(task);
        int count = 0;
        for (JsonObject row : call.store.where("integral_details", "user_id", userId)) {
            if (Store.same(row, "type_id", num(task, "type_id"))
                    && (start == null || !LocalDate.parse(Store.text(row, "uptime").substring(0, 10), DAY).isBefore(start))) {
                count++;
            }
        }
        return count;
    }

    static Set<LocalDate> signDays(Call call, int userId) {
        Set<LocalDate> days = new HashSet<>();
        for (JsonObject row : call.store.where("sign_ins", "user_id", userId)) {
            days.add(LocalDate.parse(Store.text(row, "date"), DAY));
        }
        return days;
    }

    /** Days signed in a row, up to today (or up to yesterday when today is not signed yet). */
    static int streak(Set<LocalDate> days) {
        LocalDate day = LocalDate.now();
        if (!days.contains(day)) {
            day = day.minusDays(1);
        }
        int streak = 0;
        while (days.contains(day)) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    static boolean signedToday(Call call, int userId) {
        return signDays(call, userId).contains(LocalDate.now());
    }

    static List<JsonObject> ownedCourses(Call call, int userId) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject purchase : call.store.where("course_purchases", "user_id", userId)) {
            courses.addAll(call.store.where("course_courses", "package_id", Store.text(purchase, "package_id")));
        }
        return courses;
    }

    static boolean watched(Call call, int userId, String videoId) {
        return !call.store.filter("course_watch", w -> Store.same(w, "user_id", userId)
                && Store.same(w, "video_id", videoId) && Store.same(w, "status", 1)).isEmpty();
    }

    static int watchedCount(Call call, int userId) {
        return call.store.filter("course_watch", w -> Store.same(w, "user_id", userId) && Store.same(w, "status", 1)).size();
    }

    static List<JsonObject> sectionVideos(Call call, String sectionId) {
        return call.store.where("course_videos", "section_id", sectionId);
    }

    static List<JsonObject> courseVideos(Call call, String courseId) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject section : call.store.where("course_sections", "course_id", courseId)) {
            videos.addAll(sectionVideos(call, Store.text(section, "id")));
        }
        return videos;
    }

    static boolean allWatched(Call call, int userId, List<JsonObject> videos) {
        for (JsonObject video : videos) {
            if (!watched(call, userId, Store.text(video, "id"))) {
                return false;
            }
        }
        return !videos.isEmpty();
    }

    static JsonObject pick(Call call, int userId) {
        return call.store.find("integral_task_picks", "user_id", userId);
    }

    static JsonObject reward(Call call, int userId, int prizeStatus, String courseId) {
        List<JsonObject> rows = call.store.filter("integral_rewards", r -> Store.same(r, "user_id", userId)
                && Store.same(r, "prize_status", prizeStatus) && Store.same(r, "course_id", courseId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JsonObject task(Call call, int typeId) {
        return call.store.find("integral_tasks", "type_id", typeId);
    }

    // ---------------------------------------------------------------- account

    Object myIntegral(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("integral", String.valueOf(balance(user)));
        return Reply.ok(data);
    }

    /** The points history, newest first. */
    Object details(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        List<JsonObject> rows = call.store.where("integral_details", "user_id", call.userId());
        rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "uptime")).thenComparing(r -> num(r, "id")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("name", Store.text(row, "name"));
            item.addProperty("detailed", Store.text(row, "detailed"));
            item.addProperty("uptime", Store.text(row, "uptime"));
            item.addProperty("type", num(row, "type"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** How far the user is with a task, counted from the data the task is about. */
    static int progress(Call call, int userId, JsonObject task) {
        switch (Store.text(task, "goal")) {
            case "watch":
                return watchedCount(call, userId);
            case "sign":
                return "novice".equals(Store.text(task, "kind")) ? signDays(call, userId).size() : (signedToday(call, userId) ? 1 : 0);
            case "streak":
                return streak(signDays(call, userId));
            case "pick":
                return pick(call, userId) == null ? 0 : 1;
            case "login":
                return 1;
            default:
                return creditedCount(call, userId, task);
        }
    }

    Object earnPoints(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        JsonArray daily = new JsonArray();
        JsonArray novice = new JsonArray();
        for (JsonObject task : call.store.rows("integral_tasks")) {
            String kind = Store.text(task, "kind");
            if (!kind.equals("daily") && !kind.equals("novice")) {
                continue;
            }
            int number = num(task, "number");
            int count = kind.equals("novice") ? Math.min(number, Math.max(creditedCount(call, userId, task), progress(call, userId, task)))
                    : creditedCount(call, userId, task);
            JsonObject item = new JsonObject();
            item.addProperty("id", num(task, "id"));
            item.addProperty("name", Store.text(task, "name"));
            item.addProperty("score", Store.text(task, "score"));
            item.addProperty("number", String.valueOf(number));
            item.addProperty("count", String.valueOf(count));
            (kind.equals("daily") ? daily : novice).add(item);
        }
        JsonObject data = new JsonObject();
        data.add("daily", daily);
        data.add("novice", novice);
        return Reply.ok(data);
    }

    /** Credits one task's score, as often as the task counts in its period. */
    Object integralAdd(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject task = task(call, call.intParam("type_id", 0));
        if (task == null) {
            return Reply.fail(400, "积分类型不存在");
        }
        int userId = call.userId();
        if (creditedCount(call, userId, task) >= num(task, "number")) {
            return Reply.fail(400, "已领取");
        }
        if (progress(call, userId, task) < num(task, "need")) {
            return Reply.fail(400, "任务未完成");
        }
        credit(call, user, num(task, "score"), num(task, "type_id"), Store.text(task, "name"));
        JsonObject data = new JsonObject();
        data.addProperty("integral", String.valueOf(balance(user)));
        return Reply.ok("领取成功", data);
    }

    // ---------------------------------------------------------------- daily challenge

    /** 1 done (credited in its period), 3 ready to claim, 2 not yet; the sign task is done once signed. */
    static int challengeStatus(Call call, int userId, JsonObject task) {
        if (Store.text(task, "goal").equals("sign")) {
            return signedToday(call, userId) ? 1 : 2;
        }
        if (creditedCount(call, userId, task) >= num(task, "number")) {
            return 1;
        }
        return progress(call, userId, task) >= num(task, "need") ? 3 : 2;
    }

    static JsonArray challenges(Call call, int userId, String period) {
        List<JsonObject> tasks = call.store.where("integral_tasks", "challenge", period);
        tasks.sort(Comparator.comparingInt(t -> num(t, "sort")));
        JsonArray list = new JsonArray();
        for (JsonObject task : tasks) {
            JsonObject item = new JsonObject();
            item.addProperty("id", num(task, "id"));
            item.addProperty("name", Store.text(task, "name"));
            item.addProperty("score", num(task, "score"));
            int need = num(task, "need");
            item.addProperty("challenge_subtitle", "+" + num(task, "score") + "积分"
                    + (need > 0 ? "（" + Math.min(need, progress(call, userId, task)) + "/" + need + "）" : ""));
            item.addProperty("challenge_status", challengeStatus(call, userId, task));
            list.add(item);
        }
        return list;
    }

    /**
     * The three course challenges: [0] watch every video of the first owned course (prize 1),
     * [1] the picked task's section (prize 2: points), [2] every section of the picked task's
     * course (prize 3). Status 1 claimed, 3 ready, 2 not yet.
     */
    static JsonArray courseChallenges(Call call, int userId) {
        List<JsonObject> owned = ownedCourses(call, userId);
        JsonObject pick = pick(call, userId);
        String firstCourse = owned.isEmpty() ? "0" : Store.text(owned.get(0), "id");
        String pickCourse = pick == null ? firstCourse : Store.text(pick, "course_id");
        JsonArray list = new JsonArray();

        JsonObject rank = new JsonObject();
        rank.addProperty("name", "看完一门课程");
        rank.addProperty("course_id", Integer.parseInt(firstCourse));
        rank.addProperty("challenge_subtitle", "看完课程全部视频，领取奖品");
        rank.addProperty("challenge_status", reward(call, userId, 1, firstCourse) != null ? 1
                : allWatched(call, userId, courseVideos(call, firstCourse)) ? 3 : 2);
        list.add(rank);

        JsonObject plan = new JsonObject();
        plan.addProperty("name", "课程计划挑战");
        plan.addProperty("course_id", Integer.parseInt(pickCourse));
        plan.addProperty("coursePlan_status", pick == null ? 1 : 2);
        plan.addProperty("challenge_subtitle", pick == null ? "选择一个章节作为学习任务" : "学完所选章节，+" + PLAN_PRIZE_SCORE + "积分");
        plan.addProperty("challenge_status", reward(call, userId, 2, pickCourse) != null ? 1
                : pick != null && allWatched(call, userId, sectionVideos(call, Store.text(pick, "section_id"))) ? 3 : 2);
        JsonObject paper = call.store.find("course_papers", "course_id", pickCourse);
        plan.addProperty("paper_id", paper == null ? 0 : num(paper, "paper_id"));
        plan.addProperty("question_status", 2);
        list.add(plan);

        JsonObject all = new JsonObject();
        all.addProperty("name", "学完我的课程");
        all.addProperty("course_id", Integer.parseInt(pickCourse));
        all.addProperty("challenge_subtitle", "学完任务课程的全部章节，领取奖品");
        all.addProperty("challenge_status", reward(call, userId, 3, pickCourse) != null ? 1
                : pick != null && allWatched(call, userId, courseVideos(call, pickCourse)) ? 3 : 2);
        list.add(all);
        return list;
    }

    /**
     * The challenge page. status 1 or 2 (the screen's launch status) records today's sign-in when
     * it is missing; the sign card is sent once today is signed.
     */
    Object clockIn(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        int status = call.intParam("status", 0);
        if ((status == 1 || status == 2) && !signedToday(call, userId)) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("date", LocalDate.now().format(DAY));
            call.store.insert("sign_ins", row);
        }
        Set<LocalDate> days = signDays(call, userId);
        JsonObject data = new JsonObject();
        if (days.contains(LocalDate.now())) {
            JsonObject card = call.store.value("sign_card") == null ? new JsonObject() : call.store.value("sign_card").getAsJsonObject();
            JsonObject sign = new JsonObject();
            sign.addProperty("username", Store.text(user, "username"));
            sign.addProperty("head", Store.text(user, "head"));
            sign.addProperty("image_url", Store.text(card, "image_url"));
            sign.addProperty("code_url", Store.text(card, "code_url"));
            sign.addProperty("num", days.size());
            int ranking = 1;
            for (JsonObject other : call.store.rows("users")) {
                if (num(other, "id") != userId && signDays(call, num(other, "id")).size() > days.size()) {
                    ranking++;
                }
            }
            sign.addProperty("ranking_num", ranking);
            data.add("sign", sign);
        } else {
            data.add("sign", JsonNull.INSTANCE);
        }
        JsonObject signNum = new JsonObject();
        signNum.addProperty("sign_num", streak(days));
        data.add("sign_num", signNum);
        data.add("daychallenge", challenges(call, userId, "day"));
        data.add("weeklychallenge", challenges(call, userId, "week"));
        data.add("courseall", courseChallenges(call, userId));
        return Reply.ok(data);
    }

    /** Claims a finished course challenge; prizes 1 and 3 are mailed and need an email address. */
    Object receiveRewards(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        int prizeStatus = call.intParam("prize_status", 0);
        if (prizeStatus < 1 || prizeStatus > 3) {
            return Reply.fail(400, "奖励类型错误");
        }
        String email = call.param("email", "");
        if (prizeStatus != 2 && !EMAIL.matcher(email).matches()) {
            return Reply.fail(400, "邮箱格式不正确");
        }
        JsonObject challenge = courseChallenges(call, userId).get(prizeStatus - 1).getAsJsonObject();
        String courseId = call.param("course_id", "");
        if (!Store.same(challenge, "course_id", courseId)) {
            return Reply.fail(400, "课程不匹配");
        }
        int status = num(challenge, "challenge_status");
        if (status == 1) {
            return Reply.fail(400, "已领取");
        }
        if (status != 3) {
            return Reply.fail(400, "挑战未完成");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("prize_status", prizeStatus);
        row.addProperty("course_id", courseId);
        row.addProperty("email", email);
        row.addProperty("date", LocalDate.now().format(DAY));
        call.store.insert("integral_rewards", row);
        if (prizeStatus == 2) {
            credit(call, user, PLAN_PRIZE_SCORE, 0, "课程计划挑战");
        }
        return Reply.ok("领取成功", null);
    }

    // ---------------------------------------------------------------- learning task

    Object courses(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        for (JsonObject course : ownedCourses(call, call.userId())) {
            JsonObject item = new JsonObject();
            item.addProperty("course_id", num(course, "id"));
            item.addProperty("course_name", Store.text(course, "name"));
            item.addProperty("package_id", num(course, "package_id"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** The sections of a course; status 1 when every video of it is watched, else 2. */
    Object sections(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        JsonObject course = call.store.find("course_courses", "id", call.param("course_id", ""));
        if (course == null) {
            return Reply.fail(400, "课程不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject section : call.store.where("course_sections", "course_id", Store.text(course, "id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("section_id", num(section, "id"));
            item.addProperty("section_name", Store.text(section, "section_name"));
            item.addProperty("course_id", num(course, "id"));
            item.addProperty("package_id", num(course, "package_id"));
            item.addProperty("status", allWatched(call, userId, sectionVideos(call, Store.text(section, "id"))) ? 1 : 2);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** Picks (or changes) the user's learning task: one section of a course the user owns. */
    Object receiveTask(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        JsonObject section = call.store.find("course_sections", "id", call.param("section_id", ""));
        JsonObject course = call.store.find("course_courses", "id", call.param("course_id", ""));
        if (section == null || course == null || !Store.same(section, "course_id", Store.text(course, "id"))
                || !Store.same(course, "package_id", call.param("package_id", ""))) {
            return Reply.fail(400, "章节不存在");
        }
        if (!CourseEndpoints.bought(call, userId, Store.text(course, "package_id"))) {
            return Reply.fail(400, "请先购买课程");
        }
        call.store.delete("integral_task_picks", "user_id", userId);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("course_id", num(course, "id"));
        row.addProperty("package_id", num(course, "package_id"));
        row.addProperty("section_id", num(section, "id"));
        row.addProperty("prize_status", call.intParam("prize_status", 0));
        row.addProperty("date", LocalDate.now().format(DAY));
        call.store.insert("integral_task_picks", row);
        return Reply.ok("选择成功", null);
    }

    /** The videos of the picked section when the pick is in this course, else of the whole course. */
    Object incompleteVideos(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        String courseId = call.param("course_id", "");
        JsonObject course = call.store.find("course_courses", "id", courseId);
        if (course == null) {
            return Reply.fail(400, "课程不存在");
        }
        JsonObject pick = pick(call, userId);
        List<JsonObject> videos = pick != null && Store.same(pick, "course_id", courseId)
                ? sectionVideos(call, Store.text(pick, "section_id")) : courseVideos(call, courseId);
        JsonArray data = new JsonArray();
        for (JsonObject video : videos) {
            JsonObject item = new JsonObject();
            item.addProperty("VideoId", Store.text(video, "VideoId"));
            item.addProperty("package_id", num(course, "package_id"));
            item.addProperty("course_id", num(course, "id"));
            item.addProperty("section_id", num(video, "section_id"));
            item.addProperty("video_id", num(video, "id"));
            item.addProperty("video_name", Store.text(video, "video_name"));
            item.addProperty("incomplete_status", watched(call, userId, Store.text(video, "id")) ? 1 : 2);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** The sections of the picked task's course, 1 finished and 2 not; empty without a pick. */
    Object sectionRecord(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        JsonObject pick = pick(call, userId);
        JsonArray data = new JsonArray();
        if (pick != null) {
            for (JsonObject section : call.store.where("course_sections", "course_id", Store.text(pick, "course_id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("section_id", num(section, "id"));
                item.addProperty("section_name", Store.text(section, "section_name"));
                item.addProperty("status", allWatched(call, userId, sectionVideos(call, Store.text(section, "id"))) ? 1 : 2);
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- mall

    static JsonObject goodsItem(JsonObject goods) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.text(goods, "id"));
        item.addProperty("name", Store.text(goods, "name"));
        item.addProperty("image", Store.text(goods, "image"));
        item.addProperty("integral_price", Store.text(goods, "integral_price"));
        return item;
    }

    static String validUntil(JsonObject goods) {
        int days = num(goods, "valid_days");
        return days > 0 ? LocalDate.now().plusDays(days).format(DAY) : "";
    }

    /** Vouchers (type 2) and goods (the other types) that are still in stock. */
    Object goodsIndex(Call call) {
        JsonArray coupons = new JsonArray();
        JsonArray shop = new JsonArray();
        for (JsonObject goods : call.store.rows("integral_goods")) {
            if (num(goods, "stock") > 0) {
                (num(goods, "type") == 2 ? coupons : shop).add(goodsItem(goods));
            }
        }
        JsonObject data = new JsonObject();
        data.add("coupon", coupons);
        data.add("shop", shop);
        return Reply.ok(data);
    }

    Object goodsList(Call call) {
        int typeId = call.intParam("type_id", 0);
        JsonArray data = new JsonArray();
        for (JsonObject goods : call.store.filter("integral_goods", g -> num(g, "type") == typeId && num(g, "stock") > 0)) {
            JsonObject item = goodsItem(goods);
            item.addProperty("coupon_price", Store.text(goods, "coupon_price"));
            item.addProperty("range", Store.text(goods, "range"));
            item.addProperty("is_type", Store.text(goods, "is_type"));
            item.addProperty("end_time", validUntil(goods));
            data.add(item);
        }
        return Reply.ok(data);
    }

    Object goodsDetail(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject goods = call.store.find("integral_goods", "id", call.param("good_id", ""));
        if (goods == null) {
            return Reply.fail(400, "商品不存在");
        }
        JsonObject data = goodsItem(goods);
        data.addProperty("introduce", Store.text(goods, "introduce"));
        data.addProperty("type", num(goods, "type"));
        data.addProperty("integral", String.valueOf(balance(user)));
        return Reply.ok(data);
    }

    /** Checks stock and balance; returns the user's pending order for these goods (made when none). */
    Object ordersAdd(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        JsonObject goods = call.store.find("integral_goods", "id", call.param("good_id", ""));
        if (goods == null) {
            return Reply.fail(400, "商品不存在");
        }
        if (num(goods, "stock") <= 0) {
            return Reply.fail(400, "商品已兑完");
        }
        if (balance(user) < num(goods, "integral_price")) {
            return Reply.fail(400, "积分不足");
        }
        List<JsonObject> pending = call.store.filter("integral_orders",
                o -> Store.same(o, "user_id", userId) && Store.same(o, "goods_id", Store.text(goods, "id")));
        JsonObject order;
        if (pending.isEmpty()) {
            order = new JsonObject();
            order.addProperty("user_id", userId);
            order.addProperty("goods_id", Store.text(goods, "id"));
            int seq = call.store.nextId("integral_orders") + call.store.rows("orders").size();
            order.addProperty("order_num", "JF" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", seq));
            call.store.insert("integral_orders", order);
        } else {
            order = pending.get(0);
        }
        JsonObject data = goodsItem(goods);
        data.addProperty("order_num", Store.text(order, "order_num"));
        data.addProperty("goods_id", Store.text(goods, "id"));
        data.addProperty("type", num(goods, "type"));
        List<JsonObject> addresses = call.store.filter("addresses", a -> Store.same(a, "user_id", userId) && Store.same(a, "is_default", 1));
        if (addresses.isEmpty()) {
            data.addProperty("address_id", 0);
        } else {
            JsonObject address = addresses.get(0);
            data.addProperty("address_id", num(address, "id"));
            data.addProperty("consignee", Store.text(address, "consignee"));
            data.addProperty("telephone", Store.text(address, "telephone"));
            data.addProperty("address", Store.text(address, "address"));
        }
        return Reply.ok(data);
    }

    /**
     * Exchanges the pending order for these goods: takes the points off the balance (refused when
     * it can't cover them), lowers the stock, keeps the order (orders, is_live 4) and gives a
     * voucher to the user's coupons. Goods sent by express (type 1) need one of the user's addresses.
     */
    Object ordersExchange(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        String goodsId = call.param("goods_id", "");
        JsonObject goods = call.store.find("integral_goods", "id", goodsId);
        List<JsonObject> pending = call.store.filter("integral_orders",
                o -> Store.same(o, "user_id", userId) && Store.same(o, "goods_id", goodsId));
        if (goods == null || pending.isEmpty()) {
            return Reply.fail(400, "订单不存在");
        }
        JsonObject address = null;
        if (num(goods, "type") == 1) {
            address = call.store.find("addresses", "id", call.param("address_id", ""));
            if (address == null || !Store.same(address, "user_id", userId)) {
                return Reply.fail(400, "请填写收货地址");
            }
        }
        if (num(goods, "stock") <= 0) {
            return Reply.fail(400, "商品已兑完");
        }
        int price = num(goods, "integral_price");
        if (balance(user) < price) {
            return Reply.fail(400, "积分不足");
        }
        JsonObject pendingOrder = pending.get(0);
        credit(call, user, -price, 0, "兑换" + Store.text(goods, "name"));
        goods.addProperty("stock", num(goods, "stock") - 1);
        String now = LocalDateTime.now().format(TIME);
        JsonObject order = new JsonObject();
        order.addProperty("user_id", userId);
        order.addProperty("order_num", Store.text(pendingOrder, "order_num"));
        order.addProperty("goods_id", num(goods, "id"));
        order.addProperty("package_name", Store.text(goods, "name"));
        order.addProperty("app_img", Store.text(goods, "image"));
        order.addProperty("price", String.valueOf(price));
        order.addProperty("pay_price", String.valueOf(price));
        order.addProperty("pay_status", "2");
        order.addProperty("pay_time", now);
        order.addProperty("update_time", now);
        order.addProperty("expri_time", validUntil(goods));
        order.addProperty("is_live", 4);
        order.addProperty("integral_goods_type", num(goods, "type"));
        order.addProperty("address_id", address == null ? 0 : num(address, "id"));
        order.addProperty("express_odd", "");
        call.store.insert("orders", order);
        call.store.rows("integral_orders").remove(pendingOrder);
        if (num(goods, "type") == 2) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("user_id", userId);
            coupon.addProperty("name", Store.text(goods, "name"));
            coupon.addProperty("coupon_price", Store.text(goods, "coupon_price"));
            coupon.addProperty("start_time", LocalDate.now().format(DAY));
            coupon.addProperty("end_time", validUntil(goods));
            coupon.addProperty("is_type", num(goods, "is_type"));
            coupon.addProperty("range", num(goods, "range"));
            coupon.addProperty("package_id", 0);
            coupon.addProperty("coupon_image", Store.text(goods, "image"));
            coupon.addProperty("state", "unused");
            call.store.insert("coupons", coupon);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_num", Store.text(order, "order_num"));
        data.addProperty("integral", String.valueOf(balance(user)));
        return Reply.ok("兑换成功", data);
    }

    Object exchangeDetails(Call call) {
        if (call.user() == null) {
            return Reply.fail(400, "请先登录");
        }
        int userId = call.userId();
        List<JsonObject> rows = call.store.filter("orders", o -> Store.same(o, "user_id", userId)
                && Store.same(o, "is_live", 4) && Store.same(o, "order_num", call.param("order_num", "")));
        if (rows.isEmpty()) {
            return Reply.fail(400, "订单不存在");
        }
        JsonObject order = rows.get(0);
        JsonObject data = new JsonObject();
        data.addProperty("order_num", Store.text(order, "order_num"));
        data.addProperty("update_time", Store.text(order, "update_time"));
        data.addProperty("image", Store.text(order, "app_img"));
        data.addProperty("name", Store.text(order, "package_name"));
        JsonElement express = order.get("express_odd");
        data.add("express_odd", express == null ? JsonNull.INSTANCE : express);
        data.addProperty("end_time", Store.text(order, "expri_time"));
        data.addProperty("type", num(order, "integral_goods_type"));
        data.addProperty("pay_price", num(order, "pay_price"));
        return Reply.ok(data);
    }
}
