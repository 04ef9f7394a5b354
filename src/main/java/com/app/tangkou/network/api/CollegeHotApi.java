/*
 * Builds a POST request to ApiUrl.getCollegeHotUrl() from CollegeHotParams; the listener receives
 * an array of CollegeHotResult rather than a single object.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.CollegeHotParams;
import com.app.tangkou.network.result.CollegeHotResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class CollegeHotApi extends AbsRequest<CollegeHotParams, CollegeHotResult[]> {

	/**
	 * CollegeHotResult[].class in the super call must stay an array type to match the listener.
	 */
	public CollegeHotApi(CollegeHotParams params, Response.Listener<CollegeHotResult[]> listener,
			Response.ErrorListener errorListener) {
		// 第二个参数是 url
		super(Request.Method.POST, ApiUrl.getCollegeHotUrl(), params,
				listener, errorListener, CollegeHotResult[].class);
	}
}
