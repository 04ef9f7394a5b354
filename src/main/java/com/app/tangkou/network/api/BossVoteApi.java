/*
 * Builds a POST request to ApiUrl.getBossVoteUrl() carrying BossVoteParams, with a BossVoteResult
 * going to the listener and failures to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.BossVoteParams;
import com.app.tangkou.network.result.BossVoteResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class BossVoteApi extends AbsRequest<BossVoteParams, BossVoteResult>{
    public BossVoteApi(BossVoteParams bossVoteParams, Response.Listener<BossVoteResult> listener, Response.ErrorListener errorListener) {
        // BossVoteResult.class must match the listener's type argument.
        super(Request.Method.POST, ApiUrl.getBossVoteUrl(), bossVoteParams,
                listener, errorListener, BossVoteResult.class);
    }
}
