/*
 * Sends a question vote as a POST: QuestionDoVoteParams go to ApiUrl.getQuestionDoVoteUrl(), and
 * the answer is typed as QuestionDoVoteResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionDoVoteParams;
import com.app.tangkou.network.result.QuestionDoVoteResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class QuesitionDoVoteApi extends AbsRequest<QuestionDoVoteParams, QuestionDoVoteResult> {

    public QuesitionDoVoteApi(QuestionDoVoteParams params, Response.Listener<QuestionDoVoteResult> listener, Response.ErrorListener errorListener) {
        // The constructor only forwards its arguments and overrides nothing in AbsRequest.
        super(Method.POST, ApiUrl.getQuestionDoVoteUrl(), params, listener, errorListener, QuestionDoVoteResult.class);
    }
}
