// Stand-in for the app's server (test scope): the question bank's endpoints.
package backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * Question bank: subjects, stage lists by plate, entrance papers, the questions of an exercise,
 * marking and reports, records, the error centre, knowledge lists, high-frequency wrong questions,
 * error reports, the bullet switch and question videos.
 * Tables (seed/questionbank.json): qb_projects (id, name), qb_sections (section_id, course_id),
 * qb_knobs (knob_id, section_id), qb_knows (know_id, knob_id), qb_papers (paper_id, course_id,
 * plate_id, section_id; plate 18 = entrance test), qb_questions (question_id, paper_id, section_id,
 * knob_id, know_id, topicType "1" choice / "2" written, options, answer = the key, optional
 * video_explain), qb_answers (user_id, question_id, user_answer; newest last), qb_records (user_id,
 * paper_id, state "1" not started, "2" in progress, "3" finished, answers, used_time), qb_tips
 * (plate_id, content), qb_bullets (user_id, is_bullet), qb_corrections.
 */
public class QuestionBankEndpoints implements Area {

    @Override
    public void register(Router router) {
        router.on("/apps/Personal/getProject", this::projects)
                .on("/apps/Question/volumeList", call -> stages(call, 6))
                .on("/apps/Question/sprintCourse", call -> stages(call, 7))
                .on("/apps/Question/getCourse", call -> stages(call, call.intParam("plate_id", 0)))
                .on("/apps/Question/tips", this::tips)
                .on("/apps/Question/getEntrance", this::entrance)
                .on("/apps/Question/doProblems", this::doProblems)
                .on("/apps/Question/experienceStati", this::experienceStats)
                .on("/apps/Question/errorStati", this::errorStats)
                .on("/apps/Question/resultsStati", this::resultsStats)
                .on("/apps/Question/questionRecord", this::records)
                .on("/apps/Question/errorCenter", this::errorCenter)
                .on("/apps/Question/knowledgeList", this::knowledgeList)
                .on("/apps/Question/knowledgeChild", this::knowledgeChild)
                .on("/apps/Question/highError", this::highError)
                .on("/apps/Question/errorCorrection", this::errorCorrection)
                .on("/apps/Question/whetherBullet", this::whetherBullet)
                .on("/apps/Testquestion/topicList", this::topicList);
    }

