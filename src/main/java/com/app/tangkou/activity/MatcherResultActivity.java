/*
 * Result screen that shows the match page in a WebView and offers sharing. It reads the page
 * address, share address and share title from the launching intent's extras, loads the page with
 * JavaScript and zoom enabled, and swaps a loading panel for the WebView once progress reaches
 * 100. The share button opens a popup whose two visible entries send the share address and title
 * through ShareUtils. Tapping a link to another boss page closes this screen and opens
 * StarflexActivity with the id taken from that link.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.app.tangkou.R;
import com.app.tangkou.utils.ShareUtils;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.lidroid.xutils.util.LogUtils;

/**
 * 功能：匹配成功
 */
public class MatcherResultActivity extends BaseBackActivity {
    @Bind(R.id.webview_registersuccess)
    WebView webview_registersuccess;
    @Bind(R.id.btn_nextStep)
    Button btn_nextStep;
    @Bind(R.id.linear_loading)
    LinearLayout linear_loading;
    @Bind(R.id.tv_loading)
    TextView tv_loading;
    @Bind(R.id.pg_loading)
    ProgressBar pg_loading;
    @Bind(R.id.tv_commit)
    TextView tv_commit;
    String urlSuccess;
    String urlShare;
    String titleShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The commit label is turned into an icon-only share button.
        tv_commit.setBackgroundResource(R.mipmap.nav_share);
        tv_commit.setText("");
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(MatcherResultActivity.this, null);
                // The first popup entry is hidden, leaving only the two share entries visible.
                selectPicPopupWindow.setPriseBtnView("http://api20.app.example/c/creativity.php?qlid=" + getIntent().getStringExtra("qlid"), View.GONE)
                        .setReplyBtnView("分享至朋友圈", View.VISIBLE)
                        .setOnReplyOnclick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtils.e("url------------>" + urlShare);
                                LogUtils.e("title------------>" + titleShare);
                                // The second argument picks the share target: 1 for this entry and
                                // 0 for the friend entry below.
                                ShareUtils.sendWebPage(MatcherResultActivity.this, 1, urlShare, titleShare, "");
                            }
                        })
                        .setReportBtnView("分享给微信好友", View.VISIBLE)
                        .setOnReportOnclick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.sendWebPage(MatcherResultActivity.this, 0, urlShare, titleShare, "");
                            }
                        });
                selectPicPopupWindow.showPopup(v, Gravity.BOTTOM, 0, 0);
            }
        });
        btn_nextStep.setVisibility(View.GONE);
        // Read once here; the share handlers use these fields when tapped.
        urlSuccess = getIntent().getStringExtra("match_url");
        urlShare = getIntent().getStringExtra("url_share");
        titleShare = getIntent().getStringExtra("title_share");
        webview_registersuccess.getSettings().setJavaScriptEnabled(true);
        webview_registersuccess.getSettings().setSupportZoom(true);
        webview_registersuccess.loadUrl(urlSuccess);
        // Opens the page at 50 percent scale.
        webview_registersuccess.setInitialScale(50);
        webview_registersuccess.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingProgress(newProgress);
            }
        });
        webview_registersuccess.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlInfo) {
                LogUtils.e("shouldOverrideUrlLoading---------->" + urlInfo);
                // links to another boss page open the boss detail screen instead
                if (urlInfo.contains("http://api01.app.example/c/index.php?boss_id=") && !urlInfo.equals(urlSuccess)) {
                    String bossId = urlInfo.replace("http://api01.app.example/c/index.php?boss_id=", "").trim();
                    // This screen is finished before the detail screen starts, so going back from
                    // the detail does not return here.
                    finish();
                    Intent intent = new Intent(MatcherResultActivity.this, StarflexActivity.class);
                    intent.putExtra("boss_id", bossId);
                    intent.putExtra("tag", "");
                    startActivity(intent);
                } else
                    view.loadUrl(urlInfo);
                return false;
            }
        });
    }

    private void loadingProgress(int newProgress) {
        // Any value below 100 keeps the WebView hidden behind the loading panel, so a page that
        // starts loading again is hidden until it completes.
        if (newProgress == 100) {
            linear_loading.setVisibility(View.GONE);
            webview_registersuccess.setVisibility(View.VISIBLE);
        } else {
            linear_loading.setVisibility(View.VISIBLE);
            webview_registersuccess.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registersuccess;
    }
}
