/*
 * A LinkedHashMap of strings that keeps no more than 100 entries by evicting the oldest inserted
 * entry whenever a put grows it past that cap.
 */
package app.network.api.stats;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("serial")
public class BoundedStringMap extends LinkedHashMap<String, String> {

	/**
	 * The owner argument is ignored; the implicit super() keeps insertion order, so eviction
	 * removes the oldest-added key.
	 */
	public BoundedStringMap(CookieStatsStore owner) {}

	/**
	 * 激活清理策略 <br>
	 * 清除最早加入的条目
	 */
	@Override
	public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
		// 最多持有的条目数量
		final int MAX_STORE_IP_NUMS = 100;

		// 是否需要清除最早加入的条目
		if (this.size() > MAX_STORE_IP_NUMS) {
			// LinkedHashMap asks this after each insertion, so the 101st entry makes the size 101
			// and drops the eldest, restoring 100.
			return true;
		}

		return false;
	}

}
