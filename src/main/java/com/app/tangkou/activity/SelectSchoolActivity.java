/*
 * Lets the user pick a school and returns it to the caller as a name and id. onCreate loads a
 * school list from the CollegeHotApi request into the main list. Tapping the search row opens a
 * dialog whose text box sends a search on each change and shows matches in the dialog's own list.
 * A user can instead type country, city and school, which are submitted as one "|"-joined name
 * with id "-1". The loading methods switch between a loading panel and a list, keyed by a request
 * code that picks the request, the message and the retry.
 */
package com.app.tangkou.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.SelectSchoolAdapter;
import com.app.tangkou.network.api.CollegeHotApi;
import com.app.tangkou.network.api.CollegeSearchApi;
import com.app.tangkou.network.params.CollegeHotParams;
import com.app.tangkou.network.params.CollegeSearchParams;
import com.app.tangkou.network.result.CollegeHotResult;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.widget.CustomLayoutDialog;
import com.framework.network.http.RequestManager;

import java.util.Arrays;
import java.util.List;

/**
 * 搜索选择学校页面
 */
public class SelectSchoolActivity extends BaseBackActivity implements AdapterView.OnItemClickListener {
    /**
     * Request codes: 0 loads the CollegeHotApi list and 1 runs a keyword search. They select the
     * request in startLoading, the message in nodataLoading and the retry in errorLoading.
     */
    private static final int REQUEST_AGAINLIST = 0;
    private static final int REQUEST_AGAINSEARCH = 1;

    @Bind(R.id.linear_tosearch)
    LinearLayout linear_tosearch;
    @Bind(R.id.lv_schoolinfos)
    ListView lv_schoolinfos;
    @Bind(R.id.et_subschool)
    EditText et_subschool;
    @Bind(R.id.et_subcity)
    EditText et_subcity;
    @Bind(R.id.et_subcountry)
    EditText et_subcountry;
    @Bind(R.id.btn_submitinfo)
    Button btn_submitinfo;
    /**
     * One handler serves both bound clicks and splits them by view id.
     */
    @OnClick({R.id.linear_tosearch, R.id.btn_submitinfo})
    public void schoolClick(View view){
        switch (view.getId()){
            case R.id.linear_tosearch:
                showSerachDialog();
                break;
            case R.id.btn_submitinfo:
                String country = et_subcountry.getText().toString();
                String city = et_subcity.getText().toString();
                String school = et_subschool.getText().toString();
                // The fields are checked in the order country, city, school. Only the first empty
                // one is reported by toast before the method returns.
                if (TextUtils.isEmpty(country)){
                    ActivityUtils.toast("请填写国家");
                    return;
                }
                if (TextUtils.isEmpty(city)){
                    ActivityUtils.toast("请填写城市");
                    return;
                }
                if (TextUtils.isEmpty(school)){
                    ActivityUtils.toast("请填写学校");
                    return;
                }
                // Each part is trimmed and joined with "|". For example, " China", "Beijing " and
                // "Some University" become "China|Beijing|Some University", which is returned with
                // id "-1".
                String inputSchool = country.trim() + "|" + city.trim() + "|" + school.trim() ;
                backWithSelectSchool(inputSchool,"-1");
                break;
        }
    }
    @Bind(R.id.linear_loading)
    LinearLayout linear_loading;
    @Bind(R.id.tv_loading)
    TextView tv_loading;
    @Bind(R.id.pg_loading)
    ProgressBar pg_loading;

