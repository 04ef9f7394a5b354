/*
 * Builds a POST request to ApiUrl.getCommentDoVoteUrl() with CommentDoVoteParams, sending one
 * CommentDoVoteResult to the listener or an error to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.CommentDoVoteParams;
import com.app.tangkou.network.result.CommentDoVoteResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class CommentDoVoteApi extends AbsRequest<CommentDoVoteParams, CommentDoVoteResult>{

    /**
     * CommentDoVoteResult.class passed to super must match the listener's generic type.
     */
    public CommentDoVoteApi(CommentDoVoteParams commentDoVoteParams, Response.Listener<CommentDoVoteResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getCommentDoVoteUrl(), commentDoVoteParams,
                listener, errorListener, CommentDoVoteResult.class);
    }
}
