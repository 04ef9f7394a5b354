/*
 * Shows the departments for the school whose id arrives in the launching intent, and returns the
 * user's pick to the caller. onCreate reads that id and calls startLoading, which shows a loading
 * panel and sends a department-list request. The response switches the screen to the filled list,
 * to a no-data message, or to a tap-to-retry error. Tapping a row returns its name and id, while
 * typing a name and pressing submit returns that name with id "-1". Both paths end in
 * backWithSelectMajor, which sets the result and finishes.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.SelectMajorAdapter;
import com.app.tangkou.network.api.DepartmentListApi;
import com.app.tangkou.network.params.DepartmentParams;
import com.app.tangkou.network.result.DepartmentResult;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.network.http.RequestManager;

import java.util.Arrays;
import java.util.List;

/**
 * 选择专业页面
 */
public class SelectMajorActivity extends BaseBackActivity {
    @Bind(R.id.lv_majorinfos)
    ListView lv_majorinfos;
    @Bind(R.id.et_submajor)
    EditText et_submajor;
    @Bind(R.id.btn_submajor)
    Button btn_submajor;
    /**
     * Only the submit button's id is acted on; a click from any other view falls through the
     * switch without effect.
     */
    @OnClick(R.id.btn_submajor)
    public void submitMajorClick(View view){
        switch (view.getId()){
            case R.id.btn_submajor:
                String major = et_submajor.getText().toString();
                // Input made only of spaces counts as empty.
                if (TextUtils.isEmpty(major.trim())){
                    ActivityUtils.toast("请填写专业");
                    return;
                }
                // A typed entry carries id "-1" instead of a server id; for example, "  Physics "
                // is returned as name "Physics" with id "-1".
                backWithSelectMajor(major.trim(),"-1");
                break;
        }
    }

    @Bind(R.id.linear_loading)
    LinearLayout linear_loading;
    @Bind(R.id.tv_loading)
    TextView tv_loading;
    @Bind(R.id.pg_loading)
    ProgressBar pg_loading;
    private SelectMajorAdapter selectTextAdapter;
    private List<DepartmentResult> majorInfos;
    /**
     * Holds the school id read from the launching intent under "select_schoolid". If there is no
     * intent, it stays null. It is sent as the department request's only parameter.
     */
    private String selectId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            selectId = getIntent().getStringExtra("select_schoolid");
        }
        // The bound views are used right after super.onCreate, so they must already be bound by
        // then, or startLoading fails on a null view.
        startLoading(linear_loading, pg_loading, tv_loading, lv_majorinfos,selectId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectmajor;
    }

    /**
     * 分配数据到列表
     * @param infos
     * @param listview
     */
    private void assignDataToListView(final List<DepartmentResult> infos,final ListView listview){
        selectTextAdapter = new SelectMajorAdapter(this, infos);
        listview.setAdapter(selectTextAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the adapter showing infos in order, so row n maps to infos.get(n) and
                // returns that department's name and id.
                DepartmentResult departmentResult = infos.get(position);
                backWithSelectMajor(departmentResult.getName(),departmentResult.getId());
            }
        });
        this.majorInfos = infos;
    }

    /**
     * 初始化加载数据
     */
    private void startLoading(final LinearLayout linearLayout, final ProgressBar progressBar, final TextView textView, final ListView listView,String...params){
        // Hides the list and shows the spinner and text while the request is in flight. The same
        // panel is reused below for the no-data and error states.
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // Only params[0] is read, so the caller passes exactly one value, the school id, and a
        // retry passes the same id again.
        DepartmentListApi api = new DepartmentListApi(new DepartmentParams(params[0]), new Response.Listener<DepartmentResult[]>() {
            @Override
            public void onResponse(DepartmentResult[] departmentResults) {
                // A null or zero-length array counts as no data, so the list stays hidden and the
                // panel shows its no-data text instead of an empty list.
                if (departmentResults == null||departmentResults.length == 0){
                    nodataLoading(linearLayout,progressBar,textView,listView);
                }else {
                    // Fills the list first, then swaps the panel out for it.
                    assignDataToListView(Arrays.asList(departmentResults), listView);
                    stopLoading(linearLayout,progressBar,textView,listView);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Passes the school id through so that the retry handler can resend the same
                // request.
                errorLoading(linearLayout, progressBar, textView, listView, 0, params[0]);
            }
        });
        RequestManager.getInstance().call(api);
    }

    /**
     * 关闭加载
     * @param linearLayout
     * @param progressBar
     * @param textView
     * @param listView
     */
    private void stopLoading(LinearLayout linearLayout, ProgressBar progressBar, TextView textView, ListView listView) {
        linearLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载出错
     * @param linearLayout
     * @param progressBar
     * @param textView
     * @param listView
     * @param requestCode
     */
    private void errorLoading(final LinearLayout linearLayout, final ProgressBar progressBar, final TextView textView, final ListView listView, int requestCode, final String keyWord){
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText("加载失败，请点击重试");
        // Tapping the error panel re-enters startLoading with the same keyword, which puts the
        // panel back into its loading state and sends the request again.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startLoading(linearLayout, progressBar, textView, listView, keyWord);
            }
        });
        listView.setVisibility(View.GONE);
    }

    /**
     * 没有数据
     * @param linearLayout
     * @param progressBar
     * @param textView
     * @param listView
     */
    private void nodataLoading(LinearLayout linearLayout, ProgressBar progressBar, TextView textView, ListView listView){
        // Shows the panel with the no-data text but without the spinner, and keeps the list
        // hidden.
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText("暂无数据");
        listView.setVisibility(View.GONE);
    }

    private void backWithSelectMajor(String majorName,String majorId){
        // setResult followed by finish hands this intent back to the activity that started this
        // one for a result, with the name and id under "select_majorname" and "select_majorid".
        Intent intent =new Intent(this,RegisterActivity2.class);
        intent.putExtra("select_majorname",majorName);
        intent.putExtra("select_majorid", majorId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
