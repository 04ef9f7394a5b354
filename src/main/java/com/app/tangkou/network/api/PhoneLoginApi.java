/*
 * Builds a POST request to ApiUrl.getPhoneLoginUrl() from PhoneLoginParams, delivering a
 * PhoneLoginResult to the listener or an error, and logs each time one is created.
 */
package com.app.tangkou.network.api;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.PhoneLoginParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

/**
 * 登录开始
 * PhoneLoginApi
 */
public class PhoneLoginApi extends AbsRequest<PhoneLoginParams, PhoneLoginResult> {

	public PhoneLoginApi(PhoneLoginParams loginParams, Response.Listener<PhoneLoginResult> listener,
                         Response.ErrorListener errorListener) {
		// 第二个参数是 url
		super(Request.Method.POST, ApiUrl.getPhoneLoginUrl(), loginParams,
				listener, errorListener, PhoneLoginResult.class);

		// Logs after super returns, once for each constructed request; no parameter values are
		// printed.
		Log.i("tkdev","tkdev  phone login request");
	}

}
