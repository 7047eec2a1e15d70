package app.api.callback;

import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;
import com.cyvetix.youcaiwx.entity.course.NoteDeleteBean;
import com.cyvetix.youcaiwx.entity.course.NoteDetailsBean;
import com.cyvetix.youcaiwx.entity.course.NoteStudyBean;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;

/**
 * What NoteApi reports back: note lists, a saved, deleted or detailed note, and the notes overview.
 */
public interface ActionClickListener {
    void getNodeStudyGetBean(GetNotoStudyBean bean);

    void getNoteStudyBean(NoteStudyBean bean);

    void getNoteDeleteBean(NoteDeleteBean bean);

    void getNoteDetails(NoteDetailsBean bean);

    void getMianNoteBean(MeNotesBean bean);

    /** Screens that show a loading state while notes are saved override these; popups don't. */
    default void showLoading() {
    }

    /**
     * Pairs with showLoading; a screen that overrides one overrides both, or its loading state is
     * never cleared.
     */
    default void showLoadingFinish() {
    }

    /**
     * Empty by default, so a failure is ignored unless the screen overrides it.
     */
    default void showError() {
    }
}
