package app.network.stats;

import java.io.Serializable;

/**
 * Measures of one request: time from sending to the first answer byte, and bytes received.
 */
public class StatisticData implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields changes the serialized form.
     */
    public long oneWayTime;
    public long totalSize;
}
