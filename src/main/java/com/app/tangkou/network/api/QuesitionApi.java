/*
 * Sets up a POST request for a question: QuestionParams are sent to the address from
 * ApiUrl.getQuestionUrl(), and the reply is typed as QuestionResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionParams;
import com.app.tangkou.network.result.QuestionResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class QuesitionApi extends AbsRequest<QuestionParams, QuestionResult> {

    public QuesitionApi(QuestionParams params, Response.Listener<QuestionResult> listener, Response.ErrorListener errorListener) {
        // All arguments go straight to AbsRequest. The constructor adds no checks of its own, so
        // params reach it exactly as the caller gave them.
        super(Method.POST, ApiUrl.getQuestionUrl(), params, listener, errorListener, QuestionResult.class);
    }
}
