/*
 * Empty interface passed to StreamCallback.onStreamEvent; it declares no methods.
 */
package app.network.api;

public interface CourseAdapter {}
