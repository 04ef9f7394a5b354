/*
 * Builds a POST request to ApiUrl.getModfyPwdVerifyUrl() from ModfyPwdVerifyParams, delivering a
 * ModfyPwdVerifyResult to the listener or an error to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.ModfyPwdVerifyParams;
import com.app.tangkou.network.result.ModfyPwdVerifyResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class ModfyPwdVerifyApi extends AbsRequest<ModfyPwdVerifyParams, ModfyPwdVerifyResult>{

    /**
     * The class literal in the super call must match the listener's generic type.
     */
    public ModfyPwdVerifyApi(ModfyPwdVerifyParams modfyPwdVerifyParams, Response.Listener<ModfyPwdVerifyResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getModfyPwdVerifyUrl(), modfyPwdVerifyParams,
                listener, errorListener, ModfyPwdVerifyResult.class);
    }
}
