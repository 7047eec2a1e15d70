package app.network.api.metrics;

/**
 * Measures of one transfer to a host: time to the first answer byte (ms) and bytes moved.
 */
public class TransferStats {
    public long oneWayTime;
    public long totalSize;

    /**
     * Both values are stored as given, with no range check.
     */
    public TransferStats(long oneWayTime, long totalSize) {
        this.oneWayTime = oneWayTime;
        this.totalSize = totalSize;
    }
}
