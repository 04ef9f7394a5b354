/*
 * Shows two paged collections behind a two-button tab group: a grid of MyBossResult items and a
 * list of MyTaskReasult items. initViews, run from onActivityCreated, creates the backing lists
 * and adapters, checks rbStarflex and requests the first grid page. Pulling up on either view asks
 * for the next page only while its current page is below the total page count the last response
 * reported, while pulling down loads nothing and only ends the refresh after a second. Both
 * requests read the access token from the login info saved under "login_info" and answer into the
 * listener fields, which add rows, store the total page count and hide the loading view;
 * errorListener is shared by both.
 */
package com.app.tangkou.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.MyTaskAdapter;
import com.app.tangkou.adapter.SeeAdapter;
import com.app.tangkou.network.api.MyBossListsApi;
import com.app.tangkou.network.api.MyTaskApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.MyBossParams;
import com.app.tangkou.network.params.MyTaskParams;
import com.app.tangkou.network.result.MyBossListsResult;
import com.app.tangkou.network.result.MyBossResult;
import com.app.tangkou.network.result.MyTaskListsResult;
import com.app.tangkou.network.result.MyTaskReasult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.widget.CommonRadioGroup;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;

public class SeeFragment extends BaseFragment {

    @Bind(R.id.see_refresh_gridview)
    PullToRefreshGridView pullToRefreshGridView;

    @Bind(R.id.see_refresh_listview)
    PullToRefreshListView pullToRefreshListView;

    @Bind(R.id.see_tab_group)
    CommonRadioGroup commonRadioGroup;

    @Bind(R.id.see_radio_task)
    RadioButton rbTask;

    @Bind(R.id.see_radio_starflex)
    RadioButton rbStarflex;

    /**
     * Wraps allTangZhu and is set as the grid's adapter in initViews.
     */
    private SeeAdapter seeAdapter;
    /**
     * Wraps allTask; it is attached to the list view only when the task tab is chosen.
     */
    private MyTaskAdapter myTaskAdapter;

    private LinkedList<MyBossResult> allTangZhu = null; //所有汤主数据
    private LinkedList<MyTaskReasult> allTask = null; //所有任务数据

    /**
     * Both grid counters start at 1, and the total is replaced by each grid response. With a total
     * of 3, two pull-ups request pages 2 and 3, and a third pull only shows the end-of-data toast.
     */
    private int totalTangzhuPage = 1;
    private int currentTangzhuPage = 1;

