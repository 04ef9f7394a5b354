/*
 * POSTs TweetParams to the address from ApiUrl.getTweetUrl() and types the reply as TweetResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.TweetParams;
import com.app.tangkou.network.result.TweetResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class TweetApi extends AbsRequest<TweetParams, TweetResult> {

    public TweetApi(TweetParams params, Response.Listener<TweetResult> listener, Response.ErrorListener errorListener) {
        // The constructor only forwards its arguments to AbsRequest.
        super(Method.POST, ApiUrl.getTweetUrl(), params, listener, errorListener, TweetResult.class);
    }
}
