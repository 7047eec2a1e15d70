/*
 * Exercises the question-and-answer screens against the test backend: listing the user's own
 * questions, showing course, question and textbook threads, sending a textbook follow-up with and
 * without a picture, and paging the textbook list. Each test logs in user 1 and builds each screen
 * from the intent the previous one started, or from an intent made by hand. Loading and sending
 * are asynchronous, so tests poll list counts or rows in the backend's answers, answer_replies and
 * uploads tables before asserting.
 */
package com.cyvetix.youcaiwx.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.answer.AnseweringBookActivity;
import com.cyvetix.youcaiwx.module.answer.AnsweringCourseActivity;
import com.cyvetix.youcaiwx.module.answer.AnsweringQuestionActivity;
import com.cyvetix.youcaiwx.module.user.activity.BookAnswerActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineAnswerQuestionActivity;
import com.cyvetix.youcaiwx.module.user.fragment.FragmentMineAnswer;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import pager.TabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest extends BackendTestBase {

    /** The course tab lists the user's course question and opens its thread. */
    @Test
    public void myCourseQuestionOpensItsThread() {
        BackendTestBase.logIn(1);
        MineAnswerQuestionActivity screen = Robolectric.buildActivity(MineAnswerQuestionActivity.class).setup().get();
        // The course tab is the pager's first child; its list is looked up inside that page's
        // view.
        RecyclerView list = screen.viewPager.getChildAt(0).findViewById(R.id.rv_answer_list);
        await(() -> BackendTestBase.count(list) == 1);

        // Rebinds row 0 so the tag layout counted next comes from a fresh bind.
        list.getAdapter().notifyItemChanged(0);
        assertEquals(1, ((ViewGroup) BackendTestBase.row(list, 0).findViewById(R.id.questionnaire_over_tes_tag_layout)).getChildCount());
        // The click goes to the row's status text, the view that starts the thread.
        BackendTestBase.row(list, 0).findViewById(R.id.item_qaa_status_tv).performClick();
        Intent thread = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnsweringCourseActivity.class.getName(), thread.getComponent().getClassName());
        // The default 0 makes a missing answer_id fail.
        assertEquals(1, thread.getIntExtra("answer_id", 0));
    }

    /** Course and question threads show the question with its replies. */
    @Test
    public void threadsShowQuestionAndReplies() {
        BackendTestBase.logIn(1);
        Intent course = new Intent(RuntimeEnvironment.getApplication(), AnsweringCourseActivity.class).putExtra("answer_id", 1);
        AnsweringCourseActivity courseThread = Robolectric.buildActivity(AnsweringCourseActivity.class, course).setup().get();
        // Answer 1's thread lists two items and answer 2's one, as seeded in the backend store.
        await(() -> BackendTestBase.count(courseThread.recyclerview) == 2);

        Intent question = new Intent(RuntimeEnvironment.getApplication(), AnsweringQuestionActivity.class).putExtra("answer_id", 2);
        AnsweringQuestionActivity questionThread = Robolectric.buildActivity(AnsweringQuestionActivity.class, question).setup().get();
        await(() -> BackendTestBase.count(questionThread.recyclerview) == 1);
    }

    /** An open textbook thread offers a follow-up, which is sent and joins the thread. */
    @Test
    public void textbookFollowUpIsSent() {
        BackendTestBase.logIn(1);
        Intent book = new Intent(RuntimeEnvironment.getApplication(), AnseweringBookActivity.class).putExtra("answer_id", 3);
        AnseweringBookActivity thread = Robolectric.buildActivity(AnseweringBookActivity.class, book).setup().get();
        await(() -> BackendTestBase.count(thread.recyclerView) == 2);
        assertEquals(View.VISIBLE, thread.traceButton.getVisibility());
        thread.traceButton.performClick();
        Intent ask = shadowOf(thread).getNextStartedActivity();
        assertEquals(BookAnswerActivity.class.getName(), ask.getComponent().getClassName());
        // The answer type travels as the String "2", not an int.
        assertEquals("2", ask.getStringExtra("answer_type"));

        BookAnswerActivity form = Robolectric.buildActivity(BookAnswerActivity.class, ask).setup().get();
        ((EditText) form.findViewById(R.id.book_reply_edit)).setText("And the credit side?");
        form.findViewById(R.id.submit_button).performClick();
        // Answer 3 starts with one reply; a second means the follow-up was stored, and it is the
        // last row.
        await(() -> store().where("answer_replies", "answer_id", 3).size() == 2);
        JsonObject sent = store().where("answer_replies", "answer_id", 3).get(1);
        assertEquals("And the credit side?", sent.get("quiz").getAsString());
        // Sending also moves the answer's reply_status to 2.
        assertEquals(2, store().find("answers", "id", 3).get("reply_status").getAsInt());
    }

    /** A picked picture is compressed, uploaded, and sent as the question's image. */
    @Test
    public void textbookQuestionCarriesItsUploadedPicture() throws Exception {
        BackendTestBase.logIn(1);
        // A real 40 by 30 PNG gives the upload step a decodable image to compress.
        File picture = File.createTempFile("page", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Built by hand; answer_id goes as the String "3" and course_id as an int.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), BookAnswerActivity.class).putExtra("type", "type_trace")
                .putExtra("answer_type", "2").putExtra("answer_id", "3").putExtra("course_id", 11).putExtra("section_name", "Financial Accounting");
        BookAnswerActivity form = Robolectric.buildActivity(BookAnswerActivity.class, ask).setup().get();
        // The path is added to imagePaths directly, in place of picking a picture on screen.
        form.imagePaths.add(picture.getPath());
        ((EditText) form.findViewById(R.id.book_reply_edit)).setText("See the attached page.");
        form.findViewById(R.id.submit_button).performClick();
        await(() -> store().where("answer_replies", "answer_id", 3).size() == 2);

        // Exactly one upload, whose stored name ends the reply's first image URL, ties the sent
        // image to that file.
        assertEquals(1, store().rows("uploads").size());
        String url = store().where("answer_replies", "answer_id", 3).get(1).getAsJsonArray("quiz_image").get(0).getAsString();
        assertTrue(url.endsWith(store().rows("uploads").get(0).get("name").getAsString()));
    }

    /**
     * Adds 11 copies of answer 3, then checks that returning to the screen reloads only the first
     * page instead of adding it again.
     */
    @Test
    public void textbookListShowsItsFirstPageOnceAfterLoadMoreAndReturning() {
        BackendTestBase.logIn(1);
        for (int i = 0; i < 11; i++) {
            // Each copy drops its id so the store assigns a new one; with answer 3 that makes 12
            // textbook rows: a page of 10, then 2 more on load more.
            JsonObject answer = store().find("answers", "id", 3).deepCopy();
            answer.remove("id");
            answer.addProperty("quiz", "Page " + (20 + i) + ", exercise 1?");
            store().insert("answers", answer);
        }
        ActivityController<MineAnswerQuestionActivity> controller = Robolectric.buildActivity(MineAnswerQuestionActivity.class).setup();
        // Tab 2 is the textbook list; its fragment comes from the pager adapter.
        FragmentMineAnswer textbook = (FragmentMineAnswer) ((TabPagerAdapter) controller.get().viewPager.getAdapter()).getItem(2);
        await(() -> BackendTestBase.count(textbook.recyclerView) == 10);
        textbook.refreshLayout.autoLoadMore();
        await(() -> BackendTestBase.count(textbook.recyclerView) == 12);

        // Pause then resume makes the list reload; it must fall back to exactly the first 10, not
        // 10 appended to the 12.
        controller.pause().resume();
        await(() -> BackendTestBase.count(textbook.recyclerView) != 12);
        assertEquals(10, BackendTestBase.count(textbook.recyclerView));
    }
}
