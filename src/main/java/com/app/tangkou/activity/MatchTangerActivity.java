/*
 * Questionnaire screen: on creation it reads the launch flag and the saved nickname, wires the
 * skip, back and submit controls, then requests the question list with the stored access token and
 * shows it through MatchQuesAdapter. A shared panel of linear_loading, pg_loading and tv_loading
 * switches between loading, retry and no-data states while lv_matchques is hidden, and gives way
 * to the list once questions arrive. Submitting needs at least six selected answers and sends them
 * Base64-encoded to the match API behind a modal dialog. On success it builds a result address, a
 * share address and a share title, opens MatcherResultActivity with them and closes this screen.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.MatchQuesAdapter;
import com.app.tangkou.network.api.BossMatchApi;
import com.app.tangkou.network.api.QuesitionSgApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.BossMatchParams;
import com.app.tangkou.network.params.QuestionsSgParams;
import com.app.tangkou.network.result.BossMatchResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionsSgResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.RadomUtils;
import com.app.tangkou.widget.NetWorkProgessDialog;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class MatchTangerActivity extends BaseBackActivity {
    @Bind(R.id.lv_matchques)
    ListView lv_matchques;
    @Bind(R.id.linear_loading)
    LinearLayout linear_loading;
    @Bind(R.id.tv_loading)
    TextView tv_loading;
    @Bind(R.id.pg_loading)
    ProgressBar pg_loading;
    @Bind(R.id.btn_mate)
    Button btn_mate;
    @Bind(R.id.iv_left_back)
    ImageView iv_left_back;
    @Bind(R.id.tv_right)
    TextView tv_right;
    /**
     * Created only when questions load; goToSubmit does nothing while this is null, so the submit
     * button is inert until the list arrives.
     */
    private MatchQuesAdapter matchQuesAdapter;
    /**
     * Fixed-size list view over the response array from Arrays.asList, shared with the adapter.
     */
    private List<QuestionsSgResult> questionsSgInfos;
    private NetWorkProgessDialog networkDialog;
    /**
     * Used in the share title; filled from the login info, falling back to the WeChat info when
     * the login nickname is empty.
     */
    private String nickname = "";
    /**
     * True when launched with the from_register extra; chooses between skip-to-home and back
     * navigation.
     */
    private boolean fromRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParams uses the @Bind fields, so it has to run after super.onCreate.
        initParams();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matchtanger;
    }

    private void initParams() {
        // Without an intent only the labels and listeners are skipped; the question request below
        // still starts.
        if (getIntent() != null) {
            fromRegister = getIntent().getBooleanExtra("from_register", false);
            nickname = SPreference.readLoginInfo("login_info").getNickname();
            if (TextUtils.isEmpty(nickname))
                nickname = SPreference.getWeChatInfo("wechat_info").getNickname();
            tv_right.setText("跳过");
            // Coming from registration the back arrow is hidden and the right label skips to home;
            // otherwise that label is hidden and the back arrow closes the screen.
            if (fromRegister) {
                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMain();
                    }
                });
                iv_left_back.setVisibility(View.GONE);
            } else {
                tv_right.setVisibility(View.GONE);
                iv_left_back.setVisibility(View.VISIBLE);
            }
            btn_mate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSubmit();
                }
            });
            // Registered in both cases, but it only matters when the arrow is visible, which is
            // the non-registration case.
            iv_left_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        // The second query value starts empty; errorLoading passes the same value back on each
        // retry.
        startLoading(linear_loading, pg_loading, tv_loading, lv_matchques, loginResult.getAccessToken(), "");
    }

    // params: access token, then the second question query parameter (errorLoading's keyWord)
    private void startLoading(final LinearLayout linearLayout, final ProgressBar progressBar, final TextView textView, final ListView listView, String... params) {
        // Starts in the loading state; the response callback switches to the list or the no-data
        // state, and a failure to the retry state.
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        RequestManager.getInstance().call(new QuesitionSgApi(new QuestionsSgParams(params[0], params[1]), new Response.Listener<QuestionsSgResult[]>() {
            @Override
            public void onResponse(QuestionsSgResult[] questionResults) {
                // A null or zero-length array counts as no data rather than failure; only a Volley
                // error leads to the retry state.
                if (questionResults != null && questionResults.length != 0) {
                    assignQuesList(questionResults);
                    stopLoading(linearLayout, progressBar, textView, listView);
                } else {
                    nodataLoading(linearLayout, progressBar, textView, listView);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // params[1] is carried into the retry so the same query repeats, while the token
                // is read afresh from preferences when the retry is tapped.
                errorLoading(linearLayout, progressBar, textView, listView, 0, params[1]);
            }
        }));
    }

    private void assignQuesList(QuestionsSgResult[] questionResults) {
        // A new adapter is built each time, and the answer selections live in that adapter, not in
        // this activity.
        questionsSgInfos = Arrays.asList(questionResults);
        matchQuesAdapter = new MatchQuesAdapter(this, questionsSgInfos);
        lv_matchques.setAdapter(matchQuesAdapter);
    }

    /**
     * Exact inverse of the loading state set at the top of startLoading.
     */
    private void stopLoading(LinearLayout linearLayout, ProgressBar progressBar, TextView textView, ListView listView) {
        linearLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * The spinner is hidden but the panel stays visible, and the whole panel becomes the retry
     * target: each tap reads the current access token and calls startLoading again with the same
     * keyWord.
     */
    private void errorLoading(final LinearLayout linearLayout, final ProgressBar progressBar, final TextView textView, final ListView listView, int requestCode, String keyWord) {
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText("加载失败，请点击重试");
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading(linearLayout, progressBar, textView, listView, SPreference.readLoginInfo("login_info").getAccessToken(), keyWord);
            }
        });
        listView.setVisibility(View.GONE);
    }

    /**
     * Unlike errorLoading, this sets no click listener on the panel.
     */
    private void nodataLoading(LinearLayout linearLayout, ProgressBar progressBar, TextView textView, ListView listView) {
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText("暂无数据");
        listView.setVisibility(View.GONE);
    }

    /**
     * Reached only through the skip label, which is wired only after registration.
     */
    private void goToMain() {
        ActivityUtils.startActivity(this, HomeActivity.class);
    }

    private void goToSubmit() {
        // Nothing happens until questions have loaded and the adapter exists.
        if (matchQuesAdapter != null) {
            // With five selections, for example, the toast is shown and no request is sent; six or
            // more proceed.
            if (matchQuesAdapter.getSelectQues().size() < 6) {
                ActivityUtils.toast("您还有尚未回答的题目");
                return;
            }
            // The dialog is opened before the request and closed first thing in both the response
            // and error callbacks.
            showNetDialog("正在获取匹配结果...");
            // The login info is read once and captured, so the memberId used in the response comes
            // from the same record as the token sent.
            final PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
            // selected answers are sent as Base64-encoded JSON
            final String answers = new String(Base64.encode(GsonHelper.mapToJson(matchQuesAdapter.getSelectQues()).getBytes(), Base64.DEFAULT));
            RequestManager.getInstance().call(new BossMatchApi(new BossMatchParams(loginResult.getAccessToken(), "", answers), new Response.Listener<BossMatchResult>() {
                @Override
                public void onResponse(BossMatchResult matchResult) {
                    closeNetDialog();
                    // A null result is treated as failure; the static Code.code value, checked
                    // against 4012 here, picks a different toast from the generic failure one.
                    if (matchResult != null) {
                        // Indexes 0 and 1 are read, so the result must carry at least two bosses;
                        // their ids go into both addresses and their h_tag values into the title.
                        final String bossId1 = matchResult.getBossLists()[0].getBossId();
                        final String bossId2 = matchResult.getBossLists()[1].getBossId();
                        final String h_tag1 = matchResult.getBossLists()[0].getH_tag();
                        final String h_tag2 = matchResult.getBossLists()[1].getH_tag();
                        String memberId = loginResult.getMemberId();
                        // The same random sz, dw and dm values go into both the viewed and shared
                        // addresses, so the two pages are built from identical parameters.
                        String sz = RadomUtils.getRadomSz();
                        String dw = RadomUtils.getRadomDw();
                        String dm = RadomUtils.getRadomDm();
                        String url = String.format("http://api20.app.example/c/index.php?boss_id=%s,%s&member_id=%s&sz=%s&dw=%s&dm=%s", bossId1, bossId2, memberId, sz, dw, dm);
                        String urlShare = String.format("http://api20.app.example/c/index_share.php?boss_id=%s,%s&member_id=%s&sz=%s&dw=%s&dm=%s", bossId1, bossId2, memberId, sz, dw, dm);
                        DecimalFormat df = new DecimalFormat("#.00");
                        // sz must parse as a number; it is divided by 100000000 and shown with two
                        // decimals, so sz 350000000 gives 3.50 before the unit character, and dw
                        // is appended after it.
                        String titlesz = df.format(Double.parseDouble(sz) / 100000000) + "亿";
                        String titleShare = nickname + "的互联网" + h_tag1 + h_tag2 + "的公司在堂口上市了,市值" + titlesz + dw;
                        // These three keys are the ones MatcherResultActivity reads in initView.
                        Bundle bundle = new Bundle();
                        bundle.putString("match_url", url);
                        bundle.putString("url_share", urlShare);
                        bundle.putString("title_share", titleShare);
                        ActivityUtils.startActivity(MatchTangerActivity.this, MatcherResultActivity.class, bundle);
                        // The questionnaire is finished, so going back from the result does not
                        // return to it.
                        finish();
                    } else {
                        if (Code.code == 4012) {
                            ActivityUtils.toast("今天已经做过毁三观题目了，明天再来吧");
                        } else {
                            ActivityUtils.toast("匹配失败");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network errors close the dialog and show the generic failure toast without
                    // checking Code.code.
                    closeNetDialog();
                    ActivityUtils.toast("匹配失败");
                }
            }));
        }
    }

    /**
     * A new dialog is created on each call and replaces the stored reference; touches outside do
     * not dismiss it, so the user waits for the response.
     */
    private void showNetDialog(String message) {
        networkDialog = new NetWorkProgessDialog(this, message);
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    private void closeNetDialog() {
        if (networkDialog != null && networkDialog.isShowing())
            networkDialog.dismiss();
    }
}
