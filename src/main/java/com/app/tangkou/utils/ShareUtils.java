/*
 * Builds a WeChat web-page message and hands it to the app-wide WeChat API held by UniApplication.
 */
package com.app.tangkou.utils;

import android.content.Context;

import com.app.tangkou.application.UniApplication;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class ShareUtils {

    /**
     * Shares a web page link through WeChat; scene 0 sends it to a friend, 1 posts it to Moments.
     */
    public static void sendWebPage(Context context, int scene, String url, String title, String description) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        // Title and description are set on the message that wraps the page object, not on the page
        // itself.
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, so each request gets
        // its own.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        UniApplication.getInstance().getmWeixinAPI().sendReq(req);
    }
}
