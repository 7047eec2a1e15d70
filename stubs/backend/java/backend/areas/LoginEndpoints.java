// Stand-in for the app's server (test scope): log-in and registration endpoints.
package backend.areas;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * Log-in by password, by SMS code and by one-key token; SMS and voice codes; registration; user
 * info. Tables: users (seed/login.json), sms_codes (codes issued: mobile, code, state, used),
 * um_tokens (one-key tokens and the phone each stands for).
 */
public class LoginEndpoints implements Area {
    private final Random random = new Random();

    @Override
    public void register(Router router) {
        router.on("/apps/Login/accountLogin", this::accountLogin)
                .on("/apps/Login/quickLogin", this::quickLogin)
                .on("/apps/Register/getSmsCode", this::sendCode)
                .on("/apps/Register/voice", this::sendCode)
                .on("/apps/Register/webReg", this::register)
                .on("/apps/Login/umLogin", this::umLogin)
                .on("/apps/Login/getUserInfo", this::userInfo);
    }

    /** The user row as the app sees it: every field but the password, as text. */
    public static JsonObject view(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : user.keySet()) {
            if (!key.equals("password")) {
                data.addProperty(key, Store.text(user, key));
            }
        }
        return data;
    }

    /** Takes the newest unused code issued to mobile when it matches code; false otherwise. */
    public static boolean useSmsCode(Store store, String mobile, String code) {
        List<JsonObject> issued = store.where("sms_codes", "mobile", mobile);
        for (int i = issued.size() - 1; i >= 0; i--) {
            JsonObject row = issued.get(i);
            if (!row.get("used").getAsBoolean()) {
                if (Store.text(row, "code").equals(code)) {
                    row.addProperty("used", true);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /** Adds a new account of mobile with the starting values and returns it. */
    static JsonObject newUser(Store store, String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.nextId("users"));
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("username", mobile);
        user.addProperty("head", "");
        user.addProperty("sex", "0");
        user.addProperty("balance", "0.00");
        user.addProperty("integral", "0");
        user.addProperty("status", "1");
        user.addProperty("type", "1");
        user.addProperty("user_status", "1");
        user.addProperty("devices", "");
        user.addProperty("equipment", "");
        user.addProperty("token", "token-user-" + user.get("id").getAsString());
        store.insert("users", user);
        return user;
    }

    /** Issues a new six-digit code to mobile (table sms_codes). */
    static void issueCode(Store store, Random random, String mobile, String state, boolean voice) {
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        row.addProperty("state", state);
        row.addProperty("voice", voice);
        row.addProperty("used", false);
        store.insert("sms_codes", row);
    }

    private static void recordDevice(Call call, JsonObject user) {
        if (call.has("devices")) {
            user.addProperty("devices", call.param("devices"));
        }
        if (call.has("user_devices")) {
            user.addProperty("equipment", call.param("user_devices"));
        }
    }

    Object accountLogin(Call call) {
        String mobile = call.phone("mobile");
        String password = call.param("password", "");
        if (mobile == null || password.isEmpty()) {
            return Reply.fail(400, "请输入手机号和密码");
        }
        JsonObject user = call.store.find("users", "mobile", mobile);
        if (user == null || !Store.text(user, "password").equals(password)) {
            return Reply.fail(400, "手机号或密码错误");
        }
        recordDevice(call, user);
        return Reply.ok("登录成功", view(user));
    }

    Object quickLogin(Call call) {
        String mobile = call.phone("mobile");
        if (mobile == null || !useSmsCode(call.store, mobile, call.param("mobilecode", ""))) {
            return Reply.fail(400, "验证码错误");
        }
        JsonObject user = call.store.find("users", "mobile", mobile);
        if (user == null) {
            return Reply.fail(400, "该手机号未注册");
        }
        recordDevice(call, user);
        return Reply.ok("登录成功", view(user));
    }

    /**
     * No text message or voice call goes out from this stub; the code is only written to
     * sms_codes, so a test has to read it from that table before calling quickLogin or webReg.
     */
    Object sendCode(Call call) {
        String mobile = call.phone("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.fail(400, "手机号格式不正确");
        }
        issueCode(call.store, random, mobile, call.param("state", ""), call.path.endsWith("/voice"));
        return Reply.ok("发送成功", null);
    }

    Object register(Call call) {
        String mobile = call.phone("mobile");
        String password = call.param("password", "");
        if (mobile == null || password.isEmpty()) {
            return Reply.fail(400, "请输入手机号和密码");
        }
        if (call.store.find("users", "mobile", mobile) != null) {
            return Reply.fail(400, "该手机号已注册");
        }
        if (!useSmsCode(call.store, mobile, call.param("mobilecode", ""))) {
            return Reply.fail(400, "验证码错误");
        }
        JsonObject user = newUser(call.store, mobile, password);
        return Reply.ok("注册成功", view(user));
    }

    Object umLogin(Call call) {
        JsonObject token = call.store.find("um_tokens", "token", call.param("token"));
        if (token == null) {
            return Reply.fail(400, "一键登录失败");
        }
        String mobile = Store.text(token, "mobile");
        JsonObject user = call.store.find("users", "mobile", mobile);
        if (user == null) {
            // one-key log-in of a number not seen before signs it up
            user = newUser(call.store, mobile, "");
        }
        recordDevice(call, user);
        return Reply.ok("登录成功", view(user));
    }

    Object userInfo(Call call) {
        JsonObject user = call.store.find("users", "id", call.param("id", call.param("user_id")));
        if (user == null) {
            return Reply.fail(400, "用户不存在");
        }
        return Reply.ok(view(user));
    }
}
