/*
 * POSTs ReportParams to the report address from ApiUrl. Like QuesitionSgApi, it types its result
 * as an array, here of ReportResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.ReportParams;
import com.app.tangkou.network.result.ReportResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class ReportApi extends AbsRequest<ReportParams, ReportResult[]> {

    public ReportApi(ReportParams params, Response.Listener<ReportResult[]> listener, Response.ErrorListener errorListener) {
        // ReportResult[].class matches the array type that the success listener is declared with.
        super(Method.POST, ApiUrl.getReportUrl(), params, listener, errorListener, ReportResult[].class);
    }
}
