/*
 * Builds a POST request to ApiUrl.getQuestionAnswerCommentsUrl() from
 * QuestionAnswerCommentsParams, sending a QuestionAnswerCommentsResult to the listener or an error
 * to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionAnswerCommentsParams;
import com.app.tangkou.network.result.QuestionAnswerCommentsResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

/**
 * 问答评论
 * QestionAnswerCommentsApi
 */
public class QestionAnswerCommentsApi extends AbsRequest<QuestionAnswerCommentsParams, QuestionAnswerCommentsResult> {
    /**
     * The class name is spelled Qestion while its params and result types are spelled Question, so
     * a search for one spelling misses the other. QuestionAnswerCommentsResult.class must match
     * the listener's type.
     */
    public QestionAnswerCommentsApi(QuestionAnswerCommentsParams questionAnswerCommentsParams,
                                   Response.Listener<QuestionAnswerCommentsResult> listener,
                                   Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getQuestionAnswerCommentsUrl(), questionAnswerCommentsParams,
                listener, errorListener, QuestionAnswerCommentsResult.class);
    }
}
