// Stand-in for the app's server (test scope): one request as an endpoint sees it.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The request's parameters (query string, form body and multipart fields, merged), its uploaded
 * files, the store, and helpers for the usual reads: the current user, a decrypted phone number,
 * a page of a list.
 */
public class Call {
    public final HttpExchange exchange;
    public final Store store;
    public final String path;
    public final String method;
    private final Map<String, String> params;
    private final Map<String, Multipart.Part> files;

    Call(HttpExchange exchange, Store store, Map<String, String> params, Map<String, Multipart.Part> files) {
        this.exchange = exchange;
        this.store = store;
        this.path = exchange.getRequestURI().getPath();
        this.method = exchange.getRequestMethod();
        this.params = params;
        this.files = files;
    }

    /** All parameters (read-only). */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** A parameter, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public boolean has(String name) {
        String value = params.get(name);
        return value != null && !value.isEmpty();
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** An uploaded file (multipart field), or null. */
    public Multipart.Part file(String field) {
        return files.get(field);
    }

    public Map<String, Multipart.Part> files() {
        return files;
    }

    /**
     * A phone number the app sent AES-encrypted (and sometimes URL-encoded once more), in plain
     * text; a value that is not encrypted is taken as it is. Null when the parameter is missing.
     */
    public String phone(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        if (value.contains("%")) {
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                // keep as sent
            }
        }
        String plain = Crypto.decrypt(value);
        return plain != null ? plain : value;
    }

    /**
     * The user the request is for: the "users" row whose id is the parameter user_id (or uid,
     * userId), else whose "token" is the parameter or header token. Null when none.
     */
    public JsonObject user() {
        for (String name : new String[]{"user_id", "uid", "userId"}) {
            if (has(name)) {
                JsonObject user = store.find("users", "id", param(name));
                if (user != null) {
                    return user;
                }
            }
        }
        String token = param("token", exchange.getRequestHeaders().getFirst("token"));
        return token == null || token.isEmpty() ? null : store.find("users", "token", token);
    }

    /** The current user's id, or -1. */
    public int userId() {
        JsonObject user = user();
        return user == null ? -1 : Integer.parseInt(Store.text(user, "id"));
    }

    /**
     * One page of rows: parameter "page" (from 1, default 1) and "limit" (or "pagesize", default
     * 10). A page past the end is empty.
     */
    public <T> List<T> page(List<T> rows) {
        int page = Math.max(1, intParam("page", 1));
        int limit = intParam("limit", intParam("pagesize", 10));
        if (limit <= 0) {
            limit = 10;
        }
        int from = Math.min(rows.size(), (page - 1) * limit);
        int to = Math.min(rows.size(), from + limit);
        return new ArrayList<>(rows.subList(from, to));
    }

    /** The URL this server is reached at, e.g. "http://127.0.0.1:4321". */
    public String baseUrl() {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    static Map<String, String> parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return into;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(key, value);
            }
        }
        return into;
    }

    static Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }
}
