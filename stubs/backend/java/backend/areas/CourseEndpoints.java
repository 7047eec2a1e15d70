// Stand-in for the app's server (test scope): the course catalogue, player and complaint endpoints.
package backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * Catalogue by subject, plates, the player's catalogue and introduction, play auth (bought
 * packages only), progress, collection, CPE sign-in, buy state and answer complaints.
 * Tables (seed/course.json): course_subjects, course_packages (class_id), course_purchases
 * (user_id, package_id), course_plates, course_courses (package_id, plate_id), course_sections
 * (course_id), course_videos (section_id, VideoId, duration s, handouts), course_teachers,
 * complain_types. Written: play_auths, course_watch (one row per user and video), course_collections,
 * course_signs, course_complaints. Lives and their purchases come from seed/home.json (lives,
 * live_purchases).
 */
public class CourseEndpoints implements Area {

    @Override
    public void register(Router router) {
        router.on("/apps/Course/subjects", this::subjects)
                .on("/apps/Course/courseList", this::courseList)
                .on("/apps/Course/Plate", this::plate)
                .on("/apps/Course/courseDir", this::courseDir)
                .on("/apps/Course/introduction", this::introduction)
                .on("/apps/Course/videoCredentials", this::courseCredentials)
                .on("/apps/Education/videoCredentials", this::courseCredentials)
                .on("/apps/First/videoCredentials", this::liveCredentials)
                .on("/apps/Course/replaySocket", call -> watch(call, false))
                .on("/apps/Course/firstSocket", call -> watch(call, true))
                .on("/apps/Education/record", call -> watch(call, false))
                .on("/apps/Course/collection", this::collection)
                .on("/apps/Education/sign", this::sign)
                .on("/apps/Education/signQuery", this::signQuery)
                .on("/apps/Personal/getCourseExit", this::courseExit)
                .on("/apps/Course/complainType", call -> Reply.ok(Store.array(call.store.rows("complain_types"))))
                .on("/apps/Course/complainSub", this::complainSub);
    }

    public static boolean bought(Call call, int userId, Object packageId) {
        for (JsonObject row : call.store.where("course_purchases", "user_id", userId)) {
            if (Store.same(row, "package_id", packageId)) {
                return true;
            }
        }
        return false;
    }

