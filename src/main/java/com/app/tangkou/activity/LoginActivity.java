/*
 * Offers phone login, WeChat login, password recovery and registration. Phone login reads and
 * stores the two fields, then sends a PhoneLoginApi request; its listeners store the result or
 * clear the stored credentials. WeChat login sends an auth request through the SDK and later
 * receives a code in onNewIntent. That code is exchanged over HTTP for token data, whose unionid
 * then goes to WeChatLoginApi. Phone login uses loadingView as its progress indicator, WeChat
 * login uses networkDialog, and each is dismissed from that path's callbacks.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.application.UniApplication;
import com.app.tangkou.network.api.PhoneLoginApi;
import com.app.tangkou.network.api.WeChatLoginApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.PhoneLoginParams;
import com.app.tangkou.network.params.WeChatLoginParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.WechatResult;
import com.app.tangkou.network.url.ApiUrl;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.widget.NetWorkProgessDialog;
import com.framework.network.http.RequestManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONObject;

public class LoginActivity extends BaseBackActivity {
	/**
	 * Switches on the id of the clicked view; the binder routes only these four ids here.
	 */
	@OnClick({ R.id.forget_password, R.id.btn_login, R.id.btn_loginbywechat,
			R.id.tv_gotoregister })
	public void clickBtnInvoked(View view) {
		switch (view.getId()) {
		case R.id.forget_password:
			goToForgetPsw();
			break;
		case R.id.btn_login:
			goToLogin();
			break;
		case R.id.btn_loginbywechat:
			loginByWechat();
			break;
		case R.id.tv_gotoregister:
			goToRegister();
			break;
		}
	}

	@Bind(R.id.username)
	EditText etUserName;
	@Bind(R.id.password)
	EditText etPassword;
	@Bind(R.id.forget_password)
	TextView forget_password;
	@Bind(R.id.btn_login)
	Button btn_login;
	@Bind(R.id.btn_loginbywechat)
	Button btn_loginbywechat;
	@Bind(R.id.tv_gotoregister)
	TextView tv_gotoregister;
	String username;
	String password;
	private IWXAPI mWeixinAPI;
	private NetWorkProgessDialog networkDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}


	/** 执行登陆操作 **/
	private void goToLogin() {
		// Both values are trimmed and written to preferences before the check. Only an empty
		// username stops the request; the password is sent whatever its length.
		final String userName = etUserName.getText().toString().trim();
		final String passWrod = etPassword.getText().toString().trim();
		SPreference.WritePassword("Password", passWrod);
		SPreference.WriteUserName("UserName", userName);
		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(this, R.string.nousername, Toast.LENGTH_SHORT)
					.show();
		}else {
			loadingView.showLoading("正在登录...");
			// The stored push id travels with the credentials in PhoneLoginParams.
			final String pushId = SPreference.getPushId("push_info");
			LogUtils.e("pushId---------->" + pushId);
			RequestManager.getInstance().call(
					new PhoneLoginApi(new PhoneLoginParams(userName, passWrod,
							pushId), resultListener, errorListener));
		}
	}

	Response.Listener<PhoneLoginResult> resultListener = new Response.Listener<PhoneLoginResult>() {
		@Override
		public void onResponse(PhoneLoginResult response) {
			// A non-null result is stored under login_info, which HomeActivity reads to decide
			// login state, and the activity closes. A null result passes Code.code to
			// Code.handleHeaderCode. The second dismiss below is guarded by isLoading, so it does
			// nothing when the first one already ran.
			if (response!= null) {
				SPreference.writeLoginInfo("login_info",response);
				Log.i("alpha","alpha respListener response.getMemberId(): "
						+ response.getMemberId());
				if (loadingView.isLoading()) {
					loadingView.dismissLoading();
				}
				ActivityUtils.toast("登录成功");
				finish();
			}
			else {
				Code.handleHeaderCode(Code.code);
			}

			if (loadingView.isLoading()) {
				loadingView.dismissLoading();
			}
		}
	};

	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Log.i("beta","beta  error.getMessage(): "
					+error.getMessage()	);
			if (loadingView.isLoading()) {
				loadingView.dismissLoading();
			}
			ActivityUtils.toast("登录失败");
			// On an error, the credentials saved by goToLogin are removed again.
			SPreference.ClearPassword("Password");
			SPreference.ClearUserName("UserName");
		}
	};

	private void goToForgetPsw() {
		ActivityUtils.startActivity(getApplicationContext(), GetPwdActivity.class);
	}
	private void goToRegister() {
		Intent intent = new Intent(this, RegisterActivity.class);
		startActivity(intent);
	}

	/**
	 * Stops with a toast when the WeChat app is absent. Otherwise it asks for the snsapi_userinfo
	 * scope; the resulting code is read later in onNewIntent.
	 */
	private void loginByWechat() {
		mWeixinAPI = UniApplication.getInstance().getmWeixinAPI();
		if (!mWeixinAPI.isWXAppInstalled()) {
			Toast.makeText(this,"请您先安装微信",Toast.LENGTH_SHORT).show();
		} else {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo";
			mWeixinAPI.sendReq(req);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Any intent delivered here is treated as a WeChat reply, and its wechat_reqcode extra starts
	 * the token request.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String code = intent.getStringExtra("wechat_reqcode");
		getAccessTokenOfWechat(code);
	}

	HttpUtils http = new HttpUtils();
	/**
	 * The request is asynchronous: onStart shows the progress dialog, and onSuccess or onFailure
	 * closes it.
	 */
	private void getAccessTokenOfWechat(final String code) {
		http.send(HttpRequest.HttpMethod.GET, ApiUrl.getLoginByWechatUrl(code),
				new RequestCallBack<Object>() {
					@Override
					public void onStart() {
						showNetDialog("微信授权中，请稍后...");
					}

					@Override
					public void onLoading(long total, long current,	boolean isUploading) {}

					@Override
					public void onSuccess(ResponseInfo<Object> responseInfo) {
						closeNetDialog();
						String jsonStr = responseInfo.result.toString();
						try {
							// optString does not throw for a missing key, so only malformed JSON
							// or a failure while building the request reaches the catch.
							JSONObject jsonObject = new JSONObject(jsonStr);
							final WechatResult result = new WechatResult();
							result.setAccess_token(jsonObject.optString("access_token"));
							result.setExpires_in(jsonObject.optString("expires_in"));
							result.setRefresh_token(jsonObject.optString("refresh_token"));
							result.setOpenid(jsonObject.optString("openid"));
							result.setScope(jsonObject.optString("scope"));
							result.setUnionid(jsonObject.optString("unionid"));
							SPreference.writeWeChatInfo("wechat_info",result);
							// The first dialog was closed above, so this opens a new one for the
							// server login. showNetDialog overwrites networkDialog, so
							// closeNetDialog always targets the latest dialog.
							showNetDialog("登录中,请稍后....");
							RequestManager.getInstance().call(
									new WeChatLoginApi(new WeChatLoginParams(result.getUnionid(), SPreference.getPushId("push_info")),
											new Response.Listener<PhoneLoginResult>() {
												@Override
												public void onResponse(PhoneLoginResult weChatLoginResult) {
													closeNetDialog();
													// A null result depends on Code.code: 3007 opens
													// RegisterActivity with from_wechatlogin set to
													// true, and any other value shows a failure toast. A
													// non-null result is stored under login_info and the
													// activity closes.
													if (weChatLoginResult == null && Code.code == 3007 ) {
														ActivityUtils.toast("登录成功");
														Bundle bundle=new Bundle();
														bundle.putBoolean("from_wechatlogin", true);
														ActivityUtils.startActivity(LoginActivity.this,RegisterActivity.class,bundle);
													} else if(weChatLoginResult == null && Code.code != 3007 ){
														ActivityUtils.toast("登录失败");
													} else {
														SPreference.writeLoginInfo("login_info", weChatLoginResult);
														ActivityUtils.toast("登录成功");
														finish();
													}
												}
											},
											new Response.ErrorListener() {
												@Override
												public void onErrorResponse(VolleyError volleyError) {
													closeNetDialog();
												}
											}));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						closeNetDialog();
					}
				});
	}

	/**
	 * Each call creates a new dialog and stores it in networkDialog, replacing the reference to
	 * any earlier one. Touches outside the dialog do not cancel it.
	 */
	private void showNetDialog(String message){
		networkDialog = new NetWorkProgessDialog(this, message);
		networkDialog.setCanceledOnTouchOutside(false);
		networkDialog.show();
	}

	/**
	 * Dismisses only when a dialog exists and is showing, so calling it twice, or before any
	 * dialog was shown, has no effect.
	 */
	private void closeNetDialog(){
		if (networkDialog != null && networkDialog.isShowing()){
			networkDialog.dismiss();
		}
	}

}
