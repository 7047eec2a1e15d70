/*
 * Covers notes for user 1. It follows a note from its course down to the detail screen and deletes
 * it, pages the course list, checks how a long note is cut in the list, and edits a note. Screens
 * are chained by building each activity from the intent the previous one started. Deletes and
 * edits are checked in the store only after the screen starts finishing.
 */
package com.cyvetix.youcaiwx.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.MainDetailedActivity;
import com.cyvetix.youcaiwx.module.user.activity.MainRemodActivity;
import com.cyvetix.youcaiwx.module.user.activity.MeNotesActivity;
import com.cyvetix.youcaiwx.module.user.activity.MianNotesListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotesTest extends BackendTestBase {

    @Test
    public void noteIsFoundThroughItsCourseAndDeleted() {
        BackendTestBase.logIn(1);
        MeNotesActivity notes = Robolectric.buildActivity(MeNotesActivity.class).setup().get();
        // User 1 starts with a single course row.
        await(() -> BackendTestBase.count(notes.recyclerView) == 1);
        BackendTestBase.row(notes.recyclerView, 0).performClick();
        Intent toList = shadowOf(notes).getNextStartedActivity();
        assertEquals(111, toList.getIntExtra("course_id", 0));

        MianNotesListActivity list = Robolectric.buildActivity(MianNotesListActivity.class, toList).setup().get();
        await(() -> BackendTestBase.count(list.recyclerView) == 2);
        // Row 1 is the second note of course 111 and is expected to carry note_id 2.
        BackendTestBase.row(list.recyclerView, 1).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(2, toDetail.getIntExtra("note_id", 0));

        MainDetailedActivity detail = Robolectric.buildActivity(MainDetailedActivity.class, toDetail).setup().get();
        await(() -> "Assets = Liabilities + Equity".equals(detail.noteContentView.getText().toString()));
        detail.findViewById(R.id.iv_left).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((TextView) confirm.findViewById(R.id.dialog_show_message_btn_right)).performClick();
        // The store is read only once the detail screen is finishing after the delete.
        await(detail::isFinishing);
        assertNull(store().find("notes", "id", 2));
        // Only note 2 is gone, and user 1 keeps one note, so no other row was touched.
        assertEquals(1, store().where("notes", "user_id", 1).size());
    }

    @Test
    public void loadMoreShowsTheNextCourses() {
        BackendTestBase.logIn(1);
        // Ten notes on courses 200 to 209 add ten course rows. Together with course 111 that makes
        // eleven, so the first page shows ten and load-more adds one.
        for (int course = 200; course < 210; course++) {
            JsonObject note = new JsonObject();
            note.addProperty("user_id", 1);
            note.addProperty("course_id", course);
            note.addProperty("package_id", 11);
            store().insert("notes", note);
        }
        MeNotesActivity notes = Robolectric.buildActivity(MeNotesActivity.class).setup().get();
        await(() -> BackendTestBase.count(notes.recyclerView) == 10);
        notes.smartRefreshLayout.autoLoadMore();
        await(() -> BackendTestBase.count(notes.recyclerView) == 11);
    }

    @Test
    public void aLongNoteIsCutAfterItsThirdLineFromItsStart() {
        BackendTestBase.logIn(1);
        // The stored row is changed in place before the list screen loads, so the list reads the
        // four-line text.
        store().find("notes", "id", 2).addProperty("note_content", "Debits on the left\nCredits on the right\nAssets first\nThen liabilities");
        Intent open = new Intent().putExtra("course_id", 111).putExtra("package_id", 11).putExtra("course_name", "Accounting");
        open.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MianNotesListActivity.class);
        MianNotesListActivity list = Robolectric.buildActivity(MianNotesListActivity.class, open).setup().get();
        // Note 2 is the second row, matching the row read below.
        await(() -> BackendTestBase.count(list.recyclerView) == 2);
        TextView note = BackendTestBase.row(list.recyclerView, 1).findViewById(R.id.content);
        // The wait ends once the cut text with its ellipsis is shown.
        await(() -> note.getText().toString().endsWith("..."));
        // The kept text is 50 characters: 18 for the first line, a newline, 20 for the second, a
        // newline and 10 of the third, then "...".
        assertEquals("Debits on the left\nCredits on the right\nAssets fir...", note.getText().toString());
    }

    @Test
    public void editedNoteIsSaved() {
        BackendTestBase.logIn(1);
        // Opens the editor on note 1 of course 111 with an image under the test backend's uploads
        // path.
        Intent edit = new Intent().putExtra("note_id", 1).putExtra("type", 2).putExtra("package_id", 11)
                .putExtra("course_id", 111).putExtra("note_imag", backend().url() + "/uploads/page.png");
        edit.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainRemodActivity.class);
        MainRemodActivity screen = Robolectric.buildActivity(MainRemodActivity.class, edit).setup().get();
        // Deleting the image and confirming in the dialog clears it, so the saved note_img must
        // come out empty.
        screen.findViewById(R.id.ima_btn_delete).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_show_message_btn_right)).performClick();
        ((EditText) screen.findViewById(R.id.note_content_edit_text)).setText("Revenue follows performance.");
        screen.findViewById(R.id.tv_submit).performClick();
        // Submitting closes the screen, and the store is checked only after it starts finishing.
        await(screen::isFinishing);
        assertEquals("Revenue follows performance.", store().find("notes", "id", 1).get("note_content").getAsString());
        assertTrue(store().find("notes", "id", 1).get("note_img").getAsString().isEmpty());
    }
}
