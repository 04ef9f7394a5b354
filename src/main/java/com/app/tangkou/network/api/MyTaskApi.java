/*
 * Builds a POST request to ApiUrl.getMyTaskUrl() carrying MyTaskParams, with a MyTaskListsResult
 * going to the listener and failures to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.MyTaskParams;
import com.app.tangkou.network.result.MyTaskListsResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

//获取我关注的任务

public class MyTaskApi extends AbsRequest<MyTaskParams,MyTaskListsResult> {
    /**
     * MyTaskListsResult.class passed to super must match the listener's generic type.
     */
    public MyTaskApi(MyTaskParams myTaskParams, Response.Listener<MyTaskListsResult> listener, Response.ErrorListener errorListener) {
        // 第二个参数是 url
        super(Request.Method.POST, ApiUrl.getMyTaskUrl(), myTaskParams,
                listener, errorListener, MyTaskListsResult.class);
    }
}
