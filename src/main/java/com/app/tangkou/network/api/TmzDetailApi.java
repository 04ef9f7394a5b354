/*
 * Wraps the Tmz detail endpoint: TmzDetailParams are POSTed to ApiUrl.getTmzDetailUrl(), and the
 * success listener expects a TmzDetailResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.TmzDetailParams;
import com.app.tangkou.network.result.TmzDetailResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class TmzDetailApi extends AbsRequest<TmzDetailParams, TmzDetailResult> {

    public TmzDetailApi(TmzDetailParams params, Response.Listener<TmzDetailResult> listener, Response.ErrorListener errorListener) {
        // The constructor only forwards its arguments; no fields or overrides are added.
        super(Method.POST, ApiUrl.getTmzDetailUrl(), params, listener, errorListener, TmzDetailResult.class);
    }
}
