/*
 * Declares a getSession accessor whose return type is an EventBus.
 */
package app.auth.model.jni;

import org.greenrobot.eventbus.EventBus;

public class ProviderStub {
    public EventBus getSession() {
        throw null;
    }
}
