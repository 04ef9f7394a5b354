/*
 * POSTs QuestionsSgParams to ApiUrl.getQuestionsSgUrl(). Unlike most requests in this package, the
 * result type is an array of QuestionsSgResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionsSgParams;
import com.app.tangkou.network.result.QuestionsSgResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class QuesitionSgApi extends AbsRequest<QuestionsSgParams, QuestionsSgResult[]> {

    public QuesitionSgApi(QuestionsSgParams params, Response.Listener<QuestionsSgResult[]> listener, Response.ErrorListener errorListener) {
        // Passing QuestionsSgResult[].class keeps the class token in line with the array type that
        // the listener receives.
        super(Method.POST, ApiUrl.getQuestionsSgUrl(), params, listener, errorListener, QuestionsSgResult[].class);
    }
}
