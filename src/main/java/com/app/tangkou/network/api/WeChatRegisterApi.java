/*
 * Registers through WeChat by reusing the phone registration types: PhoneRegisterParams are POSTed
 * to ApiUrl.getWeChatRegister(), and the reply is a PhoneRegisterResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.PhoneRegisterParams;
import com.app.tangkou.network.result.PhoneRegisterResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class WeChatRegisterApi extends AbsRequest<PhoneRegisterParams, PhoneRegisterResult> {

    public WeChatRegisterApi(PhoneRegisterParams params, Response.Listener<PhoneRegisterResult> listener, Response.ErrorListener errorListener) {
        // Of the arguments passed to AbsRequest, only the URL getter names WeChat; the params and
        // result types are the phone ones.
        super(Method.POST, ApiUrl.getWeChatRegister(), params, listener, errorListener, PhoneRegisterResult.class);
    }
}
