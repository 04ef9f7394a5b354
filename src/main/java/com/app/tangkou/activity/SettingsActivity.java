/*
 * Shows the settings screen: a two-item table plus an exit action that logs out. On create,
 * initViews sets the title and fills the table. Tapping exit reads the stored login info and, when
 * an access token is present, shows the loading view and sends a logout request. Its success
 * listener clears the stored login info, opens the login screen and finishes this activity. The
 * error listener only logs and hides the loading view.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import br.com.dina.ui.model.BasicItem;
import br.com.dina.ui.widget.UITableView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.network.api.LogoutApi;
import com.app.tangkou.network.params.LogoutParams;
import com.app.tangkou.network.result.LogoutResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.network.http.RequestManager;

/**
 * 设置界面
 */

public class SettingsActivity extends BaseBackActivity {
    @Bind(R.id.settings_tableview)
    UITableView settingsTableView;
    @Bind(R.id.title)

    TextView title;
    /**
     * This is read once, when the activity object is constructed. The change-password check in the
     * table click therefore uses the login state from that moment, unlike btnClick, which rereads
     * it on each tap.
     */
    PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
    Response.Listener<LogoutResult> resultListener = new Response.Listener<LogoutResult>() {
        @Override
        public void onResponse(LogoutResult response) {
            SPreference.clearLoginInfo("login_info");
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
            ActivityUtils.toast("退出登录成功");
            ActivityUtils.startActivity(getApplicationContext(), LoginActivity.class);
            finish();
        }
    };


    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("devlog", "devlog  error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    @OnClick(R.id.settings_exit)
    public void btnClick(View view) {
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        // An empty token means the user is not logged in. In that case only a toast is shown and
        // no request is sent.
        if (loginResult.getAccessToken().equals("")) {
            ActivityUtils.toast("少侠还未登录哦");
        } else {
            loadingView.showLoading("正在加载...");
            RequestManager.getInstance().call(new LogoutApi(
                    new LogoutParams(loginResult.getAccessToken(), "sign"), resultListener, errorListener));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

    }

    private void initViews() {
        title.setText("系统设置");

        BasicItem item1 = new BasicItem("修改密码");
        settingsTableView.addBasicItem(item1);

        BasicItem item2 = new BasicItem("忘记密码");
        settingsTableView.addBasicItem(item2);
        // The switch indices follow the order the items were added. Index 0 opens the
        // password-change verification screen, but only when the construction-time token is
        // non-empty. Index 1 opens the password-recovery screen with no login check.
        settingsTableView.commit();
        settingsTableView.setClickListener(new UITableView.ClickListener() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        if (loginResult.getAccessToken().equals("")) {
                            ActivityUtils.toast("少侠还未登录哦");
                        } else {
                            startActivity(new Intent(getApplicationContext(), ModfyPwdVerifyActivity.class));
                        }
                        break;
                    case 1:
                        ActivityUtils.startActivity(getApplicationContext(), GetPwdActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
