/*
 * Shows the comments on one question (intent extra "qlid") in a pull-to-refresh list and requests
 * page 1 when the views are set up. Pulling up asks for the next page while currentPage is below
 * the totalPage of the latest reply, and each reply's comments are added to the adapter. Tapping a
 * row stores its index in positionItem and opens a popup whose buttons reply to, vote for or
 * report that comment. The list loads, the vote, the report and the shared errorListener all close
 * the loading view. The back icon and the back key lead to a detail screen chosen by the "type"
 * extra.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.CommentAdapter;
import com.app.tangkou.network.api.CommentDoVoteApi;
import com.app.tangkou.network.api.QestionAnswerCommentsApi;
import com.app.tangkou.network.api.ReportApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.CommentDoVoteParams;
import com.app.tangkou.network.params.QuestionAnswerCommentsParams;
import com.app.tangkou.network.params.ReportParams;
import com.app.tangkou.network.result.CommentDoVoteResult;
import com.app.tangkou.network.result.CommentQuestion;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionAnswerCommentsResult;
import com.app.tangkou.network.result.ReportResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;

public class CommentShowActivity extends BaseActivity {

    @Bind(R.id.iv_left_back)
    ImageView titleLeft;
    @Bind(R.id.tv_right)
    TextView titleRight;
    @Bind(R.id.comment_refresh_listview)
    PullToRefreshListView listView;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;

    @OnClick({R.id.tv_right, R.id.iv_left_back})
    public void onClick(View view) {
        // The right text opens the comment editor with an empty qlcid, so the new comment is not
        // tied to any existing comment, and this screen finishes.
        switch (view.getId()) {
            case R.id.tv_right: {
                Intent intent = new Intent(getApplicationContext(), CommentInputActivity.class);
                intent.putExtra("qlid", getIntent().getStringExtra("qlid"));
                intent.putExtra("qlcid", "");
                startActivity(intent);
                finish();
                break;
            }
            case R.id.iv_left_back: {
                // type 1 returns to QuestionActionDetailActivity. Every other value goes to
                // QuestionAnalysisDetailActivity, including a missing extra, which reads as 0.
                // Type 2 gets no case of its own here, unlike in onBackPressed.
                if (getIntent().getIntExtra("type", 0) == 1) {
                    Intent intent = new Intent(getApplicationContext(), QuestionActionDetailActivity.class);
                    intent.putExtra("qlid", getIntent().getStringExtra("qlid"));
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), QuestionAnalysisDetailActivity.class);
                    intent.putExtra("qlid", getIntent().getStringExtra("qlid"));
                    startActivity(intent);
                    finish();
                }
                break;
            }
            default: {
                break;
            }
        }
    }


    CommentAdapter commentAdapter;
    /**
     * Index into the adapter's comments of the row tapped last. The item click listener sets it,
     * and the popup buttons and the vote listener read it, so the vote listener updates whichever
     * row is current when the reply arrives.
     */
    private int positionItem = 0;
    /**
     * The comment page shown last (one-based) and the page count of the latest reply; a pull-up
     * asks for the next page while there is one.
     */
    private int currentPage = 1;
    /**
     * Starts at 0, so a pull-up loads nothing until the first reply sets it. With currentPage 1
     * and totalPage 3, two more pages can load.
     */
    private int totalPage = 0;
    /**
     * Created in initViews with itemsOnClick as its button handler, and shown at the bottom of the
     * screen on each row tap.
     */
    SelectPicPopupWindow menuWindow;
    /**
     * Handed to CommentAdapter in initViews. The code here reads comments back through
     * commentAdapter.getAllComments(), not through this field.
     */
    private LinkedList<CommentQuestion> allComments = null;

    /**
     * Handles the popup's buttons for the comment at positionItem. The popup is dismissed
     * whichever button was hit, and the saved login supplies the access token for the vote and
     * report calls.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            menuWindow.dismiss();
            PhoneLoginResult loginInfo = SPreference.readLoginInfo("login_info");
            switch (v.getId()) {
                case R.id.popu_reply: {
                    // Reply passes the tapped comment's qlcid, so the comment written in the
                    // editor is tied to that comment, and this screen finishes.
                    Intent intent = new Intent(getApplicationContext(), CommentInputActivity.class);
                    intent.putExtra("qlid", getIntent().getStringExtra("qlid"));
                    intent.putExtra("qlcid", commentAdapter.getAllComments().get(positionItem).getQlcid());
                    startActivity(intent);
                    finish();
                    break;
                }
                case R.id.popu_prise: {
                    loadingView.showLoading("正在提交...");
                    RequestManager.getInstance().call(new CommentDoVoteApi(new CommentDoVoteParams(
                                    loginInfo.getAccessToken(),
                                    commentAdapter.getAllComments().get(positionItem).getQlcid(),
                                    ""), resultCommentVoteListener,
                            errorListener));
                    break;
                }
                case R.id.popu_report: {
                    loadingView.showLoading("正在提交...");
                    // Reports the tapped comment by its qlcid.
                    RequestManager.getInstance().call(new ReportApi(new ReportParams(
                                    "1",
                                    commentAdapter.getAllComments().get(positionItem).getQlcid(),
                                    loginInfo.getAccessToken(),
                                    ""), resultCommentReportListener,
                            errorListener));
                    break;
                }
                default:
                    break;
            }
        }
    };

    Response.Listener<CommentDoVoteResult> resultCommentVoteListener = new Response.Listener<CommentDoVoteResult>() {
        @Override
        public void onResponse(CommentDoVoteResult response) {
            if (response != null) {
                ActivityUtils.toast("点赞成功");
                // Updates the row without reloading. The vote count is stored as a string, so it
                // is parsed, increased by one and written back, e.g. "4" becomes "5", and then the
                // adapter redraws.
                int voteCount = Integer.valueOf(commentAdapter.getAllComments().get(positionItem).getVoteCount()) + 1;
                commentAdapter.getAllComments().get(positionItem).setVoteCount(String.valueOf(voteCount));
                commentAdapter.notifyDataSetChanged();
            } else {
                // A null result shows no success toast and passes Code.code to
                // Code.handleHeaderCode.
                Code.handleHeaderCode(Code.code);
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Any response, including an empty array, shows success, and a null one (a refused report)
     * failure. Network failures go through errorListener, which shows no toast.
     */
    Response.Listener<ReportResult[]> resultCommentReportListener = new Response.Listener<ReportResult[]>() {
        @Override
        public void onResponse(ReportResult[] response) {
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

    Response.Listener<QuestionAnswerCommentsResult> resultCommentListener = new Response.Listener<QuestionAnswerCommentsResult>() {
        @Override
        public void onResponse(QuestionAnswerCommentsResult response) {
            if (response != null) {
                // A reply with no comment list shows the no-data text and hides the list.
                // Otherwise the page's comments go to loadMoreData and the list redraws.
                if (response.getComments() == null) {
                    tvNodata.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    commentAdapter.loadMoreData(response.getComments());
                    commentAdapter.notifyDataSetChanged();
                }
                // Every non-null reply updates totalPage, which bounds the next pull-up check.
                totalPage = response.getTotalpage();
            } else {
                ActivityUtils.toast("获取数据失败");
                tvNodata.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            // Runs whatever the outcome, so the pull indicator is reset whether or not comments
            // arrived.
            listView.onRefreshComplete();
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
    /**
     * Shared by the list loads, the vote and the report. It logs the message, ends any refresh in
     * progress and closes the loading view.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("mira", "mira  error.getMessage(): " + error.getMessage());
            listView.onRefreshComplete();
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        titleRight.setText("写评论");
        // Built before any row can be tapped, because the item click listener shows it.
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        titleRight.setTextColor(getResources().getColor(R.color.main_black));
        // BOTH lets the user pull from either end of the list, but only a pull-up fetches data.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        allComments = new LinkedList<CommentQuestion>();
        commentAdapter = new CommentAdapter(allComments, getApplicationContext());
        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one to turn the list position into an index of the adapter's comments,
                // e.g. tapping position 1 selects index 0.
                positionItem = position - 1;
                //显示窗口
                menuWindow.showAtLocation((View) CommentShowActivity.this.findViewById(R.id.comment_main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Requests page 1 right away. The page number is sent as the string "1", and the third
        // argument is an empty string.
        loadingView.showLoading("正在加载...");
        PhoneLoginResult loginInfo = SPreference.readLoginInfo("login_info");
        RequestManager.getInstance().call(new QestionAnswerCommentsApi(new QuestionAnswerCommentsParams(
                        loginInfo.getAccessToken(),
                        getIntent().getStringExtra("qlid"),
                        "", "1"), resultCommentListener,
                errorListener));
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The first page is already shown, so a pull-down only ends the refresh.
                listView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // currentPage is advanced before the request is sent. With totalPage 3, pulls move
                // it from 1 to 2, then to 3, and a further pull only ends the refresh and shows a
                // toast. A failed request still leaves currentPage advanced.
                if (currentPage < totalPage) {
                    currentPage++;
                    PhoneLoginResult loginInfo = SPreference.readLoginInfo("login_info");
                    RequestManager.getInstance().call(new QestionAnswerCommentsApi(new QuestionAnswerCommentsParams(
                                    loginInfo.getAccessToken(),
                                    getIntent().getStringExtra("qlid"),
                                    "", String.valueOf(currentPage)), resultCommentListener,
                            errorListener));
                } else {
                    listView.onRefreshComplete();
                    ActivityUtils.toast("已无更多数据");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed. type 1 opens QuestionActionDetailActivity, type 2 only
        // finishes, and any other value opens QuestionAnalysisDetailActivity, each with the same
        // qlid.
        if (getIntent().getIntExtra("type", 0) == 1) {
            Intent intent = new Intent(getApplicationContext(), QuestionActionDetailActivity.class);
            intent.putExtra("qlid", getIntent().getStringExtra("qlid"));
            startActivity(intent);
            finish();
        } else if (getIntent().getIntExtra("type", 0) == 2) {
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), QuestionAnalysisDetailActivity.class);
            intent.putExtra("qlid", getIntent().getStringExtra("qlid"));
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
