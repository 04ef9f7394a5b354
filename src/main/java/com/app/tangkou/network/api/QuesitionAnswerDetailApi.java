/*
 * Builds a POST request to ApiUrl.getQuestionAnswerDetailUrl() from QuestionAnswerDetailParams,
 * delivering a QuestionAnswerDetailDetailResult to the listener or an error to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.QuestionAnswerDetailParams;
import com.app.tangkou.network.result.QuestionAnswerDetailDetailResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

/**
 * 问答详情
 * QuesitionAnswerDetailApi
 */
public class QuesitionAnswerDetailApi extends AbsRequest<QuestionAnswerDetailParams, QuestionAnswerDetailDetailResult> {
    /**
     * The class name is spelled Quesition while the params and result types use Question, and the
     * result type repeats Detail. QuestionAnswerDetailDetailResult.class must match the listener's
     * generic type.
     */
    public QuesitionAnswerDetailApi(QuestionAnswerDetailParams questionAnswerDetailParams, 
                                  Response.Listener<QuestionAnswerDetailDetailResult> listener,
                                  Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getQuestionAnswerDetailUrl(), questionAnswerDetailParams,
                listener, errorListener, QuestionAnswerDetailDetailResult.class);
    }
}
