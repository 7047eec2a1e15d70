/*
 * Exercises EditAddressActivity against the backend. It loads, edits and deletes user 1's default
 * address, adds a first address for user 3, and checks how the screen handles an empty reply from
 * the edit endpoint. Two tests swap the editAddress handler in the backend router for one that
 * returns an empty string. They restore the saved handler in a finally block, so later tests see
 * the normal backend even when an assertion fails.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.EditAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Handler;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends BackendTestBase {

    static void type(EditAddressActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void defaultAddressIsEditedAndDeleted() {
        BackendTestBase.logIn(1);
        EditAddressActivity screen = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.edit_phone);
        // Waiting for the phone field to hold user 1's stored mobile shows the default address has
        // loaded into the form.
        await(() -> "13800000001".contentEquals(phone.getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_delete).getVisibility());

        phone.setText("13900000009");
        screen.findViewById(R.id.titlebar_righttitle).performClick();
        await(screen::isFinishing);
        // Row 101 is the address the test treats as user 1's default; its telephone column must
        // carry the edited phone.
        assertEquals("13900000009", store().find("addresses", "id", 101).get("telephone").getAsString());

        EditAddressActivity again = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        await(() -> again.findViewById(R.id.linear_delete).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.btn_delete).performClick();
        // An empty result means the delete removed every addresses row for user 1, so that user
        // had only this one address.
        await(() -> store().where("addresses", "user_id", 1).isEmpty());
    }

    @Test
    public void anEmptyReplyToAnEditReportsOnlyTheFailedSave() {
        BackendTestBase.logIn(1);
        EditAddressActivity screen = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        await(() -> "13800000001".contentEquals(((EditText) screen.findViewById(R.id.edit_phone)).getText()));
        String path = "/apps/Personal/editAddress";
        // The current handler is kept so the finally block can put it back.
        Handler edit = backend().router().find(path);
        backend().router().on(path, call -> "");
        try {
            screen.findViewById(R.id.titlebar_righttitle).performClick();
            String failed = screen.getString(R.string.mine_save_failed);
            await(() -> ShadowToast.shownToastCount() > 0);
            // After the first toast, settle keeps the looper running so any later toast would
            // replace it; the assertion then checks the latest toast is still the save-failed
            // text.
            MineTestSupport.settle(300);
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
        } finally {
            backend().router().on(path, edit);
        }
    }

    @Test
    public void aUserWithoutAddressAddsOneThatBecomesTheDefault() {
        BackendTestBase.logIn(3);
        EditAddressActivity screen = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        // A user without addresses gives the screen nothing to wait on, so the looper runs for a
        // fixed time before the delete row is checked.
        MineTestSupport.settle(300);
        assertEquals(View.GONE, screen.findViewById(R.id.linear_delete).getVisibility());
        type(screen, R.id.edit_name, "Zhao Lei");
        type(screen, R.id.edit_phone, "13800000003");
        type(screen, R.id.edit_address, "No. 1 River Street");
        screen.findViewById(R.id.titlebar_righttitle).performClick();
        await(screen::isFinishing);
        List<JsonObject> rows = store().where("addresses", "user_id", 3);
        assertEquals(1, rows.size());
        // is_default 1 on the only row shows that a user's first address becomes the default.
        assertEquals(1, rows.get(0).get("is_default").getAsInt());
    }

    @Test
    public void aFailedSaveAfterAnEarlierSuccessKeepsTheScreenOpen() {
        BackendTestBase.logIn(1);
        EditAddressActivity first = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        await(() -> "13800000001".contentEquals(((EditText) first.findViewById(R.id.edit_phone)).getText()));
        first.findViewById(R.id.titlebar_righttitle).performClick();
        await(first::isFinishing);

        EditAddressActivity again = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        await(() -> again.findViewById(R.id.linear_delete).getVisibility() == View.VISIBLE);
        String path = "/apps/Personal/editAddress";
        Handler edit = backend().router().find(path);
        backend().router().on(path, call -> "");
        try {
            again.findViewById(R.id.titlebar_righttitle).performClick();
            String failed = again.getString(R.string.mine_save_failed);
            await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            // The earlier successful save on another screen must not make this one finish when its
            // own save fails.
            assertFalse(again.isFinishing());
        } finally {
            backend().router().on(path, edit);
        }
    }
}
