/*
 * Shows images through one shared xUtils BitmapUtils and uploads a local file in a POST that
 * carries the stored access token.
 */
package com.app.tangkou.utils;

import android.widget.ImageView;

import com.app.tangkou.application.UniApplication;
import com.app.tangkou.network.url.ApiUrl;
import com.app.tangkou.sharepreference.SPreference;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class ImageUtils {
    private static BitmapUtils bitmapUtils;

    /** Loads a remote URL or a local file path into view. */
    public static void displayImage(ImageView view, String urlOrPath) {
        // Created on first use with the application context and reused by every later call.
        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(UniApplication.getInstance());
        }
        bitmapUtils.display(view, urlOrPath);
    }

    /**
     * Uploads the file as the logged-in user; the reply's result is the JSON text
     * {"code":..,"data":{"img_url":".."}}.
     */
    public static void uploadImage(String localPath, RequestCallBack<Object> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("accessToken", SPreference.readLoginInfo("login_info").getAccessToken());
        // A File body parameter makes xUtils send the request as a multipart upload.
        params.addBodyParameter("file", new File(localPath));
        // send is asynchronous; results arrive through callBack, not as a return value.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, ApiUrl.getUploadImageUrl(), params, callBack);
    }
}
