/*
 * Builds a POST request to ApiUrl.getBossDetailUrl() that sends BossDetailParams, with a
 * BossDetailResult going to the listener and failures to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.BossDetailParams;
import com.app.tangkou.network.result.BossDetailResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class BossDetailApi extends AbsRequest<BossDetailParams, BossDetailResult> {
    public BossDetailApi(BossDetailParams bossDetailParams, Response.Listener<BossDetailResult> listener, Response.ErrorListener errorListener) {
        // The class literal must stay in step with the listener's generic type.
        super(Request.Method.POST, ApiUrl.getBossDetailUrl(), bossDetailParams,
                listener, errorListener, BossDetailResult.class);
    }
}
