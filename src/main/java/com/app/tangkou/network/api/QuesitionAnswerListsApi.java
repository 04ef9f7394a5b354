/*
 * Describes one POST call for question answer lists. The constructor passes AbsRequest the method,
 * the address from ApiUrl, the params and the two Volley listeners.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionAnswerListsParams;
import com.app.tangkou.network.result.QuestionAnswerListsResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class QuesitionAnswerListsApi extends AbsRequest<QuestionAnswerListsParams, QuestionAnswerListsResult> {

    public QuesitionAnswerListsApi(QuestionAnswerListsParams params, Response.Listener<QuestionAnswerListsResult> listener, Response.ErrorListener errorListener) {
        // QuestionAnswerListsResult.class is the same type the success listener receives, so the
        // two must be changed together.
        super(Method.POST, ApiUrl.getQuestionAnswerListsUrl(), params, listener, errorListener, QuestionAnswerListsResult.class);
    }
}
