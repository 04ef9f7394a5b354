/*
 * Builds a POST request from LoginParams to ApiUrl.getPhoneLoginUrl(), the same URL getter
 * PhoneLoginApi uses, but it delivers a LoginResult to the listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.LoginParams;
import com.app.tangkou.network.result.LoginResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

/**
 * 登录开始
 * LoginApi
 */
public class LoginApi extends AbsRequest<LoginParams, LoginResult> {

	/**
	 * LoginResult.class must match the listener's type argument.
	 */
	public LoginApi(LoginParams loginParams, Response.Listener<LoginResult> listener,
			Response.ErrorListener errorListener) {
		// 第二个参数是 url
		super(Request.Method.POST, ApiUrl.getPhoneLoginUrl(), loginParams,
				listener, errorListener, LoginResult.class);
	}

}
