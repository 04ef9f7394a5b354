/*
 * Requests one page of Tmz comments: TmzDoCommentListPageParams are POSTed to the
 * comment-list-page URL, and the reply is typed TmzDoCommentListPageResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.TmzDoCommentListPageParams;
import com.app.tangkou.network.result.TmzDoCommentListPageResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class TmzDoCommentListsPageApi extends AbsRequest<TmzDoCommentListPageParams, TmzDoCommentListPageResult> {

    public TmzDoCommentListsPageApi(TmzDoCommentListPageParams params, Response.Listener<TmzDoCommentListPageResult> listener, Response.ErrorListener errorListener) {
        // The class name says Lists while the params, result and URL getter say List, so search
        // for either spelling when tracing this call.
        super(Method.POST, ApiUrl.getTmzDoCommentListPageUrl(), params, listener, errorListener, TmzDoCommentListPageResult.class);
    }
}
