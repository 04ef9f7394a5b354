/*
 * Builds a POST request to ApiUrl.getDataModification() carrying DataModificationParams; the
 * listener receives a DataModificationResult and the error listener receives failures.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.DataModificationParams;
import com.app.tangkou.network.result.DataModificationResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class DataModificationApi extends AbsRequest<DataModificationParams, DataModificationResult> {
    /**
     * Unlike most sibling requests, the URL getter here has no Url suffix. The result class
     * literal must match the listener's type argument.
     */
    public DataModificationApi(DataModificationParams dataModificationParams,
                               Response.Listener<DataModificationResult> listener,
                               Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getDataModification(), dataModificationParams,
                listener, errorListener, DataModificationResult.class);
    }
}
