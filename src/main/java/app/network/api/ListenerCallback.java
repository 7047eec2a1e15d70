/*
 * Callback receiving a remote ParcelableInputStream together with a caller-supplied context
 * object.
 */
package app.network.api;

import app.network.aidl.ParcelableInputStream;

public interface ListenerCallback extends BroadcastAdapter {
   void onListenerEvent(ParcelableInputStream stream, Object context);
}
