// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): the request
// builder and the one implementation that sends it, on OkHttp 3.
package app.net.http.request.base;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.AbsCallback;
import app.net.http.model.HttpResponse;
import app.net.http.model.Progress;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A GET or POST request: url, parameters (query for GET; form, or multipart with files, for
 * POST), tag, cache policy and retry count. execute/enqueue send it on OkHttp's worker threads and
 * report to the callback on the main thread.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class HttpRequest<T, R extends HttpRequest> {
    protected final String url;
    protected final String method;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();
    protected Object tag;
    protected CachePolicy cachePolicy = CachePolicy.DEFAULT;
    protected String cacheKey;
    protected long cacheTime = -1;
    protected int retryCount;
    protected boolean multipart;

    protected HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Object getTag() {
        return tag;
    }

    /** Adds a parameter; a null value is left out, a second value for a key replaces the first. */
    public R addParam(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
        return (R) this;
    }

    public R put(String key, Object value) {
        return addParam(key, value);
    }

    public R addStringParam(String key, String value) {
        return addParam(key, value);
    }

    public R setParams(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
        return (R) this;
    }

    /** The page number of a paged list, sent as the parameter "page". */
    public R setPage(int page) {
        return addParam("page", page);
    }

    public R addFile(String key, File file) {
        if (key != null && file != null) {
            files.put(key, file);
        }
        return (R) this;
    }

    public R setMultipart(boolean multipart) {
        this.multipart = multipart;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R setTag(Object tag) {
        return tag(tag);
    }

    public R setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy == null ? CachePolicy.DEFAULT : cachePolicy;
        return (R) this;
    }

    /** OkGo's cache mode number (see CachePolicy). */
    public R setCacheMode(int mode) {
        return setCachePolicy(CachePolicy.of(mode));
    }

    public R setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How long a stored reply stays usable, in milliseconds; -1 (the default) for ever. */
    public R setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** How many times a request that failed on the network is sent again. */
    public R setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return (R) this;
    }

    public void execute(AbsCallback<?> callback) {
        send((AbsCallback) callback);
    }

    public void enqueue(AbsCallback<?> callback) {
        send((AbsCallback) callback);
    }

    /** The key a reply is cached under: the cache key if set, else url and sorted parameters. */
    public String cacheKey() {
        if (cacheKey != null) {
            return cacheKey;
        }
        return method + " " + url + " " + new TreeMap<>(params);
    }

    public Request buildRequest(final AbsCallback<T> callback) {
        String target = HttpClient.resolveUrl(url);
        if ("GET".equals(method)) {
            HttpUrl parsed = HttpUrl.parse(target);
            if (parsed == null) {
                throw new IllegalArgumentException("bad url: " + target);
            }
            HttpUrl.Builder builder = parsed.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return new Request.Builder().url(builder.build()).get().tag(tag).build();
        }
        RequestBody body;
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
            body = new ProgressBody(builder.build(), callback);
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            // Form bodies get no progress wrapper in this stub, so onProgress fires only for
            // multipart uploads, unlike OkGo, which wraps every request body to report upload
            // progress.
            body = builder.build();
        }
        return new Request.Builder().url(target).post(body).tag(tag).build();
    }

    private void send(final AbsCallback<T> callback) {
        final HttpRequest<T, ? extends HttpRequest> self = this;
        HttpClient.runOnMainThread(() -> callback.onStart(self));
        final Request request;
        try {
            request = buildRequest(callback);
        } catch (RuntimeException e) {
            fail(callback, -1, e);
            return;
        }
        // Only FIRST_CACHE_THEN_REQUEST reads or stores replies in this stub, unlike OkGo, whose
        // DEFAULT mode caches by the reply's HTTP cache headers.
        final boolean cached = cachePolicy == CachePolicy.FIRST_CACHE_THEN_REQUEST;
        final String key = cacheKey();
        if (cached) {
            // The cache here lives only in process memory and is lost when the process ends,
            // unlike OkGo, which keeps cached replies in a database.
            HttpClient.CacheEntry entry = HttpClient.cacheGet(key, cacheTime);
            if (entry != null) {
                try {
                    final T value = callback.convertResponse(rebuild(request, entry.code, entry.contentType, entry.body));
                    final HttpResponse<T> response = new HttpResponse<>(value, entry.code, null, true);
                    HttpClient.postToMainThread(() -> callback.onCacheSuccess(response));
                } catch (Exception ignored) {
                    // an unreadable cached reply is skipped; the network's follows
                }
            }
        }
        HttpClient.okHttp().newCall(request).enqueue(new Callback() {
            int attempts;

            @Override
            public void onFailure(Call call, IOException e) {
                if (attempts++ < retryCount && !call.isCanceled()) {
                    call.clone().enqueue(this);
                    return;
                }
                fail(callback, -1, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                try {
                    if (code == 404 || code >= 500) {
                        response.close();
                        fail(callback, code, new IOException("HTTP " + code + " for " + call.request().url()));
                        return;
                    }
                    T value;
                    if (cached) {
                        ResponseBody raw = response.body();
                        MediaType type = raw == null ? null : raw.contentType();
                        byte[] bytes = raw == null ? new byte[0] : raw.bytes();
                        if (code >= 200 && code < 300) {
                            HttpClient.cachePut(key, new HttpClient.CacheEntry(code, type, bytes));
                        }
                        value = callback.convertResponse(rebuild(call.request(), code, type, bytes));
                    } else {
                        value = callback.convertResponse(response);
                    }
                    final HttpResponse<T> reply = new HttpResponse<>(value, code, null, false);
                    HttpClient.postToMainThread(() -> {
                        callback.onSuccess(reply);
                        callback.onFinish();
                    });
                } catch (Exception e) {
                    fail(callback, code, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(final AbsCallback<T> callback, int code, Throwable error) {
        final HttpResponse<T> reply = new HttpResponse<>(null, code, error, false);
        HttpClient.postToMainThread(() -> {
            callback.onError(reply);
            callback.onFinish();
        });
    }

    private static Response rebuild(Request request, int code, MediaType type, byte[] body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code)
                .message("").body(ResponseBody.create(type, body)).build();
    }

    /** Reports upload progress of a multipart body to the callback, on the main thread. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (written == total || now - lastReport >= 100) {
                        lastReport = now;
                        final Progress progress = new Progress(written, total);
                        HttpClient.runOnMainThread(() -> callback.onProgress(progress));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