    private SelectSchoolAdapter selectTextAdapter;
    /**
     * Feeds the activity's own onItemClick. It is set only in assignSchoolToListView, which is
     * also where that listener is attached, so it holds the shown list before any row can be
     * tapped.
     */
    private List<CollegeHotResult> schoolInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must be bound by then. No
        // keyword is passed because the list request takes none.
        startLoading(linear_loading, pg_loading, tv_loading, lv_schoolinfos, REQUEST_AGAINLIST);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectschool;
    }

    /**
     * 分配数据到列表
     * @param schoolInfos
     */
    private void assignSchoolToListView(List<CollegeHotResult> schoolInfos){
        selectTextAdapter = new SelectSchoolAdapter(this, schoolInfos);
        lv_schoolinfos.setAdapter(selectTextAdapter);
        // The activity itself handles taps on the main list by reading schoolInfos. That field is
        // set on the next line, before any tap can be delivered.
        lv_schoolinfos.setOnItemClickListener(this);
        this.schoolInfos = schoolInfos;
    }

    /**
     * 分配搜索到的结果到列表
     * @param schools
     * @param listView
     */
    private void assignSearchToListView(final List<CollegeHotResult> schools, ListView listView){
        // Search results go to the dialog's list, with a listener that captures this result set.
        // Taps there read only schools, never schoolInfos, so the main list's taps keep working
        // from their own data.
        selectTextAdapter = new SelectSchoolAdapter(this, schools);
        listView.setAdapter(selectTextAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CollegeHotResult selectSchool = schools.get(position);
                backWithSelectSchool(selectSchool.getName(), selectSchool.getId());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the adapter showing schoolInfos in order, so row n is schoolInfos.get(n).
        CollegeHotResult selectSchool = schoolInfos.get(position);
        backWithSelectSchool(selectSchool.getName(), selectSchool.getId());
    }

    private void backWithSelectSchool(String schoolName,String schoolId){
        // setResult followed by finish returns this intent to the activity that started this one
        // for a result, with the name and id under "select_schoolname" and "select_schoolid".
        Intent intent = new Intent(this, RegisterActivity2.class);
        intent.putExtra("select_schoolname", schoolName);
        intent.putExtra("select_schoolid", schoolId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示搜索Dialog
     */
    private void showSerachDialog() {
        final CustomLayoutDialog customLayoutDialog = new CustomLayoutDialog(this,R.style.SearchDialogStyle);
        View dialogView = LayoutInflater.from(SelectSchoolActivity.this).inflate(R.layout.dialog_searchschool, null);
        final Dialog dialog = customLayoutDialog.showDialog(dialogView, 1, 1, 0, false, R.style.AnimBottom);
        Button btn_cancleinput = (Button) dialog.findViewById(R.id.btn_cancleinput);
        btn_cancleinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the dialog also closes the soft keyboard that was opened for the
                // search field.
                dialog.dismiss();
                ActivityUtils.closeInputKeyboard(SelectSchoolActivity.this);
            }
        });
        final EditText et_inputsearchschool = (EditText) dialog.findViewById(R.id.et_inputsearchschool);
        ImageButton ib_clearinput = (ImageButton) dialog.findViewById(R.id.ib_clearinput);
        ib_clearinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with empty input, which hides the
                // results and the panel instead of searching.
                et_inputsearchschool.setText("");
            }
        });
        final ListView lv_serachschoolres = (ListView) dialog.findViewById(R.id.lv_serachschoolres);
        // These views share ids with the activity's loading views but are looked up on the dialog.
        // Search feedback therefore appears inside the dialog, and the activity's panel and list
        // are left alone.
        final LinearLayout linear_loading = (LinearLayout) dialog.findViewById(R.id.linear_loading);
        final TextView tv_loading = (TextView) dialog.findViewById(R.id.tv_loading);
        final ProgressBar pg_loading = (ProgressBar) dialog.findViewById(R.id.pg_loading);

        et_inputsearchschool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change sends a new search with the full current text. For
                // example, typing "abc" sends searches for "a", "ab" and "abc".
                if (TextUtils.isEmpty(s.toString())) {
                    lv_serachschoolres.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.GONE);
                } else {
                    startLoading(linear_loading, pg_loading, tv_loading, lv_serachschoolres, REQUEST_AGAINSEARCH, s.toString());
                }

            }
        });

    }

    /**
     * 初始化加载数据
     */
    private void startLoading(final LinearLayout linearLayout, final ProgressBar progressBar, final TextView textView, final ListView listView, final int requestCode, final String... params){
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // A code other than the two constants shows the loading panel but sends no request.
        switch (requestCode){
            case REQUEST_AGAINLIST:
                CollegeHotApi hotApi = new CollegeHotApi(new CollegeHotParams(), new Response.Listener<CollegeHotResult[]>() {
                    @Override
                    public void onResponse(CollegeHotResult[] collegeHotResults) {

                        // Null or empty results show the list-case no-data text. Otherwise the
                        // main list is filled and then revealed.
                        if (collegeHotResults == null||collegeHotResults.length == 0){
                            nodataLoading(linearLayout,progressBar,textView,listView,requestCode);
                        }else {
                            assignSchoolToListView(Arrays.asList(collegeHotResults));
                            stopLoading(linearLayout,progressBar,textView,listView);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A null keyword is passed here because the retry for the list case never
                        // reads it.
                        errorLoading(linearLayout,progressBar,textView,listView,requestCode,null);
                    }
                });
                RequestManager.getInstance().call(hotApi);
                break;
            case REQUEST_AGAINSEARCH:
                // params[0] is the search text, so this branch needs at least one param. Both
                // afterTextChanged and the retry path supply it.
                CollegeSearchApi searchApi = new CollegeSearchApi(new CollegeSearchParams(params[0]), new Response.Listener<CollegeHotResult[]>() {
                    @Override
                    public void onResponse(CollegeHotResult[] collegeHotResults) {

                        if (collegeHotResults == null||collegeHotResults.length == 0){
                            nodataLoading(linearLayout,progressBar,textView,listView,requestCode);
                        }else {
                            assignSearchToListView(Arrays.asList(collegeHotResults),listView);
                            stopLoading(linearLayout,progressBar,textView,listView);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Keeps the keyword so that tapping retry resends the same search.
                        errorLoading(linearLayout,progressBar,textView,listView,requestCode,params[0]);
                    }
                });
                RequestManager.getInstance().call(searchApi);
                break;
        }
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
    private void errorLoading(final LinearLayout linearLayout, final ProgressBar progressBar, final TextView textView, final ListView listView, final int requestCode, final String keyWord){
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText("加载失败，请点击重试");
        // Each error replaces the panel's click handler. The retry re-enters startLoading with the
        // stored code and adds the keyword only for a search.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (requestCode){
                    case REQUEST_AGAINLIST:
                        startLoading(linearLayout,progressBar,textView,listView,requestCode);
                        break;
                    case REQUEST_AGAINSEARCH:
                        startLoading(linearLayout,progressBar,textView,listView,requestCode,keyWord);
                        break;
                }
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
     * @param code
     */
    private void nodataLoading(LinearLayout linearLayout, ProgressBar progressBar, TextView textView, ListView listView, int code){
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        // Picks the message by code: the plain no-data text for the list, and the nothing-found
        // text for a search. Any other code keeps whatever text was showing.
        switch (code){
            case REQUEST_AGAINLIST:
            textView.setText("暂无数据");
                break;
            case REQUEST_AGAINSEARCH:
                textView.setText("对不起，没有搜索到您要的内容");
                break;
        }
        listView.setVisibility(View.GONE);
    }
}
