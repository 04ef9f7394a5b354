/*
 * Shows one entry, identified by the "tlid" intent extra, with its author header, image, text,
 * vote avatars and a paged comment list, plus actions to comment, vote and report. initViews
 * builds the adapter, wires the listeners and fires only the detail request. That request's
 * success listener fills the header and then requests comment page currentPage, so the two loads
 * always run in that order. The Volley listeners are fields sharing the inherited loadingView
 * overlay; most send a null response to Code.handleHeaderCode. Pull-up paging and the comment-page
 * listener share totalPage and currentPage.
 */
package com.app.tangkou.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.WarlordsDetailAdapter;
import com.app.tangkou.fragment.TakeTaskFragment;
import com.app.tangkou.fragment.WarlordsFragment;
import com.app.tangkou.network.api.ReportApi;
import com.app.tangkou.network.api.TmzDetailApi;
import com.app.tangkou.network.api.TmzDoCommentApi;
import com.app.tangkou.network.api.TmzDoCommentListsPageApi;
import com.app.tangkou.network.api.TmzDoVoteApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.ReportParams;
import com.app.tangkou.network.params.TmzDetailParams;
import com.app.tangkou.network.params.TmzDoCommentListPageParams;
import com.app.tangkou.network.params.TmzDoCommentParams;
import com.app.tangkou.network.params.TmzDoVoteParams;
import com.app.tangkou.network.result.Comment;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.ReportResult;
import com.app.tangkou.network.result.TmzDetailResult;
import com.app.tangkou.network.result.TmzDoCommentListPageResult;
import com.app.tangkou.network.result.TmzDoCommentResult;
import com.app.tangkou.network.result.TmzDoVoteResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.ListViewForScrollView;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * loadingView is not declared here, so it comes from BaseBackActivity. getLayoutId supplies
 * activity_warlords_detail to that parent.
 */
public class WarlordsDetailActivity extends BaseBackActivity {
    /**
     * Paging state for the comment list. A pull-up increments currentPage first and fetches only
     * while it stays within totalPage; with totalPage 3, pull-ups fetch pages 2 and 3 and the next
     * one shows the no-more toast.
     */
    private int totalPage = 1;
    private int currentPage = 1;

    @Bind(R.id.iv_left_more)
    ImageView iv_left_more;
    @Bind(R.id.warlords_detail_listview)
    ListViewForScrollView listView;
    @Bind(R.id.warlords_send)
    Button sendBtn;
    @Bind(R.id.warlords_et)
    EditText warlordsEt;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.refresh_scrollview)
    PullToRefreshScrollView scrollView;
    /**
     * Created in initViews with itemsOnClick; each item click dismisses it.
     */
    SelectPicPopupWindow menuWindow; //自定义弹出框
    @Bind(R.id.detail_header)
    CircleImageView headerImg;
    @Bind(R.id.detail_header_name)
    TextView nickname;
    @Bind(R.id.item_warlords_detail_header_time)
    TextView datetime;
    @Bind(R.id.detail_header_comment)
    TextView commentCount;
    @Bind(R.id.detail_header_img)
    ImageView imageView;
    @Bind(R.id.detail_header_msg)
    TextView content;
    @Bind(R.id.detail_prise)
    TextView prise;
    @Bind(R.id.detail_report)
    TextView report;
    ImageView priseView0;
    ImageView priseView1;
    ImageView priseView2;
    ImageView priseView3;
    ImageView priseView4;
    ImageView priseView5;
    /**
     * Six avatar slots, indexed like the votes array of the detail and vote responses: slot i
     * shows the avatar of votes[i].
     */
    ImageView[] prisesImages;
    /*************缩放的必要参数**************/
    private float scalewidth;
    private float scaleheight;
    private int bwidth;
    private int bheight;
    private Bitmap bitmap;
    private int dwidth;
    private int dheight;
