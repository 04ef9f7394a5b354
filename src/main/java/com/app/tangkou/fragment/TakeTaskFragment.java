/*
 * Shows one question posted under the boss whose id is held in the static bossId, and lets the
 * user vote for that boss, accept the question and go on to answer it. Once the views exist,
 * initViews sets a first layout from WarlordsFragment.isTmz and requests the question.
 * resultQuestionListener then fills the views, stores qid, the type and the options, and calls
 * getAnswersList if the user has already answered. getAnswersList builds the adapter and loads
 * answers page by page, driven by the pull-up handler and the option tabs through shared qid,
 * questionOption and currentPage state. The answer activities receive their input through static
 * fields set here just before launch.
 */
package com.app.tangkou.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.app.tangkou.activity.AnswerActionActivity;
import com.app.tangkou.activity.AnswerAnalysisActivity;
import com.app.tangkou.activity.AnswerCreateActivity;
import com.app.tangkou.adapter.AnswersAdapter;
import com.app.tangkou.network.api.BossVoteApi;
import com.app.tangkou.network.api.QuesitionAnswerListsApi;
import com.app.tangkou.network.api.QuesitionApi;
import com.app.tangkou.network.api.QuestionAcceptApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.BossVoteParams;
import com.app.tangkou.network.params.QuestionAcceptParams;
import com.app.tangkou.network.params.QuestionAnswerListsParams;
import com.app.tangkou.network.params.QuestionParams;
import com.app.tangkou.network.result.Answer;
import com.app.tangkou.network.result.BossVoteResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionAcceptResult;
import com.app.tangkou.network.result.QuestionAnswerListsResult;
import com.app.tangkou.network.result.QuestionResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.CustomBlackDialog;
import com.app.tangkou.widget.GridViewForScrollView;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.LinkedList;

/**
 * Description ：认领任务
 */
public class TakeTaskFragment extends BaseFragment {

