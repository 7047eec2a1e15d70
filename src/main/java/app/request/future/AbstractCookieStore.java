package app.request.future;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the cookie stores: keeps its cookies in the app's "cookie_store" preferences.
 */
public abstract class AbstractCookieStore {
    public final SharedPreferences preferences;

    public AbstractCookieStore(Context context) {
        // Every store built on this base reads and writes the same private preferences file.
        this.preferences = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
    }
}
