/*
 * Lets the user write a comment on the question named by the "qlid" intent extra, tied to the
 * comment named by "qlcid", and submits it to the server. A text watcher greys out and disables
 * the submit text while the field is empty. onClick checks the trimmed text, shows a loading view
 * and sends the request. On success the listener returns to QuestionActionDetailActivity, and both
 * listeners close the loading view.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.network.api.QuesitionDoCommentApi;
import com.app.tangkou.network.params.QuestionDoCommentParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionDoCommentResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.network.http.RequestManager;

public class CommentInputActivity extends BaseBackActivity {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.warlords_et)
    EditText warlordsEt;

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        // Trimming makes input of only spaces count as empty, so it is refused with a toast before
        // any request is made.
        if(warlordsEt.getText().toString().trim().equals("")) {
            ActivityUtils.toast("请说点什么吧...");
        } else {
            // Closes any loading view still open before opening the one for this submission.
            if(loadingView.isLoading()){
                loadingView.dismissLoading();
            }
            loadingView.showLoading("正在提交...");
            // The saved login supplies the access token, and the question and comment ids come
            // from the extras this activity was started with. The last argument is an empty
            // string.
            PhoneLoginResult loginInfo = SPreference.readLoginInfo("login_info");
            RequestManager.getInstance().call(new QuesitionDoCommentApi(new QuestionDoCommentParams(
                            loginInfo.getAccessToken(),
                            getIntent().getStringExtra("qlid"),
                            getIntent().getStringExtra("qlcid"),
                            warlordsEt.getText().toString().trim(),
                            ""), resultCommentListener,
                    errorListener));
        }
    }

    Response.Listener<QuestionDoCommentResult> resultCommentListener = new Response.Listener<QuestionDoCommentResult>() {
        @Override
        public void onResponse(QuestionDoCommentResult response) {
            // Any non-null result counts as success: the user is sent to the question detail
            // screen and this activity finishes. A null result shows a failure toast and leaves
            // the editor open.
            if (response != null) {
                ActivityUtils.toast("提交成功");
                backCommentActivity();
            } else {
                ActivityUtils.toast("提交失败");
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("mira", "mira  error.getMessage(): " + error.getMessage());
            ActivityUtils.toast("提交失败");
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watcher only reacts to later edits, so tvRight keeps its layout state until the text
        // first changes.
        warlordsEt.addTextChangedListener(textWatcher);
    }

    private void backCommentActivity(){
        // Opens a new question detail screen for the same qlid and finishes this one, instead of
        // returning to whichever screen started it.
        Intent intent=new Intent(getApplicationContext(),QuestionActionDetailActivity.class);
        intent.putExtra("qlid", getIntent().getStringExtra("qlid"));
        startActivity(intent);
        finish();
    }

    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a length of zero disables the submit text. A field holding just "  " has length
            // 2, so the text is enabled, and onClick then refuses it after trimming.
            if(s.toString().length()==0){
                tvRight.setClickable(false);
                tvRight.setTextColor(getResources().getColor(R.color.gray));
            }else{
                tvRight.setClickable(true);
                tvRight.setTextColor(getResources().getColor(R.color.main_color));
            }
        }
    };
}
