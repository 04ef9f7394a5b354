/*
 * Shows the signed-in user's tasks. onCreate builds an empty list and adapter, shows the inherited
 * loading view and requests the tasks with the stored access token. The response callback passes
 * the returned array to the adapter and hides the loading view, while the error callback only logs
 * and hides it. The adapter is created once and refreshed in place, so the list view keeps the
 * same adapter throughout.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.MyTaskAdapter;
import com.app.tangkou.network.api.MyTaskApi;
import com.app.tangkou.network.params.MyTaskParams;
import com.app.tangkou.network.result.MyTaskListsResult;
import com.app.tangkou.network.result.MyTaskReasult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;

public class MyTaskActivity extends BaseBackActivity {

	@Bind(R.id.my_task_refresh_listview)
	PullToRefreshListView listView;
	@Bind(R.id.title)
	TextView title;
	private MyTaskAdapter myTaskAdapter;
	/**
	 * Backing list shared with the adapter. It starts empty so the list can render before any data
	 * arrives.
	 */
	private LinkedList<MyTaskReasult> allTask = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_task;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		allTask = new LinkedList<MyTaskReasult>();
		// The third argument, false, is passed to MyTaskAdapter as given.
		myTaskAdapter = new MyTaskAdapter(allTask, getApplicationContext(), false);
		listView.setAdapter(myTaskAdapter);
		title.setText("我的任务");

		loadingView.showLoading("正在加载...");

		PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
		// The request is sent on every onCreate, so a recreated activity fetches the list again.
		RequestManager.getInstance().call(new MyTaskApi(new MyTaskParams(loginResult.getAccessToken(), "1", 0, "2"), resultTaskListener, errorListener));
	}

	Response.Listener<MyTaskListsResult> resultTaskListener = new Response.Listener<MyTaskListsResult>() {
		@Override
		public void onResponse(MyTaskListsResult response) {
			Log.i("juner", "juner MyTaskListsResult : " + GsonHelper.writeValue(response));
			// refreshData receives the raw result array, and notifyDataSetChanged then redraws the
			// list.
			MyTaskReasult[] myTaskReasult = response.getMyTaskReasult();
			myTaskAdapter.refreshData(myTaskReasult);
			myTaskAdapter.notifyDataSetChanged();
			// Both callbacks check isLoading before dismissing, so a dismissal is skipped when the
			// loading view is already hidden.
			if (loadingView.isLoading())
				loadingView.dismissLoading();
		}
	};

	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Log.i("juner", "juner  error.getMessage(): " + error.getMessage());
			if (loadingView.isLoading())
				loadingView.dismissLoading();
		}
	};
}
