/*
 * Logs in through WeChat by POSTing WeChatLoginParams to ApiUrl.getLoginWeChatUrl(). The reply
 * shares the PhoneLoginResult type with RefreshTokenApi.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.WeChatLoginParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class WeChatLoginApi extends AbsRequest<WeChatLoginParams, PhoneLoginResult> {

    public WeChatLoginApi(WeChatLoginParams params, Response.Listener<PhoneLoginResult> listener, Response.ErrorListener errorListener) {
        // Sharing that result type lets callers handle both replies with the same listener type.
        super(Method.POST, ApiUrl.getLoginWeChatUrl(), params, listener, errorListener, PhoneLoginResult.class);
    }
}
