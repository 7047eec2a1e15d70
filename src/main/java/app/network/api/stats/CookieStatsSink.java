package app.network.api.stats;

import app.network.api.metrics.TransferStats;

/**
 * Contract for persisting per-host {@link TransferStats}.
 */
public interface CookieStatsSink {
    /**
     * Persist statistics for the given host.
     *
     * @param host       request host
     * @param transferStats measured stats, must not be {@code null}
     */
    void record(String host, TransferStats transferStats);
}
