/*
 * Requests a token refresh by POSTing RefreshTokenParams. The reply is typed as PhoneLoginResult,
 * the same type WeChatLoginApi uses.
 */
package com.app.tangkou.network.api;

import android.util.Log;

import com.android.volley.Response;
import com.app.tangkou.network.params.RefreshTokenParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class RefreshTokenApi extends AbsRequest<RefreshTokenParams, PhoneLoginResult> {

    public RefreshTokenApi(RefreshTokenParams params, Response.Listener<PhoneLoginResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST,
        		ApiUrl.getRefreshTokenUrl(), params, listener, errorListener, PhoneLoginResult.class);
        // Concatenating listener.toString() means a null listener throws NullPointerException at
        // this point, after super has already run.
        Log.i("devlog","devlog  listener" + listener.toString());
    }
}
