/*
 * Shows one question for the static bossId, lets the user accept it, vote, or open the screen that
 * answers it, and lists posted answers page by page. onCreate calls initViews, which sets the
 * first visibilities from WarlordsFragment.isTmz and requests the question. resultQuestionListener
 * fills the header, stores qid, the type and the options, and calls getAnswersList when the server
 * says the user has answered. Answer pages then arrive in resultAnswersListListener, which appends
 * them and records totalPage. Pulling up asks for the next page, and the radio group restarts from
 * page 0 on the other side. Every request shares errorListener and the one loadingView.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.app.tangkou.fragment.WarlordsFragment;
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

public class TaskDetailActivity extends BaseBackActivity {
	@Bind(R.id.question_secrect) ImageView 		questionSecrect;
	@Bind(R.id.item_warlords_header) CircleImageView	headerImg;
	@Bind(R.id.item_warlords_name) TextView 	name;
	@Bind(R.id.item_warlords_tag) TextView 		tag;
	@Bind(R.id.item_warlords_detial) TextView 	doing;
	@Bind(R.id.item_warlords_join_count) TextView joinCount;
	@Bind(R.id.warlords_task_time) TextView 	dateline;
	@Bind(R.id.question_type) TextView 			questionType;
	@Bind(R.id.question_score)	TextView 		score;
	@Bind(R.id.question_title) TextView 		questionTitle;
	@Bind(R.id.question_summary)	TextView 	questionContent;
	@Bind(R.id.rl_bottom)			RelativeLayout 	bottom;
	@Bind(R.id.btn_jiezhao) Button 				btnJieZhao;
	@Bind(R.id.btn_answer) Button 				btnAnswer;
	@Bind(R.id.answer_refresh_gridview)
	GridViewForScrollView 	pullToRefreshGridView;
	@Bind(R.id.refresh_scrollview)
	PullToRefreshScrollView scrollView;
	@Bind(R.id.rl_analysis)	RelativeLayout 		rlAnalysis;
	@Bind(R.id.item_warlords_prise) ImageView	warlordsPrise;
	@Bind(R.id.rb_agree) RadioButton 			rbAgree;
	@Bind(R.id.rb_oppose) RadioButton 			rbOppose;
	@Bind(R.id.agree) TextView 					agreeRateTv;
	@Bind(R.id.oppose) TextView 				opposeRateTv;
	@Bind(R.id.agree_count) TextView 			agreeCountTv;
	@Bind(R.id.oppose_count) TextView 			opposeCountTv;
	@Bind(R.id.see_tab_group)	RadioGroup 		radioGroup;

	/**
	 * Backing list of answersAdapter; a new list replaces it each time getAnswersList runs.
	 */
	private LinkedList<Answer> allAnswers = null;
	AnswersAdapter answersAdapter;
	/**
	 * Empty until the question response arrives. While it is empty, the accept and answer buttons
	 * stop with a toast, so no request goes out without a question id.
	 */
	String qid = "";
	/**
	 * Static, so it is set outside this class before the screen opens. It is read here for the
	 * question and vote requests and copied into the answer screens.
	 */
	public static String bossId;
	/**
	 * Question type from the server. 1 and 2 each pick their own answer screen, and any other
	 * value picks the third. 2 also selects adapter mode 0 and allows the vote-share panel.
	 */
	int questionTypeInt;
	/**
	 * totalPage comes from the latest answer-page response; currentPage is the page last asked
	 * for, starting at 0. A side change resets both to 0.
	 */
	private int totalPage = 0;
	private int currentPage = 0;
	/**
	 * Texts of the two sides, passed on to AnswerAnalysisActivity for type 2 questions.
	 */
	public String option1;
	public String option2;
	String questionOption = "1";//1正方、2反方
	String subjectContent;

	@OnClick({R.id.btn_jiezhao, R.id.btn_answer, R.id.item_warlords_prise})
	public void onClick(View view) {
		switch ( view.getId() ) {
			// Votes for bossId with the fixed action "sign". The icon changes only when
			// resultBossVoteListener gets a non-null result. Each request reads the access token
			// from stored login info.
			case R.id.item_warlords_prise:
				loadingView.showLoading("正在加载...");
				PhoneLoginResult phoneLoginResult = SPreference.readLoginInfo("login_info");
				RequestManager.getInstance().call(new BossVoteApi(new BossVoteParams(phoneLoginResult.getAccessToken(), bossId, "sign"),
						resultBossVoteListener, errorListener));
				break;
			case R.id.btn_jiezhao:
				if ( qid.equals("") ) {
					ActivityUtils.toast("请先提交投名状");
					return;
				}
				// Accepting sends qid with an empty extra field; on success,
				// resultQuestionAcceptListener shows the answer button.
				phoneLoginResult = SPreference.readLoginInfo("login_info");
				RequestManager.getInstance().call(new QuestionAcceptApi(new QuestionAcceptParams(phoneLoginResult.getAccessToken(), qid, ""),
						resultQuestionAcceptListener, errorListener));
				break;
			case R.id.btn_answer:
				if ( qid.equals("") ) {
					ActivityUtils.toast("请先提交投名状");
					return;
				}
				// Each branch hands its data to the answer screen through static fields, which are
				// written before startActivity, and then closes this screen. The subject comes
				// from the title TextView, which holds the same text as subjectContent once a
				// response has been shown.
				if ( questionTypeInt == 1 ) {//主观
					AnswerActionActivity.qid = qid;
					AnswerActionActivity.subject = questionTitle.getText().toString();
					AnswerActionActivity.bossId = bossId;
					ActivityUtils.startActivity(getApplicationContext(), AnswerActionActivity.class);
					finish();
				}
				else if ( questionTypeInt == 2 ) {//分析
					AnswerAnalysisActivity.qid = qid;
					AnswerAnalysisActivity.subject = questionTitle.getText().toString();
					AnswerAnalysisActivity.bossId = bossId;
					AnswerAnalysisActivity.option1 = option1;
					AnswerAnalysisActivity.option2 = option2;
					ActivityUtils.startActivity(getApplicationContext(), AnswerAnalysisActivity.class);
					finish();
				}
				else {//观点
					AnswerCreateActivity.qid = qid;
					AnswerCreateActivity.subject = questionTitle.getText().toString();
					AnswerCreateActivity.bossId = bossId;
					ActivityUtils.startActivity(getApplicationContext(), AnswerCreateActivity.class);
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_task_detail;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		// BOTH enables pulling either way. Pull down only closes after a second with a toast; pull
		// up loads the next answer page.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		// These first visibilities come from the list screen's flag. The server's isDo and
		// isAccept overwrite them once the question arrives.
		if ( WarlordsFragment.isTmz == 1 ) {//有投名状
			questionSecrect.setVisibility(View.GONE);
			btnAnswer.setVisibility(View.VISIBLE);
			bottom.setVisibility(View.GONE);
		}
		else {//无投名状
			questionSecrect.setVisibility(View.VISIBLE);
			btnAnswer.setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);
		}
		// An indicator still showing is closed first, so only one is on screen when the new one
		// opens.
		if ( loadingView.isLoading() ) {
			loadingView.dismissLoading();
		}

		loadingView.showLoading("正在加载...");
		PhoneLoginResult phoneLoginResult = SPreference.readLoginInfo("login_info");
		RequestManager.getInstance().call(new QuesitionApi(new QuestionParams(phoneLoginResult.getAccessToken(), bossId, ""),
				resultQuestionListener, errorListener));

		scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

				// Nothing is reloaded on pull down: the pull is closed after 1000 ms with a toast.
				scrollView.postDelayed(new Runnable() {
					@Override public void run() {
						scrollView.onRefreshComplete();
						ActivityUtils.toast("已无更多数据");
					}
				}, 1000);
			}

			@Override public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// currentPage is advanced before the check. With totalPage 3, pulls ask for pages
				// 1 and 2, and the third pull only shows the toast. It keeps rising on later
				// pulls, since only a side change lowers it.
				currentPage++;
				if ( currentPage < totalPage ) {
					PhoneLoginResult phoneLoginResult = SPreference.readLoginInfo("login_info");
					RequestManager.getInstance().call(new QuesitionAnswerListsApi(new QuestionAnswerListsParams(phoneLoginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)),
							resultAnswersListListener, errorListener));
				}
				else {
					scrollView.postDelayed(new Runnable() {
						@Override public void run() {
							scrollView.onRefreshComplete();
							ActivityUtils.toast("已无更多数据");
						}
					}, 1000);
				}
			}
		});
	}

	/**
	 * Builds a new list and adapter, installs the side switcher, and asks for the current side's
	 * answers at currentPage. The adapter gets mode 0 for type 2 and 1 otherwise. A second call
	 * would replace the adapter and drop the answers already loaded.
	 */
	private void getAnswersList() {
		if ( loadingView.isLoading() ) {
			loadingView.dismissLoading();
		}

		loadingView.showLoading("正在加载...");
		pullToRefreshGridView.setVisibility(View.VISIBLE);
		allAnswers = new LinkedList<>();
		if ( questionTypeInt == 2 ) {
			answersAdapter = new AnswersAdapter(allAnswers, this, 0);
		}
		else {
			answersAdapter = new AnswersAdapter(allAnswers, this, 1);
		}

		// Switching side empties the list and reloads that side from its first page.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The answer button is hidden on every side switch.
				btnAnswer.setVisibility(View.GONE);
				if ( checkedId == R.id.rb_oppose ) {
					questionOption = "2";
					answersAdapter.clear();
				}
				else {
					questionOption = "1";
					answersAdapter.clear();
				}
				loadingView.showLoading("正在加载...");
				// Both counters return to 0, so the new side starts at page 0 and the pull-up
				// check waits for that response's totalPage.
				currentPage = 0;
				totalPage = 0;
				PhoneLoginResult phoneLoginResult = SPreference.readLoginInfo("login_info");
				RequestManager.getInstance().call(new QuesitionAnswerListsApi(new QuestionAnswerListsParams(phoneLoginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)),
						resultAnswersListListener, errorListener));
			}
		});
		pullToRefreshGridView.setAdapter(answersAdapter);

		PhoneLoginResult phoneLoginResult = SPreference.readLoginInfo("login_info");
		RequestManager.getInstance().call(new QuesitionAnswerListsApi(new QuestionAnswerListsParams(phoneLoginResult.getAccessToken(), qid, "", questionOption, String.valueOf(currentPage)),
				resultAnswersListListener, errorListener));
	}

	Response.Listener<QuestionResult> resultQuestionListener = new Response.Listener<QuestionResult>() {
		@Override
		public void onResponse(QuestionResult response) {
			if ( response != null ) {
				ImageUtils.displayImage(headerImg, response.getAvatar());
				name.setText(response.getTruename());
				doing.setText(response.getDoing());
				tag.setText(response.getTag1());
				// qid is kept as text; the buttons and answer requests use it from here on.
				qid = String.valueOf(response.getQid());
				dateline.setText(response.getExcetime());
				questionType.setText(response.getTypeName());
				questionTypeInt = response.getType();
				// The point may come as null or as the text "null". Either way the score text and
				// the answer screens' points are left as they are.
				if ( response.getPoint() != null && !response.getPoint().equals("null") ) {
					score.setText(response.getPoint() + "点");
					AnswerAnalysisActivity.pointCountStr = response.getPoint() + "点";
					AnswerActionActivity.pointCountStr = response.getPoint() + "点";
					AnswerCreateActivity.pointCountStr = response.getPoint() + "点";
				}
				questionContent.setText(response.getTypeMarks());
				questionTitle.setText(response.getSubject());
				subjectContent = response.getSubject();
				option1 = response.getOption1();
				option2 = response.getOption2();

				// The vote-share panel appears only for type 2 when isDo, isAccept and isTmz are
				// all 1. On the first response, rbAgree is checked before getAnswersList installs
				// the group listener, so checking it starts no reload; it matches the default side
				// "1".
				if ( questionTypeInt == 2 && response.getIsDo() == 1 && response.getIsAccept() == 1 && response.getIsTmz() == 1 ) {
					rlAnalysis.setVisibility(View.VISIBLE);
					rbAgree.setChecked(true);
					rbAgree.setText(response.getOption1());
					rbOppose.setText(response.getOption2());
					agreeCountTv.setText("" + response.getOption1Count());
					opposeCountTv.setText("" + response.getOption2Count());
					// Each share is one count over the sum, and each view gets one minus its own
					// share as weight. With 3 and 1 votes, agreeRate is 0.75, so agreeRateTv gets
					// weight 0.25 and opposeRateTv 0.75.
					float agreeRate = (float)response.getOption1Count() / (response.getOption1Count() + response.getOption2Count());
					float opposeRate = (float)response.getOption2Count() / (response.getOption1Count() + response.getOption2Count());
					agreeRateTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1 - agreeRate));
					opposeRateTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1 - opposeRate));
				}
				else {
					rlAnalysis.setVisibility(View.GONE);
				}

				// isVote 0 shows the not-yet-voted icon; any other value shows the voted one.
				if ( response.getIsVote() == 0 ) {//0未赞、1赞过
					warlordsPrise.setImageResource(R.mipmap.task_prise);
				}
				else {
					warlordsPrise.setImageResource(R.mipmap.task_prised);
				}
				// The indicator closes here, before getAnswersList may open it again for the
				// answer list.
				if ( loadingView.isLoading() )loadingView.dismissLoading();

				// isDo and isAccept are applied in this order. When both are 1, the answer button
				// ends visible even though the isDo branch hid it.
				if ( response.getIsDo() == 1 ) {
					questionSecrect.setVisibility(View.GONE);
					questionSecrect.setVisibility(View.GONE);
					btnAnswer.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					getAnswersList();
				}
				else {
					// Without isDo, no answers are requested and the list stays hidden.
					pullToRefreshGridView.setVisibility(View.GONE);
				}
				if ( response.getIsAccept() == 1 ) {
					questionSecrect.setVisibility(View.GONE);
					questionSecrect.setVisibility(View.GONE);
					btnAnswer.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.GONE);
				}

				joinCount.setText("" + response.getAnswerCount());
				Log.i("devlog", "devlog  QuestionResult: " + GsonHelper.writeValue(response));
				Log.i("devlog", "devlog  resultQuestionListener qid: " + qid);
				// The scroll view is made visible only after a non-null response.
				scrollView.setVisibility(View.VISIBLE);
			}
		}
	};


	Response.Listener<BossVoteResult> resultBossVoteListener = new Response.Listener<BossVoteResult>() {
		@Override
		public void onResponse(BossVoteResult bossVoteResult) {
			// A null result goes to Code.handleHeaderCode with the stored Code.code; only a
			// non-null result switches the icon to voted.
			if ( bossVoteResult == null ) {
				Code.handleHeaderCode(Code.code);
			}
			else {
				warlordsPrise.setImageResource(R.mipmap.task_prised);
			}

			if ( loadingView.isLoading() )loadingView.dismissLoading();
		}
	};

	Response.Listener<QuestionAnswerListsResult> resultAnswersListListener = new Response.Listener<QuestionAnswerListsResult>() {
		@Override
		public void onResponse(QuestionAnswerListsResult questionAnswerListsResult) {
			Log.i("devlog", "devlog  QuestionAnswerListsResult response: " + GsonHelper.writeValue(questionAnswerListsResult));
			// Pages are appended through loadMoreData, and each page refreshes totalPage, so the
			// pull-up check uses the latest count. getAnswers() is read for its length, so a
			// non-null result needs a non-null array.
			if ( questionAnswerListsResult != null ) {
				Log.i("devlog", "devlog  QuestionAnswerListsResult count: " + questionAnswerListsResult.getAnswers().length);
				answersAdapter.loadMoreData(questionAnswerListsResult.getAnswers());
				pullToRefreshGridView.setVisibility(View.VISIBLE);
				totalPage = questionAnswerListsResult.getTotalpage();

			}
			if ( loadingView.isLoading() )loadingView.dismissLoading();
			// unbound (null) once the screen is destroyed
			if ( scrollView != null )scrollView.onRefreshComplete();
		}
	};

	Response.Listener<QuestionAcceptResult> resultQuestionAcceptListener = new Response.Listener<QuestionAcceptResult>() {
		@Override
		public void onResponse(QuestionAcceptResult questionAcceptResult) {
			Log.i("devlog", "devlog  resultQuestionListener response: " + GsonHelper.writeValue(questionAcceptResult));
			// A null result shows the dialog and leaves the accept panel as it was. Success hides
			// the panel and shows the answer button, the same state that isAccept 1 gives in the
			// question response.
			if ( questionAcceptResult == null ) {
				CustomBlackDialog.showDialog(TaskDetailActivity.this, "师父云游去,\n    晚点再来吧。");
			}
			else {
				questionSecrect.setVisibility(View.GONE);
				questionSecrect.setVisibility(View.GONE);
				btnAnswer.setVisibility(View.VISIBLE);
				bottom.setVisibility(View.GONE);
				ActivityUtils.toast("接招成功");
			}
			if ( loadingView.isLoading() )loadingView.dismissLoading();
		}
	};

	/**
	 * Shared by all requests here. It only logs and closes the loading view and any pull, leaving
	 * the screen as it was.
	 */
	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError volleyError) {
			Log.i("devlog", "devlog  error.getMessage(): " + volleyError.getMessage());
			if ( loadingView.isLoading() )loadingView.dismissLoading();
			if ( scrollView != null )scrollView.onRefreshComplete();
		}
	};
}
