/*
 * Builds a POST request to ApiUrl.getPwdUrl() with GetPwdParams; the listener receives an array of
 * GetPwdResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.GetPwdParams;
import com.app.tangkou.network.result.GetPwdResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class GetPwdApi  extends AbsRequest<GetPwdParams, GetPwdResult[]>{
	public GetPwdApi(GetPwdParams params, Response.Listener<GetPwdResult[]> listener,
						  Response.ErrorListener errorListener) {
		// The array class literal must match the listener's GetPwdResult[] type.
		super(Request.Method.POST, ApiUrl.getPwdUrl(), params,
				listener, errorListener, GetPwdResult[].class);
	}
}
