/*
 * Read-only view of a request's description, priority and statistics.
 */
package app.network.api;

import app.network.stats.StatisticData;

public interface Request2 {
   String getDesc();

   int getPriority();

   StatisticData getStatistics();
}
