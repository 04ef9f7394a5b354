/*
 * Second step of a password change: the user types a new password twice and the screen checks it
 * locally. It then sends the stored access token, the old password from the launching Intent's
 * "password" extra and the new password to the change-password API. On success the saved login is
 * cleared and LoginActivity is started. On failure only a toast is shown.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.network.api.ChangePwdApi;
import com.app.tangkou.network.params.ChangePwdParams;
import com.app.tangkou.network.result.ChangePwdResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.network.http.RequestManager;

public class ModfyPwdActivity extends BaseBackActivity {

	@Bind(R.id.modfy_pwd_et)
	EditText etPwd;
	@Bind(R.id.modfy_pwd_et_again)
	EditText etPwdAgain;
	@Bind(R.id.title)
	TextView title;

	@Override
	public int getLayoutId() {
		return R.layout.activity_modfy_pwd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("修改密码");
	}

	@OnClick(R.id.modfy_pwd_btn)
	public void onBtnClick() {
		// The checks run in order, and each failure toasts and returns: empty first, then
		// mismatch, then length, so a blank entry never reaches the mismatch message.
		if (etPwd.getText().toString().trim().equals("")) {
			ActivityUtils.toast("密码不能为空！");
			return;
		}
		if (!etPwd.getText().toString().trim().equals(etPwdAgain.getText().toString().trim())) {
			ActivityUtils.toast("两侧输入密码不一致！");
			return;
		}
		// The trimmed length must exceed 5, so six characters pass and five are rejected; for
		// example "abc123" is sent while "abc12" shows the length toast.
		if (etPwd.getText().toString().trim().length() > 5) {
			// The token comes from the stored login info, and the new password is trimmed the same
			// way as in the checks, so the value that was validated is the value sent.
			PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
			RequestManager.getInstance().call(
					new ChangePwdApi(new ChangePwdParams(loginResult.getAccessToken(), getIntent().getStringExtra("password"), etPwd.getText().toString()
							.trim()), resultListener, errorListener));
		} else {
			ActivityUtils.toast("密码长度不能小于5位！！");
			return;
		}

	}

	/**
	 * The response body is never read. Clearing the stored login before starting LoginActivity
	 * means the user has to sign in again.
	 */
	Response.Listener<ChangePwdResult> resultListener = new Response.Listener<ChangePwdResult>() {
		@Override
		public void onResponse(ChangePwdResult response) {
			ActivityUtils.toast("修改密码成功！");
			SPreference.clearLoginInfo("login_info");
			finish();
			ActivityUtils.startActivity(getApplicationContext(), LoginActivity.class);
		}

	};
	/**
	 * A failure only logs the Volley message and toasts, and the inputs keep what was typed.
	 */
	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Log.i("juner", "juner  error.getMessage(): " + error.getMessage());
			ActivityUtils.toast("修改密码失败！");
		}

	};
}
