/*
 * Fetches system messages with a POST of SystemMsgParams, typing the reply as SystemMsgList rather
 * than a class with a Result suffix.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.SystemMsgParams;
import com.app.tangkou.network.result.SystemMsgList;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class SystemMsgApi extends AbsRequest<SystemMsgParams, SystemMsgList> {

    public SystemMsgApi(SystemMsgParams params, Response.Listener<SystemMsgList> listener, Response.ErrorListener errorListener) {
        // The method, URL and result class are fixed; only the params and listeners come from the
        // caller.
        super(Method.POST, ApiUrl.getSystemMsgUrl(), params, listener, errorListener, SystemMsgList.class);
    }
}
