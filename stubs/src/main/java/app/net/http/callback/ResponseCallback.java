// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): text replies.
package app.net.http.callback;

import okhttp3.ResponseBody;

/** Delivers the reply body as a String (OkGo's StringCallback). */
public class ResponseCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
