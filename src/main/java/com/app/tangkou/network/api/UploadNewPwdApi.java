/*
 * Sends a new password as a POST of UploadNewPwdParams to ApiUrl.getUploadNewPwdUrl(), with the
 * reply typed UploadNewPwdResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.UploadNewPwdParams;
import com.app.tangkou.network.result.UploadNewPwdResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class UploadNewPwdApi extends AbsRequest<UploadNewPwdParams, UploadNewPwdResult> {

    public UploadNewPwdApi(UploadNewPwdParams params, Response.Listener<UploadNewPwdResult> listener, Response.ErrorListener errorListener) {
        // The params object goes straight to AbsRequest; any handling of its values happens there,
        // not here.
        super(Method.POST, ApiUrl.getUploadNewPwdUrl(), params, listener, errorListener, UploadNewPwdResult.class);
    }
}
