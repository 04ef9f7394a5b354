/*
 * Shows one of two fixed web pages in a WebView, chosen by the fromFlag extra, and sets the
 * matching title. A loading panel stays visible until the page reports full progress. Links
 * clicked inside the page load in the same view.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.app.tangkou.R;

/**
 * 文件名: CheatsActivity 描述: 堂口秘笈
 */
public class CheatsActivity extends BaseBackActivity {

	@Bind(R.id.webview_registersuccess)
	WebView webview_registersuccess;
	@Bind(R.id.linear_loading)
	LinearLayout linear_loading;
	@Bind(R.id.tv_loading)
	TextView tv_loading;
	@Bind(R.id.pg_loading)
	ProgressBar pg_loading;
	@Bind(R.id.title)
	TextView title;
	/**
	 * Values 0 and 1 select a page and title. Any other value, including the default -1, loads
	 * nothing and leaves the title unset.
	 */
	public int fromFlag = -1;// 0堂口秘笈 1 用户协议

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this call comes before
		// super.onCreate.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);// 添加进度窗口特性
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		webview_registersuccess.getSettings().setJavaScriptEnabled(true);
		webview_registersuccess.getSettings().setSupportZoom(true);// 支持缩放
		fromFlag = getIntent().getIntExtra("fromFlag", -1);
		switch (fromFlag) {
			case 0:
				webview_registersuccess.loadUrl("http://api.service.example/html/mj.html");
				title.setText("堂口秘笈");
				break;
			case 1:
				webview_registersuccess.loadUrl("http://api.service.example/html/protocol.html");
				title.setText("用户协议");
				break;
		}
		// The initial scale of 50 is applied after loadUrl.
		webview_registersuccess.setInitialScale(50);
		webview_registersuccess.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				loadingProgress(progress);
			}
		});
		webview_registersuccess.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
			}

			// Returning true after loadUrl keeps navigation inside this WebView.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_cheats;
	}

	/**
	 * At 100 the page replaces the loading panel. Any lower value shows the panel and hides the
	 * page again.
	 */
	private void loadingProgress(int progress) {
		if (progress == 100) {
			linear_loading.setVisibility(View.GONE);
			webview_registersuccess.setVisibility(View.VISIBLE);
		} else {
			linear_loading.setVisibility(View.VISIBLE);
			webview_registersuccess.setVisibility(View.GONE);
		}
	}

}
