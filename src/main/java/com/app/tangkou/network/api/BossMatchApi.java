/*
 * Builds a POST request to ApiUrl.getBossMatchUrl() that sends BossMatchParams; a BossMatchResult
 * goes to the listener and an error to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.BossMatchParams;
import com.app.tangkou.network.result.BossMatchResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class BossMatchApi extends AbsRequest<BossMatchParams, BossMatchResult> {
    public BossMatchApi(BossMatchParams bossMatchParams, Response.Listener<BossMatchResult> listener, Response.ErrorListener errorListener) {
        // Result class literal and listener generic must name the same type.
        super(Request.Method.POST, ApiUrl.getBossMatchUrl(), bossMatchParams,
                listener, errorListener, BossMatchResult.class);
    }
}
