package cache;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface CacheStore {

    /**
     * 添加缓存
     * @param key 唯一键值
     * @param cacheEntry 缓存内容
     */
    void put(String key, CacheEntry cacheEntry);

    /**
     * 获取缓存
     * @param key 唯一键值
     */
    CacheEntry get(String key);

    /**
     * 删除缓存
     * @param key 唯一键值
     */
    void remove(String key);

    /**
     * 清空缓存
     */
    void clear();

    /**
     * Serializable so entries can be persisted by a store.
     */
    class CacheEntry implements Serializable{

        public long lastModified; //上次修改
        public long expiresAt;
        public String etag;
        public byte[] data;

        public Map<String, List<String>> responseHeaders = Collections.EMPTY_MAP;

        /**
         * Fresh while the current time has not passed expiresAt, inclusive.
         */
        public boolean isFresh() {
            return System.currentTimeMillis() <= expiresAt;
        }
    }

}
