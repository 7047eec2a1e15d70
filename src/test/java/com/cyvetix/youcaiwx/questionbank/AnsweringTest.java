/*
 * Answers question-bank papers in the test-mode screen and checks how the answers are collected.
 * The helpers open the screen with a paper, then find the pager's choice or discussion fragment
 * for a position by scanning the fragment manager. They click an option through the list's
 * listener and find the first text field in a dialog. The exam test answers one choice and one
 * written question, files an error report through a dialog, and submits; the hand-in's intent to
 * the report screen carries both answers. The practice test checks that the analysis stays hidden
 * until an option is picked.
 */
package com.cyvetix.youcaiwx.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.module.questionbank.activity.ResultsStatisticalActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;
import com.cyvetix.youcaiwx.module.questionbank.fragment.QuestionChoiceItemFragment;
import com.cyvetix.youcaiwx.module.questionbank.fragment.QuestionDiscussItemFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AnsweringTest extends BackendTestBase {

    /**
     * Course 11 is fixed here; the caller picks the exercise type, paper and plate, and the helper
     * waits for the pager's adapter, which is only set once the questions are loaded.
     */
    static TESTMODEActivity open(String type, int paperId, int plateId) {
        Intent intent = new Intent().putExtra("exercise_type", type).putExtra("paper_id", paperId)
                .putExtra("course_id", 11).putExtra("plate_id", plateId);
        TESTMODEActivity activity = Robolectric.buildActivity(TESTMODEActivity.class, intent).setup().get();
        await(() -> activity.viewPager.getAdapter() != null);
        return activity;
    }

    /** The choice page the pager shows at position, after moving there. */
    static QuestionChoiceItemFragment page(TESTMODEActivity activity, int position) {
        // Moving without smooth scrolling lets the pager create the page at once; the wait then
        // covers the fragment's view being created.
        activity.viewPager.setCurrentItem(position, false);
        await(() -> choice(activity, position) != null);
        // The fragment is looked up a second time, since the wait only checks that one exists.
        return choice(activity, position);
    }

    static QuestionChoiceItemFragment choice(TESTMODEActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The fragment must match the question index and already have a view, so a fragment
            // that exists but has no view yet counts as not found.
            if (fragment instanceof QuestionChoiceItemFragment && ((QuestionChoiceItemFragment) fragment).questionIndex == position
                    && fragment.getView() != null) {
                return (QuestionChoiceItemFragment) fragment;
            }
        }
        // Null tells callers the page is not ready yet; page keeps waiting on it.
        return null;
    }

    /**
     * Unlike page, this makes no wait of its own, so callers wait until it stops returning null;
     * each call moves the pager to the same position again.
     */
    static QuestionDiscussItemFragment discuss(TESTMODEActivity activity, int position) {
        activity.viewPager.setCurrentItem(position, false);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionDiscussItemFragment && ((QuestionDiscussItemFragment) fragment).questionIndex == position
                    && fragment.getView() != null) {
                return (QuestionDiscussItemFragment) fragment;
            }
        }
        return null;
    }

    static void pick(QuestionChoiceItemFragment page, int option) {
        // The option list's item listener is called directly with a null view and with option used
        // for both position and id, so the listener must work from the position alone.
        page.optionList.getOnItemClickListener().onItemClick(page.optionList, null, option, option);
    }

    /**
     * A depth-first search that returns the first EditText in child order, or null if the tree has
     * none.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choiceAndWrittenAnswersAreHandedInAndErrorsCanBeReported() throws Exception {
        BackendTestBase.logIn(1);
        TESTMODEActivity activity = open("exam", 7, 16);
        // Paper 7 on plate 16 holds two questions: a choice at position 0 and a written one at
        // position 1.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        await(() -> activity.bulletText.getVisibility() == View.VISIBLE);

        // Option 0 is handed in as "A", as the report's content below shows.
        pick(page(activity, 0), 0);
        await(() -> discuss(activity, 1) != null);
        discuss(activity, 1).answerInput.setText("2,000 a year");
        // Text typed into the written page appears at once in the activity's answer list, before
        // any submit.
        assertEquals("2,000 a year", activity.getOptionsAnswerList().get(1).getUser_answer());

        activity.titlebarRighttitle.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The report dialog's text field is found by searching its window, since the helper does
        // not need the field's id.
        editText(dialog.getWindow().getDecorView()).setText("The figures look wrong");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> store().rows("qb_corrections").size() == 1);
        // The correction is stored against question 111, the question shown when the report was
        // filed.
        assertEquals("111", store().rows("qb_corrections").get(0).get("question_id").getAsString());

        activity.btnSubmit.performClick();
        // Hand-in starts the report screen as type "experience", with every question's answer in
        // question_content as a JSON array.
        Intent report = QbTestSupport.started(activity, ResultsStatisticalActivity.class);
        assertEquals("experience", report.getStringExtra("report_type"));
        JSONArray content = new JSONArray(report.getStringExtra("question_content"));
        assertEquals(2, content.length());
        assertEquals("A", content.getJSONObject(0).getString("user_answer"));
        assertEquals("2,000 a year", content.getJSONObject(1).getString("user_answer"));
        // The test screen finishes itself once the answers are handed in.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void practiceModeShowsTheKeyOnceAnswered() {
        BackendTestBase.logIn(1);
        // Practice mode on paper 2 and plate 1 shows the key right after a pick rather than on
        // hand-in.
        TESTMODEActivity activity = open("practice", 2, 1);
        QuestionChoiceItemFragment first = page(activity, 0);
        assertEquals(View.GONE, first.analysisLayout.getVisibility());
        pick(first, 1);
        assertEquals(View.VISIBLE, first.analysisLayout.getVisibility());
        // Whichever option was picked, the key shown ends with "A".
        assertTrue(first.rightAnswerText.getText().toString().endsWith("A"));
    }
}