    Object projects(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject project : call.store.rows("qb_projects")) {
            data.add(project.deepCopy());
        }
        return Reply.ok(data);
    }

    /** The papers of one plate in one course, with their section names. */
    Object stages(Call call, int plateId) {
        int courseId = call.intParam("course_id", 0);
        JsonArray data = new JsonArray();
        for (JsonObject paper : call.store.filter("qb_papers", p -> Store.same(p, "course_id", courseId)
                && Store.same(p, "plate_id", plateId))) {
            JsonObject row = paper.deepCopy();
            JsonObject section = call.store.find("qb_sections", "section_id", Store.text(paper, "section_id"));
            row.addProperty("section_name", section == null ? "" : Store.text(section, "section_name"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    Object tips(Call call) {
        JsonObject tip = call.store.find("qb_tips", "plate_id", call.intParam("plate_id", 0));
        if (tip == null) {
            return Reply.fail(201, "暂无提示");
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", Store.text(tip, "content"));
        return Reply.ok(data);
    }

    Object entrance(Call call) {
        return Reply.ok(Store.array(call.store.where("qb_papers", "plate_id", 18)));
    }

    // ---- questions ----

    static int number(JsonObject row, String field) {
        try {
            return Integer.parseInt(Store.text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        if (text != null) {
            for (String part : text.split(",")) {
                if (!part.trim().isEmpty()) {
                    ids.add(Integer.parseInt(part.trim()));
                }
            }
        }
        return ids;
    }

    /** The user's newest answer to each question he has answered. */
    static Map<Integer, String> latestAnswers(Store store, int userId) {
        Map<Integer, String> latest = new LinkedHashMap<>();
        for (JsonObject answer : store.where("qb_answers", "user_id", userId)) {
            latest.put(number(answer, "question_id"), Store.text(answer, "user_answer"));
        }
        return latest;
    }

    static boolean isRight(JsonObject question, String userAnswer) {
        String key = Store.text(question, "answer");
        return !key.isEmpty() && key.equalsIgnoreCase(userAnswer == null ? "" : userAnswer.trim());
    }

    /** Questions the user got wrong at his last try, in course order. */
    static List<JsonObject> wrongQuestions(Store store, int userId) {
        Map<Integer, String> latest = latestAnswers(store, userId);
        List<JsonObject> wrong = new ArrayList<>();
        for (JsonObject question : store.rows("qb_questions")) {
            String answer = latest.get(number(question, "question_id"));
            if (answer != null && !isRight(question, answer)) {
                wrong.add(question);
            }
        }
        return wrong;
    }

    static boolean inCourse(Store store, JsonObject question, int courseId) {
        if (courseId <= 0) {
            return true;
        }
        JsonObject section = store.find("qb_sections", "section_id", Store.text(question, "section_id"));
        return section != null && Store.same(section, "course_id", courseId);
    }

    /** The questions of one exercise, chosen by the first of: question_ids, wrong questions
     * (only_error or plate 17), paper_id, know_ids, knob_id (plate 4: the often wrong ones). */
    Object doProblems(Call call) {
        Store store = call.store;
        int userId = call.userId();
        int courseId = call.intParam("course_id", 0);
        int paperId = call.intParam("paper_id", 0);
        int plateId = call.intParam("plate_id", 0);
        int knobId = call.intParam("knob_id", 0);
        int num = call.intParam("num", 0);
        List<Integer> questionIds = ids(call.param("question_ids"));
        List<Integer> knowIds = ids(call.param("know_ids"));
        boolean onlyError = call.intParam("only_error", 0) == 1 || plateId == 17;

        List<JsonObject> chosen = new ArrayList<>();
        String paperName = "";
        if (!questionIds.isEmpty()) {
            for (int id : questionIds) {
                JsonObject question = store.find("qb_questions", "question_id", id);
                if (question != null) {
                    chosen.add(question);
                }
            }
        } else if (onlyError) {
            for (JsonObject question : wrongQuestions(store, userId)) {
                if (inCourse(store, question, courseId)
                        && (knobId <= 0 || Store.same(question, "knob_id", knobId))
                        && (knowIds.isEmpty() || knowIds.contains(number(question, "know_id")))) {
                    chosen.add(question);
                }
            }
        } else if (paperId > 0) {
            chosen.addAll(store.where("qb_questions", "paper_id", paperId));
        } else if (plateId == 4 && knobId > 0) {
            for (JsonObject question : store.where("qb_questions", "knob_id", knobId)) {
                if (wrongCount(store, number(question, "question_id")) > 0) {
                    chosen.add(question);
                }
            }
        } else {
            for (JsonObject question : store.rows("qb_questions")) {
                if (inCourse(store, question, courseId)
                        && (knobId <= 0 || Store.same(question, "knob_id", knobId))
                        && (knowIds.isEmpty() || knowIds.contains(number(question, "know_id")))) {
                    chosen.add(question);
                }
            }
        }
        if (num > 0 && chosen.size() > num) {
            chosen = chosen.subList(0, num);
        }
        if (paperId > 0) {
            JsonObject paper = store.find("qb_papers", "paper_id", paperId);
            paperName = paper == null ? "" : Store.text(paper, "paper_name");
            if (userId > 0 && questionIds.isEmpty()) {
                startRecord(store, userId, paper, paperId);
            }
        }

        Map<Integer, String> latest = latestAnswers(store, userId);
        JsonArray topics = new JsonArray();
        for (JsonObject question : chosen) {
            JsonObject topic = new JsonObject();
            int questionId = number(question, "question_id");
            topic.addProperty("question_id", questionId);
            topic.addProperty("topicType", Store.text(question, "topicType"));
            topic.addProperty("is_question", number(question, "is_question"));
            topic.add("topic", question.get("topic").deepCopy());
            JsonArray options = new JsonArray();
            for (JsonElement element : question.getAsJsonArray("options")) {
                JsonObject option = element.getAsJsonObject().deepCopy();
                option.addProperty("right", Store.text(question, "answer"));
                options.add(option);
            }
            topic.add("options", options);
            topic.addProperty("analysis", Store.text(question, "analysis"));
            topic.addProperty("analysisPic", "");
            topic.addProperty("analysisc_One", "");
            topic.addProperty("analysiscPic_One", "");
            topic.addProperty("user_answer", latest.containsKey(questionId) ? latest.get(questionId) : "");
            topics.add(topic);
        }
        JsonObject data = new JsonObject();
        data.addProperty("paper_id", paperId);
        data.addProperty("paper_name", paperName);
        data.add("topics", topics);
        return Reply.ok(data);
    }

    /** Opening a paper puts it in the user's records as "in progress" unless it is there. */
    static void startRecord(Store store, int userId, JsonObject paper, int paperId) {
        for (JsonObject record : store.where("qb_records", "user_id", userId)) {
            if (Store.same(record, "paper_id", paperId)) {
                if (Store.same(record, "state", "1")) {
                    record.addProperty("state", "2");
                }
                return;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty("paper_id", paperId);
        record.addProperty("course_id", paper == null ? "0" : Store.text(paper, "course_id"));
        record.addProperty("state", "2");
        record.addProperty("create_times", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        record.addProperty("used_time", 0);
        record.add("answers", new JsonArray());
        store.insert("qb_records", record);
    }

    static int wrongCount(Store store, int questionId) {
        JsonObject question = store.find("qb_questions", "question_id", questionId);
        int count = 0;
        for (JsonObject answer : store.where("qb_answers", "question_id", questionId)) {
            if (question != null && !isRight(question, Store.text(answer, "user_answer"))) {
                count++;
            }
        }
        return count;
    }

    // ---- marking and reports ----

    static JsonArray content(Call call) {
        String text = call.param("question_content", "[]");
        try {
            return new JsonParser().parse(text).getAsJsonArray();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Marks the answers against the stored keys. */
    static JsonObject report(Store store, JsonArray answers, int usedTime, int paperId) {
        int entire = 0;
        int made = 0;
        int right = 0;
        JsonArray marked = new JsonArray();
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            JsonObject question = store.find("qb_questions", "question_id", Store.text(answer, "question_id"));
            if (question == null) {
                continue;
            }
            String userAnswer = Store.text(answer, "user_answer");
            entire++;
            if (!userAnswer.trim().isEmpty()) {
                made++;
                if (isRight(question, userAnswer)) {
                    right++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("question_id", number(question, "question_id"));
            row.addProperty("user_answer", userAnswer);
            row.addProperty("true_options", Store.text(question, "answer"));
            marked.add(row);
        }
        JsonObject paper = store.find("qb_papers", "paper_id", paperId);
        JsonObject data = new JsonObject();
        data.addProperty("paper_id", paperId);
        data.addProperty("paper_name", paper == null ? "" : Store.text(paper, "paper_name"));
        data.addProperty("used_time", usedTime);
        data.addProperty("accuracy", entire == 0 ? 0 : right * 100 / entire);
        data.addProperty("right_num", right);
        data.addProperty("wrong_num", made - right);
        data.addProperty("not_make_num", entire - made);
        data.addProperty("have_made_num", made);
        data.addProperty("entire_num", entire);
        data.add("question_content", marked);
        return data;
    }

    /** The paper of the answered questions (the first question's), 0 when they have none. */
    static int paperOf(Store store, JsonArray answers) {
        for (JsonElement element : answers) {
            JsonObject question = store.find("qb_questions", "question_id",
                    Store.text(element.getAsJsonObject(), "question_id"));
            if (question != null) {
                return number(question, "paper_id");
            }
        }
        return 0;
    }

    /** Hands in an exercise: marks it, keeps the answers and finishes the paper's record. */
    Object experienceStats(Call call) {
        int userId = call.userId();
        if (userId <= 0) {
            return Reply.fail(400, "请先登录");
        }
        JsonArray answers = content(call);
        if (answers == null) {
            return Reply.fail(400, "答案格式错误");
        }
        int usedTime = call.intParam("used_time", 0);
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            if (!Store.text(answer, "user_answer").trim().isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", userId);
                row.addProperty("question_id", number(answer, "question_id"));
                row.addProperty("user_answer", Store.text(answer, "user_answer"));
                call.store.insert("qb_answers", row);
            }
        }
        int paperId = paperOf(call.store, answers);
        JsonObject paper = call.store.find("qb_papers", "paper_id", paperId);
        if (paper != null) {
            startRecord(call.store, userId, paper, paperId);
            for (JsonObject record : call.store.where("qb_records", "user_id", userId)) {
                if (Store.same(record, "paper_id", paperId)) {
                    record.addProperty("state", "3");
                    record.addProperty("used_time", usedTime);
                    record.add("answers", answers.deepCopy());
                }
            }
        }
        return Reply.ok(report(call.store, answers, usedTime, paperId));
    }

    /** Marks an error-centre practice; it names no user, so nothing is kept. */
    Object errorStats(Call call) {
        JsonArray answers = content(call);
        if (answers == null) {
            return Reply.fail(400, "答案格式错误");
        }
        return Reply.ok(report(call.store, answers, call.intParam("used_time", 0), paperOf(call.store, answers)));
    }

    /** The stored result of a finished paper. */
    Object resultsStats(Call call) {
        int paperId = call.intParam("paper_id", 0);
        for (JsonObject record : call.store.where("qb_records", "user_id", call.userId())) {
            if (Store.same(record, "paper_id", paperId) && Store.same(record, "state", "3")) {
                return Reply.ok(report(call.store, record.getAsJsonArray("answers"),
                        number(record, "used_time"), paperId));
            }
        }
        return Reply.fail(201, "暂无记录");
    }

    Object records(Call call) {
        int courseId = call.intParam("course_id", 0);
        JsonArray data = new JsonArray();
        for (JsonObject record : call.store.where("qb_records", "user_id", call.userId())) {
            if (courseId > 0 && !Store.same(record, "course_id", courseId)) {
                continue;
            }
            JsonObject paper = call.store.find("qb_papers", "paper_id", Store.text(record, "paper_id"));
            JsonObject row = new JsonObject();
            row.addProperty("paper_id", number(record, "paper_id"));
            row.addProperty("paper_name", paper == null ? "" : Store.text(paper, "paper_name"));
            row.addProperty("create_times", Store.text(record, "create_times"));
            row.addProperty("state", Store.text(record, "state"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    // ---- knowledge lists ----

    /** The user's wrong questions by section and knob, with their counts. */
    Object errorCenter(Call call) {
        int courseId = call.intParam("course_id", 0);
        List<JsonObject> wrong = wrongQuestions(call.store, call.userId());
        JsonArray data = new JsonArray();
        for (JsonObject section : call.store.where("qb_sections", "course_id", courseId)) {
            int sectionId = number(section, "section_id");
            int sectionErrors = 0;
            JsonArray knobs = new JsonArray();
            for (JsonObject knob : call.store.where("qb_knobs", "section_id", sectionId)) {
                int knobErrors = 0;
                for (JsonObject question : wrong) {
                    if (Store.same(question, "knob_id", Store.text(knob, "knob_id"))) {
                        knobErrors++;
                    }
                }
                if (knobErrors > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("knob_id", number(knob, "knob_id"));
                    row.addProperty("knob_name", Store.text(knob, "knob_name"));
                    row.addProperty("knowerrornum", knobErrors);
                    knobs.add(row);
                    sectionErrors += knobErrors;
                }
            }
            if (sectionErrors > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("section_id", sectionId);
                row.addProperty("section_name", Store.text(section, "section_name"));
                row.addProperty("sectionerrornum", sectionErrors);
                row.add("knob", knobs);
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /** Percent of the questions answered ("have") and of those right ("correct"). */
    static String[] rates(Store store, List<JsonObject> questions, Map<Integer, String> latest) {
        int made = 0;
        int right = 0;
        for (JsonObject question : questions) {
            String answer = latest.get(number(question, "question_id"));
            if (answer != null) {
                made++;
                if (isRight(question, answer)) {
                    right++;
                }
            }
        }
        int have = questions.isEmpty() ? 0 : made * 100 / questions.size();
        int correct = made == 0 ? 0 : right * 100 / made;
        return new String[]{String.valueOf(correct), String.valueOf(have)};
    }

    Object knowledgeList(Call call) {
        int courseId = call.intParam("course_id", 0);
        Map<Integer, String> latest = latestAnswers(call.store, call.userId());
        JsonArray data = new JsonArray();
        for (JsonObject section : call.store.where("qb_sections", "course_id", courseId)) {
            String sectionId = Store.text(section, "section_id");
            String[] sectionRates = rates(call.store, call.store.where("qb_questions", "section_id", sectionId), latest);
            JsonArray knobs = new JsonArray();
            for (JsonObject knob : call.store.where("qb_knobs", "section_id", sectionId)) {
                String[] knobRates = rates(call.store, call.store.where("qb_questions", "knob_id", Store.text(knob, "knob_id")), latest);
                JsonObject row = new JsonObject();
                row.addProperty("knob_id", number(knob, "knob_id"));
                row.addProperty("knob_name", Store.text(knob, "knob_name"));
                row.addProperty("knobcorrect", knobRates[0]);
                row.addProperty("knobhave", knobRates[1]);
                knobs.add(row);
            }
            JsonObject row = new JsonObject();
            row.addProperty("section_id", number(section, "section_id"));
            row.addProperty("section_name", Store.text(section, "section_name"));
            row.addProperty("correct", sectionRates[0]);
            row.addProperty("have", sectionRates[1]);
            row.add("knob", knobs);
            data.add(row);
        }
        return Reply.ok(data);
    }

    Object knowledgeChild(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject know : call.store.where("qb_knows", "knob_id", call.intParam("knob_id", 0))) {
            JsonObject row = new JsonObject();
            row.addProperty("know_id", number(know, "know_id"));
            row.addProperty("know_name", Store.text(know, "know_name"));
            row.addProperty("checked", false);
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** Every user's wrong answers in one course, by section and knob, most first. */
    Object highError(Call call) {
        int courseId = call.intParam("course_id", 0);
        JsonArray data = new JsonArray();
        for (JsonObject section : call.store.where("qb_sections", "course_id", courseId)) {
            int sectionCount = 0;
            List<JsonObject> knobs = new ArrayList<>();
            for (JsonObject knob : call.store.where("qb_knobs", "section_id", Store.text(section, "section_id"))) {
                int knobCount = 0;
                for (JsonObject question : call.store.where("qb_questions", "knob_id", Store.text(knob, "knob_id"))) {
                    knobCount += wrongCount(call.store, number(question, "question_id"));
                }
                if (knobCount > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("knob_id", number(knob, "knob_id"));
                    row.addProperty("knob_name", Store.text(knob, "knob_name"));
                    row.addProperty("knownum", knobCount);
                    knobs.add(row);
                    sectionCount += knobCount;
                }
            }
            if (sectionCount > 0) {
                knobs.sort((a, b) -> number(b, "knownum") - number(a, "knownum"));
                JsonObject row = new JsonObject();
                row.addProperty("section_id", number(section, "section_id"));
                row.addProperty("section_name", Store.text(section, "section_name"));
                row.addProperty("sectionnum", sectionCount);
                row.add("knob", Store.array(knobs));
                data.add(row);
            }
        }
        List<JsonObject> sections = new ArrayList<>();
        for (JsonElement element : data) {
            sections.add(element.getAsJsonObject());
        }
        sections.sort((a, b) -> number(b, "sectionnum") - number(a, "sectionnum"));
        return Reply.ok(Store.array(sections));
    }

    // ---- the rest ----

    Object errorCorrection(Call call) {
        String content = call.param("error_content", "").trim();
        if (content.isEmpty() || call.store.find("qb_questions", "question_id", call.intParam("question_id", 0)) == null) {
            return Reply.fail(400, "请填写纠错内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("question_id", call.intParam("question_id", 0));
        row.addProperty("user_id", call.intParam("user_id", 0));
        row.addProperty("error_content", content);
        call.store.insert("qb_corrections", row);
        return Reply.ok("提交成功", null);
    }

    Object whetherBullet(Call call) {
        JsonObject setting = call.store.find("qb_bullets", "user_id", call.intParam("user_id", 0));
        JsonObject data = new JsonObject();
        data.addProperty("is_bullet", setting == null ? 0 : number(setting, "is_bullet"));
        return Reply.ok(data);
    }

    /** The questions that have an explanation video; is_answer 1 marks the key, 2 the others. */
    Object topicList(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject question : call.store.rows("qb_questions")) {
            if (Store.text(question, "video_explain").isEmpty()) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("question_id", number(question, "question_id"));
            row.addProperty("question_steam", String.join("<br/>", texts(question.getAsJsonArray("topic"))));
            row.addProperty("question_steam_img", "");
            row.addProperty("video_explain", Store.text(question, "video_explain"));
            row.addProperty("analysis", Store.text(question, "analysis"));
            JsonArray options = new JsonArray();
            for (JsonElement element : question.getAsJsonArray("options")) {
                JsonObject option = element.getAsJsonObject().deepCopy();
                option.addProperty("is_answer", isRight(question, Store.text(option, "option")) ? 1 : 2);
                options.add(option);
            }
            row.add("options", options);
            data.add(row);
        }
        return Reply.ok(data);
    }

    static List<String> texts(JsonArray array) {
        List<String> texts = new ArrayList<>();
        for (JsonElement element : array) {
            texts.add(element.getAsString());
        }
        return texts.isEmpty() ? Arrays.asList("") : texts;
    }
}
