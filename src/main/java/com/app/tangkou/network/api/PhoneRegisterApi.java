/*
 * Builds a POST request to ApiUrl.getPhoneRegister() with PhoneRegisterParams; the listener
 * receives a PhoneRegisterResult and the error listener receives failures.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.PhoneRegisterParams;
import com.app.tangkou.network.result.PhoneRegisterResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

//手机注册

public class PhoneRegisterApi extends AbsRequest<PhoneRegisterParams, PhoneRegisterResult> {
    /**
     * PhoneRegisterResult.class must match the listener's type argument.
     */
    public PhoneRegisterApi(PhoneRegisterParams phoneRegisterParams, Response.Listener<PhoneRegisterResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getPhoneRegister(), phoneRegisterParams,
                listener, errorListener, PhoneRegisterResult.class);
    }
}
