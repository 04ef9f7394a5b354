/*
 * Final registration screen: it loads the success page address handed over by RegisterActivity2
 * into a JavaScript-enabled web view. A loading panel stays up until the page reports full
 * progress, then the page and a next-step button are revealed. That button opens
 * MatchTangerActivity with the nickname and a from_register flag.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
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
import butterknife.OnClick;

import com.app.tangkou.R;
import com.app.tangkou.utils.ActivityUtils;
import com.lidroid.xutils.util.LogUtils;

public class RegisterSuccessActivity extends BaseBackActivity {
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

    private String urlSuccess;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this runs before
        // super.onCreate, and initView comes after it because it uses the bound view fields.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        urlSuccess = getIntent().getStringExtra("success_url");
        nickname = getIntent().getStringExtra("nickname");
        LogUtils.e("success----->" + urlSuccess);
        webview_registersuccess.getSettings().setJavaScriptEnabled(true);
        webview_registersuccess.getSettings().setSupportZoom(true);
        webview_registersuccess.loadUrl(urlSuccess);
        tv_commit.setVisibility(View.GONE);

        // Every progress update drives loadingProgress, which switches between the loading panel
        // and the page.
        webview_registersuccess.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingProgress(newProgress);
            }
        });

        webview_registersuccess.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
    }

    private void loadingProgress(int process) {
        // Only exactly 100 counts as loaded; any lower value, including one from a later link
        // load, hides the page and the button again.
        if (process == 100) {
            linear_loading.setVisibility(View.GONE);
            webview_registersuccess.setVisibility(View.VISIBLE);
            btn_nextStep.setVisibility(View.VISIBLE);
        } else {
            linear_loading.setVisibility(View.VISIBLE);
            webview_registersuccess.setVisibility(View.GONE);
            btn_nextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registersuccess;
    }

    @OnClick({R.id.btn_nextStep})
    public void onSelectClick(View view) {
        switch (view.getId()) {
            case R.id.btn_nextStep:
                showMatchTanger();
                break;
        }
    }

    /**
     * Starts the next screen without finishing this one, so pressing back returns to the success
     * page.
     */
    private void showMatchTanger() {
        Bundle bundle=new Bundle();
        bundle.putBoolean("from_register",true);
        bundle.putString("nickname",nickname);
        ActivityUtils.startActivity(this, MatchTangerActivity.class, bundle);
    }
}
