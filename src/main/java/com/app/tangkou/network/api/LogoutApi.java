/*
 * Builds a POST request to ApiUrl.getLogoutUrl() from LogoutParams, sending a LogoutResult to the
 * listener or an error to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.LogoutParams;
import com.app.tangkou.network.result.LogoutResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

/**
 * 登出
 * LogoutApi
 */
public class LogoutApi extends AbsRequest<LogoutParams, LogoutResult> {

	/**
	 * The result class literal passed to super must name the listener's generic type.
	 */
	public LogoutApi(LogoutParams logoutParams, Response.Listener<LogoutResult> listener,
                     Response.ErrorListener errorListener) {
		// 第二个参数是 url
		super(Request.Method.POST, ApiUrl.getLogoutUrl(), logoutParams,
				listener, errorListener, LogoutResult.class);
	}

}
