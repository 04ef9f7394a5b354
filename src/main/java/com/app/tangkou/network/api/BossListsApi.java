/*
 * Builds a POST request to ApiUrl.getBossListsUrl() from BossListsParams, delivering one
 * BossListsResult object to the listener and any failure to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.BossListsParams;
import com.app.tangkou.network.result.BossListsResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class BossListsApi extends AbsRequest<BossListsParams, BossListsResult>{

    /**
     * BossListsResult.class in the super call must match the listener's type argument.
     */
    public BossListsApi(BossListsParams bossListsParams, Response.Listener<BossListsResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getBossListsUrl(), bossListsParams,
                listener, errorListener, BossListsResult.class);
    }
}
