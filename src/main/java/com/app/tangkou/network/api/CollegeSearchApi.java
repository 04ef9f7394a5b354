/*
 * Builds a POST request to ApiUrl.getCollegeSearchUrl() from CollegeSearchParams, with results
 * arriving as the same CollegeHotResult array type that CollegeHotApi delivers.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.CollegeSearchParams;
import com.app.tangkou.network.result.CollegeHotResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class CollegeSearchApi extends AbsRequest<CollegeSearchParams,CollegeHotResult[]> {

	/**
	 * Because the result type is shared, changing CollegeHotResult affects both this request and
	 * CollegeHotApi.
	 */
	public CollegeSearchApi(CollegeSearchParams params, Response.Listener<CollegeHotResult[]> listener,
			Response.ErrorListener errorListener) {
		// 第二个参数是 url
		super(Request.Method.POST, ApiUrl.getCollegeSearchUrl(), params,
				listener, errorListener, CollegeHotResult[].class);
	}

}
