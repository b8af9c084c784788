/*
 * Builds WeChat SDK messages (a web page link or a picture) and hands them to the shared API
 * object in MyApplication.wxApi, or asks it for a one-time subscription. Every send first checks
 * that object, so with no API object the request is dropped. The scene argument maps 1 to the
 * timeline and any other value to a chat.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.raltavio.client.common.MyApplication;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares links and pictures to WeChat through its SDK (MyApplication.wxApi). Scene 1 is the
 * moments timeline, 2 a chat; callers check that WeChat is installed first.
 */
public class WxShareUtil {

    /**
     * Always shares to a chat, with the drawable resource thumbRes decoded as the link's
     * thumbnail.
     */
    public static void shareUrl(Context context, String title, String desc, String url, int thumbRes, String unused) {
        WXMediaMessage msg = webMessage(title, desc, url);
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), thumbRes));
        send(msg, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareUrl(Context context, String title, String desc, String url, int scene) {
        send(webMessage(title, desc, url), scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    public static void sharePicToWx(int scene, Bitmap bitmap) {
        // The bitmap is wrapped as the message's image data, and no thumbnail is set here.
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        send(msg, scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    /** Asks WeChat for a one-time subscription message. */
    public static void oneSubscription(Context context) {
        if (MyApplication.wxApi == null) {
            return;
        }
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = 1000;
        req.reserved = context.getPackageName();
        MyApplication.wxApi.sendReq(req);
    }

    private static WXMediaMessage webMessage(String title, String desc, String url) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = desc;
        return msg;
    }

    private static void send(WXMediaMessage msg, int scene) {
        if (MyApplication.wxApi == null) {
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag that identifies this
        // request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        MyApplication.wxApi.sendReq(req);
    }
}
