// Stand-in for the app's server (test scope): password reset and account cancellation.
package backend.areas;

import com.google.gson.JsonObject;

import java.util.Random;

import backend.Area;
import backend.Call;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * Forgotten password (a code to a registered number), password reset with that code, and account
 * cancellation. Tables: users, sms_codes (seed/login.json).
 */
public class AccountEndpoints implements Area {
    private final Random random = new Random();

    @Override
    public void register(Router router) {
        router.on("/apps/Login/forgetPaw", this::forgetPassword)
                .on("/apps/Login/resetPaw", this::resetPassword)
                .on("/apps/Login/cancellation", this::cancel);
    }

    Object forgetPassword(Call call) {
        String mobile = call.phone("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.fail(400, "手机号格式不正确");
        }
        if (call.store.find("users", "mobile", mobile) == null) {
            return Reply.fail(400, "该手机号未注册");
        }
        LoginEndpoints.issueCode(call.store, random, mobile, "forget", false);
        return Reply.ok("发送成功", null);
    }

    Object resetPassword(Call call) {
        String mobile = call.phone("mobile");
        String password = call.param("password", "");
        if (mobile == null || password.isEmpty()) {
            return Reply.fail(400, "请输入手机号和新密码");
        }
        JsonObject user = call.store.find("users", "mobile", mobile);
        if (user == null) {
            return Reply.fail(400, "该手机号未注册");
        }
        if (!LoginEndpoints.useSmsCode(call.store, mobile, call.param("verifycode", ""))) {
            return Reply.fail(400, "验证码错误");
        }
        user.addProperty("password", password);
        return Reply.ok("密码重置成功", null);
    }

    Object cancel(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(400, "用户不存在");
        }
        call.store.delete("users", "id", user.get("id").getAsInt());
        return Reply.ok("注销成功", null);
    }
}
