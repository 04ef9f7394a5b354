/*
 * Shows one question answer, identified by the qlid intent extra, with its author, text, voters
 * and a paged comment list, and lets the user vote, comment, report and share it. initViews reads
 * the cached login, builds the voter avatar array and sends the detail request and the first
 * comments request. Each request is answered by a Response listener field that fills views and
 * dismisses the shared loadingView. Comment paging is driven by currentPage and totalPage: pull-up
 * asks for the next page, and a newly posted comment clears the list and restarts at page 1.
 * Tapping a comment stores its row in positionItem, which the popup's vote, reply and report
 * actions then use to pick that comment's qlcid.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.CommentAdapter;
import com.app.tangkou.network.api.CommentDoVoteApi;
import com.app.tangkou.network.api.QestionAnswerCommentsApi;
import com.app.tangkou.network.api.QuesitionAnswerDetailApi;
import com.app.tangkou.network.api.QuesitionDoCommentApi;
import com.app.tangkou.network.api.QuesitionDoVoteApi;
import com.app.tangkou.network.api.ReportApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.CommentDoVoteParams;
import com.app.tangkou.network.params.QuestionAnswerCommentsParams;
import com.app.tangkou.network.params.QuestionAnswerDetailParams;
import com.app.tangkou.network.params.QuestionDoCommentParams;
import com.app.tangkou.network.params.QuestionDoVoteParams;
import com.app.tangkou.network.params.ReportParams;
import com.app.tangkou.network.result.CommentDoVoteResult;
import com.app.tangkou.network.result.CommentQuestion;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionAnswerCommentsResult;
import com.app.tangkou.network.result.QuestionAnswerDetailDetailResult;
import com.app.tangkou.network.result.QuestionDoCommentResult;
import com.app.tangkou.network.result.QuestionDoVoteResult;
import com.app.tangkou.network.result.ReportResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.utils.ShareUtils;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.ListViewForScrollView;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.app.tangkou.widget.SelectSharePopupWindow;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.LinkedList;

public class QuestionAnalysisDetailActivity extends BaseBackActivity {

    @Bind(R.id.iv_left_more)
    ImageView iv_left_more;
    @Bind(R.id.select)
    ImageView select;
    @Bind(R.id.task_question)
    TextView taskQuestion;
    @Bind(R.id.commentCount)
    TextView commentCount;
    @Bind(R.id.task_name)
    TextView taskName;
    @Bind(R.id.task_time)
    TextView taskTime;
    @Bind(R.id.question_option)
    TextView questionOption;
    @Bind(R.id.question_content)
    TextView questionContent;
    @Bind(R.id.task_header)
    CircleImageView taskHeader;
    @Bind(R.id.task_vote_count)
    TextView voteCount;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ping)
    ImageView ping;
    @Bind(R.id.qin)
    ImageView qin;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.person_num)
    TextView personNum;

    @Bind(R.id.tangzhu_say)
    TextView tangzhuSay;

    @Bind(R.id.warlords_et)
    TextView warlordsEt;
    @Bind(R.id.refresh_scrollview)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.warlords_detail_listview)
    ListViewForScrollView warlordsDetailListview;
    /**
     * Set from each comments reply and compared with currentPage on pull-up; more comment pages
     * are requested only while currentPage stays within it.
     */
    private int totalPage = 0;
    /**
     * One-based comment page index, sent as a string; the first request uses page 1.
     */
    private int currentPage = 1;
    /**
     * Row index of the most recently tapped comment, set in the list's item-click handler before
     * the action popup opens; the popup actions and the comment-vote reply all read it to reach
     * the same comment.
     */
    private int positionItem = 0;
    /**
     * List handed to CommentAdapter in initViews; later code reaches the comments through
     * commentAdapter.getAllComments() instead of this field.
     */
    private LinkedList<CommentQuestion> allComments = null;
    CommentAdapter commentAdapter;
    /**
     * Action popup for a tapped comment, created once in initViews with itemsOnClick as its
     * handler.
     */
    SelectPicPopupWindow menuWindow;
    /**
     * Replaced with a new popup on each iv_left_more tap; itemsShareOnClick dismisses whichever
     * instance is current.
     */
    SelectSharePopupWindow sharePopupWindow;
    ImageView priseView0, priseView1, priseView2, priseView3, priseView4, priseView5, priseView6, priseView7;
    /**
     * Holds the eight voter avatar views in slot order, built in initViews before the detail
     * request that fills them is sent.
     */
    ImageView[] prisesImages;
    /**
     * Login info read once in initViews; questionDoVote and CommentSuccessListener use this copy's
     * token, while the other request paths reread the cache.
     */
    PhoneLoginResult loginResult;
    /**
     * True means the next select tap shows taskQuestion with the pressed icon; false means the
     * next tap hides it again.
     */
    boolean flag = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_analysis_detail;
    }

    private View.OnClickListener itemsShareOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is dismissed before the switch, so it closes even for ids the switch
            // ignores.
            sharePopupWindow.dismiss();

            switch (v.getId()) {
                case R.id.friend:
                    // Friend and moments sharing send the same link, built from the qlid extra,
                    // and the same title, differing only in the second argument to sendWebPage.
                    ShareUtils.sendWebPage(QuestionAnalysisDetailActivity.this, 0, "http://api.app.example/c/creativity.php?qlid=" + getIntent().getStringExtra("qlid"), "堂口\n在校虚拟实习平台", "");
                    break;
                case R.id.moments:
                    ShareUtils.sendWebPage(QuestionAnalysisDetailActivity.this, 1, "http://api.app.example/c/creativity.php?qlid=" + getIntent().getStringExtra("qlid"), "堂口\n在校虚拟实习平台", "");
                    break;
                case R.id.report:
                    // Reports the question itself rather than a comment; see report().
                    report();
                    break;
                default:
                    break;
            }
        }
    };


    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            //读取缓存中的登录信息
            PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
            // This local shadows the loginResult field, so these actions use the token as cached
            // at tap time.
            switch (v.getId()) {
                case R.id.popu_prise:
                    loadingView.showLoading("正在提交...");
                    // Votes for the comment at positionItem; the reply listener adds one to that
                    // same row's count, so positionItem must not move to another row before the
                    // reply arrives.
                    RequestManager.getInstance().call(new CommentDoVoteApi(new CommentDoVoteParams(loginResult.getAccessToken(), commentAdapter.getAllComments().get(positionItem).getQlcid(), ""), resultCommentVoteListener, errorListener));
                    break;
                case R.id.popu_reply:
                    // Opens CommentInputActivity with both the question's qlid and the tapped
                    // comment's qlcid.
                    Intent intent = new Intent(QuestionAnalysisDetailActivity.this.getApplicationContext(), CommentInputActivity.class);
                    intent.putExtra("qlid", getIntent().getStringExtra("qlid"));
                    intent.putExtra("qlcid", commentAdapter.getAllComments().get(positionItem).getQlcid());
                    QuestionAnalysisDetailActivity.this.startActivity(intent);
                    break;
                case R.id.popu_report:
                    loadingView.showLoading("正在提交...");
                    // Same report endpoint and listener as report(), but with the tapped comment's
                    // qlcid in place of the question's qlid.
                    RequestManager.getInstance().call(new ReportApi(new ReportParams("1", commentAdapter.getAllComments().get(positionItem).getQlcid(), loginResult.getAccessToken(), ""), resultCommentReportListener, errorListener));
                    break;
            }
        }
    };
    Response.Listener<CommentDoVoteResult> resultCommentVoteListener = new Response.Listener<CommentDoVoteResult>() {
        @Override
        public void onResponse(CommentDoVoteResult response) {
            if (response != null) {
                ActivityUtils.toast("点赞成功");
                // Updates the count locally instead of reloading: a stored count of "4" is parsed,
                // becomes 5, and is written back as "5" before the list redraws.
                int voteAdd = Integer.valueOf(commentAdapter.getAllComments().get(positionItem).getVoteCount()) + 1;
                commentAdapter.getAllComments().get(positionItem).setVoteCount(String.valueOf(voteAdd));
                commentAdapter.notifyDataSetChanged();
            } else {
                // A null reply is handled by Code.handleHeaderCode using the status held in
                // Code.code.
                Code.handleHeaderCode(Code.code);
            }
            // Each listener ends this way, closing the shared loading view whether or not the
            // reply was usable.
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Builds a separate share popup on each call; its local menuWindow shadows the field, so the
     * comment action popup is untouched. The prise slot is hidden while carrying the share link,
     * and the reply and report slots are relabelled as the two share targets.
     */
    private void share(View view) {
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, null);
        menuWindow.setPriseBtnView("http://api.app.example/c/creativity.php?qlid=" + getIntent().getStringExtra("qlid"), View.GONE).setReplyBtnView("分享至朋友圈", View.VISIBLE).setReplyBtnIcon(0, 10).setOnReplyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply slot shares with second argument 1, as the moments case in
                // itemsShareOnClick does.
                ShareUtils.sendWebPage(QuestionAnalysisDetailActivity.this, 1, "http://api.app.example/c/creativity.php?qlid=" + getIntent().getStringExtra("qlid"), "堂口\n在校虚拟实习平台", "");
            }
        }).setReportBtnView("分享给微信好友", View.VISIBLE).setReportBtnIcon(0, 10).setOnReportOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report slot uses 0, as the friend case in itemsShareOnClick does.
                ShareUtils.sendWebPage(QuestionAnalysisDetailActivity.this, 0, "http://api.app.example/c/creativity.php?qlid=" + getIntent().getStringExtra("qlid"), "堂口\n在校虚拟实习平台", "");
            }
        });
        menuWindow.showPopup(view, Gravity.BOTTOM, 0, 0);
    }

    Response.Listener<QuestionDoCommentResult> CommentSuccessListener = new Response.Listener<QuestionDoCommentResult>() {
        @Override
        public void onResponse(QuestionDoCommentResult response) {
            if (response != null) {
                ActivityUtils.toast("提交成功");
                // Clearing the list and resetting currentPage to 1 makes the reload below rebuild
                // the comments from the first page.
                commentAdapter.getAllComments().clear();
                //再次获取评论列表，从第一页起
                currentPage = 1;
                // Uses the loginResult field read in initViews; the reply goes to
                // resultCommentListener, which also refreshes totalPage.
                RequestManager.getInstance().call(new QestionAnswerCommentsApi(new QuestionAnswerCommentsParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"), "", String.valueOf(currentPage)), resultCommentListener, errorListener));
                ActivityUtils.closeInputKeyboard(QuestionAnalysisDetailActivity.this);
            } else {
                ActivityUtils.toast("提交失败");
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
    Response.Listener<QuestionAnswerCommentsResult> resultCommentListener = new Response.Listener<QuestionAnswerCommentsResult>() {
        @Override
        public void onResponse(QuestionAnswerCommentsResult response) {
            if (response != null) {
                // A reply without a comments array shows the no-data text in place of the list.
                if (response.getComments() == null) {
                    tvNodata.setVisibility(View.VISIBLE);
                    warlordsDetailListview.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                    warlordsDetailListview.setVisibility(View.VISIBLE);
                    // Hands this page's comments to the adapter and redraws the list.
                    commentAdapter.loadMoreData(response.getComments());
                    commentAdapter.notifyDataSetChanged();
                }
                // Set on every non-null reply, including one without comments, and it bounds the
                // next pull-up.
                totalPage = response.getTotalpage();
            } else {
                // A null reply is treated like an empty one: a toast is shown and the list is
                // hidden.
                ActivityUtils.toast("获取数据失败");
                tvNodata.setVisibility(View.VISIBLE);
                warlordsDetailListview.setVisibility(View.GONE);
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
    // 处理返回值

    Response.Listener<QuestionAnswerDetailDetailResult> resultListener = new Response.Listener<QuestionAnswerDetailDetailResult>() {
        @Override
        public void onResponse(QuestionAnswerDetailDetailResult response) {
            if (response != null) {
                taskQuestion.setText(response.getSubject());
                // The comment count is shown with a fixed suffix appended; the vote count is shown
                // as received.
                commentCount.setText(response.getCommentCount() + "个评论");
                taskName.setText(response.getNickname());
                taskTime.setText(response.getDatetime());
                questionContent.setText(response.getContent());
                voteCount.setText(response.getVoteCount());
                questionOption.setText(response.getOption());
                ImageUtils.displayImage(taskHeader, response.getAvatar());

                // The hadview and hadvote flags show the ping and qin images only when they equal
                // 1; any other value hides them.
                if (response.getHadview() == 1) {
                    ping.setVisibility(View.VISIBLE);
                } else {
                    ping.setVisibility(View.GONE);
                }

                if (response.getHadvote() == 1) {
                    qin.setVisibility(View.VISIBLE);
                } else {
                    qin.setVisibility(View.GONE);
                }

                taskQuestion.setText(response.getSubject());
                commentCount.setText(response.getCommentCount() + "个评论");
                taskName.setText(response.getNickname());
                taskTime.setText(response.getDatetime());
                // personNum joins the vote count with a fixed suffix; the question-vote reply
                // rewrites it the same way.
                personNum.setText(response.getVoteCount() + "人给了高见");
                questionContent.setText(response.getContent());
                voteCount.setText(response.getVoteCount());
                ImageUtils.displayImage(taskHeader, response.getAvatar());

                tangzhuSay.setText(response.getBc());

                // Fills slots 0..n-1, one per vote, up to the eight entries prisesImages holds.
                // Slots past n keep whatever visibility they already had.
                for (int i = 0; i < response.getVotes().length && i < prisesImages.length; i++) {
                    prisesImages[i].setVisibility(View.VISIBLE);
                    ImageUtils.displayImage(prisesImages[i], response.getVotes()[i].getAvatar());
                }

            } else {
                ActivityUtils.toast("获取数据失败");
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    Response.Listener<QuestionDoVoteResult> resultQuestionDoVoteListener = new Response.Listener<QuestionDoVoteResult>() {
        @Override
        public void onResponse(QuestionDoVoteResult response) {

            // On success, the returned total replaces both the vote count and the personNum line
            // rather than adding one locally.
            if (response == null) {
                Code.handleHeaderCode(Code.code);
            } else {
                voteCount.setText(response.getVoteCount());
                ActivityUtils.toast("点高见成功");
                personNum.setText(response.getVoteCount() + "人给了高见");


                View view = LayoutInflater.from(QuestionAnalysisDetailActivity.this).inflate(R.layout.activity_question_analysis_detail, null);
                view.invalidate();


            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
    Response.Listener<ReportResult[]> resultCommentReportListener = new Response.Listener<ReportResult[]>() {
        @Override
        public void onResponse(ReportResult[] response) {
            // A null reply is a refused report.
            if (response != null) {
                ActivityUtils.toast("举报成功");
            } else {
                ActivityUtils.toast("举报失败");
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
    // 错误处理回调函数

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Failures from every request end here: the message is logged under the appdev tag and
            // the loading view is closed, with no toast.
            Log.i("appdev", "appdev  error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate; initViews uses the bound view fields and loadingView.
        initViews();

    }

    /**
     * These ids match the ones the view binder attaches listeners to; each tap is dispatched on
     * the view's id below.
     */
    @OnClick({R.id.select, R.id.task_vote_count, R.id.warlords_send, R.id.iv_left_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select:
                // Starting from flag true, one tap shows the question and sets flag to false; the
                // next tap hides it and sets flag back to true.
                if (flag) {
                    select.setImageDrawable(getResources().getDrawable(R.mipmap.select_press));
                    taskQuestion.setVisibility(View.VISIBLE);
                    flag = false;
                } else {
                    select.setImageDrawable(getResources().getDrawable(R.mipmap.select_normal));
                    taskQuestion.setVisibility(View.GONE);
                    flag = true;
                }
                break;
            /**
             * 评论
             */
            case R.id.warlords_send:
                // Blank or whitespace-only input is refused before any request is made; the text
                // that is sent is trimmed in the same way.
                if (warlordsEt.getText().toString().trim().equals("")) {
                    ActivityUtils.toast("请说点什么吧...");
                } else {
                    // Closes any loading view that is still showing, so the submit message
                    // replaces it.
                    if (loadingView.isLoading()) {
                        loadingView.dismissLoading();
                    }
                    loadingView.showLoading("正在提交...");
                    //读取缓存中的登录信息
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    // Posts the comment under the qlid and qlcid extras of the intent that opened
                    // this activity; CommentSuccessListener reloads the list on success.
                    RequestManager.getInstance().call(new QuesitionDoCommentApi(new QuestionDoCommentParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"), getIntent().getStringExtra("qlcid"), warlordsEt.getText().toString().trim(), ""), CommentSuccessListener, errorListener));
                }
                break;
            case R.id.task_vote_count:
                questionDoVote();
                break;
            case R.id.iv_left_more:
                //实例化SelectSharePopupWindow
                sharePopupWindow = new SelectSharePopupWindow(this, itemsShareOnClick);
                //显示窗口
                sharePopupWindow.showAtLocation((View) this.findViewById(R.id.main_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Reports the question by its qlid; the reply goes to the same listener as comment reports, so
     * both paths show the same toasts.
     */
    private void report() {
        loadingView.showLoading("正在提交...");
        //读取缓存中的登录信息
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        RequestManager.getInstance().call(new ReportApi(new ReportParams("1", getIntent().getStringExtra("qlid"), loginResult.getAccessToken(), ""), resultCommentReportListener, errorListener));
    }

    /**
     * Uses the loginResult field from initViews, so it depends on that read having found login
     * info.
     */
    private void questionDoVote() {
        loadingView.showLoading("正在提交...");
        RequestManager.getInstance().call(new QuesitionDoVoteApi(new QuestionDoVoteParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"), ""), resultQuestionDoVoteListener, errorListener));
    }

    private void initViews() {
        title.setText("任务");
        warlordsEt.clearFocus();
        iv_left_more.setVisibility(View.VISIBLE);
        // Cached for questionDoVote and CommentSuccessListener; the request setup below reads the
        // cache again into a local.
        this.loginResult = SPreference.readLoginInfo("login_info");
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick);

        // The eight avatar slots are looked up directly instead of being bound, and they are
        // collected into prisesImages before the detail request that fills them.
        priseView0 = (ImageView) findViewById(R.id.detail_header_img0);
        priseView1 = (ImageView) findViewById(R.id.detail_header_img1);
        priseView2 = (ImageView) findViewById(R.id.detail_header_img2);
        priseView3 = (ImageView) findViewById(R.id.detail_header_img3);
        priseView4 = (ImageView) findViewById(R.id.detail_header_img4);
        priseView5 = (ImageView) findViewById(R.id.detail_header_img5);
        priseView6 = (ImageView) findViewById(R.id.detail_header_img6);
        priseView7 = (ImageView) findViewById(R.id.detail_header_img7);
        prisesImages = new ImageView[]{priseView0, priseView1, priseView2, priseView3, priseView4, priseView5, priseView6, priseView7};

        if (loadingView.isLoading()) {
            loadingView.dismissLoading();
        }
        loadingView.showLoading("正在加载...");
        //读取缓存中的登录信息
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");

        // The detail request and the comments request are sent together, and each reply dismisses
        // the loading view, so the view closes when the first reply arrives.
        RequestManager.getInstance().call(new QuesitionAnswerDetailApi(new QuestionAnswerDetailParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"), ""), resultListener, errorListener));
        RequestManager.getInstance().call(new QestionAnswerCommentsApi(new QuestionAnswerCommentsParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"), "", String.valueOf(currentPage)), resultCommentListener, errorListener));
        // commentAdapter is assigned only after the comments request is issued, so
        // resultCommentListener relies on that reply arriving after initViews has returned.
        allComments = new LinkedList<CommentQuestion>();
        commentAdapter = new CommentAdapter(allComments, getApplicationContext());
        warlordsDetailListview.setAdapter(commentAdapter);

        //设置刷新模式 上下都刷新
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads nothing: after 1000 ms it ends the refresh animation and shows
                // a no-more-data toast.
                scrollView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 更新界面
                        scrollView.onRefreshComplete();
                        ActivityUtils.toast("已无更多数据");
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 获取更多数据

                currentPage++;
                if (currentPage <= totalPage) {
                    //读取缓存中的登录信息
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    RequestManager.getInstance().call(new QestionAnswerCommentsApi(new QuestionAnswerCommentsParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"), "", String.valueOf(currentPage)), resultCommentListener, errorListener));
                    // The refresh animation ends on a fixed 1000 ms timer, whether or not the page
                    // reply has arrived.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    // 更新界面
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 更新界面
                            scrollView.onRefreshComplete();
                            ActivityUtils.toast("已无更多数据");
                        }
                    }, 1000);
                }
            }
        });

        warlordsDetailListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 记录所点评论的位置，供弹窗操作使用
                positionItem = position;
                // action_detail_title is looked up on each tap to anchor the popup; the popup
                // itself is the single instance built earlier in initViews.
                menuWindow.showAtLocation((View) QuestionAnalysisDetailActivity.this.findViewById(R.id.action_detail_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

}