/*************************************/


    /**************投名状数据相关*******************/

    public static String bossId;
    WarlordsDetailAdapter warlordsDetailAdapter;
    /**
     * The list handed to the adapter at construction. The post-comment listener replaces it with a
     * new list and passes that one to the adapter.
     */
    LinkedList<Comment> allCommentList;
    private boolean num = true;
    /**************************************/


    @OnClick({R.id.iv_left_more, R.id.warlords_send, R.id.detail_header_comment, R.id.detail_prise, R.id.iv_left_back})
    public void onClick(View view) {
        // Login info is read again on each click. Send and prise use its access token; back does
        // not.
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        switch (view.getId()) {

            case R.id.iv_left_back:
                finish();
                break;

            case R.id.warlords_send:
                // The text is trimmed first, so whitespace-only input such as "  " becomes "" and
                // gets the prompt toast instead of a request.
                if (warlordsEt.getText().toString().trim().equals("")) {
                    ActivityUtils.toast("请说点什么吧...");
                } else {
                    loadingView.showLoading("正在提交...");

                    // Posts the trimmed text for the entry in the tlid extra.
                    // resultTmzDoCommentListener refreshes the list on success; errorListener only
                    // hides the overlay.
                    RequestManager.getInstance().call(new TmzDoCommentApi(
                            new TmzDoCommentParams(loginResult.getAccessToken(), getIntent().getStringExtra("tlid"), warlordsEt.getText().toString().trim(), ""), resultTmzDoCommentListener, errorListener));
                }

                break;

            case R.id.detail_prise:
                loadingView.showLoading("正在提交...");
                // A vote for the same entry. The vote listener redraws the avatars and the count.
                RequestManager.getInstance().call(new TmzDoVoteApi(
                        new TmzDoVoteParams(loginResult.getAccessToken(), getIntent().getStringExtra("tlid"), ""), resultTmzDoVoteListener, errorListener));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews dereferences the bound view fields, so they must already be bound when it
        // runs.
        initViews();
        iv_left_more.setVisibility(View.VISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warlords_detail;
    }

    private void initViews() {
        title.setText("投名状");

        iv_left_more.setVisibility(View.VISIBLE);
        //设置刷新模式 上下都刷新
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);


        //初始化popupWindow
        menuWindow = new SelectPicPopupWindow(WarlordsDetailActivity.this, itemsOnClick);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The adapter starts with this empty list. Comments arrive later through loadMoreData and
        // setAllComment.
        allCommentList = new LinkedList<Comment>();
        warlordsDetailAdapter = new WarlordsDetailAdapter(allCommentList, getApplicationContext());
        listView.setAdapter(warlordsDetailAdapter);


        // The avatar slots have no binding and are looked up with plain findViewById.
        priseView0 = (ImageView) findViewById(R.id.detail_header_img0);
        priseView1 = (ImageView) findViewById(R.id.detail_header_img1);
        priseView2 = (ImageView) findViewById(R.id.detail_header_img2);
        priseView3 = (ImageView) findViewById(R.id.detail_header_img3);
        priseView4 = (ImageView) findViewById(R.id.detail_header_img4);
        priseView5 = (ImageView) findViewById(R.id.detail_header_img5);
        prisesImages = new ImageView[]{
                priseView0,
                priseView1,
                priseView2,
                priseView3,
                priseView4,
                priseView5,
        };
        // Declared final so the report listener below can capture it. That listener uses the token
        // read when the screen opened, not a fresh read.
        final PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading("正在加载...");
                RequestManager.getInstance().call(new ReportApi(new ReportParams("1", getIntent().getStringExtra("tlid"), loginResult.getAccessToken(), ""), resultTmzReportListener, errorListener));
            }
        });
        // The initial load starts only the detail request. The first comment page is requested
        // from its success listener.
        loadingView.showLoading("正在加载...");
        RequestManager.getInstance().call(new TmzDetailApi(new TmzDetailParams(loginResult.getAccessToken(), getIntent().getStringExtra("tlid"), ""), resultTmzDetailListener, errorListener));
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads nothing. After 1000 ms it ends the refresh animation and shows
                // the no-more-data toast.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refreshView, unlike the bound field, is still there once the user has left
                        refreshView.onRefreshComplete();
                        ActivityUtils.toast("已无更多数据");
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page counter grows even when the check fails. Once it passes totalPage it
                // stays above it, so every later pull-up also gets the toast.
                currentPage++;
                if (currentPage <= totalPage) {

                    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                    RequestManager.getInstance().call(new TmzDoCommentListsPageApi(
                            new TmzDoCommentListPageParams(loginResult.getAccessToken(), getIntent().getStringExtra("tlid"), String.valueOf(currentPage), ""), resultTmzCommentListener, errorListener));
                    // The indicator ends after a fixed 1000 ms, regardless of when the page
                    // response arrives. The page is added whenever resultTmzCommentListener runs.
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

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the image URL from the intent plus the thumbnail's on-screen position and
                // size. For example, a view at (40, 300) sized 320x240 sends locationX 40,
                // locationY 300, width 320 and height 240.
                bundle.putString("image_file_path", getIntent().getStringExtra("img_url"));
                int[] location = new int[2];
                imageView.getLocationOnScreen(location);
                bundle.putInt("locationX", location[0]);
                bundle.putInt("locationY", location[1]);
                bundle.putInt("width", imageView.getWidth());
                bundle.putInt("height", imageView.getHeight());
                ActivityUtils.startActivity(getApplicationContext(), PhotoShowActivity.class, bundle);
                // Passing zero for both animations turns off the default window transition when
                // the photo screen opens.
                overridePendingTransition(0, 0);
            }
        });
    }


    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {

            // 隐藏弹出窗口
            menuWindow.dismiss();
            // Each item only shows a toast with its label; none sends a request.
            switch (v.getId()) {
                case R.id.popu_prise:
                    ActivityUtils.toast("赞");
                    break;
                case R.id.popu_reply:
                    ActivityUtils.toast("回复");
                    break;
                case R.id.popu_report:
                    ActivityUtils.toast("举报");
                    break;
                case R.id.popu_cancle:
                    ActivityUtils.toast("取消");
                    break;
            }
        }

    };

    Response.Listener<TmzDetailResult> resultTmzDetailListener = new Response.Listener<TmzDetailResult>() {
        @Override
        public void onResponse(TmzDetailResult response) {

            Log.i("tester", "tester  resultTmzDetailListener response: " + GsonHelper.writeValue(response));
            // On null, the status code kept in Code.code is handled, the overlay is hidden and no
            // comment request follows.
            if (response == null) {
                Code.handleHeaderCode(Code.code);
                if (loadingView.isLoading()) loadingView.dismissLoading();
                return;
            }
            // The views are gone once the user has left the screen.
            if (isFinishing()) {
                return;
            }
            ImageUtils.displayImage(headerImg, response.getAvatar());
            headerImg = (CircleImageView) listView.findViewById(R.id.detail_header);
            nickname.setText(response.getNickname());
            datetime.setText(response.getDatetime());
            commentCount.setText(response.getCommentCount() + "个评论");
            // The image and text come from the img_url and content intent extras. The author,
            // time, counts and vote avatars come from the response.
            ImageUtils.displayImage(imageView, getIntent().getStringExtra("img_url"));
            content.setText(getIntent().getStringExtra("content"));
            prise.setText(response.getVoteCount());

            // Only slots 0 to votes.length-1 are made visible. With 2 votes, slots 0 and 1 show,
            // and slots 2 to 5 keep whatever visibility the layout gives them.
            for (int i = 0; i < response.getVotes().length; i++) {
                prisesImages[i].setVisibility(View.VISIBLE);
                ImageUtils.displayImage(prisesImages[i], response.getVotes()[i].getAvatar());
            }
            // The overlay is hidden before the comment request, so the first page loads without
            // it. The page requested is currentPage, which is 1 on the first load.
            if (loadingView.isLoading()) loadingView.dismissLoading();
            PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
            RequestManager.getInstance().call(new TmzDoCommentListsPageApi(
                    new TmzDoCommentListPageParams(loginResult.getAccessToken(), getIntent().getStringExtra("tlid"), String.valueOf(currentPage), ""), resultTmzCommentListener, errorListener));

        }
    };

    Response.Listener<TmzDoCommentListPageResult> resultTmzCommentListener = new Response.Listener<TmzDoCommentListPageResult>() {

        @Override
        public void onResponse(TmzDoCommentListPageResult response) {
            if (response == null) {
                Code.handleHeaderCode(Code.code);
                return;
            }
            Comment[] comments = response.getComments();
            // totalPage is updated before the empty check, so even an empty page sets the limit
            // that pull-up compares against.
            totalPage = response.getTotalpage();
            if (comments == null || comments.length == 0) {
                return;
            }
            // The page is handed to the adapter's loadMoreData, which decides how it joins the
            // shown comments.
            warlordsDetailAdapter.loadMoreData(comments);
            if (loadingView.isLoading())
                loadingView.dismissLoading();
        }
    };

    Response.Listener<TmzDoCommentResult> resultTmzDoCommentListener = new Response.Listener<TmzDoCommentResult>() {
        @Override
        public void onResponse(TmzDoCommentResult response) {
            if (response == null) {
                Code.handleHeaderCode(Code.code);
            } else if (!isFinishing()) { // the views are gone once the user has left the screen
                // Replaces the shown list with the comments returned by the post instead of adding
                // to it. currentPage and totalPage keep their values.
                allCommentList = new LinkedList<Comment>(Arrays.asList(response.getComments()));
                warlordsDetailAdapter.setAllComment(allCommentList);
                warlordsDetailAdapter.notifyDataSetChanged();
                commentCount.setText(response.getCommentCount() + "个评论");
                warlordsEt.setText("");
                ActivityUtils.toast("评论成功");
                ActivityUtils.closeInputKeyboard(WarlordsDetailActivity.this);
            }
            // The overlay is dismissed on every path, the null case included.
            if (loadingView.isLoading())
                loadingView.dismissLoading();
        }
    };
    Response.Listener<TmzDoVoteResult> resultTmzDoVoteListener = new Response.Listener<TmzDoVoteResult>() {
        @Override
        public void onResponse(TmzDoVoteResult response) {
            if (response == null) {
                Code.handleHeaderCode(Code.code);
            } else if (!isFinishing()) { // the views are gone once the user has left the screen
                ActivityUtils.toast("点赞成功");
                // Uses the same slot loop as the detail listener. Slots shown earlier stay
                // visible.
                for (int i = 0; i < response.getVotes().length; i++) {
                    prisesImages[i].setVisibility(View.VISIBLE);
                    ImageUtils.displayImage(prisesImages[i], response.getVotes()[i].getAvatar());
                }
                prise.setText(response.getVoteCount() + "");
            }
            if (loadingView.isLoading())
                loadingView.dismissLoading();
        }
    };
    Response.Listener<ReportResult[]> resultTmzReportListener = new Response.Listener<ReportResult[]>() {

        @Override
        public void onResponse(ReportResult[] response) {
            // Shows the success toast for any delivered response without looking at its content.
            ActivityUtils.toast("举报成功");
            if (loadingView.isLoading())
                loadingView.dismissLoading();
        }
    };

    /**
     * Shared by every request on this screen. It only hides the overlay and shows no message; the
     * pull-to-refresh indicator is ended by its own timers.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (loadingView.isLoading())
                loadingView.dismissLoading();
        }
    };


    private void back() {
        // Copies the static bossId into both fragments' static fields before opening
        // WarlordsActivity at position 0 through startActivityNeedLogin. It then finishes this
        // screen.
        WarlordsFragment.bossId = bossId;
        TakeTaskFragment.bossId = bossId;
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        ActivityUtils.startActivityNeedLogin(getApplication(), WarlordsActivity.class, bundle);
        finish();
    }
}
