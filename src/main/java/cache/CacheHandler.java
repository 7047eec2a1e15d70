/*
 * Declares the callback that decides caching for one request from its URL and headers.
 */
package cache;

import java.util.Map;

public interface CacheHandler {

    /**
     * 处理当前请求的缓存策略
     */
    boolean handleCache(String url, Map<String, String> headers);
}
