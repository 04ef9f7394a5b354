/*
 * Builds a POST request to ApiUrl.getBeFollowerUrl() that carries BeFollowerParams. A
 * BeFollowerResult goes to the listener, or an error to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.BeFollowerParams;
import com.app.tangkou.network.result.BeFollowerResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class BeFollowerApi extends AbsRequest<BeFollowerParams, BeFollowerResult> {
    public BeFollowerApi(BeFollowerParams beFollowerParams, Response.Listener<BeFollowerResult> listener, Response.ErrorListener errorListener) {
        // BeFollowerResult.class must match the listener's type argument.
        super(Request.Method.POST, ApiUrl.getBeFollowerUrl(), beFollowerParams,
                listener, errorListener, BeFollowerResult.class);
    }

}
