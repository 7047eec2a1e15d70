// Stand-in for the app's server (test scope): the study-plan endpoints.
package backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.Area;
import backend.Backend;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * Study plans over the course catalogue: the plan tab, adding a plan by exam date, the custom-plan
 * wizard, a plan's days and videos, leaving a plan, the learning record and the handouts PDFs.
 * Tables (seed/plan.json): plan_kinds (plan_num, plan_name, type), plan_test_times (types,
 * test_time yyyy-MM-dd), plans (user_id, course_id, type 1 exam / 2 custom, plan_name,
 * start_date or started_days_ago, plan_days, test_time, trainday_str "1,3,0," with 1..6 = Mon..Sat
 * and 0 = Sun, section_str "1111,1112,"), value plan_advert. Read from seed/course.json:
 * course_courses, course_sections, course_videos, course_packages, course_purchases, course_watch
 * (the player's rows; status 1 = watched, plan_id/days when played from a plan).
 * A plan's videos (its sections' videos, or the whole course's) are spread evenly over its study
 * days (every day, or the chosen weekdays of a custom plan).
 */
public class PlanEndpoints implements Area {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(Router router) {
        router.on("/apps/Plan/learnIndex", this::learnIndex)
                .on("/apps/Plan/hangAir", this::hangAir)
                .on("/apps/Plan/courseList", this::courseList)
                .on("/apps/Plan/testTime", this::testTime)
                .on("/apps/Plan/addStudy", this::addStudy)
                .on("/apps/Plan/buyCourse", this::buyCourse)
                .on("/apps/Plan/customPlansec", this::customPlansec)
                .on("/apps/Plan/customPlan", this::customPlan)
                .on("/apps/Plan/studyContent", this::studyContent)
                .on("/apps/Plan/getVideo", this::getVideo)
                .on("/apps/Plan/outPlan", this::outPlan)
                .on("/apps/Plan/learnRecord", this::learnRecord);
        // The handouts named in the course videos, served as PDF documents.
        for (JsonObject video : Store.fromSeed().rows("course_videos")) {
            String url = Store.text(video, "handouts");
            int path = url.indexOf('/', url.indexOf("//") + 2);
            if (url.endsWith(".pdf") && path > 0) {
                router.on(url.substring(path), call -> handouts(call, Store.text(video, "video_name")));
            }
        }
    }

    // ---------------------------------------------------------------- plan arithmetic

    static LocalDate today() {
        return LocalDate.now();
    }

    static LocalDate start(JsonObject plan) {
        String date = Store.text(plan, "start_date");
        if (!date.isEmpty()) {
            return LocalDate.parse(date, DAY);
        }
        String ago = Store.text(plan, "started_days_ago");
        LocalDate start = today().minusDays(ago.isEmpty() ? 0 : Long.parseLong(ago));
        plan.addProperty("start_date", start.format(DAY));
        return start;
    }

    static int planDays(JsonObject plan) {
        String days = Store.text(plan, "plan_days");
        return days.isEmpty() ? 1 : Math.max(1, Integer.parseInt(days));
    }

    /** Day 1 is the start date; may be 0 or less before it, or past plan_days after the end. */
    static int dayOf(JsonObject plan, LocalDate date) {
        return (int) ChronoUnit.DAYS.between(start(plan), date) + 1;
    }

    static LocalDate dateOf(JsonObject plan, int day) {
        return start(plan).plusDays(day - 1);
    }

    /** Every day of an exam plan; the chosen weekdays of a custom plan (codes 1..6 Mon..Sat, 0 Sun). */
    static boolean studyDay(JsonObject plan, int day) {
        String codes = Store.text(plan, "trainday_str");
        if (codes.isEmpty()) {
            return true;
        }
        int code = dateOf(plan, day).getDayOfWeek().getValue() % 7;
        for (String part : codes.split(",")) {
            if (part.trim().equals(String.valueOf(code))) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> sections(Call call, JsonObject plan) {
        String picked = Store.text(plan, "section_str");
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject section : call.store.where("course_sections", "course_id", Store.text(plan, "course_id"))) {
            if (picked.isEmpty() || ("," + picked).contains("," + Store.text(section, "id") + ",")) {
                sections.add(section);
            }
        }
        return sections;
    }

    static List<JsonObject> videos(Call call, JsonObject plan) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject section : sections(call, plan)) {
            videos.addAll(call.store.where("course_videos", "section_id", Store.text(section, "id")));
        }
        return videos;
    }

    static List<Integer> studyDays(JsonObject plan) {
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= planDays(plan); day++) {
            if (studyDay(plan, day)) {
                days.add(day);
            }
        }
        return days;
    }

    /** The videos of one plan day: the k-th of S study days gets videos [(k-1)n/S, kn/S). */
    static List<JsonObject> videosOfDay(Call call, JsonObject plan, int day) {
        List<Integer> days = studyDays(plan);
        int k = days.indexOf(day);
        List<JsonObject> videos = videos(call, plan);
        if (k < 0) {
            return new ArrayList<>();
        }
        int n = videos.size();
        int s = days.size();
        return new ArrayList<>(videos.subList(k * n / s, (k + 1) * n / s));
    }

    static JsonObject userPlan(Call call, int userId, String planId) {
        for (JsonObject plan : call.store.where("plans", "user_id", userId)) {
            if (Store.same(plan, "id", planId)) {
                return plan;
            }
        }
        return null;
    }

    static JsonObject course(Call call, Object courseId) {
        return call.store.find("course_courses", "id", String.valueOf(courseId));
    }

    static int joinDays(JsonObject plan) {
        return Math.max(0, Math.min(dayOf(plan, today()), planDays(plan)));
    }

    static boolean over(JsonObject plan) {
        return dayOf(plan, today()) > planDays(plan);
    }

    // ---------------------------------------------------------------- the plan tab

    public JsonObject learnIndex(Call call) {
        JsonObject user = call.user();
        JsonObject data = new JsonObject();
        data.addProperty("head", user == null ? "" : Store.text(user, "head"));
        data.add("plan", Store.array(call.store.rows("plan_kinds")));
        JsonArray learnList = new JsonArray();
        if (user != null) {
            for (JsonObject plan : call.store.where("plans", "user_id", call.userId())) {
                JsonObject learn = new JsonObject();
                learn.addProperty("id", Integer.parseInt(Store.text(plan, "id")));
                learn.addProperty("course_id", Integer.parseInt(Store.text(plan, "course_id")));
                learn.addProperty("plan_name", Store.text(plan, "plan_name"));
                learn.addProperty("number", videos(call, plan).size());
                learn.addProperty("type", Integer.parseInt(Store.text(plan, "type")));
                learn.addProperty("schedule", String.valueOf(joinDays(plan)));
                learn.addProperty("plan_days", planDays(plan));
                learn.addProperty("join_days", joinDays(plan));
                learn.addProperty("is_overdue", over(plan) ? "2" : "1");
                learnList.add(learn);
            }
        }
        data.add("learn_list", learnList);
        return Reply.ok(data);
    }

    /** The user's plans with videos of past or present days still unwatched. */
    public JsonObject hangAir(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        for (JsonObject plan : call.store.where("plans", "user_id", userId)) {
            JsonArray left = new JsonArray();
            for (int day = 1; day <= joinDays(plan); day++) {
                for (JsonObject video : videosOfDay(call, plan, day)) {
                    if (!PointsEndpoints.watched(call, userId, Store.text(video, "id"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", Integer.parseInt(Store.text(video, "id")));
                        row.addProperty("video_name", Store.text(video, "video_name"));
                        left.add(row);
                    }
                }
            }
            if (left.size() > 0) {
                JsonObject course = course(call, Store.text(plan, "course_id"));
                JsonObject row = new JsonObject();
                row.addProperty("course_id", Integer.parseInt(Store.text(plan, "course_id")));
                row.addProperty("days", joinDays(plan));
                row.addProperty("is_exper", 0);
                row.addProperty("is_overdue", over(plan) ? 2 : 1);
                row.addProperty("package_id", course == null ? 0 : Integer.parseInt(Store.text(course, "package_id")));
                row.addProperty("plan_id", Integer.parseInt(Store.text(plan, "id")));
                row.addProperty("plan_name", Store.text(plan, "plan_name"));
                row.addProperty("type", Integer.parseInt(Store.text(plan, "type")));
                row.add("video", left);
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- adding a plan

    /** Every course, state "1" when the user already follows a plan on it. */
    public JsonObject courseList(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        for (JsonObject course : call.store.rows("course_courses")) {
            String id = Store.text(course, "id");
            boolean planned = !call.store.filter("plans", plan -> Store.same(plan, "user_id", userId)
                    && Store.same(plan, "course_id", id)).isEmpty();
            JsonObject row = new JsonObject();
            row.addProperty("course_id", Integer.parseInt(id));
            row.addProperty("course_name", Store.text(course, "name"));
            row.addProperty("state", planned ? "1" : "0");
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** The exam dates still ahead for this kind of plan. */
    public JsonObject testTime(Call call) {
        String types = call.param("types", "1");
        JsonArray data = new JsonArray();
        for (JsonObject row : call.store.where("plan_test_times", "types", types)) {
            if (LocalDate.parse(Store.text(row, "test_time"), DAY).isAfter(today())) {
                JsonObject time = new JsonObject();
                time.addProperty("test_time", Store.text(row, "test_time"));
                data.add(time);
            }
        }
        return Reply.ok(data);
    }

    /** A plan from today to the exam date. */
    public JsonObject addStudy(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject course = course(call, call.param("course_id", ""));
        if (course == null) {
            return Reply.fail(400, "课程不存在");
        }
        LocalDate exam;
        try {
            exam = LocalDate.parse(call.param("test_time", ""), DAY);
        } catch (DateTimeParseException e) {
            return Reply.fail(400, "考试时间有误");
        }
        if (!exam.isAfter(today())) {
            return Reply.fail(400, "考试时间已过");
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("user_id", userId);
        plan.addProperty("course_id", Integer.parseInt(Store.text(course, "id")));
        plan.addProperty("type", call.intParam("types", 1));
        plan.addProperty("plan_name", Store.text(course, "name"));
        plan.addProperty("start_date", today().format(DAY));
        plan.addProperty("plan_days", (int) ChronoUnit.DAYS.between(today(), exam));
        plan.addProperty("test_time", exam.format(DAY));
        call.store.insert("plans", plan);
        JsonObject data = new JsonObject();
        data.addProperty("state", 1);
        return Reply.ok("添加成功", data);
    }

    /** status 1 when the user bought the course's package, 2 when not. */
    public JsonObject buyCourse(Call call) {
        int userId = call.userId();
        JsonObject course = course(call, call.param("course_id", ""));
        if (course == null) {
            return Reply.fail(400, "课程不存在");
        }
        boolean bought = userId >= 0 && CourseEndpoints.bought(call, userId, Store.text(course, "package_id"));
        JsonObject data = new JsonObject();
        data.addProperty("status", bought ? 1 : 2);
        return Reply.ok(data);
    }

    public JsonObject customPlansec(Call call) {
        String courseId = call.param("course_id", "");
        JsonArray data = new JsonArray();
        for (JsonObject section : call.store.where("course_sections", "course_id", courseId)) {
            JsonObject row = new JsonObject();
            row.addProperty("course_id", Integer.parseInt(courseId));
            row.addProperty("section_id", Integer.parseInt(Store.text(section, "id")));
            row.addProperty("section_name", Store.text(section, "section_name"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** A custom plan: days long, on the chosen weekdays, over the chosen sections. */
    public JsonObject customPlan(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject course = course(call, call.param("course_id", ""));
        int days = call.intParam("days", 0);
        String trainDays = call.param("trainday_str", "");
        String sectionIds = call.param("section_str", "");
        if (course == null) {
            return Reply.fail(400, "课程不存在");
        }
        if (days <= 0 || trainDays.replace(",", "").isEmpty() || sectionIds.replace(",", "").isEmpty()) {
            return Reply.fail(400, "请选择学习日和章节");
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("user_id", userId);
        plan.addProperty("course_id", Integer.parseInt(Store.text(course, "id")));
        plan.addProperty("type", 2);
        plan.addProperty("plan_name", Store.text(course, "name"));
        plan.addProperty("start_date", today().format(DAY));
        plan.addProperty("plan_days", days);
        plan.addProperty("trainday_str", trainDays);
        plan.addProperty("section_str", sectionIds);
        call.store.insert("plans", plan);
        JsonObject data = new JsonObject();
        data.addProperty("plan_id", Integer.parseInt(Store.text(plan, "id")));
        return Reply.ok("创建成功", data);
    }

    // ---------------------------------------------------------------- a plan's days and videos

    public JsonObject studyContent(Call call) {
        JsonObject plan = userPlan(call, call.userId(), call.param("plan_id", ""));
        if (plan == null) {
            return Reply.fail(400, "计划不存在");
        }
        JsonArray dates = new JsonArray();
        for (int day = 1; day <= planDays(plan); day++) {
            LocalDate date = dateOf(plan, day);
            JsonObject row = new JsonObject();
            row.addProperty("days", day);
            row.addProperty("day", date.getDayOfMonth());
            row.addProperty("month", date.getMonthValue());
            row.addProperty("ymonth", date.getYear() + "-" + String.format("%02d", date.getMonthValue()));
            row.addProperty("week", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            row.addProperty("is_rest", studyDay(plan, day) ? 1 : 2);
            row.addProperty("sameday", date.equals(today()) ? 1 : 0);
            dates.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("advert", call.store.value("plan_advert") == null ? "" : call.store.value("plan_advert").getAsString());
        data.add("date", dates);
        return Reply.ok(data);
    }

    public JsonObject getVideo(Call call) {
        int userId = call.userId();
        JsonObject plan = userPlan(call, userId, call.param("plan_id", ""));
        if (plan == null) {
            return Reply.fail(400, "计划不存在");
        }
        int day = call.intParam("days", 0);
        JsonObject course = course(call, Store.text(plan, "course_id"));
        JsonObject pack = call.store.find("course_packages", "id", Store.text(course, "package_id"));
        JsonArray list = new JsonArray();
        for (JsonObject video : videosOfDay(call, plan, day)) {
            JsonObject section = call.store.find("course_sections", "id", Store.text(video, "section_id"));
            int seconds = Integer.parseInt(Store.text(video, "duration"));
            JsonObject row = new JsonObject();
            row.addProperty("package_id", Integer.parseInt(Store.text(course, "package_id")));
            row.addProperty("course_id", Store.text(course, "id"));
            row.addProperty("course_name", Store.text(course, "name"));
            row.addProperty("teacher_name", pack == null ? "" : Store.text(pack, "teacher_name"));
            row.addProperty("section_id", Integer.parseInt(Store.text(section, "id")));
            row.addProperty("section_name", Store.text(section, "section_name"));
            row.addProperty("video_id", Integer.parseInt(Store.text(video, "id")));
            row.addProperty("videoId", Store.text(video, "VideoId"));
            row.addProperty("video_name", Store.text(video, "video_name"));
            row.addProperty("video_time", String.format("%02d:%02d", seconds / 60, seconds % 60));
            row.addProperty("coverURL", pack == null ? "" : Store.text(pack, "app_img"));
            row.addProperty("handouts", Store.text(video, "handouts"));
            row.addProperty("know_id", Store.text(section, "id"));
            row.addProperty("is_zhengke", 1);
            row.addProperty("is_watch", PointsEndpoints.watched(call, userId, Store.text(video, "id")) ? 1 : 0);
            row.addProperty("sameday", dateOf(plan, day).equals(today()) ? "1" : "0");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("video", list);
        return Reply.ok(data);
    }

    public JsonObject outPlan(Call call) {
        JsonObject plan = userPlan(call, call.userId(), call.param("plan_id", ""));
        if (plan == null) {
            return Reply.fail(400, "计划不存在");
        }
        call.store.rows("plans").remove(plan);
        return Reply.ok("已退出计划", null);
    }

    /** The videos the user played from a plan (the player's rows with a plan_id), newest first. */
    public JsonObject learnRecord(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        List<JsonObject> records = new ArrayList<>();
        List<JsonObject> watches = call.store.where("course_watch", "user_id", userId);
        for (int i = watches.size() - 1; i >= 0; i--) {
            JsonObject watch = watches.get(i);
            String planId = Store.text(watch, "plan_id");
            JsonObject video = call.store.find("course_videos", "id", Store.text(watch, "video_id"));
            if (planId.isEmpty() || "0".equals(planId) || video == null) {
                continue;
            }
            JsonObject section = call.store.find("course_sections", "id", Store.text(video, "section_id"));
            JsonObject course = course(call, Store.text(section, "course_id"));
            JsonObject pack = call.store.find("course_packages", "id", Store.text(course, "package_id"));
            JsonObject row = new JsonObject();
            row.addProperty("VideoId", Store.text(video, "VideoId"));
            row.addProperty("app_img", pack == null ? "" : Store.text(pack, "app_img"));
            row.addProperty("course_id", Integer.parseInt(Store.text(course, "id")));
            row.addProperty("course_name", Store.text(course, "name"));
            row.addProperty("days", Integer.parseInt(Store.text(watch, "days").isEmpty() ? "0" : Store.text(watch, "days")));
            row.addProperty("is_purchase", CourseEndpoints.bought(call, userId, Store.text(course, "package_id")) ? 1 : 0);
            row.addProperty("is_zhengke", 1);
            row.addProperty("package_id", Integer.parseInt(Store.text(course, "package_id")));
            row.addProperty("plan_id", Integer.parseInt(planId));
            row.addProperty("section_id", Integer.parseInt(Store.text(section, "id")));
            row.addProperty("video_id", Integer.parseInt(Store.text(video, "id")));
            row.addProperty("video_name", Store.text(video, "video_name"));
            row.addProperty("watch_time", Integer.parseInt(Store.text(watch, "watch_time").isEmpty() ? "0" : Store.text(watch, "watch_time")));
            records.add(row);
        }
        return Reply.ok(Store.array(call.page(records)));
    }

    // ---------------------------------------------------------------- handouts

    /** A one-page PDF carrying the video's name. */
    public Object handouts(Call call, String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return new Backend.Raw("application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
