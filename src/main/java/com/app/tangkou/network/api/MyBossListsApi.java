/*
 * Builds a POST request to ApiUrl.getMyBossUrl() from MyBossParams, delivering a single
 * MyBossListsResult object to the listener or an error.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.MyBossParams;
import com.app.tangkou.network.result.MyBossListsResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

//我关注的老板

public class MyBossListsApi extends AbsRequest<MyBossParams, MyBossListsResult> {
    /**
     * The params type is MyBossParams, not a MyBossListsParams; the result class literal must
     * match the listener's type.
     */
    public MyBossListsApi(MyBossParams myBossParams, Response.Listener<MyBossListsResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getMyBossUrl(), myBossParams,
                listener, errorListener, MyBossListsResult.class);
    }
}
