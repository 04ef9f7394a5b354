/*
 * POSTs TmzDoParams to the Tmz "do" address and expects a TmzDoResult, logging the params once
 * each time an instance is constructed.
 */
package com.app.tangkou.network.api;

import android.util.Log;

import com.android.volley.Response;
import com.app.tangkou.network.params.TmzDoParams;
import com.app.tangkou.network.result.TmzDoResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class TmzDoApi extends AbsRequest<TmzDoParams, TmzDoResult> {

    public TmzDoApi(TmzDoParams params, Response.Listener<TmzDoResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrl.getTmzDoUrl(), params, listener, errorListener, TmzDoResult.class);
        // String concatenation turns null params into the text "null", so this line does not throw
        // on null. It writes at info level under the devlog tag.
        Log.i("devlog","devlog  tmzDoParams  " + params);
    }
}
