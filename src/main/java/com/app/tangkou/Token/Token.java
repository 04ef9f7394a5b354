/*
 * Fetches and renews the stored login session through two request paths. RefreshAccessToken sends
 * the saved refresh token, and GetToken logs in again with the saved user name, password and push
 * id. On success, each path saves the returned PhoneLoginResult under "login_info", which is the
 * same key RefreshAccessToken reads, so a later refresh uses the newest tokens. A null result is
 * passed to Code.handleHeaderCode instead. Every listener closes the shared loading view only if
 * it is currently showing.
 */
package com.app.tangkou.Token;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.network.api.PhoneLoginApi;
import com.app.tangkou.network.api.RefreshTokenApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.PhoneLoginParams;
import com.app.tangkou.network.params.RefreshTokenParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.plugin.LoadingPlugin;
import com.app.tangkou.sharepreference.SPreference;
import com.framework.network.http.RequestManager;

public class Token {
    /**
     * Shared by all four listeners, each of which checks isLoading before dismissing it, so a view
     * that was never shown is left alone.
     */
    LoadingPlugin loadingView = new LoadingPlugin();
    //刷新token结果回调
    Response.Listener<PhoneLoginResult> refreshresultListener = new Response.Listener<PhoneLoginResult>() {
        @Override
        public void onResponse(PhoneLoginResult refreshTokenResult) {

            if (refreshTokenResult != null) {
                //获取成功
                SPreference.writeLoginInfo("login_info", refreshTokenResult);
                Log.i("dev_b", "dev_b respListener response.getMemberId(): " + refreshTokenResult.getMemberId() + "  response.getAccessToken() present: " + (refreshTokenResult.getAccessToken() != null));
                Log.i("dev_b", "dev_b 刷新token 成功");
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
            } else {
                // Code.code is passed unchanged, so this branch depends on whatever value Code
                // last recorded.
                Code.handleHeaderCode(Code.code);
            }

            // Placed after the if/else so that the null-result branch also closes the loading
            // view.
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }

        }
    };

    Response.ErrorListener errorListenner = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("dev_b", "dev_b  error.getMessage(): " + error.getMessage());
            Log.i("dev_b", "dev_b 刷新token 失败");
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }

        }
    };

    /**
     * 刷新TOKEN
     */
    public void RefreshAccessToken() {
        // This depends on an earlier successful login or refresh having written "login_info" with
        // a refresh token.
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        RefreshTokenApi refreshTokenApi = new RefreshTokenApi(new RefreshTokenParams(loginResult.getRefreshToken()), refreshresultListener, errorListenner);
        RequestManager.getInstance().call(refreshTokenApi);
    }



    Response.Listener<PhoneLoginResult> resultListener = new Response.Listener<PhoneLoginResult>() {
        @Override
        public void onResponse(PhoneLoginResult response) {

            if (response != null) {
                //获取成功
                SPreference.writeLoginInfo("login_info", response);
                Log.i("dev_b", "dev_b respListener response.getMemberId(): " + response.getMemberId() + "  response.getAccessToken() present: " + (response.getAccessToken() != null));
                Log.i("dev_b", "dev_b 重新拉取token 成功");
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
            } else {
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
            Log.i("dev_b", "dev_b  error.getMessage(): " + error.getMessage());
            Log.i("dev_b", "dev_b 重新拉取token 失败");
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
    /**
     * 获取TOKEN
     */
    public void GetToken() {
        String userName = SPreference.GetUserName("UserName");
        String passWrod = SPreference.GetPassword("Password");
        // The push id is read from its own key and sent with the credentials, so the server sees
        // the current device on each re-login.
        PhoneLoginApi phoneLoginApi = new PhoneLoginApi(new PhoneLoginParams(userName, passWrod, SPreference.getPushId("push_info")), resultListener, errorListener);
        RequestManager.getInstance().call(phoneLoginApi);
    }
}
