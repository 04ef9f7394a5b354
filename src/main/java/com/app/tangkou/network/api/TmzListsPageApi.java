/*
 * Requests a page of Tmz lists, POSTing TmzListsPageParams to ApiUrl.getTmzListsPageUrl() and
 * expecting a TmzListsPageResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.TmzListsPageParams;
import com.app.tangkou.network.result.TmzListsPageResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class TmzListsPageApi extends AbsRequest<TmzListsPageParams, TmzListsPageResult> {

    public TmzListsPageApi(TmzListsPageParams params, Response.Listener<TmzListsPageResult> listener, Response.ErrorListener errorListener) {
        // This is kept apart from TmzListsApi because the address, params and result class all
        // differ.
        super(Method.POST, ApiUrl.getTmzListsPageUrl(), params, listener, errorListener, TmzListsPageResult.class);
    }
}
