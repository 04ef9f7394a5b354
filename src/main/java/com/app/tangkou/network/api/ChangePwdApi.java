/*
 * Builds a POST request to ApiUrl.getChangePasswdUrl() from ChangePwdParams, sending a
 * ChangePwdResult to the listener or an error to the error listener, and logs when the request is
 * created.
 */
package com.app.tangkou.network.api;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.ChangePwdParams;
import com.app.tangkou.network.result.ChangePwdResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

//修改密码

public class ChangePwdApi extends AbsRequest<ChangePwdParams, ChangePwdResult> {
    public ChangePwdApi(ChangePwdParams changePwdParams, Response.Listener<ChangePwdResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getChangePasswdUrl(), changePwdParams,
                listener, errorListener, ChangePwdResult.class);

        // Runs after super, once for each constructed request and not when a response arrives; it
        // prints no parameter values.
        Log.i("tkdev","tkdev change password request");
    }

}
