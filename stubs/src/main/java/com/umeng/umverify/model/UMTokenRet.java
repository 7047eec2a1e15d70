// Stand-in for the Umeng one-key sign-in SDK (com.umeng.umverify): the token result that the
// listener receives as JSON text, with its code, message and token.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only code, message and token, unlike the SDK's result, which also carries fields such as
 * requestId and vendorName.
 */
public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public UMTokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static UMTokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new UMTokenRet(object.optString("code"), object.optString("msg"),
                object.optString("token", null));
    }

    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
