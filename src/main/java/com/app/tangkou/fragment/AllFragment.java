/*
 * Shows all bosses in a pull-to-refresh list fed by BossListsApi. currentPage is the page that
 * getBossData asks for, and the success listener uses it to decide whether to clear the adapter
 * first. totalPage is taken from every response and limits pull-up. Both listeners end the refresh
 * animation and close the loading dialog that initViews opened for the first load.
 */
package com.app.tangkou.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.AllAdapter;
import com.app.tangkou.network.api.BossListsApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.BossListsParams;
import com.app.tangkou.network.result.BossListsResult;
import com.app.tangkou.network.result.BossResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;

/**
 * 堂主: the list of all bosses, page by page. Pull-down reloads from page 1, pull-up loads the next
 * page while there is one.
 */
public class AllFragment extends BaseFragment {

    /**
     * This view is found by id in initViews, not bound by ButterKnife.
     */
    PullToRefreshListView pullToRefreshListView;

    private AllAdapter allAdapter;

    /**
     * Starts at 1, so a pull-up before any response finds no next page.
     */
    private int totalPage = 1;
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both pages are reset here so a recreated view starts again from page 1.
        totalPage = 1;
        currentPage = 1;
        initViews();
    }

    private void initViews() {
        pullToRefreshListView = (PullToRefreshListView) getView().findViewById(R.id.all_refresh_listview);
        allAdapter = new AllAdapter(new LinkedList<BossResult>(), getActivity());
        pullToRefreshListView.setAdapter(allAdapter);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 tells the success listener to clear the list before adding the new rows.
                currentPage = 1;
                getBossData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, on page 2 of 3 a pull-up loads page 3; on page 3 of 3 the refresh
                // ends at once with a toast.
                if (currentPage < totalPage) {
                    currentPage++;
                    getBossData();
                } else {
                    pullToRefreshListView.onRefreshComplete();
                    ActivityUtils.toast("已无更多数据");
                }
            }
        });
        // The dialog covers only this first load; later refreshes show the list's own indicator.
        loadingView.showLoading("正在加载...");
        getBossData();
    }

    private void getBossData() {
        String accessToken = SPreference.readLoginInfo("login_info").getAccessToken();
        // The token is read fresh on every request, the second parameter is sent empty, and the
        // page number is sent as a string.
        RequestManager.getInstance().call(new BossListsApi(new BossListsParams(accessToken, "", String.valueOf(currentPage)), resultListener, errorListener));
    }

    Response.Listener<BossListsResult> resultListener = new Response.Listener<BossListsResult>() {
        @Override
        public void onResponse(BossListsResult response) {
            if (response != null) {
                // Only page 1 replaces the list; later pages are appended to it.
                if (currentPage == 1) {
                    allAdapter.clear();
                }
                totalPage = response.getTotalpage();
                allAdapter.loadMoreData(response.getBossLists());
                allAdapter.notifyDataSetChanged();
            } else {
                // A null response is handed on together with the static Code.code.
                Code.handleHeaderCode(Code.code);
            }
            // Both success branches end the refresh, just as the error listener does, so the pull
            // indicator never keeps spinning.
            pullToRefreshListView.onRefreshComplete();
            if (loadingView.isLoading())
                loadingView.dismissLoading();
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("allnet", "allnet  error.getMessage(): " + error.getMessage());
            pullToRefreshListView.onRefreshComplete();
            if (loadingView.isLoading())
                loadingView.dismissLoading();
        }
    };
}
