/*
 * Drives the personal settings screen for user 1 through three edits and checks each lands in the
 * users row of the store: the woman button, a rename through the nickname editor started from it,
 * and a picked picture that gets uploaded. The nickname editor is built from the very intent the
 * settings screen started, so it reads the extras that screen set. Each step waits on the store,
 * since the saves finish asynchronously.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.ModifyNameActivity;
import com.cyvetix.youcaiwx.module.user.activity.PersonnelSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends BackendTestBase {

    @Test
    public void sexNicknameAndAvatarAreSaved() {
        BackendTestBase.logIn(1);
        PersonnelSettingActivity screen = Robolectric.buildActivity(PersonnelSettingActivity.class).setup().get();
        TextView nickname = screen.findViewById(R.id.user_nickname);
        // Waits for the loaded nickname so later steps act on a filled screen.
        await(() -> "Li Ming".contentEquals(nickname.getText()));

        screen.findViewById(R.id.radiobtn_woman).performClick();
        // The woman choice is expected to be saved as sex "2".
        await(() -> "2".equals(store().find("users", "id", 1).get("sex").getAsString()));

        screen.findViewById(R.id.btn_user_nickname).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // Built from the captured intent, so the editor opens with the current name, as the next
        // assert checks.
        ModifyNameActivity nameScreen = Robolectric.buildActivity(ModifyNameActivity.class, edit).setup().get();
        EditText input = nameScreen.findViewById(R.id.user_nickname);
        assertEquals("Li Ming", input.getText().toString());
        input.setText("Ming");
        // The title bar's right title acts as save; the editor finishes once the name is stored,
        // and only then is the row read.
        nameScreen.findViewById(R.id.titlebar_righttitle).performClick();
        await(nameScreen::isFinishing);
        assertEquals("Ming", store().find("users", "id", 1).get("username").getAsString());

        // the avatar: a picked picture is uploaded, and its address saved as the head
        screen.findViewById(R.id.btn_user_icon).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The shadow content resolver gives this URI four bytes, so the upload has data to read.
        Uri picture = Uri.parse("content://media/external/images/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        // Delivers the pick result as if the picker returned the picture with RESULT_OK.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The head field must become an address containing /upload/files?name=, and exactly one
        // uploads row must exist.
        await(() -> store().find("users", "id", 1).get("head").getAsString().contains("/upload/files?name="));
        assertTrue(store().rows("uploads").size() == 1);
    }
}
