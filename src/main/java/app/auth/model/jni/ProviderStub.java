package app.auth.model.jni;

import app.auth.model.DownloadHelper;

public class ProviderStub {
    /**
     * Always throws NullPointerException; it never returns a session.
     */
    public DownloadHelper getSession() {
        throw null;
    }
}
