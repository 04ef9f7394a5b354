/*
 * Shows one answer, chosen by the "qlid" intent extra, together with its comments, and lets the
 * user vote, comment, report and share. initViews reads the stored login and sends the detail
 * request and the first comments page. It also sets up pull-to-refresh, the comment list and the
 * popup menus. Each Volley listener writes into the bound views or the comment adapter and
 * dismisses the shared loadingView. A comment tap sets positionItem, which tells the menu actions
 * which comment to act on. currentPage and totalPage drive the paging.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.CommentAdapter;
import com.app.tangkou.adapter.ImagesAdapter;
import com.app.tangkou.data.ImageUrl;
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
import com.app.tangkou.network.result.CheckVoteResult;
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

/**
 * 虚拟实习详情
 */
public class QuestionActionDetailActivity extends BaseBackActivity {
    @Bind(R.id.iv_left_more)
    ImageView iv_left_more;
    @Bind(R.id.task_question) TextView taskQuestion;
    @Bind(R.id.commentCount) TextView commentCount;
    @Bind(R.id.person_num) TextView person_num;
    @Bind(R.id.select) ImageView select;
    @Bind(R.id.task_name) TextView taskName;
    @Bind(R.id.task_time) TextView taskTime;
    @Bind(R.id.question_content) TextView questionContent;
    @Bind(R.id.task_header) CircleImageView taskHeader;
    @Bind(R.id.task_vote_count) TextView voteCount;
    @Bind(R.id.ims_grid) GridView imgsGrid;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.ping) ImageView ping;
    @Bind(R.id.qin) ImageView qin;
    @Bind(R.id.tv_nodata) TextView tvNodata;
    @Bind(R.id.warlords_et) TextView warlordsEt;
    @Bind(R.id.refresh_scrollview) PullToRefreshScrollView scrollView;
    @Bind(R.id.warlords_detail_listview) ListViewForScrollView warlordsDetailListview;
    @Bind(R.id.tangzhu_say) TextView tangzhuSay;

    /**
     * imgsList backs imagesAdapter from initViews on. The detail reply adds images through the
     * adapter, not through this field.
     */
    ImagesAdapter imagesAdapter;
    LinkedList<ImageUrl> imgsList;

    /**
     * Set from each comments reply. Paging stops once currentPage passes this value, see
     * onPullUpToRefresh.
     */
    private int totalPage = 0;// 回答总页
    /**
     * Starts at 1. It is reset to 1 after a posted comment and increased before each pull-up
     * check.
     */
    private int currentPage = 1;// 当前页码--分页
    /**
     * An index into commentAdapter's list. It is written by the item click before the menu opens
     * and read by each of the menu actions and the vote listeners.
     */
    private int positionItem = 0;// 当前评论的位置：用户对这条评论点赞
    /**
     * Created in initViews and handed to commentAdapter. Later code reaches the comments through
     * commentAdapter.getAllComments().
     */
    private LinkedList<CommentQuestion> allComments = null;// 评论
    CommentAdapter commentAdapter;
    /**
     * Read once in initViews. It supplies the access token for the detail, vote, report and
     * comment-refresh requests, while some click paths read the login again into a local.
     */
    PhoneLoginResult loginResult;

    SelectPicPopupWindow menuWindow;
    SelectSharePopupWindow sharePopupWindow;
    /**
     * Taken from an alert_dialog layout inflated in initViews. The check-vote and comment-vote
     * listeners change its label.
     */
    private Button  prise;
    /**
     * Holds 0 or 1 once checkVoteListenner has run, and resultCommentVoteListener chooses between
     * its toast and the relabel by this value.
     */
    int zan =0;
    /**
     * While true, the next select click shows taskQuestion with the pressed icon. While false, the
     * next click hides it with the normal icon.
     */
    boolean flag = true;


    /**
     * A single handler serves the five views that the binder wires, dispatched by id.
     * task_vote_summary has no case of its own.
     */
    @OnClick({R.id.task_vote_summary,R.id.warlords_send,R.id.task_vote_count,R.id.select,R.id.iv_left_more})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.task_vote_count: //赞
                questionDoVote();
                break;
            case R.id.warlords_send: //评论
                // Input that is empty after trimming sends nothing and only shows a toast.
                if(warlordsEt.getText().toString().trim().equals("")){
                    ActivityUtils.toast("请说点什么吧...");
                }else{
                    // A loading dialog that is still showing is closed first, so the submit
                    // message replaces it.
                    if (loadingView.isLoading()) loadingView.dismissLoading();
                    loadingView.showLoading("正在提交...");
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    // Posts the trimmed text against the "qlid" and "qlcid" extras as the caller
                    // supplied them. The reply goes to CommentSuccessListener.
                    RequestManager.getInstance().call(new QuesitionDoCommentApi(
                            new QuestionDoCommentParams(loginResult.getAccessToken(),
                                    getIntent().getStringExtra("qlid"),
                                    getIntent().getStringExtra("qlcid"),
                                    warlordsEt.getText().toString().trim(),
                                    ""), CommentSuccessListener, errorListener));
                }
                break;
            // This is a pure view toggle with no request. The flag field remembers which state the
            // next click should switch to.
            case R.id.select: {
                     if(flag){
                         select.setImageDrawable(getResources().getDrawable(R.mipmap.select_press));
                         taskQuestion.setVisibility(View.VISIBLE);
                         flag = false;
                     }else{
                         select.setImageDrawable(getResources().getDrawable(R.mipmap.select_normal));
                         taskQuestion.setVisibility(View.GONE);
                         flag = true;
                     }
                     break;
            }
            case R.id.iv_left_more: //举报（分享）
                // The share popup is anchored to main_title, and its buttons are handled by
                // itemsShareOnClick.
                sharePopupWindow = new SelectSharePopupWindow(QuestionActionDetailActivity.this, itemsShareOnClick);
                sharePopupWindow.showAtLocation((View) findViewById(R.id.main_title),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * A non-null result counts as success. The cleared list then starts again from the first
     * comments page so it shows the comments as they now stand, and the keyboard is closed.
     */
    Response.Listener<QuestionDoCommentResult> CommentSuccessListener=new Response.Listener<QuestionDoCommentResult>() {
        @Override
        public void onResponse(QuestionDoCommentResult result) {
            if(result!=null){
                ActivityUtils.toast("提交成功");
                // The list is emptied before page 1 is requested because resultCommentListener
                // appends. Without the clear, the fresh page would repeat comments already shown.
                commentAdapter.getAllComments().clear();
                currentPage = 1;
                RequestManager.getInstance().call(new QestionAnswerCommentsApi(
                        new QuestionAnswerCommentsParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"), "", String.valueOf(currentPage)), resultCommentListener, errorListener));
                ActivityUtils.closeInputKeyboard(QuestionActionDetailActivity.this);
            }else{
                ActivityUtils.toast("提交失败");
            }
            if (loadingView.isLoading()) loadingView.dismissLoading();
        }
    };


    /**
     * Handles every comments page. Pages are appended through loadMoreData, so each reply adds to
     * the list. A reply with null comments shows tvNodata and hides the list, even when earlier
     * pages are already on screen.
     */
    Response.Listener<QuestionAnswerCommentsResult> resultCommentListener = new Response.Listener<QuestionAnswerCommentsResult>() {
        @Override
        public void onResponse(QuestionAnswerCommentsResult result) {
            if (null != result) {
                if(null==result.getComments()){
                    tvNodata.setVisibility(View.VISIBLE);
                    warlordsDetailListview.setVisibility(View.GONE);
                }else{
                    tvNodata.setVisibility(View.GONE);
                    warlordsDetailListview.setVisibility(View.VISIBLE);
                    commentAdapter.loadMoreData(result.getComments());
                    commentAdapter.notifyDataSetChanged();
                }
                // totalPage is refreshed from every non-null reply, including one without
                // comments, and onPullUpToRefresh compares against it.
                totalPage = result.getTotalpage();

            } else {
                ActivityUtils.toast("获取数据失败");
                tvNodata.setVisibility(View.VISIBLE);
                warlordsDetailListview.setVisibility(View.GONE);
            }
            if (loadingView.isLoading()) loadingView.dismissLoading();
        }
    };
    /**
     * The friend and moments buttons share the same page and texts and differ only in the second
     * argument to sendWebPage, 0 or 1. The report button files the whole answer through report().
     * The popup closes before any of these.
     */
    private View.OnClickListener itemsShareOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            sharePopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.friend:
                    ShareUtils.sendWebPage(QuestionActionDetailActivity.this, 0,
                            "http://api.app.example/c/creativity.php?qlid="+getIntent().getStringExtra("qlid"),
                            "堂口\n在校虚拟实习平台",
                            "");
                    break;
                case R.id.moments:
                    ShareUtils.sendWebPage(QuestionActionDetailActivity.this, 1,
                            "http://api.app.example/c/creativity.php?qlid="+getIntent().getStringExtra("qlid"),
                            "堂口\n在校虚拟实习平台",
                            "");
                    break;
                case R.id.report:
                    report();
                    break;
            }
        }
    };

    /**
     * Each action works on the comment at positionItem in the adapter's list, so it relies on that
     * index still being valid after any reload.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            menuWindow.dismiss();
            PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
            switch (v.getId()) {
                case R.id.popu_prise:
                    loadingView.showLoading("正在提交...");
                    // The reply is handled by resultCommentVoteListener, which adds one to that
                    // comment's count.
                    RequestManager.getInstance().call(new CommentDoVoteApi(
                            new CommentDoVoteParams(loginResult.getAccessToken(),
                                    commentAdapter.getAllComments().get(positionItem).getQlcid(),
                                    ""), resultCommentVoteListener, errorListener));
                    break;
                case R.id.popu_reply:
                    // Passes the answer id and the selected comment's qlcid to the reply screen.
                    Intent intentNew = new Intent(QuestionActionDetailActivity.this.getApplicationContext(),
                            CommentInputActivity.class);
                    intentNew.putExtra("qlid", getIntent().getStringExtra("qlid"));
                    intentNew.putExtra("qlcid",commentAdapter.getAllComments().get(positionItem).getQlcid());
                    startActivity(intentNew);
                    break;
                case R.id.popu_report:
                    loadingView.showLoading("正在提交...");
                    // A report is filed by the selected comment's qlcid with type "1"; report()
                    // files the answer itself by the "qlid" extra.
                    RequestManager.getInstance().call(new ReportApi(
                            new ReportParams("1",commentAdapter.getAllComments().get(positionItem).getQlcid(),
                                    loginResult.getAccessToken(),""), resultCommentReportListener, errorListener));
                    break;
            }
        }
    };


    /**
     * Fills the header from the detail reply. ping is shown only when hadview is exactly 1, and
     * qin only when hadvote is exactly 1. Any other value hides them.
     */
    Response.Listener<QuestionAnswerDetailDetailResult> resultListener = new Response.Listener<QuestionAnswerDetailDetailResult>() {
        @Override
        public void onResponse(QuestionAnswerDetailDetailResult result) {
            if (null != result) {

                if(result.getHadview()==1)
                {
                    ping.setVisibility(View.VISIBLE);
                }else{
                    ping.setVisibility(View.GONE);
                }
                if(result.getHadvote()==1)
                {
                    qin.setVisibility(View.VISIBLE);
                }else{
                    qin.setVisibility(View.GONE);
                }
                taskQuestion.setText(result.getSubject());
                // The counts are concatenated into display text, so a count of 5 becomes "5"
                // followed by the suffix.
                commentCount.setText(result.getCommentCount()+"个评论");
                taskName.setText(result.getNickname());
                taskTime.setText(result.getDatetime());
                person_num.setText(result.getVoteCount()+"人给了高见");
                // The images are appended to imagesAdapter's list, which starts empty.
                imagesAdapter.loadMoreData(result.getImgs());
                questionContent.setText(result.getContent());
                voteCount.setText(result.getVoteCount());
                ImageUtils.displayImage(taskHeader, result.getAvatar());
                tangzhuSay.setText(result.getBc());
                // Shows one avatar per vote in vote order. Slot i of the eight-entry prisesImages
                // receives vote i; votes past the eighth get no slot.
                for(int i=0;i<result.getVotes().length && i<prisesImages.length;i++)
                {
                    prisesImages[i].setVisibility(View.VISIBLE);
                    ImageUtils.displayImage(prisesImages[i], result.getVotes()[i].getAvatar());
                }
            } else {
                ActivityUtils.toast("获取数据失败");
            }
            if (loadingView.isLoading()) loadingView.dismissLoading();
        }
    };

    // 赞
    Response.Listener<QuestionDoVoteResult> resultQuestionDoVoteListener = new Response.Listener<QuestionDoVoteResult>() {
        @Override
        public void onResponse(QuestionDoVoteResult result) {
            // A null reply passes Code.code to Code.handleHeaderCode. Otherwise the new total goes
            // into both vote displays.
            if (null==result) {
                Code.handleHeaderCode(Code.code);
            } else {
                    voteCount.setText(result.getVoteCount());
                person_num.setText(result.getVoteCount()+"人给了高见");
                scrollView.invalidate();
            }
            if (loadingView.isLoading()) loadingView.dismissLoading();
        }
    };

    // 评论赞
    Response.Listener<CommentDoVoteResult> resultCommentVoteListener = new Response.Listener<CommentDoVoteResult>() {
        @Override
        public void onResponse(CommentDoVoteResult result) {
            // The toast is shown only while zan is 0. Any other value sets zan to 1 and relabels
            // prise instead. In both cases the comment counts one more like and the list is
            // redrawn.
            if (result != null) {
                if(zan==0){
                    ActivityUtils.toast("点赞成功");
                }else{
                    zan=1;
                    prise.setText("取消赞");
                }
                // The vote count is kept as a string. "4" is parsed, increased to 5 and stored
                // back as "5".
                commentAdapter.getAllComments().get(positionItem)
                        .setVoteCount(String.valueOf(Integer.valueOf(commentAdapter.getAllComments().get(positionItem).getVoteCount()) + 1));
                commentAdapter.notifyDataSetChanged();
                warlordsDetailListview.invalidate();
            } else {
                Code.handleHeaderCode(Code.code);
            }
            if (loadingView.isLoading()) loadingView.dismissLoading();
        }
    };

    /**
     * zan is set from the check reply: a vote count of 0 gives 0 and the label that offers a like,
     * and any other count gives 1. The comment vote for positionItem is then sent, and its reply
     * lands in resultCommentVoteListener.
     */
    Response.Listener<CheckVoteResult> checkVoteListenner = new Response.Listener<CheckVoteResult>() {
        @Override
        public void onResponse(CheckVoteResult result) {

           if(result.getVoteCount()==0){
               prise.setText("赞评论");
               zan=0;
           }else{
               prise.setText("取消赞");
               zan=1;
           }
            RequestManager.getInstance().call(new CommentDoVoteApi(
                    new CommentDoVoteParams(loginResult.getAccessToken(),
                            commentAdapter.getAllComments().get(positionItem).getQlcid(),
                            ""), resultCommentVoteListener, errorListener));
        }
    };

    // 举报
    Response.Listener<ReportResult[]> resultCommentReportListener = new Response.Listener<ReportResult[]>() {
        // A report reply comes as an array. Any non-null array counts as success, even an empty
        // one.
        @Override
        public void onResponse(ReportResult[] result) {
            if (result != null) {
                ActivityUtils.toast("举报成功");
            } else {
                ActivityUtils.toast("举报失败");
            }
            if (loadingView.isLoading()) loadingView.dismissLoading();
        }
    };

    /**
     * On a network error this only logs the message and closes the loading view. The lists and
     * views keep their current state and no toast is shown.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("devuser", "devuser  error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) loadingView.dismissLoading();
        }
    };

    /**
     * initViews uses the bound view fields straight away, so it runs after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Eight avatar slots are looked up in initViews and stored in prisesImages in order from 0 to
     * 7. The detail reply fills them by vote index.
     */
    ImageView priseView0,priseView1,priseView2,priseView3,priseView4,priseView5,priseView6,priseView7;
    ImageView[] prisesImages;

    /**
     * Sets up the screen, sends the first requests and attaches the listeners. Its steps use the
     * bound fields and loadingView.
     */
    private void initViews() {
        title.setText("任务");
        warlordsEt.clearFocus();
        iv_left_more.setVisibility(View.VISIBLE);

        imgsList = new LinkedList<>();
        imagesAdapter = new ImagesAdapter(imgsList, this.getApplicationContext());
        imgsGrid.setAdapter(imagesAdapter);

        menuWindow = new SelectPicPopupWindow(QuestionActionDetailActivity.this, itemsOnClick);
        // alert_dialog is inflated here only so its popu_prise button can be found. The inflated
        // view is not attached anywhere in this method.
        View view =  LayoutInflater.from(QuestionActionDetailActivity.this).inflate(R.layout.alert_dialog,null);
        prise = (Button)view.findViewById(R.id.popu_prise);

         priseView0 = (ImageView)findViewById(R.id.detail_header_img0);
         priseView1 = (ImageView)findViewById(R.id.detail_header_img1);
         priseView2 = (ImageView)findViewById(R.id.detail_header_img2);
         priseView3 = (ImageView)findViewById(R.id.detail_header_img3);
         priseView4 = (ImageView)findViewById(R.id.detail_header_img4);
         priseView5 = (ImageView)findViewById(R.id.detail_header_img5);
         priseView6= (ImageView)findViewById(R.id.detail_header_img6);
         priseView7 = (ImageView)findViewById(R.id.detail_header_img7);

         prisesImages = new ImageView[]{priseView0,priseView1,priseView2,priseView3,priseView4,priseView5,priseView6,priseView7};

        // The detail request and the first comments request go out together. Both listeners close
        // the loading view, so whichever reply comes first ends the spinner.
        loadingView.showLoading("正在加载...");
        loginResult= SPreference.readLoginInfo("login_info");
        RequestManager.getInstance().call(new QuesitionAnswerDetailApi(
                new QuestionAnswerDetailParams(loginResult.getAccessToken(),getIntent().getStringExtra("qlid"),""), resultListener, errorListener));

        // The first comments page is number 1, sent as the string "1".
        RequestManager.getInstance().call(new QestionAnswerCommentsApi(
                new QuestionAnswerCommentsParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"), "", String.valueOf(currentPage)), resultCommentListener, errorListener));

        // The adapter is created after the requests are sent. The comment listeners depend on
        // commentAdapter already being set by the time their reply is handled.
        allComments = new LinkedList<CommentQuestion>();
        commentAdapter = new CommentAdapter(allComments, this.getApplicationContext());
        warlordsDetailListview.setAdapter(commentAdapter);
        //设置刷新模式 上下都刷新
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            // Pull-down never reloads anything. It only closes the indicator after 1000 ms and
            // shows the no-more-data toast.
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                scrollView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                        ActivityUtils.toast("已无更多数据");
                    }
                }, 1000);

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // The page counter is incremented before the check. With totalPage 3, pulls ask
                // for pages 2 and 3, and the third pull reaches 4 and only shows the no-more-data
                // toast. currentPage keeps growing on every further pull.
                currentPage++;
                if (currentPage <= totalPage) {
                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    RequestManager.getInstance().call(new QestionAnswerCommentsApi(
                            new QuestionAnswerCommentsParams(loginResult.getAccessToken(),
                                    getIntent().getStringExtra("qlid"), "", String.valueOf(currentPage)), resultCommentListener, errorListener));

                    // The refresh indicator closes after 1000 ms whether or not the page request
                    // has answered.
                    scrollView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                } else {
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

        warlordsDetailListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
                        // 记住被点击的评论，供菜单中的赞、回复使用
                      positionItem = position;
                      // The comment menu is anchored to action_detail_title, and itemsOnClick
                      // applies its choice to the comment just stored in positionItem.
                      menuWindow.showAtLocation((View) findViewById(R.id.action_detail_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					}
				});

        imgsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                Intent intent = new Intent();
            }
        });
    }

    /**
     * Reports by the "qlid" extra with type "1" and uses the loginResult field read in initViews.
     */
    private void report() {
        loadingView.showLoading("正在提交...");
        RequestManager.getInstance().call(new ReportApi(
                new ReportParams("1",getIntent().getStringExtra("qlid"),
                        loginResult.getAccessToken(),""), resultCommentReportListener, errorListener));
    }

    /**
     * Builds a SelectPicPopupWindow with no item listener and reuses its three buttons: the prise
     * button is hidden, reply shares to moments (1) and report shares to a friend (0). The popup
     * is then shown at view's bottom.
     */
    private void share( View view){
        SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(QuestionActionDetailActivity.this, null);
        selectPicPopupWindow.setPriseBtnView("http://api.app.example/c/creativity.php?qlid="+getIntent().getStringExtra("qlid"), View.GONE)
                .setReplyBtnView("分享至朋友圈", View.VISIBLE).setOnReplyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.sendWebPage(QuestionActionDetailActivity.this, 1,
                        "http://api.app.example/c/creativity.php?qlid="+getIntent().getStringExtra("qlid"),
                        "堂口\n在校虚拟实习平台",
                        "");
            }
        })
                .setReportBtnView("分享给微信好友", View.VISIBLE).setOnReportOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.sendWebPage(QuestionActionDetailActivity.this, 0,
                        "http://api.app.example/c/creativity.php?qlid="+getIntent().getStringExtra("qlid"),
                        "堂口\n在校虚拟实习平台",
                        "");
            }
        });
        selectPicPopupWindow.showPopup(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Votes for the whole answer by the "qlid" extra, using the loginResult field. The reply
     * updates voteCount and person_num through resultQuestionDoVoteListener.
     */
    private void questionDoVote(){
        loadingView.showLoading("正在提交...");
        RequestManager.getInstance().call(new QuesitionDoVoteApi(
                new QuestionDoVoteParams(loginResult.getAccessToken(), getIntent().getStringExtra("qlid"),""), resultQuestionDoVoteListener, errorListener));
    }

    /**
     * This layout has to contain every id that the binder requires, plus the avatar, title and
     * main_title ids that this class looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_question_action_detail;
    }
}
