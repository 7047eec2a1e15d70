// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo 3.0.4, not served by Maven Central), on
// OkHttp 3.12. The app's code calls it under several entry names; they all build the same
// requests.
package app.net.http;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.net.http.request.GetRequest;
import app.net.http.request.PostRequest;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Entry point: get(url) builds a GET request, post(url) and its other names a POST request.
 *
 * <p>Backend setting: when the system property {@code backend.url} (or else the environment
 * variable {@code BACKEND_URL}) holds a base URL such as {@code http://127.0.0.1:8080}, every URL
 * whose host ends in ".example" is sent there instead (scheme, host and port replaced; path and
 * query kept).
 */
public final class HttpClient {
    public static final String BACKEND_PROPERTY = "backend.url";
    public static final String BACKEND_ENV = "BACKEND_URL";

    private static volatile OkHttpClient okHttp;
    /**
     * Cached replies are kept only in memory and are lost when the process ends, unlike OkGo,
     * which keeps its cache in a database.
     */
    private static final Map<String, CacheEntry> CACHE = new ConcurrentHashMap<>();

    private HttpClient() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PostRequest<T> newRequest(String url) {
        return post(url);
    }

    public static <T> PostRequest<T> create(String url) {
        return post(url);
    }

    public static <T> PostRequest<T> createRequest(String url) {
        return post(url);
    }

    public static <T> PostRequest<T> request(String url) {
        return post(url);
    }

    public static OkHttpClient okHttp() {
        if (okHttp == null) {
            synchronized (HttpClient.class) {
                if (okHttp == null) {
                    okHttp = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttp;
    }

    /** The backend base URL from the setting, or null when it is not set. */
    public static String backendUrl() {
        String value = System.getProperty(BACKEND_PROPERTY);
        if (value == null || value.isEmpty()) {
            value = System.getenv(BACKEND_ENV);
        }
        return value == null || value.isEmpty() ? null : value;
    }

    /** The URL a request goes to: placeholder ".example" hosts point at the backend when set. */
    public static String resolveUrl(String url) {
        String backend = backendUrl();
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (backend == null || parsed == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(backend);
        if (base == null) {
            return url;
        }
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /** Runs now when called on the main thread, else posts to the main looper. */
    public static void runOnMainThread(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }

    /** Posts to the main looper, to run after what it is doing now. */
    public static void postToMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Drops every cached reply. */
    public static void clearCache() {
        CACHE.clear();
    }

    public static CacheEntry cacheGet(String key, long maxAgeMillis) {
        CacheEntry entry = CACHE.get(key);
        if (entry != null && maxAgeMillis >= 0 && System.currentTimeMillis() - entry.time > maxAgeMillis) {
            CACHE.remove(key);
            return null;
        }
        return entry;
    }

    public static void cachePut(String key, CacheEntry entry) {
        CACHE.put(key, entry);
    }

    /** A stored reply: status, content type, body bytes and when it was stored. */
    public static final class CacheEntry {
        public final int code;
        public final MediaType contentType;
        public final byte[] body;
        public final long time = System.currentTimeMillis();

        public CacheEntry(int code, MediaType contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }
}
