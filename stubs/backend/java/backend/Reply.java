// Stand-in for the app's server (test scope): the {code, msg, data} reply shape.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Builds the server's reply: {"code": 200, "msg": "...", "data": ...}. */
public final class Reply {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Reply() {
    }

    public static JsonObject ok(Object data) {
        return ok("success", data);
    }

    public static JsonObject ok(String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", toJson(data));
        }
        return reply;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    public static JsonElement toJson(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }
}
