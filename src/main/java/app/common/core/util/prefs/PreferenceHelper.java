package app.common.core.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one store of small settings (login state, user id, cached pages), kept in a single
 * SharedPreferences file shared by every screen.
 */
public class PreferenceHelper {
    public static final String FILE_NAME = "user_prefs";
    public static PreferenceHelper instance;

    public final Context appContext;
    public final SharedPreferences preferences;
    public final Gson gson = new Gson();

    public PreferenceHelper(Context context) {
        // Holds the application context, not the caller's, so a screen passed in is not kept alive
        // by the singleton.
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The helper of the running application (a new one if the application was recreated). */
    public static synchronized PreferenceHelper getInstance(Context context) {
        // Compared by identity: a new Application instance means a new helper over the same file.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    /** Opens the preferences file for the app ahead of first use. */
    public static void attach(Context context) {
        getInstance(context);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background; nothing
        // reports a failed write.
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Saves a list as JSON under key. */
    public <T> void putList(String key, List<T> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /** Reads back a list saved by putList; empty when nothing is saved. */
    public <T> List<T> getList(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        String json = preferences.getString(key, null);
        if (json == null) {
            return list;
        }
        // Read element by element with the given class, since a whole-list parse would lose T and
        // give maps instead.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
