/*
 * Builds a POST request to ApiUrl.getCommentCheckVoteUrl() with CheckVoteParams, delivering a
 * CheckVoteResult to the listener or an error, and logs the parameters when the request is
 * created.
 */
package com.app.tangkou.network.api;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.CheckVoteParams;
import com.app.tangkou.network.result.CheckVoteResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class CheckVoteApi extends AbsRequest<CheckVoteParams, CheckVoteResult>{

    public CheckVoteApi(CheckVoteParams checkVoteParams, Response.Listener<CheckVoteResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getCommentCheckVoteUrl(), checkVoteParams,
                listener, errorListener, CheckVoteResult.class);

        // The string concatenation uses the params object's toString(), or the text null when
        // params is null.
        Log.i("tkdev","tkdev CheckVoteParams"+checkVoteParams);
    }
}
