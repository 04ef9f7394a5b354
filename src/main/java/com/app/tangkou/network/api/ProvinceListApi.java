/*
 * Builds a POST request to ApiUrl.getProvinceList() from ProvinceListParams, delivering an array
 * of ProvinceResult to the listener or an error.
 */
package com.app.tangkou.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.app.tangkou.network.params.ProvinceListParams;
import com.app.tangkou.network.result.ProvinceResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

/**
 * ProvinceListApi
 * 省级列表
 */
public class ProvinceListApi extends AbsRequest<ProvinceListParams, ProvinceResult[]> {

	/**
	 * ProvinceResult[].class must remain an array type to agree with the listener.
	 */
	public ProvinceListApi(ProvinceListParams params, Response.Listener<ProvinceResult[]> listener,
			Response.ErrorListener errorListener) {
		// 第二个参数是 url
		super(Request.Method.POST, ApiUrl.getProvinceList(), params,
				listener, errorListener, ProvinceResult[].class);
	}

}
