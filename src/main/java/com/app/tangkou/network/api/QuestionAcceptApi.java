/*
 * Builds the POST request for the question-accept endpoint, pairing QuestionAcceptParams with a
 * listener typed to QuestionAcceptResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionAcceptParams;
import com.app.tangkou.network.result.QuestionAcceptResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class QuestionAcceptApi extends AbsRequest<QuestionAcceptParams, QuestionAcceptResult> {

    public QuestionAcceptApi(QuestionAcceptParams params, Response.Listener<QuestionAcceptResult> listener, Response.ErrorListener errorListener) {
        // Only the params and listeners vary between instances; the method, the URL source and the
        // result class are fixed here.
        super(Method.POST, ApiUrl.getQuestionAcceptUrl(), params, listener, errorListener, QuestionAcceptResult.class);
    }
}
