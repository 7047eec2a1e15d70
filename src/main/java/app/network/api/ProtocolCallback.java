/*
 * Callback receiving a Request2 together with an opaque context object.
 */
package app.network.api;

public interface ProtocolCallback extends BroadcastAdapter {
   void onProtocolEvent(Request2 request, Object context);
}
