// Stand-in for the app's server (test scope): "my learning" endpoints.
package backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * My courses, lives and CPE courses; watch histories; notes; my questions and their threads; the
 * textbook question form; collections; download rights.
 * Read from the other areas' tables: users, course_packages, course_purchases, course_plates,
 * course_courses, course_sections, course_videos, course_watch (the player's progress),
 * course_collections (the player's collected videos), lives, live_purchases, cpe_courses,
 * qb_projects, qb_sections, qb_knobs, qb_questions.
 * Own tables (seed/learning.json): cpe_purchases (user_id, package_id), cpe_videos, notes,
 * answers (type 1 course, 2 question, 3 textbook; reply_status 1 answered, 2 waiting),
 * answer_replies, question_collections (user_id, question_id), download_expired (user_id,
 * course_id: rights run out), download_blocked (user_id: downloads switched off).
 */
public class LearningEndpoints implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(Router router) {
        router.on("/apps/Personal/myPlate", this::myPlate)
                .on("/apps/Personal/myBroadcas", this::myBroadcas)
                .on("/apps/Education/myCPEcourse", this::myCpeCourse)
                .on("/apps/Personal/watchRecord", this::watchRecord)
                .on("/apps/Education/watchRecord", this::cpeWatchRecord)
                .on("/apps/Personal/myNote", this::myNote)
                .on("/apps/note/listNote", this::listNote)
                .on("/apps/note/detailsNote", this::detailsNote)
                .on("/apps/note/delNote", this::delNote)
                .on("/apps/note/setNote", this::setNote)
                .on("/apps/Personal/courseAnswer", call -> answerList(call, 1))
                .on("/apps/Personal/questionAnswer", call -> answerList(call, 2))
                .on("/apps/Booksanswer/booksAnswerlist", call -> answerList(call, 3))
                .on("/apps/Course/answerDetails", call -> answerDetails(call, 1))
                .on("/apps/Question/questionDetails", call -> answerDetails(call, 2))
                .on("/apps/Booksanswer/bookskAnswerdetails", call -> answerDetails(call, 3))
                .on("/apps/Booksanswer/bookAnswersub", this::bookAnswerSub)
                .on("/apps/Personal/myCollpackage", this::myCollPackage)
                .on("/apps/Personal/myCollcourse", this::myCollCourse)
                .on("/apps/Personal/myCollvideo", this::myCollVideo)
                .on("/apps/Personal/myCollquestion", this::myCollQuestion)
                .on("/apps/Personal/downloadPermissions", this::downloadPermissions)
                .on("/apps/Personal/downloadStatus", this::downloadStatus);
    }

    // ------------------------------------------------------------------ helpers

    static boolean bought(Call call, int userId, Object packageId) {
        return CourseEndpoints.bought(call, userId, packageId);
    }

    static JsonObject packageRow(Call call, Object packageId) {
        return call.store.find("course_packages", "id", packageId);
    }

    static JsonObject courseRow(Call call, Object courseId) {
        return call.store.find("course_courses", "id", courseId);
    }

    /** A course package as MineCourseBean shows it. */
    static JsonObject packageItem(Call call, JsonObject pack, int userId) {
        String packageId = Store.text(pack, "id");
        JsonObject row = new JsonObject();
        row.addProperty("package_id", Integer.parseInt(packageId));
        JsonObject plate = call.store.find("course_plates", "package_id", packageId);
        row.addProperty("plate_id", plate == null ? "" : Store.text(plate, "plate_id"));
        row.addProperty("name", Store.text(pack, "name"));
        row.addProperty("teacher_name", Store.text(pack, "teacher_name"));
        row.addProperty("app_img", Store.text(pack, "app_img"));
        row.addProperty("join_num", call.store.where("course_purchases", "package_id", packageId).size());
        row.addProperty("study_days", Store.text(pack, "study_days"));
        row.addProperty("is_purchase", bought(call, userId, packageId) ? 1 : 2);
        return row;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static JsonArray strings(JsonElement element) {
        return element != null && element.isJsonArray() ? element.getAsJsonArray().deepCopy() : new JsonArray();
    }

    // ------------------------------------------------------------------ my courses

    Object myPlate(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        for (JsonObject purchase : call.store.where("course_purchases", "user_id", userId)) {
            JsonObject pack = packageRow(call, Store.text(purchase, "package_id"));
            if (pack != null) {
                data.add(packageItem(call, pack, userId));
            }
        }
        return Reply.ok(data);
    }

    Object myBroadcas(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject live : call.store.rows("lives")) {
            if (call.store.filter("live_purchases", p -> Store.same(p, "user_id", userId)
                    && Store.same(p, "live_id", Store.text(live, "live_id"))).size() > 0) {
                JsonObject row = live.deepCopy();
                row.addProperty("is_purchase", 1);
                mine.add(row);
            }
        }
        return Reply.ok(Store.array(call.page(mine)));
    }

    Object myCpeCourse(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        for (JsonObject purchase : call.store.where("cpe_purchases", "user_id", userId)) {
            JsonObject course = call.store.find("cpe_courses", "package_id", Store.text(purchase, "package_id"));
            if (course != null) {
                JsonObject row = course.deepCopy();
                row.addProperty("study_days", Store.text(purchase, "study_days"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ watch history

    /** The user's watched videos of regular courses, newest first. */
    Object watchRecord(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        List<JsonObject> records = new ArrayList<>();
        List<JsonObject> watches = call.store.where("course_watch", "user_id", userId);
        for (int i = watches.size() - 1; i >= 0; i--) {
            JsonObject watch = watches.get(i);
            JsonObject video = call.store.find("course_videos", "id", Store.text(watch, "video_id"));
            if (video == null) {
                continue;
            }
            JsonObject section = call.store.find("course_sections", "id", Store.text(video, "section_id"));
            JsonObject course = section == null ? null : courseRow(call, Store.text(section, "course_id"));
            JsonObject pack = course == null ? null : packageRow(call, Store.text(course, "package_id"));
            if (pack == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("package_id", Store.text(pack, "id"));
            row.addProperty("course_id", Store.text(course, "id"));
            row.addProperty("section_id", Store.text(section, "id"));
            row.addProperty("video_id", Store.text(video, "id"));
            row.addProperty("VideoId", Store.text(video, "VideoId"));
            row.addProperty("is_purchase", bought(call, userId, Store.text(pack, "id")) ? "1" : "2");
            row.addProperty("is_zhengke", "1");
            row.addProperty("app_img", Store.text(pack, "app_img"));
            row.addProperty("course_name", Store.text(course, "name"));
            row.addProperty("video_name", Store.text(video, "video_name"));
            row.addProperty("video_time", Store.text(video, "duration"));
            row.addProperty("watch_time", Store.text(watch, "watch_time"));
            records.add(row);
        }
        return Reply.ok(Store.array(call.page(records)));
    }

    /** The user's watched CPE videos, newest first; complete "1" once watched to the end. */
    Object cpeWatchRecord(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        List<JsonObject> watches = call.store.where("course_watch", "user_id", userId);
        for (int i = watches.size() - 1; i >= 0; i--) {
            JsonObject watch = watches.get(i);
            JsonObject video = call.store.find("cpe_videos", "id", Store.text(watch, "video_id"));
            if (video == null) {
                continue;
            }
            String packageId = Store.text(video, "package_id");
            JsonObject course = call.store.find("cpe_courses", "package_id", packageId);
            JsonObject row = new JsonObject();
            row.addProperty("package_id", packageId);
            row.addProperty("course_id", packageId);
            row.addProperty("section_id", Store.text(video, "section_id"));
            row.addProperty("video_id", Store.text(video, "id"));
            row.addProperty("VideoId", Store.text(video, "VideoId"));
            row.addProperty("is_purchase", call.store.filter("cpe_purchases", p -> Store.same(p, "user_id", userId)
                    && Store.same(p, "package_id", packageId)).isEmpty() ? "2" : "1");
            row.addProperty("app_img", course == null ? "" : Store.text(course, "app_img"));
            row.addProperty("name", course == null ? "" : Store.text(course, "name"));
            row.addProperty("video_name", Store.text(video, "video_name"));
            row.addProperty("video_time", Store.text(video, "duration"));
            row.addProperty("complete", Store.same(watch, "status", 1) ? "1" : "0");
            data.add(row);
        }
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ notes

    /** The courses the user has notes in, with their note counts. */
    Object myNote(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        Map<String, JsonObject> byCourse = new LinkedHashMap<>();
        for (JsonObject note : call.store.where("notes", "user_id", userId)) {
            String courseId = Store.text(note, "course_id");
            JsonObject row = byCourse.get(courseId);
            if (row == null) {
                JsonObject course = courseRow(call, courseId);
                JsonObject pack = packageRow(call, Store.text(note, "package_id"));
                row = new JsonObject();
                row.addProperty("course_id", Integer.parseInt(courseId));
                row.addProperty("package_id", Integer.parseInt(Store.text(note, "package_id")));
                row.addProperty("course_name", course == null ? "" : Store.text(course, "name"));
                row.addProperty("app_img", pack == null ? "" : Store.text(pack, "app_img"));
                row.addProperty("note_count", 0);
                byCourse.put(courseId, row);
            }
            row.addProperty("note_count", row.get("note_count").getAsInt() + 1);
        }
        return Reply.ok(Store.array(call.page(new ArrayList<>(byCourse.values()))));
    }

    /** The user's notes of one course, or of one video when video_id is given. */
    Object listNote(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        String courseId = call.param("course_id", "");
        String videoId = call.param("video_id", "");
        JsonArray data = new JsonArray();
        for (JsonObject note : call.store.where("notes", "user_id", userId)) {
            if (!Store.same(note, "course_id", courseId) || (!videoId.isEmpty() && !Store.same(note, "video_id", videoId))) {
                continue;
            }
            JsonObject video = call.store.find("course_videos", "id", Store.text(note, "video_id"));
            JsonObject row = note.deepCopy();
            row.addProperty("note_id", Store.text(note, "id"));
            row.addProperty("video_name", video == null ? "" : Store.text(video, "video_name"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    JsonObject ownNote(Call call, int userId) {
        JsonObject note = call.store.find("notes", "id", call.param("note_id", ""));
        return note != null && Store.same(note, "user_id", userId) ? note : null;
    }

    Object detailsNote(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject note = ownNote(call, userId);
        if (note == null) {
            return Reply.fail(404, "笔记不存在");
        }
        JsonObject video = call.store.find("course_videos", "id", Store.text(note, "video_id"));
        JsonObject course = courseRow(call, Store.text(note, "course_id"));
        JsonObject data = note.deepCopy();
        data.remove("id");
        data.addProperty("note_id", Store.text(note, "id"));
        data.addProperty("VideoId", video == null ? "" : Store.text(video, "VideoId"));
        data.addProperty("video_name", video == null ? "" : Store.text(video, "video_name"));
        data.addProperty("course_name", course == null ? "" : Store.text(course, "name"));
        data.addProperty("is_purchase", bought(call, userId, Store.text(note, "package_id")) ? 1 : 2);
        return Reply.ok(data);
    }

    /** state 1 when the note was deleted, 2 when the user has no such note. */
    Object delNote(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject note = ownNote(call, userId);
        if (note != null) {
            call.store.rows("notes").remove(note);
        }
        JsonObject data = new JsonObject();
        data.addProperty("state", note != null ? 1 : 2);
        return Reply.ok(note != null ? "删除成功" : "删除失败", data);
    }

    /** type 1 adds a note, type 2 edits note_id; status 1 when saved. */
    Object setNote(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        String content = call.param("note_content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail(400, "内容不能为空");
        }
        JsonObject note;
        if (call.intParam("type", 1) == 2) {
            note = ownNote(call, userId);
            if (note == null) {
                return Reply.fail(404, "笔记不存在");
            }
        } else {
            note = new JsonObject();
            note.addProperty("user_id", userId);
            note.addProperty("package_id", call.intParam("package_id", 0));
            note.addProperty("course_id", call.intParam("course_id", 0));
            note.addProperty("section_id", call.intParam("section_id", 0));
            note.addProperty("video_id", call.intParam("video_id", 0));
            note.addProperty("watch_time", call.intParam("watch_time", 0));
            note.addProperty("times", now());
            call.store.insert("notes", note);
        }
        note.addProperty("note_content", content);
        note.addProperty("note_img", call.param("note_img", ""));
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        return Reply.ok("保存成功", data);
    }

    // ------------------------------------------------------------------ my questions

    /** The user's questions of one kind (and of one course when course_id is given), newest first. */
    Object answerList(Call call, int type) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> answers = call.store.where("answers", "user_id", userId);
        for (int i = answers.size() - 1; i >= 0; i--) {
            JsonObject answer = answers.get(i);
            if (!Store.same(answer, "type", type)
                    || call.has("course_id") && !Store.same(answer, "course_id", call.param("course_id"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(Store.text(answer, "id")));
            row.addProperty("course_id", Integer.parseInt(Store.text(answer, "course_id")));
            String packageId = Store.text(answer, "package_id");
            row.addProperty("is_purchase", type == 3 || bought(call, userId, packageId) ? "1" : "2");
            row.addProperty("reply_status", Integer.parseInt(Store.text(answer, "reply_status")));
            row.addProperty("section_name", Store.text(answer, "section_name"));
            row.addProperty("creates_time", Store.text(answer, "create_time"));
            row.addProperty("create_times", Store.text(answer, "create_time"));
            row.addProperty("username", Store.text(user, "username"));
            row.addProperty("head", Store.text(user, "head"));
            row.addProperty("quiz", Store.text(answer, "quiz"));
            row.add("quiz_image", strings(answer.get("quiz_image")));
            row.add("know_name", strings(answer.get("know_name")));
            rows.add(row);
        }
        return Reply.ok(Store.array(call.page(rows)));
    }

    /** The thread of one of the user's questions: the question, then the replies and follow-ups. */
    Object answerDetails(Call call, int type) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject answer = call.store.find("answers", "id", call.param("answer_id", ""));
        if (answer == null || !Store.same(answer, "type", type)) {
            return Reply.fail(404, "答疑不存在");
        }
        JsonObject asker = call.store.find("users", "id", Store.text(answer, "user_id"));
        JsonArray reply = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("quiz", Store.text(answer, "quiz"));
        first.add("quiz_image", strings(answer.get("quiz_image")));
        first.addProperty("creates_time", Store.text(answer, "create_time"));
        first.addProperty("is_teacher", "2");
        first.addProperty("username", Store.text(asker, "username"));
        first.addProperty("head_image", Store.text(asker, "head"));
        first.addProperty("is_complain", "1");
        reply.add(threadRow(call, answer, first, userId, type));
        for (JsonObject message : call.store.where("answer_replies", "answer_id", Store.text(answer, "id"))) {
            reply.add(threadRow(call, answer, message.deepCopy(), userId, type));
        }
        JsonObject data = new JsonObject();
        data.add("reply", reply);
        return Reply.ok(data);
    }

    JsonObject threadRow(Call call, JsonObject answer, JsonObject row, int userId, int type) {
        boolean teacher = Store.same(row, "is_teacher", "1");
        row.addProperty("user_self", !teacher && Store.same(answer, "user_id", userId) ? "1" : "2");
        row.addProperty("reply_status", Store.text(answer, "reply_status"));
        row.addProperty("is_close", Store.text(answer, "is_close"));
        row.addProperty("answer_type", String.valueOf(type));
        row.addProperty("section_name", Store.text(answer, "section_name"));
        row.addProperty("video_name", Store.text(answer, "section_name"));
        row.addProperty("course_id", Store.text(answer, "course_id"));
        if (!row.has("quiz_image")) {
            row.add("quiz_image", new JsonArray());
        }
        if (!row.has("is_complain")) {
            row.addProperty("is_complain", teacher ? "2" : "1");
        }
        row.add("know", strings(answer.get("know_name")));
        return row;
    }

    /**
     * A new textbook question (answer_id empty) on course_id, or a follow-up to answer_id. quiz
     * comes URL-encoded; quiz_image is a comma-separated list of uploaded image URLs.
     */
    Object bookAnswerSub(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        String quiz;
        try {
            quiz = URLDecoder.decode(call.param("quiz", ""), "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            quiz = "";
        }
        if (quiz.isEmpty()) {
            return Reply.fail(400, "请输入问题");
        }
        JsonArray images = new JsonArray();
        for (String image : call.param("quiz_image", "").split(",")) {
            if (!image.trim().isEmpty()) {
                images.add(image.trim());
            }
        }
        String answerId = call.param("answer_id", "");
        if (answerId.isEmpty()) {
            JsonObject project = call.store.find("qb_projects", "id", call.param("course_id", ""));
            if (project == null) {
                return Reply.fail(400, "请选择课程");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", userId);
            answer.addProperty("type", 3);
            answer.addProperty("course_id", call.intParam("course_id", 0));
            answer.addProperty("package_id", "");
            answer.addProperty("section_name", Store.text(project, "name"));
            answer.addProperty("quiz", quiz);
            answer.add("quiz_image", images);
            answer.addProperty("reply_status", 2);
            answer.addProperty("is_close", "1");
            answer.addProperty("create_time", now());
            call.store.insert("answers", answer);
        } else {
            JsonObject answer = call.store.find("answers", "id", answerId);
            if (answer == null || !Store.same(answer, "user_id", userId)) {
                return Reply.fail(404, "答疑不存在");
            }
            if (!Store.same(answer, "is_close", "1")) {
                return Reply.fail(400, "该问题已关闭");
            }
            JsonObject user = call.user();
            JsonObject message = new JsonObject();
            message.addProperty("answer_id", Integer.parseInt(answerId));
            message.addProperty("is_teacher", "2");
            message.addProperty("username", Store.text(user, "username"));
            message.addProperty("head_image", Store.text(user, "head"));
            message.addProperty("quiz", quiz);
            message.add("quiz_image", images);
            message.addProperty("creates_time", now());
            call.store.insert("answer_replies", message);
            answer.addProperty("reply_status", 2);
        }
        return Reply.ok("提交成功", null);
    }

    // ------------------------------------------------------------------ collections

    List<JsonObject> collected(Call call, int userId) {
        return call.store.where("course_collections", "user_id", userId);
    }

    Object myCollPackage(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        Map<String, JsonObject> packages = new LinkedHashMap<>();
        for (JsonObject row : collected(call, userId)) {
            String packageId = Store.text(row, "package_id");
            JsonObject pack = packageRow(call, packageId);
            if (pack != null && !packages.containsKey(packageId)) {
                packages.put(packageId, packageItem(call, pack, userId));
            }
        }
        return Reply.ok(Store.array(call.page(new ArrayList<>(packages.values()))));
    }

    Object myCollCourse(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        String packageId = call.param("package_id", "");
        JsonObject pack = packageRow(call, packageId);
        Map<String, JsonObject> courses = new LinkedHashMap<>();
        for (JsonObject row : collected(call, userId)) {
            String courseId = Store.text(row, "course_id");
            JsonObject course = courseRow(call, courseId);
            if (course == null || !Store.same(row, "package_id", packageId) || courses.containsKey(courseId)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("course_id", Integer.parseInt(courseId));
            item.addProperty("name", Store.text(course, "name"));
            item.addProperty("teacher_name", pack == null ? "" : Store.text(pack, "teacher_name"));
            item.addProperty("is_zhengke", "1");
            courses.put(courseId, item);
        }
        return Reply.ok(Store.array(new ArrayList<>(courses.values())));
    }

    Object myCollVideo(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (JsonObject row : collected(call, userId)) {
            if (!Store.same(row, "package_id", call.param("package_id", ""))
                    || !Store.same(row, "course_id", call.param("course_id", ""))) {
                continue;
            }
            JsonObject video = call.store.find("course_videos", "id", Store.text(row, "video_id"));
            if (video == null) {
                continue;
            }
            String sectionId = Store.text(video, "section_id");
            JsonObject section = sections.get(sectionId);
            if (section == null) {
                JsonObject sectionRow = call.store.find("course_sections", "id", sectionId);
                section = new JsonObject();
                section.addProperty("section_id", Integer.parseInt(sectionId));
                section.addProperty("section_name", sectionRow == null ? "" : Store.text(sectionRow, "section_name"));
                section.add("video", new JsonArray());
                sections.put(sectionId, section);
            }
            JsonObject item = new JsonObject();
            item.addProperty("video_id", Integer.parseInt(Store.text(video, "id")));
            item.addProperty("VideoId", Store.text(video, "VideoId"));
            item.addProperty("video_name", Store.text(video, "video_name"));
            int seconds = video.has("duration") ? video.get("duration").getAsInt() : 0;
            item.addProperty("video_time", String.format("%02d:%02d", seconds / 60, seconds % 60));
            section.getAsJsonArray("video").add(item);
        }
        JsonObject data = new JsonObject();
        data.add("section", Store.array(new ArrayList<>(sections.values())));
        return Reply.ok(data);
    }

    /** The user's collected questions of one project (course_id), counted by chapter and unit. */
    Object myCollQuestion(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        String courseId = call.param("course_id", "");
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        Map<String, JsonObject> knobs = new LinkedHashMap<>();
        for (JsonObject row : call.store.where("question_collections", "user_id", userId)) {
            JsonObject question = call.store.find("qb_questions", "question_id", Store.text(row, "question_id"));
            if (question == null) {
                continue;
            }
            String sectionId = Store.text(question, "section_id");
            JsonObject sectionRow = call.store.find("qb_sections", "section_id", sectionId);
            if (sectionRow == null || !Store.same(sectionRow, "course_id", courseId)) {
                continue;
            }
            JsonObject section = sections.get(sectionId);
            if (section == null) {
                section = new JsonObject();
                section.addProperty("section_id", Integer.parseInt(sectionId));
                section.addProperty("section_name", Store.text(sectionRow, "section_name"));
                section.addProperty("sectioncoun", 0);
                section.add("knob", new JsonArray());
                sections.put(sectionId, section);
            }
            section.addProperty("sectioncoun", section.get("sectioncoun").getAsInt() + 1);
            String knobId = Store.text(question, "knob_id");
            JsonObject knob = knobs.get(sectionId + "/" + knobId);
            if (knob == null) {
                JsonObject knobRow = call.store.find("qb_knobs", "knob_id", knobId);
                knob = new JsonObject();
                knob.addProperty("knob_id", knobId.isEmpty() ? 0 : Integer.parseInt(knobId));
                knob.addProperty("knob_name", knobRow == null ? "" : Store.text(knobRow, "knob_name"));
                knob.addProperty("knobcoun", 0);
                knobs.put(sectionId + "/" + knobId, knob);
                section.getAsJsonArray("knob").add(knob);
            }
            knob.addProperty("knobcoun", knob.get("knobcoun").getAsInt() + 1);
        }
        return Reply.ok(Store.array(new ArrayList<>(sections.values())));
    }

    // ------------------------------------------------------------------ downloads

    /**
     * Per course of the user's packages: is_download 1 may download; 2 with overduetype 2 when
     * the rights have run out (download_expired).
     */
    Object downloadPermissions(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray data = new JsonArray();
        for (JsonObject purchase : call.store.where("course_purchases", "user_id", userId)) {
            for (JsonObject course : call.store.where("course_courses", "package_id", Store.text(purchase, "package_id"))) {
                String courseId = Store.text(course, "id");
                boolean expired = call.store.filter("download_expired", e -> Store.same(e, "user_id", userId)
                        && Store.same(e, "course_id", courseId)).size() > 0;
                JsonObject row = new JsonObject();
                row.addProperty("course_id", Integer.parseInt(courseId));
                row.addProperty("is_download", expired ? 2 : 1);
                row.addProperty("overduetype", expired ? 2 : 1);
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /** content "1" when the user's downloads are switched off, else "0". */
    Object downloadStatus(Call call) {
        int userId = call.userId();
        if (userId < 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", call.store.where("download_blocked", "user_id", userId).isEmpty() ? "0" : "1");
        return Reply.ok(data);
    }
}
