/*
 * Callback receiving a CourseAdapter together with a context object.
 */
package app.network.api;

public interface StreamCallback extends BroadcastAdapter {
   void onStreamEvent(CourseAdapter adapter, Object context);
}