    @Bind(R.id.question_secrect)
    ImageView questionSecrect;
    @Bind(R.id.item_warlords_header)
    CircleImageView headerImg;
    @Bind(R.id.item_warlords_name)
    TextView name;
    @Bind(R.id.item_warlords_tag)
    TextView tag;
    @Bind(R.id.item_warlords_detial)
    TextView doing;
    @Bind(R.id.item_warlords_join_count)
    TextView joinCount;
    @Bind(R.id.warlords_task_time)
    TextView dateline;
    @Bind(R.id.question_type)
    TextView questionType;
    @Bind(R.id.question_score)
    TextView score;
    @Bind(R.id.question_title)
    TextView questionTitle;
    @Bind(R.id.question_summary)
    TextView questionContent;
    @Bind(R.id.rl_bottom)
    RelativeLayout bottom;
    @Bind(R.id.btn_jiezhao)
    Button btnJieZhao;
    @Bind(R.id.btn_answer)
    Button btnAnswer;
    @Bind(R.id.answer_refresh_gridview)
    GridViewForScrollView pullToRefreshGridView;
    @Bind(R.id.refresh_scrollview)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.rl_analysis)
    RelativeLayout rlAnalysis;
    @Bind(R.id.rb_agree)
    RadioButton rbAgree;
    @Bind(R.id.rb_oppose)
    RadioButton rbOppose;
    @Bind(R.id.agree)
    TextView agreeRateTv;
    @Bind(R.id.oppose)
    TextView opposeRateTv;
    @Bind(R.id.agree_count)
    TextView agreeCountTv;
    @Bind(R.id.oppose_count)
    TextView opposeCountTv;
    @Bind(R.id.see_tab_group)
    RadioGroup radioGroup;

    /**
     * Backing list handed to the adapter; getAnswersList replaces it with a new empty list on
     * every call.
     */
    private LinkedList<Answer> allAnswers = null;
    /**
     * Static and read by initViews and the vote request, so it must be set before this fragment's
     * activity is created.
     */
    public static String bossId;
    /**
     * Empty until the question response arrives; while empty, both the accept and the answer
     * button only show a toast.
     */
    String qid = "";
    /**
     * Labels of the two choices, taken from the question response and passed on to
     * AnswerAnalysisActivity for type 2 questions.
     */
    public String option1;
    public String option2;
    /**
     * Paging state for the answer list: currentPage is the zero-based page last asked for,
     * totalPage comes from each list response, and a tab change resets both to 0.
     */
    private int totalPage = 0;
    private int currentPage = 0;
    /**
     * Which side's answers are listed, "1" or "2", matching the rb_agree and rb_oppose tabs; it is
     * sent with every list request.
     */
    String questionOption = "1";
    AnswersAdapter answersAdapter;
    /**
     * Question type from the response: 1 and 2 each pick their own answer screen, and type 2 also
     * picks adapter mode 0.
     */
    int questionTypeInt;
    String subjectContent;
    @Bind(R.id.item_warlords_prise)
    ImageView warlordsPrise;

    @OnClick({R.id.item_warlords_prise, R.id.btn_answer, R.id.btn_jiezhao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Votes for bossId with the stored login token; the loading view shown here stays
            // until resultBossVoteListener or errorListener dismisses it.
            case R.id.item_warlords_prise:
                loadingView.showLoading("正在加载...");
                PhoneLoginResult loginResult1 = SPreference.readLoginInfo("login_info");
                BossVoteParams bossVoteParams = new BossVoteParams(loginResult1.getAccessToken(), bossId, "sign");
                RequestManager.getInstance().call(new BossVoteApi(bossVoteParams, resultBossVoteListener, errorListener));
                break;
            // Copies qid, the title text and bossId into static fields of the chosen activity,
            // starts it, then finishes the host activity so going back does not return here.
            case R.id.btn_answer://开始解答
                if (qid.equals("")) {
                    ActivityUtils.toast("请先提交投名状");
                } else {
                    // Type 1 goes to AnswerActionActivity, type 2 goes to AnswerAnalysisActivity
                    // with both option labels, and any other type goes to AnswerCreateActivity.
                    if (questionTypeInt == 1) {
                        AnswerActionActivity.qid = qid;
                        AnswerActionActivity.subject = questionTitle.getText().toString();
                        AnswerActionActivity.bossId = bossId;
                        ActivityUtils.startActivity(getActivity(), AnswerActionActivity.class);
                        getActivity().finish();
                    } else if (questionTypeInt == 2) {
                        AnswerAnalysisActivity.qid = qid;
                        AnswerAnalysisActivity.subject = questionTitle.getText().toString();
                        AnswerAnalysisActivity.bossId = bossId;
                        AnswerAnalysisActivity.option1 = option1;
                        AnswerAnalysisActivity.option2 = option2;
                        ActivityUtils.startActivity(getActivity(), AnswerAnalysisActivity.class);
                        getActivity().finish();
                    } else {
                        AnswerCreateActivity.qid = qid;
                        AnswerCreateActivity.subject = questionTitle.getText().toString();
                        AnswerCreateActivity.bossId = bossId;
                        ActivityUtils.startActivity(getActivity(), AnswerCreateActivity.class);
                        getActivity().finish();
                    }
                }
                break;
            // Sends the accept request for qid; on success resultQuestionAcceptListener swaps the
            // bottom bar for the answer button.
            case R.id.btn_jiezhao://接招
                if (qid.equals("")) {
                    ActivityUtils.toast("请先提交投名状");
                } else {
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    QuestionAcceptParams questionAcceptParams = new QuestionAcceptParams(loginResult.getAccessToken(), qid, "");
                    RequestManager.getInstance().call(new QuestionAcceptApi(questionAcceptParams, resultQuestionAcceptListener, errorListener));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * initViews reads the bound views and loadingView, and onActivityCreated runs only after
     * onCreateView has returned the inflated view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // BOTH enables pull-down and pull-up: pull-down only plays a short fake refresh, while
        // pull-up loads the next answer page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);

        // First guess at the layout from the shared isTmz flag; resultQuestionListener later
        // overrides it from the question's own flags.
        if (WarlordsFragment.isTmz == 1) {//已经提交过投名状
            questionSecrect.setVisibility(View.GONE);
            btnAnswer.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.GONE);
        } else {//未提交过投名状
            questionSecrect.setVisibility(View.VISIBLE);
            btnAnswer.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
        }

        // Any loader already showing is closed before a new one opens with this message.
        if (loadingView.isLoading()) {
            loadingView.dismissLoading();
        }
        loadingView.showLoading("正在加载...");
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        // The question is looked up by bossId alone, because qid is not known until this response
        // arrives.
        QuestionParams questionParams = new QuestionParams(loginResult.getAccessToken(), bossId, "");
        RequestManager.getInstance().call(new QuesitionApi(questionParams, resultQuestionListener, errorListener));

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down requests nothing: after one second it ends the refresh animation and
                // reports that the data is current.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                        ActivityUtils.toast("已是最新数据");
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                //加载下一页
                currentPage++;
                // currentPage is advanced before the check, so with totalPage 3, pulls ask for
                // pages 1 and 2 and the third pull fails 3 < 3 and shows the no-more toast. Before
                // any list response totalPage is 0, so the first pull gives 1 < 0 and lands in the
                // else branch.
                if (currentPage < totalPage) {
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    RequestManager.getInstance().
                            call(new QuesitionAnswerListsApi(new QuestionAnswerListsParams(loginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)),
                                    resultAnswersListListener, errorListener));
                } else {
                    // The one-second delay keeps the refresh indicator visible before it is
                    // closed.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                            ActivityUtils.toast("已无更多数据");
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Called from resultQuestionListener only when the user has answered. It builds a fresh list
     * and adapter, installs the tab listener, and requests page currentPage for questionOption.
     * Because the tab listener is set only here, the tabs do nothing for an unanswered question.
     */
    private void getAnswersList() {
        if (loadingView.isLoading()) {
            loadingView.dismissLoading();
        }
        loadingView.showLoading("正在加载...");
        pullToRefreshGridView.setVisibility(View.VISIBLE);
        allAnswers = new LinkedList<>();
        // Adapter mode 0 for type 2 questions and 1 for every other type.
        if (questionTypeInt == 2) {
            answersAdapter = new AnswersAdapter(allAnswers, getActivity(), 0);
        } else {
            answersAdapter = new AnswersAdapter(allAnswers, getActivity(), 1);
        }
        // Switching tabs hides the answer button, empties the adapter and reloads the chosen
        // option from its first page.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                btnAnswer.setVisibility(View.GONE);
                if (checkedId == R.id.rb_oppose) {
                    questionOption = "2";
                    answersAdapter.clear();
                } else {
                    questionOption = "1";
                    answersAdapter.clear();
                }
                loadingView.showLoading("正在加载...");
                // With totalPage back at 0, a pull-up before the new first page arrives lands in
                // the no-more branch.
                currentPage = 0;
                totalPage = 0;
                PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                RequestManager.getInstance().call(new QuesitionAnswerListsApi(new QuestionAnswerListsParams(loginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)), resultAnswersListListener, errorListener));
            }
        });
        // The adapter is attached before the request, so loadMoreData in the response appends to
        // the list already on screen.
        pullToRefreshGridView.setAdapter(answersAdapter);
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        RequestManager.getInstance().call(new QuesitionAnswerListsApi(new QuestionAnswerListsParams(loginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)),
                resultAnswersListListener, errorListener));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_take_task;
    }

    /*****************************响应事件*********************************/
    Response.Listener<QuestionResult> resultQuestionListener = new Response.Listener<QuestionResult>() {
        // Runs when the question request succeeds; everything, including dismissing the loader and
        // showing the scroll view, happens only for a non-null result.
        @Override
        public void onResponse(QuestionResult result) {
            if (result != null) {
                ImageUtils.displayImage(headerImg, result.getAvatar());
                name.setText(result.getTruename());
                doing.setText(result.getDoing());
                tag.setText(result.getTag1());
                // Setting qid is what enables the accept and answer paths in onClick and keys
                // every later answer list request.
                qid = String.valueOf(result.getQid());
                dateline.setText(result.getExcetime());
                questionType.setText(result.getTypeName());
                questionTypeInt = result.getType();
                // The point may arrive as null or as the string "null", and then the score text
                // and the three activities' static point labels are left unchanged; a point of 20
                // shows as "20点".
                if (result.getPoint() != null && !result.getPoint().equals("null")) {
                    score.setText(result.getPoint() + "点");
                    AnswerAnalysisActivity.pointCountStr = result.getPoint() + "点";
                    AnswerActionActivity.pointCountStr = result.getPoint() + "点";
                    AnswerCreateActivity.pointCountStr = result.getPoint() + "点";
                }
                questionContent.setText(result.getTypeMarks());
                questionTitle.setText(result.getSubject());
                subjectContent = result.getSubject();
                option1 = result.getOption1();
                option2 = result.getOption2();

                // Vote results appear only for type 2 questions that the user has answered and
                // accepted and whose isTmz flag is 1.
                if (questionTypeInt == 2 && result.getIsDo() == 1 && result.getIsAccept() == 1 && result.getIsTmz() == 1) {//如果提交过了才显示
                    rlAnalysis.setVisibility(View.VISIBLE);
                    rbAgree.setChecked(true);
                    rbAgree.setText(result.getOption1());
                    rbOppose.setText(result.getOption2());

                    agreeCountTv.setText("" + result.getOption1Count());
                    opposeCountTv.setText("" + result.getOption2Count());

                    // Each option's share of all votes, for example 3 and 1 votes give 0.75 and
                    // 0.25.
                    float agreeRatePer = (float) result.getOption1Count() / (result.getOption1Count() + result.getOption2Count());
                    float opposeRatePer = (float) result.getOption2Count() / (result.getOption1Count() + result.getOption2Count());
                    // Weights are one minus each share, so 3 and 1 votes give weights 0.25 and
                    // 0.75, which together always total 1.
                    agreeRateTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f - agreeRatePer));
                    opposeRateTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f - opposeRatePer));
                } else {
                    rlAnalysis.setVisibility(View.GONE);
                }

                // Picks the not-voted icon for 0 and the voted icon for any other value.
                if (result.getIsVote() == 0) {//未点赞
                    warlordsPrise.setImageResource(R.mipmap.task_prise);
                } else {//已点赞
                    warlordsPrise.setImageResource(R.mipmap.task_prised);
                }
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }

                // The two flag checks run in this order, so a question that is both answered and
                // accepted ends with the answer button visible: the accept branch shows again what
                // the answered branch hid.
                if (result.getIsDo() == 1) {//已答问题
                    //问题详情
                    questionSecrect.setVisibility(View.GONE);
                    questionSecrect.setVisibility(View.GONE);
                    btnAnswer.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    //答案详情
                    getAnswersList();
                } else {
                    // For an unanswered question the answer list is hidden and getAnswersList is
                    // not called.
                    pullToRefreshGridView.setVisibility(View.GONE);
                }
                if (result.getIsAccept() == 1) {//已接问题
                    questionSecrect.setVisibility(View.GONE);
                    questionSecrect.setVisibility(View.GONE);
                    btnAnswer.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                }
                joinCount.setText(result.getAnswerCount() + "");
                Log.i("dev_a", "dev_a  QuestionResult: " + GsonHelper.writeValue(result));
                Log.i("dev_a", "dev_a  resultQuestionListener qid: " + qid);
                // The only place in this class where the scroll view is made visible, so it
                // appears after the first non-null question response.
                scrollView.setVisibility(View.VISIBLE);
            }
        }
    };

    Response.Listener<BossVoteResult> resultBossVoteListener = new Response.Listener<BossVoteResult>() {
        @Override
        public void onResponse(BossVoteResult result) {
            // A null result skips the icon change and passes the static Code.code to
            // Code.handleHeaderCode; on success the icon switches to voted.
            if (result == null) {
                Code.handleHeaderCode(Code.code);
            } else {//点赞成功
                warlordsPrise.setImageResource(R.mipmap.task_prised);
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Appends one page of answers through loadMoreData and refreshes totalPage from each response,
     * the value onPullUpToRefresh compares with currentPage.
     */
    Response.Listener<QuestionAnswerListsResult> resultAnswersListListener = new Response.Listener<QuestionAnswerListsResult>() {
        @Override
        public void onResponse(QuestionAnswerListsResult questionAnswerListsResult) {
            Log.i("dev_a", "dev_a  QuestionAnswerListsResult response: " + GsonHelper.writeValue(questionAnswerListsResult));
            if (questionAnswerListsResult != null) {
                Log.i("dev_a", "dev_a  QuestionAnswerListsResult count: " + questionAnswerListsResult.getAnswers().length);
                answersAdapter.loadMoreData(questionAnswerListsResult.getAnswers());
                pullToRefreshGridView.setVisibility(View.VISIBLE);
                totalPage = questionAnswerListsResult.getTotalpage();
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
            // unbound (null) once the view is destroyed
            if (scrollView != null) {
                scrollView.onRefreshComplete();
            }
        }
    };

    Response.Listener<QuestionAcceptResult> resultQuestionAcceptListener = new Response.Listener<QuestionAcceptResult>() {
        @Override
        public void onResponse(QuestionAcceptResult questionAcceptResult) {
            Log.i("dev_a", "dev_a  resultQuestionListener response: " + GsonHelper.writeValue(questionAcceptResult));
            if (questionAcceptResult == null) {
                CustomBlackDialog.showDialog(getActivity(), "师父云游去,\n    晚点再来吧。");
            } else {
                questionSecrect.setVisibility(View.GONE);
                btnAnswer.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                ActivityUtils.toast("接招成功");
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Every request shares this handler. It only hides the loading view and ends any pull, leaving
     * views, qid and paging state unchanged.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.i("dev_a", "dev_a  error.getMessage(): " + volleyError.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
            if (scrollView != null) {
                scrollView.onRefreshComplete();
            }
        }
    };
}