    public JsonObject subjects(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject subject : call.store.rows("course_subjects")) {
            data.add(subject);
        }
        return Reply.ok(data);
    }

    /** The packages of one subject, with the user's buy state (billing_status 1 bought, 2 price). */
    public JsonObject courseList(Call call) {
        int userId = call.userId();
        JsonArray data = new JsonArray();
        for (JsonObject pack : call.store.where("course_packages", "class_id", call.param("class_id", ""))) {
            boolean bought = userId > 0 && bought(call, userId, Store.text(pack, "id"));
            JsonObject row = pack.deepCopy();
            row.addProperty("is_purchase", bought ? 1 : 0);
            row.addProperty("billing_status", bought ? 1 : 2);
            data.add(row);
        }
        return Reply.ok(data);
    }

    public JsonObject plate(Call call) {
        String packageId = call.param("package_id", "");
        boolean bought = bought(call, call.userId(), packageId);
        JsonArray data = new JsonArray();
        for (JsonObject plate : call.store.where("course_plates", "package_id", packageId)) {
            JsonObject row = plate.deepCopy();
            row.addProperty("is_purchase", bought ? 1 : 0);
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** The package's courses (of one plate when plate_id is given), their sections and videos. */
    public JsonObject courseDir(Call call) {
        int userId = call.userId();
        String plateId = call.param("plate_id", "");
        JsonArray data = new JsonArray();
        for (JsonObject course : call.store.where("course_courses", "package_id", call.param("package_id", ""))) {
            if (!plateId.isEmpty() && !Store.same(course, "plate_id", plateId)) {
                continue;
            }
            JsonObject courseRow = course.deepCopy();
            JsonArray sections = new JsonArray();
            for (JsonObject section : call.store.where("course_sections", "course_id", Store.text(course, "id"))) {
                JsonObject sectionRow = section.deepCopy();
                JsonArray videos = new JsonArray();
                for (JsonObject video : call.store.where("course_videos", "section_id", Store.text(section, "id"))) {
                    JsonObject videoRow = video.deepCopy();
                    int seconds = video.get("duration").getAsInt();
                    videoRow.addProperty("video_time", String.format("%02d:%02d", seconds / 60, seconds % 60));
                    JsonObject watched = watchRow(call, userId, Store.text(video, "id"));
                    videoRow.addProperty("status", watched != null && Store.same(watched, "status", 1) ? 1 : 0);
                    videoRow.addProperty("watch_time", watched == null ? 0 : watched.get("watch_time").getAsInt());
                    videos.add(videoRow);
                }
                sectionRow.add("video", videos);
                sections.add(sectionRow);
            }
            courseRow.add("section", sections);
            data.add(courseRow);
        }
        return Reply.ok(data);
    }

    public JsonObject introduction(Call call) {
        String packageId = call.param("package_id", "");
        JsonObject pack = call.store.find("course_packages", "id", packageId);
        if (pack == null) {
            return Reply.fail(404, "课程不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("introduce", Store.text(pack, "introduce"));
        data.add("teacehr_list", Store.array(call.store.where("course_teachers", "package_id", packageId)));
        return Reply.ok(data);
    }

    /** Play auth for a video of a package the user bought. */
    public JsonObject courseCredentials(Call call) {
        JsonObject video = call.store.find("course_videos", "VideoId", call.param("VideoId", ""));
        if (video == null) {
            return Reply.fail(404, "视频不存在");
        }
        JsonObject section = call.store.find("course_sections", "id", Store.text(video, "section_id"));
        JsonObject course = section == null ? null : call.store.find("course_courses", "id", Store.text(section, "course_id"));
        if (course == null || !bought(call, call.userId(), Store.text(course, "package_id"))) {
            return Reply.fail(403, "请先购买课程");
        }
        return Reply.ok(playAuth(call, video));
    }

    /** Play auth for a live's playback: free lives and bought ones. */
    public JsonObject liveCredentials(Call call) {
        JsonObject live = call.store.find("lives", "live_id", call.param("live_id", ""));
        JsonObject video = call.store.find("course_videos", "VideoId", call.param("VideoId", ""));
        if (live == null || video == null) {
            return Reply.fail(404, "视频不存在");
        }
        boolean free = live.get("price").getAsDouble() == 0;
        boolean bought = false;
        for (JsonObject row : call.store.where("live_purchases", "user_id", call.userId())) {
            bought |= Store.same(row, "live_id", Store.text(live, "live_id"));
        }
        if (!free && !bought) {
            return Reply.fail(403, "请先购买课程");
        }
        return Reply.ok(playAuth(call, video));
    }

    public JsonObject playAuth(Call call, JsonObject video) {
        JsonObject auth = new JsonObject();
        auth.addProperty("user_id", call.userId());
        auth.addProperty("VideoId", Store.text(video, "VideoId"));
        auth.addProperty("token", UUID.randomUUID().toString());
        call.store.insert("play_auths", auth);
        JsonObject meta = new JsonObject();
        meta.addProperty("VideoId", Store.text(video, "VideoId"));
        meta.addProperty("Title", Store.text(video, "video_name"));
        meta.addProperty("CoverURL", "");
        meta.addProperty("Duration", video.get("duration").getAsFloat());
        JsonObject data = new JsonObject();
        data.addProperty("PlayAuth", Store.text(auth, "token"));
        data.add("VideoMeta", meta);
        return data;
    }

    public JsonObject watchRow(Call call, int userId, String videoId) {
        for (JsonObject row : call.store.where("course_watch", "user_id", userId)) {
            if (Store.same(row, "video_id", videoId)) {
                return row;
            }
        }
        return null;
    }

    /** Keeps one row per user and video: the last position, and status 1 once watched to the end. */
    public JsonObject watch(Call call, boolean first) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject row = watchRow(call, userId, call.param("video_id", ""));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("video_id", call.intParam("video_id", 0));
            row.addProperty("status", 0);
            call.store.insert("course_watch", row);
        }
        row.addProperty("package_id", call.intParam("package_id", 0));
        row.addProperty("course_id", call.intParam("course_id", 0));
        row.addProperty("section_id", call.intParam("section_id", 0));
        row.addProperty("watch_time", call.intParam("watch_time", 0));
        if (call.intParam("status", 0) == 1) {
            row.addProperty("status", 1);
        }
        if (first) {
            row.addProperty("plan_id", call.intParam("plan_id", 0));
            row.addProperty("days", call.intParam("days", 0));
        }
        return Reply.ok(null);
    }

    /** static 1 collects the video, 2 takes it out; data 1 when done. */
    public JsonObject collection(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        String videoId = call.param("video_id", "");
        for (JsonObject row : call.store.where("course_collections", "user_id", userId)) {
            if (Store.same(row, "video_id", videoId)) {
                call.store.rows("course_collections").remove(row);
            }
        }
        if (call.intParam("static", 0) == 1) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("package_id", call.intParam("package_id", 0));
            row.addProperty("course_id", call.intParam("course_id", 0));
            row.addProperty("section_id", call.intParam("section_id", 0));
            row.addProperty("video_id", call.intParam("video_id", 0));
            call.store.insert("course_collections", row);
        }
        return Reply.ok(1);
    }

    public JsonObject signRow(Call call, int userId) {
        for (JsonObject row : call.store.where("course_signs", "user_id", userId)) {
            if (Store.same(row, "video_id", call.param("video_id", "")) && Store.same(row, "course_id", call.param("course_id", ""))) {
                return row;
            }
        }
        return null;
    }

    /** A CPE video is signed once; the first sign-in earns the course's CPE credit. */
    public JsonObject sign(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject data = new JsonObject();
        if (signRow(call, userId) != null) {
            data.addProperty("status", "2");
            data.addProperty("cpe_integral", "0");
            return Reply.ok(data);
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("course_id", call.param("course_id", ""));
        row.addProperty("video_id", call.param("video_id", ""));
        call.store.insert("course_signs", row);
        JsonObject cpe = call.store.find("cpe_courses", "package_id", call.param("course_id", ""));
        data.addProperty("status", "1");
        data.addProperty("cpe_integral", cpe == null ? "1" : Store.text(cpe, "cpe_integral"));
        return Reply.ok(data);
    }

    public JsonObject signQuery(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("status", signRow(call, call.userId()) != null ? "1" : "0");
        return Reply.ok(data);
    }

    /** is_purchase "1" when bought: type 1 course packages, type 2 lives (free ones count). */
    public JsonObject courseExit(Call call) {
        int userId = call.userId();
        String packageId = call.param("package_id", "");
        boolean bought;
        if (call.intParam("type", 1) == 2) {
            JsonObject live = call.store.find("lives", "live_id", packageId);
            bought = live != null && live.get("price").getAsDouble() == 0;
            for (JsonObject row : call.store.where("live_purchases", "user_id", userId)) {
                bought |= Store.same(row, "live_id", packageId);
            }
        } else {
            bought = bought(call, userId, packageId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_purchase", bought ? "1" : "0");
        return Reply.ok(data);
    }

    public JsonObject complainSub(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        if (call.store.find("complain_types", "id", call.param("complain_id", "")) == null
                || call.param("content", "").trim().isEmpty()) {
            return Reply.fail(400, "请选择投诉类型并填写内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("answer_type", call.param("answer_type", ""));
        row.addProperty("answer_id", call.param("answer_id", ""));
        row.addProperty("complain_id", call.param("complain_id", ""));
        row.addProperty("content", call.param("content", ""));
        call.store.insert("course_complaints", row);
        return Reply.ok("投诉成功", null);
    }
}
