package com.cyvetix.youcaiwx.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import backend.Store;

/** Preferences as the app keeps them, the last SMS code the backend sent, the next screen. */
final class LoginTestSupport {
    private LoginTestSupport() {
    }

    /** Drops the helper kept from an earlier test and stores the user (0: logged out). */
    static PreferenceHelper prefs(int userId) {
        // The singleton is cleared so the helper is rebuilt on this test's application. A userId
        // of 0 writes nothing.
        PreferenceHelper.instance = null;
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        if (userId != 0) {
            prefs.putInt("user_id", userId);
            prefs.putBoolean("is_login", true);
        }
        return prefs;
    }

    static String lastCode(Store store, String mobile) {
        List<JsonObject> codes = store.where("sms_codes", "mobile", mobile);
        // The last code stored for the number is the latest one sent. Null when none was sent.
        return codes.isEmpty() ? null : codes.get(codes.size() - 1).get("code").getAsString();
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when no activity was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
