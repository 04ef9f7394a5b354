/*
 * Posts QuestionDoCommentParams to the question-comment address from ApiUrl. The success listener
 * is typed to QuestionDoCommentResult, and a separate error listener is passed alongside it.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionDoCommentParams;
import com.app.tangkou.network.result.QuestionDoCommentResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class QuesitionDoCommentApi extends AbsRequest<QuestionDoCommentParams, QuestionDoCommentResult> {

    public QuesitionDoCommentApi(QuestionDoCommentParams params, Response.Listener<QuestionDoCommentResult> listener, Response.ErrorListener errorListener) {
        // The method is fixed to POST, so callers choose only the params and the two listeners.
        super(Method.POST, ApiUrl.getQuestionDoCommentUrl(), params, listener, errorListener, QuestionDoCommentResult.class);
    }
}
