/*
 * Shows the signed-in member's profile. When the activity is created, it reads the saved login
 * info, shows a loading view and sends a member-record request carrying the access token. On
 * success, the listener fills the avatar, name, score, task count and tag text, and passes three
 * sub-scores to a radar chart. On failure, the listener only logs the error and dismisses loading.
 * The points array is state shared between the success listener and initSpiderWebChart, which
 * rescales it in place. Clicks on three of the ids cycle through a fixed set of dialog messages.
 */
package com.app.tangkou.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.activity.MyTaskActivity;
import com.app.tangkou.draw.SpiderWebChart;
import com.app.tangkou.draw.TitleValueEntity;
import com.app.tangkou.network.api.MemberRecordApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.MemberRecordParams;
import com.app.tangkou.network.result.MemberRecordResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.CustomBlackDialog;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {

    @Bind(R.id.my_radar_chart)
    SpiderWebChart radarChart;
    @Bind(R.id.item_my_header)
    CircleImageView headerImage;
    @Bind(R.id.item_my_name)
    TextView myName;
    @Bind(R.id.item_my_score_value)
    TextView score;
    @Bind(R.id.item_my_detial)
    TextView detatil;
    @Bind(R.id.item_my_task_count)
    TextView taskCompleteCount;
    /**
     * Labels for the three chart axes, in the order they are added to the series.
     */
    private String[] mParties = new String[]{ "分析力", "行动力", "创造力" };
    /**
     * Counts dialog shows on this fragment instance and is taken modulo 6 to pick the message. For
     * example, values 0 to 5 show each string in turn and 6 wraps back to the first.
     */
    int currentStrIndex = 0;
    String[] dialogStrs = {
            "CEO正在写offer，\n多做点任务再回来吧！",
            "系统还没算出最适合你的工作，\n少侠再多做几道任务吧！",
            "谢谢你回来看我，\n多做点任务就能真正的看见我。",
            "约吗？\n拿点诚意多做点任务吧！",
            "待你功力突飞猛进之时，\n再来找我吧！",
            "解锁口令是，\n多做点任务吧！"};

    @Bind(R.id.relative_task)
    RelativeLayout taskItem;

    /**
     * relative_task opens MyTaskActivity. The other three ids share one branch that shows the
     * current message and then advances the index. For example, with currentStrIndex at 7 it shows
     * dialogStrs[1] and moves to 8.
     */
    @OnClick({R.id.relative_task, R.id.task_tui_guang, R.id.alipay_tui_guang, R.id.img_lock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_task:
                ActivityUtils.startActivity(getActivity(), MyTaskActivity.class);
                break;
            case R.id.task_tui_guang:
            case R.id.alipay_tui_guang:
            case R.id.img_lock:
                CustomBlackDialog.showDialog(getActivity(), dialogStrs[currentStrIndex % 6]);
                currentStrIndex++;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Login info is read under the key login_info. The loading view shown here is dismissed by
     * whichever Volley listener is called for the request.
     */
    private void initViews() {
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        loadingView.showLoading("正在加载...");
        RequestManager.getInstance().call(
                new MemberRecordApi(
                        new MemberRecordParams(loginResult.getAccessToken(),""), resultListener, errorListener));
    }

    /**
     * The avatar is loaded only when non-empty, so the layout's image stays otherwise. A null
     * nickname falls back to a fixed display name, and null points fall back to "0".
     */
    Response.Listener<MemberRecordResult> resultListener = new Response.Listener<MemberRecordResult>() {
        @Override
        public void onResponse(MemberRecordResult response) {
            Log.i("juner", "juner  response(): " + GsonHelper.writeValue(response));
            if (response.getAvatar() != null && !response.getAvatar().equals("")) {
                ImageUtils.displayImage(headerImage, response.getAvatar());
            }
            if (response.getNickname() == null) {
                myName.setText("堂口用户");
            } else {
                myName.setText(response.getNickname());
            }
            if (response.getPoints() == null) {
                score.setText("0");
            } else {
                score.setText(response.getPoints());
            }
            // Copies the three sub-scores into the shared points array before drawing, because
            // initSpiderWebChart reads and rescales that array.
            if (response != null) {
                points[0] = response.getPoints1();
                points[1] = response.getPoints2();
                points[2] = response.getPoints3();
                Log.i("andrew", "andrew initSpiderWebChart");
                initSpiderWebChart();
            } else {
                Code.handleHeaderCode(Code.code);
            }
            taskCompleteCount.setText(response.getQuestionCount());
            detatil.setText(response.getTag_1());
            // The isLoading guard keeps an already dismissed loading view from being dismissed
            // again.
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("juner", "juner  error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Holds the latest three sub-scores. After initSpiderWebChart runs, it holds the scaled values
     * instead of the server values.
     */
    int[] points = new int[3];

    /**
     * Divides all points by a power of ten picked from the largest one so they fit the chart's ten
     * rings. It then builds a single series and redraws.
     */
    private void initSpiderWebChart() {
        Log.i("andrew", "andrew initSpiderWebChart");
        List<TitleValueEntity> data1 = new ArrayList<TitleValueEntity>();
        // max starts at points[0] and ends as the largest of the three, which selects the divisor
        // below.
        int max = points[0];
        for (int i = 0; i < points.length; i++) {
            if (points[i] > max) {
                max = points[i];
            }
        }

        // Scale all points down by the order of magnitude of the largest one
        if (max > 0 && max <= 10) {
            points[0] = points[0];
            points[1] = points[1];
            points[2] = points[2];
        } else if (max > 10 && max <= 100) {
            // Integer division truncates. For example, points 45, 8 and 100 give max 100, so each
            // is divided by 10 to give 4, 0 and 10.
            points[0] = points[0] / 10;
            points[1] = points[1] / 10;
            points[2] = points[2] / 10;
        } else if (max > 100 && max <= 1000) {
            points[0] = points[0] / 100;
            points[1] = points[1] / 100;
            points[2] = points[2] / 100;
        } else if (max > 1000 && max <= 10000) {
            points[0] = points[0] / 1000;
            points[1] = points[1] / 1000;
            points[2] = points[2] / 1000;
        } else if (max > 10000 && max <= 100000) {
            points[0] = points[0] / 10000;
            points[1] = points[1] / 10000;
            points[2] = points[2] / 10000;
        } else {
            // Reached when max is at most 0 or above 100000, and all three points are then set to
            // 0.
            points[0] = 0;
            points[1] = 0;
            points[2] = 0;
        }
        // The first axis label takes points[1] and the second takes points[0], while the third
        // keeps points[2].
        data1.add(new TitleValueEntity(mParties[0], points[1]));
        data1.add(new TitleValueEntity(mParties[1], points[0]));
        data1.add(new TitleValueEntity(mParties[2], points[2]));
        List<List<TitleValueEntity>> datas = new ArrayList<List<TitleValueEntity>>();
        datas.add(data1);
        radarChart.setData(datas);
        // Ten latitude rings cover the scaled range up to 10, and three spokes match the three
        // entries. invalidate redraws the chart with the new data.
        radarChart.setLatitudeNum(10);
        radarChart.setLongtitudeNum(3);
        radarChart.invalidate();
    }
}
