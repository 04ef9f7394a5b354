/*
 * Sends a Tmz comment as a POST, carrying TmzDoCommentParams to ApiUrl.getTmzDoCommentUrl() with a
 * listener typed to TmzDoCommentResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.TmzDoCommentParams;
import com.app.tangkou.network.result.TmzDoCommentResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class TmzDoCommentApi extends AbsRequest<TmzDoCommentParams, TmzDoCommentResult> {

    public TmzDoCommentApi(TmzDoCommentParams params, Response.Listener<TmzDoCommentResult> listener, Response.ErrorListener errorListener) {
        // The error listener is passed straight to AbsRequest; the constructor itself adds no
        // handling.
        super(Method.POST, ApiUrl.getTmzDoCommentUrl(), params, listener, errorListener, TmzDoCommentResult.class);
    }
}
