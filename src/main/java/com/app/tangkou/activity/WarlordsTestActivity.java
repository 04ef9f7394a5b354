/*
 * Shows one boss's current question and its answers, and lets the user like the boss or open an
 * answer screen. onCreate calls initView, which asks for the question of the static bossId.
 * resultQuestionListener fills the header and question views, stores qid, the question type and
 * the two debate options, then calls getAnswersList to build the adapter and request the first
 * answer page. Pull-up, the for/against switch and the like icon send further requests whose
 * replies come back to the listener fields, all sharing errorListener. Paging state (currentPage,
 * totalPage, questionOption) lives in fields read by both the pull-up handler and the side switch,
 * and bossId must be set before the screen starts.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.AnswersAdapter;
import com.app.tangkou.network.api.BossVoteApi;
import com.app.tangkou.network.api.QuesitionAnswerListsApi;
import com.app.tangkou.network.api.QuesitionApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.BossVoteParams;
import com.app.tangkou.network.params.QuestionAnswerListsParams;
import com.app.tangkou.network.params.QuestionParams;
import com.app.tangkou.network.result.Answer;
import com.app.tangkou.network.result.BossVoteResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionAnswerListsResult;
import com.app.tangkou.network.result.QuestionResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.utils.SDCardImageLoader;
import com.app.tangkou.utils.ScreenUtils;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.GridViewForScrollView;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.LinkedList;

/**
 * 贴通榜TestActivity
 */
public class WarlordsTestActivity extends BaseActivity {
    /**
     * 返回按钮
     */
    @Bind(R.id.iv_left_back)
    ImageView iv_left_back;
    /**
     * Back closes the screen, the like icon sends a vote for bossId, and the answer button opens
     * one of three answer screens chosen by questionTypeInt.
     */
    @OnClick({R.id.iv_left_back, R.id.item_warlords_prise, R.id.btn_answer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.item_warlords_prise:
                // The loading view shown here is closed by resultBossVoteListener or by
                // errorListener when the vote request ends.
                loadingView.showLoading("正在加载...");
                PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                RequestManager.getInstance().call(new BossVoteApi(// 老板投票
                        new BossVoteParams(
                                loginResult.getAccessToken(),
                                bossId,
                                "sign"), resultBossVoteListener, errorListener));
                break;
            case R.id.btn_answer:
                // The target screens take their inputs from static fields, so each is filled
                // before the start call; qid keeps its initial value until the question response
                // arrives.
                if (questionTypeInt == 1) {
                    //普通投票
                    AnswerActionActivity.qid = qid;
                    AnswerActionActivity.subject = questionTitle.getText().toString();
                    AnswerActionActivity.bossId = bossId;
                    ActivityUtils.startActivity(this, AnswerActionActivity.class);
                } else if (questionTypeInt == 2) {
                    //辨论投票
                    AnswerAnalysisActivity.qid = qid;
                    AnswerAnalysisActivity.subject = questionTitle.getText().toString();
                    AnswerAnalysisActivity.bossId = bossId;
                    // Only the debate screen gets the two side labels set by the question
                    // response.
                    AnswerAnalysisActivity.option1 = option1;
                    AnswerAnalysisActivity.option2 = option2;
                    ActivityUtils.startActivity(this, AnswerAnalysisActivity.class);
                } else {
                    //问答投票
                    AnswerCreateActivity.qid = qid;
                    AnswerCreateActivity.subject = questionTitle.getText().toString();
                    AnswerCreateActivity.bossId = bossId;
                    ActivityUtils.startActivity(this, AnswerCreateActivity.class);
                }
                break;
        }
    }

    /** 老板头像 */
    @Bind(R.id.item_warlords_header)
    CircleImageView headerImg;

    /** 老板姓名 */
    @Bind(R.id.item_warlords_name)
    TextView name;

    /** 老板标签 */
    @Bind(R.id.item_warlords_tag)
    TextView tag;

    /** 老板职业 */
    @Bind(R.id.item_warlords_detial)
    TextView doing;

    /** 已有人参与数量 */
    @Bind(R.id.item_warlords_join_count)
    TextView joinCount;

    /** 最后一次任务时间 */
    @Bind(R.id.warlords_task_time)
    TextView dateline;

    /** 题目类型 */
    @Bind(R.id.question_type)
    TextView questionType;

    /** 积分 */
    @Bind(R.id.question_score)
    TextView score;

    /** 题目标题 */
    @Bind(R.id.question_title)
    TextView questionTitle;

