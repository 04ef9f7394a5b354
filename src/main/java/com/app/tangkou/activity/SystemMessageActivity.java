/*
 * Shows the user's system messages one page at a time. Each getSystemInfos call shows the loading
 * view and requests page currentPage with the stored token, and resultListener passes non-empty
 * pages to the adapter, which was built on the static allMessages list. Pull-down never refetches:
 * after one second it only closes the indicator. Pull-up asks for the next page while currentPage
 * is below totalPage. tag is passed to the adapter's loadMoreData, 2 for a pull-up page and 1
 * otherwise, and errorListener reads it to roll back currentPage.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.SystemMsgAdapter;
import com.app.tangkou.network.api.SystemMsgApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.SystemMsgParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.SystemMsgList;
import com.app.tangkou.network.result.SystemMsgResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;

public class SystemMessageActivity extends BaseBackActivity {

    @Bind(R.id.msg_refresh_listview)
    PullToRefreshListView listView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * totalPage is overwritten by every response. currentPage starts at 1, grows on pull-up and
     * goes back when that page fails.
     */
    int totalPage;
    int currentPage = 1;
    /**
     * tag is 1 for the first load and 2 once a pull-up has asked for another page; loadMoreData
     * and errorListener both read it.
     */
    private int tag = 1;

    /**
     * 存放 全部系统消息
     */
    private static LinkedList<SystemMsgResult> allMessages = new LinkedList<>();
    private SystemMsgAdapter msgAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        getSystemInfos();
        // Clearing drops messages kept from an earlier instance of this screen.
        allMessages.clear();
    }


    /**
     * Note: 初始化视图
     */
    private void initViews() {
        title.setText("系统消息");
        // The adapter receives the shared static list rather than a copy made here.
        msgAdapter = new SystemMsgAdapter(allMessages, this);
        listView.setAdapter(msgAdapter);

        // Mode BOTH enables both pull directions, which are handled by the two callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down sends no request; after one second it just closes the indicator and
                // reports the data as current.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call onRefreshComplete when the list has been refreshed.
                        listView.onRefreshComplete();
                        ActivityUtils.toast("已是最新数据");
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载更多
                if (currentPage < totalPage) {
                    currentPage += 1;
                    // Marking the request as a pull-up lets errorListener undo the page increase
                    // if it fails.
                    tag = 2;
                    getSystemInfos();
                } else {
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Call onRefreshComplete when the list has been refreshed.
                            listView.onRefreshComplete();
                            ActivityUtils.toast("已无更多数据");
                        }
                    }, 1000);
                }
            }
        });

    }

    /**
     * Note: 请求系统消息
     */
    private void getSystemInfos() {
        loadingView.showLoading("正在加载...");

        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");

        // The page number goes out as a string and is already increased when the call comes from a
        // pull-up.
        RequestManager.getInstance().call(new SystemMsgApi(new SystemMsgParams(
                loginResult.getAccessToken(), String.valueOf(currentPage), ""),
                resultListener, errorListener));

    }

    /**
     * Note: 获取系统消息列表
     */
    Response.Listener<SystemMsgList> resultListener = new Response.Listener<SystemMsgList>() {
        @Override
        public void onResponse(SystemMsgList response) {
            // A failure code, such as an expired token, is handled, then ends as a failed request.
            if (response == null) {
                Code.handleHeaderCode(Code.code);
                // Going through errorListener means a failed pull-up page also rolls back
                // currentPage.
                errorListener.onErrorResponse(new VolleyError("code " + Code.code));
                return;
            }
            // totalPage is taken from every non-null response, even one whose page is empty.
            totalPage = response.getTotalpage();
            SystemMsgResult[] items = response.getLists();
            // A null or empty page with no messages shown hides the list and shows the no-data
            // text instead; messages already shown stay.
            if (items != null && items.length != 0) {
                msgAdapter.loadMoreData(items, tag);
                msgAdapter.notifyDataSetChanged();
                // On success the indicator is closed after a one-second delay, while the empty
                // branch below closes it at once.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call onRefreshComplete when the list has been refreshed.
                        listView.onRefreshComplete();
                    }
                }, 1000);
                // Showing the list and hiding the text undoes an earlier no-data state.
                listView.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
                // The next request counts as a plain load unless another pull-up sets tag to 2
                // again.
                tag = 1;
            } else {
                listView.onRefreshComplete();
                if (msgAdapter.getCount() == 0) {
                    listView.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Note: 网络请求失败 监听
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("juner", "juner  error.getMessage(): " + error.getMessage());
            // A failed pull-up page is asked for again on the next pull-up.
            if (tag == 2) {
                // For example, if a pull-up from page 2 to page 3 fails, currentPage returns to 2,
                // so the next pull-up asks for page 3 again.
                currentPage -= 1;
            }
            listView.onRefreshComplete();
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
}
