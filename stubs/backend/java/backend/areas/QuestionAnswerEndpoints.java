// Stand-in for the app's server (test scope): the question-bank Q&A list of one course.
package backend.areas;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * /apps/Question/answerList: every user's questions (answers of type 2) on one question-bank
 * course (course_id), newest first, each with its asker's name and avatar, paged. Reads the
 * answers and users tables (seed/learning.json, seed/login.json, seed/question_answers.json).
 */
public class QuestionAnswerEndpoints implements Area {

    @Override
    public void register(Router router) {
        router.on("/apps/Question/answerList", this::answerList);
    }

    Object answerList(Call call) {
        if (call.userId() < 0) {
            return Reply.fail(400, "请先登录");
        }
        int courseId = call.intParam("course_id", 0);
        List<JsonObject> answers = call.store.filter("answers",
                a -> Store.same(a, "type", 2) && Store.same(a, "course_id", courseId));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = answers.size() - 1; i >= 0; i--) {
            JsonObject answer = answers.get(i);
            JsonObject asker = call.store.find("users", "id", Store.text(answer, "user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(Store.text(answer, "id")));
            row.addProperty("create_times", Store.text(answer, "create_time"));
            row.addProperty("username", Store.text(asker, "username"));
            row.addProperty("head", Store.text(asker, "head"));
            row.addProperty("quiz", Store.text(answer, "quiz"));
            row.addProperty("reply_status", Integer.parseInt(Store.text(answer, "reply_status")));
            row.add("quiz_image", LearningEndpoints.strings(answer.get("quiz_image")));
            row.add("know_name", LearningEndpoints.strings(answer.get("know_name")));
            rows.add(row);
        }
        return Reply.ok(Store.array(call.page(rows)));
    }
}
