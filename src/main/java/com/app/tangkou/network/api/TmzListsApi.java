/*
 * Fetches Tmz lists with a POST of TmzListsParams, typed to TmzListsResult. TmzListsPageApi is a
 * separate request with its own URL and types.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.TmzListsParams;
import com.app.tangkou.network.result.TmzListsResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class TmzListsApi extends AbsRequest<TmzListsParams, TmzListsResult> {

    public TmzListsApi(TmzListsParams params, Response.Listener<TmzListsResult> listener, Response.ErrorListener errorListener) {
        // The URL comes from ApiUrl.getTmzListsUrl(), not the page variant's getter.
        super(Method.POST, ApiUrl.getTmzListsUrl(), params, listener, errorListener, TmzListsResult.class);
    }
}