    /** 题目内容 */
    @Bind(R.id.question_summary)
    TextView questionContent;

    /** 底部栏布局，包括参与投票，点赞投票 */
    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /** 参与投票 */
    @Bind(R.id.btn_answer)
    Button btnanswer;

    /** 选择切换布局 */
    @Bind(R.id.rl_analysis)
    RelativeLayout rlAnalysis;

    /** 回答列表 */
    @Bind(R.id.answer_refresh_gridview)
    GridViewForScrollView pullToRefreshGridView;

    /** 包括表格数据的PullToRefreshScrollView   */
    @Bind(R.id.refresh_scrollview)
    PullToRefreshScrollView scrollView;

    /** 老板列表点赞按钮 */
    @Bind(R.id.item_warlords_prise)
    ImageView warlordsPrise;

    /** 辨论--正反切换按钮RadioButton */
    @Bind(R.id.rb_agree)
    RadioButton rbAgree;

    /**
     * Opposite side of the debate switch; checking it makes the side switch request answers with
     * option "2".
     */
    @Bind(R.id.rb_oppose)
    RadioButton rbOppose;

    /** 同意比率 */
    @Bind(R.id.agree)
    TextView agreeRateTv;

    /** 反对比率 */
    @Bind(R.id.oppose)
    TextView opposeRateTv;

    /** 同意人数 */
    @Bind(R.id.agree_count)
    TextView agreeCountTv;

    /** 反对人数 */
    @Bind(R.id.oppose_count)
    TextView opposeCountTv;

    /** 辩论正反切换RadioGroup  */
    @Bind(R.id.see_tab_group)
    RadioGroup radioGroup;

    /**
     * Layout resource that holds every view id bound in this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_warlords_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads bound views and loadingView from its first lines, so it runs after
        // super.onCreate.
        initView();
    }

    private SDCardImageLoader loader;

    String subjectContent;

    /**
     * Question type from the response: 2 shows the for/against section and uses adapter mode 0;
     * from the answer button, 1 opens AnswerActionActivity, 2 AnswerAnalysisActivity and any other
     * value AnswerCreateActivity. It stays 0 until the response arrives.
     */
    int questionTypeInt;

    /** 回答列表 */
    private LinkedList<Answer> allAnswers = null;

    /**
     * Debate side labels copied from the question response and handed to AnswerAnalysisActivity.
     */
    public String option1;
    public String option2;

    /** 请求答案列表用的参数qid  */
    String qid = "";

    /** 答案列表总页数 */
    private int totalPage = 0;

    /** 答案列表当前页 */
    private int currentPage = 0;

    /** 辨论问题正反方判读标识  */
    String questionOption = "1";
    /**
     * Static, so the caller must assign it before this activity starts; both the question request
     * and the like request send it.
     */
    public static String bossId;

    /** 辨论问题展示数据适配器  */
    AnswersAdapter answersAdapter;

