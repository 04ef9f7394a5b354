/*
 * Builds a POST request to ApiUrl.getDepartmentUrl() from DepartmentParams, delivering an array of
 * DepartmentResult to the listener or an error to the error listener.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.DepartmentParams;
import com.app.tangkou.network.result.DepartmentResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class DepartmentListApi extends AbsRequest<DepartmentParams, DepartmentResult[]> {

	/**
	 * DepartmentResult[].class must stay an array type to agree with the listener.
	 */
	public DepartmentListApi(DepartmentParams params, Response.Listener<DepartmentResult[]> listener,
			Response.ErrorListener errorListener) {
		// 第二个参数是 url
		super(Request.Method.POST, ApiUrl.getDepartmentUrl(), params,
				listener, errorListener, DepartmentResult[].class);
	}

}
