/*
 * Builds a POST request to ApiUrl.getMemberRecord() carrying MemberRecordParams; one
 * MemberRecordResult goes to the listener and failures go to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.MemberRecordParams;
import com.app.tangkou.network.result.MemberRecordResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

//会员记录

public class MemberRecordApi extends AbsRequest<MemberRecordParams, MemberRecordResult> {
    /**
     * MemberRecordResult.class must match the listener's type argument.
     */
    public MemberRecordApi(MemberRecordParams memberRecordParams, Response.Listener<MemberRecordResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getMemberRecord(), memberRecordParams,
                listener, errorListener, MemberRecordResult.class);
    }
}