    /**
     * Starts the question request and sets up paging; the answer list itself is requested only
     * later, from the question response.
     */
    private void initView() {
        //设置PullToRefreshScrollView模式：同时支持上拉和下拉
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        if (loadingView.isLoading()) {
            loadingView.dismissLoading();
        }
        loadingView.showLoading("正在加载...");
        ScreenUtils.initScreen(this);
        loader = new SDCardImageLoader(ScreenUtils.getScreenW(), ScreenUtils.getScreenH());
        // The reply fills the screen in resultQuestionListener, which in turn starts the answers
        // request.
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        // 老板发表的题目信息
        RequestManager.getInstance().call(new QuesitionApi(
                new QuestionParams(loginResult.getAccessToken(), bossId, ""),
                resultQuestionListener, errorListener));
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新
                scrollView.postDelayed(new Runnable() {
                    // Pull-down sends no request; after 1000 ms it only ends the refresh animation
                    // and shows a toast.
                    @Override
                    public void run() {
                        // refreshView, unlike the bound field, is still there once the user has left
                        refreshView.onRefreshComplete();
                        ActivityUtils.toast("已是最新数据");
                    }
                }, 1000);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉加载更多
                currentPage++;
                // The page is raised before the test. With totalPage 3 and currentPage 0, two
                // pulls request pages 1 and 2, and the third makes it 3, which is not below 3, so
                // it only shows the no-more toast. Before any answers page has set totalPage it is
                // 0, so a pull requests nothing.
                if (currentPage < totalPage) {
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    RequestManager.getInstance().call(new QuesitionAnswerListsApi(
                            new QuestionAnswerListsParams(loginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)),
                            resultAnswersListListener, errorListener));
                    // The refresh animation ends on a 1000 ms timer, not when the page arrives;
                    // the new answers are appended later by resultAnswersListListener.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshView.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshView.onRefreshComplete();
                            ActivityUtils.toast("已无更多数据");
                        }
                    }, 1000);
                }
            }
        });
    }


    // 老板详情
    Response.Listener<QuestionResult> resultQuestionListener = new Response.Listener<QuestionResult>() {
        // Fills the screen from the question and, at its end, starts the answers request, since
        // that request needs the qid and question type set here.
        @Override
        public void onResponse(QuestionResult response) {
            // A null response only goes to Code.handleHeaderCode and closes the loading view.
            if (response != null) {
                // The views are gone once the user has left the screen.
                if (isFinishing()) {
                    return;
                }
                Log.i("andrew", "andrew " + response.getTag1());
                // 头像
                ImageUtils.displayImage(headerImg, response.getAvatar());
                // 姓名
                name.setText(response.getTruename());
                // 职业
                doing.setText(response.getDoing());
                // 标签
                tag.setText(response.getTag1());
                // 问题ID
                qid = String.valueOf(response.getQid());
                // 最后一次出题时间
                dateline.setText(response.getExcetime());
                // 题目类型名称
                questionType.setText(response.getTypeName());
                // 题目类型
                questionTypeInt = response.getType();
                // 设置投票问题积分
                if (response.getPoint() != null && !response.getPoint().equals("null")) {
                    // Points are shown only when present and not the text "null"; the same label
                    // is copied into the static pointCountStr of all three answer screens, so
                    // whichever one the answer button opens shows it.
                    score.setText(response.getPoint() + "点");
                    AnswerAnalysisActivity.pointCountStr = response.getPoint() + "点";
                    AnswerActionActivity.pointCountStr = response.getPoint() + "点";
                    AnswerCreateActivity.pointCountStr = response.getPoint() + "点";
                }
                // 出题描述
                questionContent.setText(response.getTypeMarks());
                // 出题内容-正文
                if (response.getSubject() != null && !response.getSubject().equals("")) {
                    questionTitle.setText(response.getSubject());
                } else {
                    // A missing or empty subject shows the placeholder and hides the bottom bar;
                    // the later isDo check can also hide it, but nothing here shows it again.
                    questionTitle.setText("师父云游去,\n稍后再来吧。");
                    rl_bottom.setVisibility(View.GONE);
                }
                subjectContent = response.getSubject();
                option1 = response.getOption1();// 辩论问题正方数据
                option2 = response.getOption2();// 辩论问题反方数据
                // The for/against section appears only for type 2, with the for side checked
                // first; on this first response checking it sends no request, because the
                // side-switch listener is set later in getAnswersList.
                if (questionTypeInt == 2) {
                    //辨论题才显示
                    rlAnalysis.setVisibility(View.VISIBLE);
                    rbAgree.setChecked(true);
                    rbAgree.setText(response.getOption1());// 出辩论题的老板的正方选项
                    rbOppose.setText(response.getOption2());// 出辩论题的老板的反方选项
                    agreeCountTv.setText(response.getOption1Count() + "");// 正方人数数量
                    opposeCountTv.setText(response.getOption2Count() + "");// 反方人数数量
                    // Each share is its count over the total. For example, 3 for and 1 against
                    // give 0.75 and 0.25; with no votes yet both are 0, so the bars are even.
                    float agreeRate = (float) response.getOption1Count() / Math.max(1, response.getOption1Count() + response.getOption2Count());
                    float opposeRate = (float) response.getOption2Count() / Math.max(1, response.getOption1Count() + response.getOption2Count());
                    // Each bar gets weight 1 minus its own share: with 3 for and 1 against, the
                    // for bar gets 0.25 and the against bar 0.75; with no votes both get 1.
                    agreeRateTv.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1 - agreeRate
                    ));
                    opposeRateTv.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1 - opposeRate
                    ));
                } else {
                    //普通和问答题不显示
                    rlAnalysis.setVisibility(View.GONE);
                }
                // Any isVote other than 0 shows the liked icon.
                if (response.getIsVote() == 0) {
                    // 出题老板未被赞过
                    warlordsPrise.setImageResource(R.mipmap.task_prise);
                } else {
                    // 出题老板已被赞过
                    warlordsPrise.setImageResource(R.mipmap.task_prised);
                }
                // The loading view is closed here and reopened at once by getAnswersList.
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
                //调用接口：老板本次的投票问题参与者列表
                getAnswersList();
                // isDo and isAccept only hide or show here and are never reversed, so otherwise
                // their views keep the state set earlier or by the layout.
                if (response.getIsDo() == 1) {// 当前用户已经对该问题投票过
                    rl_bottom.setVisibility(View.GONE);// 隐藏投票按钮
                }
                if (response.getIsAccept() == 1) {
                    btnanswer.setVisibility(View.VISIBLE);
                }
                joinCount.setText(response.getAnswerCount() + "");
                Log.i("juner", "juner " + " QuestionResult: " + GsonHelper.writeValue(response));
                Log.i("juner", "juner " + " resultQuestionListener qid: " + qid);
                // 显示滚动视图
                scrollView.setVisibility(View.VISIBLE);
            } else {
                // Code.code is a static value passed to the shared handler; the views stay as they
                // were and the answers request is not sent.
                Code.handleHeaderCode(Code.code);
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
            }
        }
    };

    // 赞老板
    Response.Listener<BossVoteResult> resultBossVoteListener = new Response.Listener<BossVoteResult>() {
        // A successful reply only switches to the liked icon; the loading view is closed in all
        // cases, even while finishing.
        @Override
        public void onResponse(BossVoteResult response) {
            if (response == null) {
                Code.handleHeaderCode(Code.code);
            } else if (!isFinishing()) { // the views are gone once the user has left the screen
                //赞老板成功
                warlordsPrise.setImageResource(R.mipmap.task_prised);
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * 老板本次问题的答案列表
     */
    Response.Listener<QuestionAnswerListsResult> resultAnswersListListener = new Response.Listener<QuestionAnswerListsResult>() {
        // Appends one page of answers to the adapter and records totalPage, which the pull-up
        // handler compares with currentPage.
        @Override
        public void onResponse(QuestionAnswerListsResult response) {
            Log.i("juner", "juner " + " QuestionAnswerListsResult response: " + GsonHelper.writeValue(response));
            if (response != null && !isFinishing()) { // the views are gone once the user has left the screen
                Log.i("juner", "juner " + " QuestionAnswerListsResult count: " + response.getAnswers().length);
                // loadMoreData adds to what the adapter already holds; the side switch clears it
                // first, so a switch starts a fresh list.
                answersAdapter.loadMoreData(response.getAnswers());
                //回答列表显示
                pullToRefreshGridView.setVisibility(View.VISIBLE);
                //设置回答列表总页数
                totalPage = response.getTotalpage();
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * 错误处理监听器
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        // Shared by the question, vote and answers requests; it only logs and closes the loading
        // view, leaving the screen and the page fields as they were.
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("juner", "juner " + " error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Builds a new empty list and adapter on every call, so answers already shown are dropped,
     * then sends the request for the current side and page.
     */
    private void getAnswersList() {
        if (loadingView.isLoading()) {
            loadingView.dismissLoading();
        }
        loadingView.showLoading("正在加载...");
        //回答列表显示
        pullToRefreshGridView.setVisibility(View.VISIBLE);
        // 初始化数据List集合，加载适配器
        allAnswers = new LinkedList<>();
        // Adapter mode 0 is used for debate questions and 1 for every other type.
        if (questionTypeInt == 2) {
            answersAdapter = new AnswersAdapter(allAnswers, this,0);
        } else {
            answersAdapter = new AnswersAdapter(allAnswers, this,1);
        }
        // The side-switch listener is set only here, after the question response, so switching
        // sides before that sends nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A side switch clears the shown answers and reloads from the first page (0), with
                // option "2" for oppose and "1" otherwise.
                if (checkedId == R.id.rb_oppose) {
                    questionOption = "2";
                    answersAdapter.clear();
                } else {
                    questionOption = "1";
                    answersAdapter.clear();
                }
                currentPage = 0;
                loadingView.showLoading("正在加载...");
                PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                RequestManager.getInstance().call(new QuesitionAnswerListsApi(
                        new QuestionAnswerListsParams(loginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)),
                        resultAnswersListListener, errorListener));//请求从第一页开始加载
            }
        });
        // The adapter is attached before the request, so the first page lands in the list that is
        // already on screen.
        pullToRefreshGridView.setAdapter(answersAdapter);
        //调用接口：老板本次的投票问题参与者列表
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        // This first request sends currentPage, which is 0 unless pull-up already raised it. The
        // side switch starts again from page 0.
        RequestManager.getInstance().call(new QuesitionAnswerListsApi(
                new QuestionAnswerListsParams(loginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)),
                resultAnswersListListener, errorListener));
    }




}
