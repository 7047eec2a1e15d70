/*
 * A cookie store that passes the Android Context to AbstractCookieStore and adds nothing else.
 */
package app.network.api.store;

import android.content.Context;

import app.request.future.AbstractCookieStore;

public class PersistentCookieStore extends AbstractCookieStore {
    public PersistentCookieStore(final Context context) {
        super(context);
    }
}
