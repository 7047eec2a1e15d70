/*
 * Empty base interface that several callback interfaces in this package extend.
 */
package app.network.api;

public interface BroadcastAdapter {}
