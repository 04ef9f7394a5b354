/*
 * Builds a POST request to ApiUrl.getMsgVerifyCodeUrl() with MsgVerifyCodeParams; a
 * MsgVerifyCodeResult goes to the listener and failures go to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.MsgVerifyCodeParams;
import com.app.tangkou.network.result.MsgVerifyCodeResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class MsgVerifyCodeApi extends AbsRequest<MsgVerifyCodeParams, MsgVerifyCodeResult> {
    /**
     * MsgVerifyCodeResult.class must agree with the listener's type argument.
     */
    public MsgVerifyCodeApi(MsgVerifyCodeParams msgVerifyCodeParams, Response.Listener<MsgVerifyCodeResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getMsgVerifyCodeUrl(), msgVerifyCodeParams,
                listener, errorListener, MsgVerifyCodeResult.class);
    }
}
