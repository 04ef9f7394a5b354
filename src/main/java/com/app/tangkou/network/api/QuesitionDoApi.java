/*
 * Wraps the question "do" endpoint as a POST AbsRequest that carries QuestionDoParams and is typed
 * to return QuestionDoResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionDoParams;
import com.app.tangkou.network.result.QuestionDoResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class QuesitionDoApi extends AbsRequest<QuestionDoParams, QuestionDoResult> {

    public QuesitionDoApi(QuestionDoParams params, Response.Listener<QuestionDoResult> listener, Response.ErrorListener errorListener) {
        // The URL is read from ApiUrl each time an instance is built; this class does not store
        // it.
        super(Method.POST, ApiUrl.getQuestionDoUrl(), params, listener, errorListener, QuestionDoResult.class);
    }
}
