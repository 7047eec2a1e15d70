/*
 * Keeps the latest transfer stats per host as a JSON-style string in a process-wide map capped at
 * 100 hosts.
 */
package app.network.api.stats;

import anet.channel.util.StringUtils;

import app.network.api.metrics.TransferStats;

import java.util.Collections;
import java.util.Map;

public class CookieStatsStore implements CookieStatsSink{
    /**
     * Wrapped in a synchronized map so concurrent record calls share one bounded store.
     */
    public Map<String,String> stats = Collections.synchronizedMap(new BoundedStringMap(this));

    /**
     * 单例模式
     * 使用静态内部类持有实例以维持单例模式
     */
    public static class Holder{
        public static CookieStatsStore INSTANCE = new CookieStatsStore();
    }

    public static CookieStatsStore getInstance(){
        return Holder.INSTANCE;
    }

    @Override
    public void record(String host, TransferStats transferStats) {
        if(StringUtils.isBlank(host)){
            return;
        }
        // For example, oneWayTime 12 and totalSize 340 give {"oneWayTime" : 12, "totalSize" :
        // 340}.
        String session = new StringBuilder(48)//init this builder
                .append("{\"oneWayTime\" : ").append(transferStats.oneWayTime)
                .append(", \"totalSize\" : ").append(transferStats.totalSize)
                .append("}")
                .toString();
        // Re-putting a known host replaces its value but keeps its original insertion position for
        // eviction.
        stats.put(host, session);

    }
}
