/*
 * Keeps one lazily made instance, which creates the WeChat API object on first use and registers
 * the app id once. shareImage wraps the bitmap in an image message, adds a JPEG thumbnail, tags
 * the request and sends it through that API.
 */
package app.case_utils;

import android.graphics.Bitmap;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.UcfoApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares an image through the WeChat open SDK, to a chat (friend 1) or to the timeline (friend 0).
 * The app id is the string wechat_app_id.
 */
public class WeChatShareHelper {
    private static WeChatShareHelper instance;
    public IWXAPI api;

    public static WeChatShareHelper getInstance() {
        if (instance == null) {
            instance = new WeChatShareHelper();
        }
        return instance;
    }

    public final IWXAPI api() {
        if (api == null) {
            // Built on the application context; registerApp runs only on this first creation.
            String appId = UcfoApplication.instance.getString(R.string.wechat_app_id);
            api = WXAPIFactory.createWXAPI(UcfoApplication.instance, appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    /** Sends the image with a small thumbnail; returns whether WeChat took the request. */
    public boolean shareImage(Bitmap bitmap, String title, String description, int friend) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.title = title;
        message.description = description;
        // A fixed 90 by 160 copy at JPEG quality 80 serves as the thumbnail; the full bitmap still
        // goes in the image object.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 90, 160, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        message.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Text plus the current time, so requests made in different milliseconds get different
        // tags.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Only 1 picks a chat; 0 and any other value post to the timeline.
        req.scene = friend == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return api().sendReq(req);
    }
}
