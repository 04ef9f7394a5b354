/*
 * Asks the server to send the password to the phone number typed in. onClick checks the trimmed
 * number, shows a loading view and sends the request. A non-null reply shows a toast and finishes
 * the screen; a null one passes Code.code to Code.handleHeaderCode. A network error shows a
 * failure toast.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.network.api.GetPwdApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.GetPwdParams;
import com.app.tangkou.network.result.GetPwdResult;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.network.http.RequestManager;

public class GetPwdActivity extends BaseBackActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_get_pwd)
    Button btnGetPwd;

    @OnClick({R.id.btn_get_pwd})
    public void onClick(View view) {
        if (etPhone.getText().toString().trim().equals("")) {
            ActivityUtils.toast("请输入手机号");
        } else if (etPhone.getText().toString().trim().length() < 11) {
            ActivityUtils.toast("手机号长度不对");
        } else {
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
            loadingView.showLoading("正在加载...");
            RequestManager.getInstance().call(new GetPwdApi(
                    new GetPwdParams(etPhone.getText().toString().trim()), resultListener,
                    errorListener));
        }
    }

    /**
     * The reply is an array, and any non-null array, even an empty one, counts as success.
     */
    Response.Listener<GetPwdResult[]> resultListener = new Response.Listener<GetPwdResult[]>() {
        @Override
        public void onResponse(GetPwdResult[] response) {
            if (response != null) {
                ActivityUtils.toast("密码已发送到你手机，请注意查收");
                GetPwdActivity.this.finish();
            } else {
                Code.handleHeaderCode(Code.code);
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Closes the loading view before showing the failure toast. The screen stays open.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("mira", "mira  error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
            ActivityUtils.toast("获取密码失败");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
