/*
 * Lets the user submit a text message. clickBtnInvoked trims the input, rejects blank text, then
 * sends it with the stored token through TweetApi while a progress dialog is shown that touches
 * outside it cannot cancel. Both response paths close the dialog first. A non-null result toasts
 * success and finishes the activity. A null result or a network error toasts failure and leaves
 * the text in place.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.network.api.TweetApi;
import com.app.tangkou.network.params.TweetParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.TweetResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.widget.NetWorkProgessDialog;
import com.framework.network.http.RequestManager;

/**
 * Note: Tangkou吐槽activity
 */
public class TweetActivity extends BaseBackActivity {


    @Bind(R.id.et_commmessage)
    EditText  et_commmessage;

    /**
     * Holds the most recent dialog only; each submit replaces it, so closeNetDialog acts on the
     * newest one.
     */
    private NetWorkProgessDialog networkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tweet;
    }

    @OnClick({R.id.tv_commit})
    public void clickBtnInvoked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Trimming makes input with only whitespace count as empty, which is rejected
                // before any request.
                String content = et_commmessage.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ActivityUtils.toast("请填写要吐槽的内容");
                    return;
                }
                PhoneLoginResult phoneLoginResult = SPreference.readLoginInfo("login_info");
                showNetDialog("正在提交...");
                RequestManager.getInstance().call(new TweetApi(new TweetParams(
                        phoneLoginResult.getAccessToken(), content), new Response.Listener<TweetResult>() {
                    @Override
                    public void onResponse(TweetResult tweetResult) {
                        closeNetDialog();
                        // A null result is treated as a failure even though the request itself
                        // succeeded.
                        if (tweetResult != null) {
                            ActivityUtils.toast("吐槽成功");
                            finish();
                        } else {
                            ActivityUtils.toast("吐槽失败");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        closeNetDialog();
                        ActivityUtils.toast("吐槽失败");
                    }
                }));

                break;
        }
    }

    private void showNetDialog(String message) {
        // A new dialog is built on every call rather than reusing the previous one.
        networkDialog = new NetWorkProgessDialog(this, message);
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.show();
    }

    private void closeNetDialog() {
        // The null check covers a close that comes before any dialog was shown.
        if (null != networkDialog && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
    }
}
