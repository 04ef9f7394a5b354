/*
 * First step of a password change: the user re-enters the current password, which is sent with the
 * stored access token to the verification API. A non-null response opens ModfyPwdActivity with
 * that password in the "password" extra and finishes this screen, so back navigation skips it. A
 * null response shows a toast, and network errors are only logged.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.network.api.ModfyPwdVerifyApi;
import com.app.tangkou.network.params.ModfyPwdVerifyParams;
import com.app.tangkou.network.result.ModfyPwdVerifyResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.network.http.RequestManager;

public class ModfyPwdVerifyActivity extends BaseBackActivity {

	@Bind(R.id.modfy_pwd_verify_pwd)
	EditText passwrodEt;
	@Bind(R.id.title)
	TextView title;
	/**
	 * The login info is read once, when the activity object is constructed rather than on each
	 * click, so every request uses the token stored at that moment.
	 */
	PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");

	@Override
	public int getLayoutId() {
		return R.layout.activity_modfy_pwd_verify;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("修改密码");
	}

	@OnClick(R.id.modfy_pwd_verify_btn)
	public void onBtnClick() {
		// An empty input is checked before the token, so a blank entry shows the empty-password
		// toast even when not logged in. An empty token string blocks the request.
		String passwrod = passwrodEt.getText().toString().trim();
		if (TextUtils.isEmpty(passwrod)) {
			ActivityUtils.toast("密码不能为空！");
		} else if (loginResult.getAccessToken().equals("")) {
			ActivityUtils.toast("少侠还未登陆哦");
		} else {

			RequestManager.getInstance().call(new ModfyPwdVerifyApi(new ModfyPwdVerifyParams(loginResult.getAccessToken(), passwrod), resultListener, errorListener));

		}
	}

	Response.Listener<ModfyPwdVerifyResult> resultListener = new Response.Listener<ModfyPwdVerifyResult>() {
		@Override
		public void onResponse(ModfyPwdVerifyResult response) {
			if (response != null) {
				Intent intent = new Intent(getApplicationContext(), ModfyPwdActivity.class);
				// The password is read again from the input rather than taken from the request, so
				// an edit made while the request was pending is the value forwarded.
				intent.putExtra("password", passwrodEt.getText().toString().trim());
				startActivity(intent);
				finish();
			} else {
				ActivityUtils.toast("密码错误!");
			}

		}

	};
	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Log.i("juner", "juner  error.getMessage(): " + error.getMessage());
		}

	};

}