    /**
     * Same paging rule as the grid counters, fed by resultTaskListener and advanced in the list's
     * onPullUpToRefresh.
     */
    private int totalTaskPage = 1;
    private int currentTaskPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_see;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The counters are reset before initViews, which reads currentTangzhuPage for its first
        // request.
        totalTangzhuPage = 1;
        currentTangzhuPage = 1;
        totalTaskPage = 1;
        currentTaskPage = 1;
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("seeui", "seeui  +  onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("seeui", "seeui  +  onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("seeui", "seeui  +  onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("seeui", "seeui  +  onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("seeui", "seeui  +  onDestroy");
    }

    /**
     * Order matters here: allTangZhu and allTask must exist before the adapters are built on them.
     * rbStarflex is also checked before the group's listener is registered, so this first check
     * does not run the tab-switch reload.
     */
    private void initViews() {
        allTangZhu = new LinkedList<MyBossResult>();
        allTask = new LinkedList<MyTaskReasult>();
        rbStarflex.setChecked(true);
        // Requests grid page currentTangzhuPage, which is 1 after onActivityCreated.
        getTangzhuData();
        seeAdapter = new SeeAdapter(allTangZhu, getActivity());
        myTaskAdapter = new MyTaskAdapter(allTask, getActivity(), true);
        pullToRefreshGridView.setAdapter(seeAdapter);
        // BOTH enables pull-down and pull-up, which are routed to the two methods of
        // OnRefreshListener2.
        pullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);

        pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // No data is fetched on pull-down; the indicator is closed after 1000 ms together
                // with a toast.
                pullToRefreshGridView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshGridView.onRefreshComplete();
                        ActivityUtils.toast("已是最新数据");
                    }
                }, 1000);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // With current 2 and total 2 the else branch runs and no request is sent.
                if (currentTangzhuPage < totalTangzhuPage) {
                    currentTangzhuPage++;
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    if(loadingView.isLoading())
                        loadingView.dismissLoading();
                    else
                        loadingView.showLoading("正在加载...");
                    // The response goes to resultTangzhuListener and a failure goes to
                    // errorListener, which steps currentTangzhuPage back if the task tab is not
                    // checked.
                    RequestManager.getInstance().call(new MyBossListsApi(new MyBossParams(loginResult.getAccessToken(), "", currentTangzhuPage), resultTangzhuListener, errorListener));
                    pullToRefreshGridView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshGridView.onRefreshComplete();
                            ActivityUtils.toast("已无更多数据");
                        }
                    }, 1000);
                } else {
                    pullToRefreshGridView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshGridView.onRefreshComplete();
                            ActivityUtils.toast("已无更多数据");
                        }
                    }, 1000);
                }
            }
        });

        // The list view has no adapter yet; myTaskAdapter is attached in the radio group listener.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshListView.onRefreshComplete();
                        ActivityUtils.toast("已是最新数据");
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Unlike the grid, the loading branch schedules no onRefreshComplete;
                // resultTaskListener or errorListener ends the pull when the request finishes.
                if (currentTaskPage < totalTaskPage) {
                    currentTaskPage++;
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    loadingView.showLoading("正在加载...");
                    RequestManager.getInstance().call(new MyTaskApi(new MyTaskParams(loginResult.getAccessToken(), "1", currentTaskPage, "1"), resultTaskListener, errorListener));
                } else {
                    pullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshListView.onRefreshComplete();
                            ActivityUtils.toast("已无更多数据");
                        }
                    }, 1000);
                }

            }
        });

        commonRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The grid tab clears the shown rows before refetching, so the refetched page is
                // not shown after the old rows.
                if (checkedId == R.id.see_radio_starflex) {
                    pullToRefreshGridView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.GONE);
                    seeAdapter.clear();
                    getTangzhuData();
                    totalTangzhuPage = 1;
                    currentTangzhuPage = 1;
                } else {
                    // Both counters restart at 1 before getMyTaskData reads currentTaskPage; the
                    // task total is kept until the next response replaces it.
                    currentTangzhuPage = 1;
                    currentTaskPage = 1;
                    // The adapter is attached each time this tab is chosen, and the cleared list
                    // is then refilled by resultTaskListener.
                    pullToRefreshListView.setAdapter(myTaskAdapter);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshGridView.setVisibility(View.GONE);
                    myTaskAdapter.clear();
                    getMyTaskData();
                }
            }
        });
        Log.i("seeui", "seeui currentTangzhuPage" + currentTangzhuPage);
    }


    /**
     * Requests the grid page held in currentTangzhuPage at the moment of the call, using the
     * stored access token.
     */
    private void getTangzhuData() {
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        if(loadingView.isLoading())
            loadingView.dismissLoading();
        else
            loadingView.showLoading("正在加载...");
        RequestManager.getInstance().call(new MyBossListsApi(new MyBossParams(loginResult.getAccessToken(), "", currentTangzhuPage), resultTangzhuListener, errorListener));
    }

    /**
     * Always shows the loading view and requests task page currentTaskPage; only the page number
     * varies between calls.
     */
    private void getMyTaskData() {
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        loadingView.showLoading("正在加载...");
        RequestManager.getInstance().call(new MyTaskApi(new MyTaskParams(loginResult.getAccessToken(), "1", currentTaskPage, "1"), resultTaskListener, errorListener));
    }

    Response.Listener<MyBossListsResult> resultTangzhuListener = new Response.Listener<MyBossListsResult>() {
        @Override
        public void onResponse(MyBossListsResult response) {
            // A null response leaves rows and totals untouched and passes the shared Code.code to
            // Code.handleHeaderCode.
            if (response != null) {
                Log.i("seenet", "seenet resultTangzhuListener : " + GsonHelper.writeValue(response));
                MyBossResult[] bossResult = response.getMyBossLists();
                seeAdapter.loadMoreData(bossResult);
                Log.i("seeui", "seeui +  seeAdapter.loadMoreData(bossResult)" + response.getMyBossLists());
                // The total is taken from every response, so a later page can raise or lower the
                // limit used by onPullUpToRefresh.
                totalTangzhuPage = response.getTotalpage();
                seeAdapter.notifyDataSetChanged();
            } else {
                Code.handleHeaderCode(Code.code);
            }
            // The loading view is dismissed in both branches, whether or not rows were added.
            if(loadingView.isLoading())
                loadingView.dismissLoading();
        }
    };

    Response.Listener<MyTaskListsResult> resultTaskListener = new Response.Listener<MyTaskListsResult>() {
        @Override
        public void onResponse(MyTaskListsResult response) {
            if (response != null) {
                Log.i("seenet", "seenet MyTaskListsResult : " + GsonHelper.writeValue(response));
                MyTaskReasult[] myTaskReasult = response.getMyTaskReasult();
                // The total is stored before the rows are added, so the next pull-up already uses
                // the new limit.
                totalTaskPage = response.getTotalpage();
                myTaskAdapter.loadMoreData(myTaskReasult);
                myTaskAdapter.notifyDataSetChanged();
                Log.i("seeui", "seeui +  myTaskAdapter.loadMoreData(myTaskReasult)");
            } else {
                Code.handleHeaderCode(Code.code);
            }
            // This listener also ends the list's pull-up, which its loading branch left open.
            if(loadingView.isLoading())
                loadingView.dismissLoading();
            // unbound (null) once the view is destroyed
            if(pullToRefreshListView != null)
                pullToRefreshListView.onRefreshComplete();
        }
    };

    /**
     * Shared by both requests. It logs the message, clears the loading view and the list's pull,
     * and steps the shown tab's page counter back, so the next pull asks for the failed page again.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("seenet", "seenet  error.getMessage(): " + error.getMessage());
            if(loadingView.isLoading())
                loadingView.dismissLoading();
            // Once unbound, the handler returns here, leaving both page counters unchanged.
            if(pullToRefreshListView == null)
                return;
            pullToRefreshListView.onRefreshComplete();
            // rbTask tells which counter the failed request advanced. The > 1 test keeps a counter
            // from dropping below page 1: a failed first page leaves it at 1.
            if (rbTask.isChecked() && currentTaskPage > 1)
                currentTaskPage--;
            else if (!rbTask.isChecked() && currentTangzhuPage > 1)
                currentTangzhuPage--;
        }
    };


}
