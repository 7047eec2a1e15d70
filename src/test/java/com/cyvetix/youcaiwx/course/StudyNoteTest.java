/*
 * Tests notes taken in the player. The private openPlayer logs in user 1, opens bought package 11
 * and waits for media info, so a video is loaded. One test follows the note button, builds
 * StudyNotesActivity from the recorded intent, saves a note and checks it is stored for video 5001
 * and section 1111. Another opens the note popup from the settings button, opens the only note's
 * detail and deletes the note through the confirm dialog. The last deletes the video's notes first
 * and checks that an empty list shows.
 */
package com.cyvetix.youcaiwx.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.StudyNotesActivity;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ui.popup.note.NoteDetailPopup;
import app.ui.popup.note.NotePopup;

@RunWith(RobolectricTestRunner.class)
public class StudyNoteTest extends BackendTestBase {

    /**
     * This takes no arguments, so the call below resolves to the base class's openPlayer(int).
     */
    private VideoPlayPageActivity openPlayer() {
        BackendTestBase.logIn(1);
        VideoPlayPageActivity player = openPlayer(1).get();
        await(() -> player.player.getMediaInfo() != null);
        return player;
    }

    @Test
    public void noteTakenInThePlayerIsSavedForThatVideo() {
        VideoPlayPageActivity player = openPlayer();

        player.findViewById(R.id.noteaskquestion).performClick();
        Intent note = shadowOf(player).getNextStartedActivity();
        assertEquals(StudyNotesActivity.class.getName(), note.getComponent().getClassName());

        // Robolectric only records started intents, so the notes screen is built by hand from that
        // same intent and carries the player's extras.
        StudyNotesActivity activity = Robolectric.buildActivity(StudyNotesActivity.class, note).setup().get();
        ((EditText) activity.findViewById(R.id.notes_et)).setText("Accruals, not cash");
        activity.findViewById(R.id.complete_iv).performClick();

        await(activity::isFinishing);
        List<JsonObject> notes = store().where("notes", "note_content", "Accruals, not cash");
        assertEquals(1, notes.size());
        assertEquals(5001, notes.get(0).get("video_id").getAsInt());
        assertEquals(1111, notes.get(0).get("section_id").getAsInt());
    }

    @Test
    public void tappedNoteOpensItsDetailWhereItIsDeleted() {
        VideoPlayPageActivity player = openPlayer();
        player.findViewById(R.id.player_setting).performClick();
        NotePopup notes = player.popupManager.notePopup;
        // The seed data holds one note for video 5001, so the popup's list waits for exactly one
        // row.
        await(() -> BackendTestBase.count(notes.recyclerView) == 1);

        BackendTestBase.row(notes.recyclerView, 0).performClick();
        NoteDetailPopup detail = player.noteDetailPopup;
        // The detail text is filled by a backend reply, so the test waits for the seeded note's
        // content itself.
        await(() -> "Revenue is recognised when earned.".equals(detail.contentText.getText().toString()));
        assertTrue(detail.popupWindow.isShowing());

        detail.deleteButton.performClick();
        // The delete goes through a confirmation dialog, which getLatestDialog finds because it
        // was the one shown last.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_android_confirm).performClick();
        await(() -> store().where("notes", "id", 1).isEmpty());
        notes.dismiss();
    }

    @Test
    public void videoWithoutNotesShowsAnEmptyNoteList() {
        // Removing all notes of video 5001 before the player opens makes the popup's request
        // return an empty list.
        store().delete("notes", "video_id", 5001);
        VideoPlayPageActivity player = openPlayer();
        player.findViewById(R.id.player_setting).performClick();
        NotePopup notes = player.popupManager.notePopup;
        LoadingLayout states = notes.loadingLayout;
        // viewCache maps layout ids to inflated views, and the test waits until the empty-state
        // view is not visible.
        await(() -> states.viewCache.get(states.emptyLayoutId).getVisibility() != View.VISIBLE);

        assertEquals(View.VISIBLE, notes.refreshLayout.getVisibility());
        assertTrue(notes.recyclerView.isShown());
        assertEquals(0, BackendTestBase.count(notes.recyclerView));
        notes.dismiss();
    }
}
