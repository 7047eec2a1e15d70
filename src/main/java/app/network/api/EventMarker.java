package app.network.api;

/**
 * Marker interface.
 */
public interface EventMarker {
}
