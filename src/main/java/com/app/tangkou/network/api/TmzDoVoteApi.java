/*
 * Posts a Tmz vote: TmzDoVoteParams go to ApiUrl.getTmzDoVoteUrl(), and the success listener
 * receives a TmzDoVoteResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.TmzDoVoteParams;
import com.app.tangkou.network.result.TmzDoVoteResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class TmzDoVoteApi extends AbsRequest<TmzDoVoteParams, TmzDoVoteResult> {

    public TmzDoVoteApi(TmzDoVoteParams params, Response.Listener<TmzDoVoteResult> listener, Response.ErrorListener errorListener) {
        // Nothing beyond forwarding the arguments to AbsRequest happens here.
        super(Method.POST, ApiUrl.getTmzDoVoteUrl(), params, listener, errorListener, TmzDoVoteResult.class);
    }
}
