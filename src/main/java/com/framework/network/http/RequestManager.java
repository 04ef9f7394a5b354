/*
 * Process-wide holder of a single Volley request queue, created from the application when
 * getInstance first builds the manager. Requests are added with a tag, which is the default TAG
 * unless another is given. The same tags are used to cancel them, either for a given tag or for
 * the default one.
 */
package com.framework.network.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.app.tangkou.application.UniApplication;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.application.QuickApplication;
import com.framework.utils.NetworkUtils;
import com.framework.utils.StringUtils;

public class RequestManager {
	private QuickApplication getApp() {
		return QuickApplication.getInstance();
	}

	// 创建一个Volley队列
	private RequestQueue mRequestQueue = Volley.newRequestQueue(getApp());
	public static final String TAG = "VolleyPatterns";

	private RequestManager() {
	}

	private static RequestManager instance;

	public static RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	// 添加到队列
	public <T> void call(final Request<T> request, String tag) {
		// This overload queues the request without checking connectivity; a tag that StringUtils
		// reports as empty falls back to TAG.
		request.setTag(StringUtils.isEmpty(tag) ? TAG : tag);
		mRequestQueue.add(request);
	}

	// 添加到队列
	public <T> void call(Request<T> request) {
		request.setTag(TAG);
		// Without a network the request is never queued, so neither of its listeners is called and
		// only a "no network connection" toast appears.
		if (NetworkUtils.isNetworkAvailable(UniApplication.getInstance())){
			mRequestQueue.add(request);
		}else {
			ActivityUtils.toast("当前网络无连接");
		}
	}

	/**
	 * @param tag
	 *            相同tag 是同一种请求
	 */
	public void cancel(Object tag) {
		if (mRequestQueue != null) {
			// Cancels every queued or in-flight request whose tag equals the given one.
			mRequestQueue.cancelAll(tag);
		}
	}

	/**
	 * 取消所有默认标签的请求
	 */
	public void cancelAll() {
		if (mRequestQueue != null) {
			// Only default-tagged requests are cancelled; requests added with a custom tag need
			// cancel(tag).
			mRequestQueue.cancelAll(TAG);
		}
	}
}
