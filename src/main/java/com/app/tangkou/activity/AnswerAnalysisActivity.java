/*
 * Lets the user answer a question: the screen shows a subject and two options, takes typed text
 * and a radio choice, and either saves them as a local draft or submits them through Volley. The
 * subject, qid and bossId come from static fields that must be set before the activity starts. The
 * radio listener keeps optionType in step with the selection, and both save and submit read it. On
 * a successful submit, the qlid returned by the server feeds the share link. The activity then
 * either shows the share popup or moves on to WarlordsTestActivity.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.data.AnswerSave;
import com.app.tangkou.fragment.TakeTaskFragment;
import com.app.tangkou.network.api.QuesitionDoApi;
import com.app.tangkou.network.params.QuestionDoParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionDoResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ShareUtils;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;

/**
 * 答题
 */
public class AnswerAnalysisActivity extends BaseBackActivity {

    @Bind(R.id.btn_submit)
    Button submit;
    @Bind(R.id.warlords_et)
    EditText warlordsEt;
    @Bind(R.id.answer_tab_group)
    RadioGroup radioGroup;
    @Bind(R.id.button_one)
    RadioButton radioButton1;
    @Bind(R.id.button_two)
    RadioButton radioButton2;
    @Bind(R.id.item_warlords_detial)
    TextView subjectTv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.item_warlords_tag)
    TextView pointCount;
    @Bind(R.id.warlords_checkbox)
    CheckBox checkBox;

    /**
     * This is static and read only once in initViews, so a new value assigned while the screen is
     * open is not shown.
     */
    public static String subject;

    public static String option1 = "会";
    public static String option2 = "不会";

    public static String pointCountStr = "50点";
    /**
     * The default "1" matches the first radio button; it is sent with a submit and stored with a
     * draft.
     */
    String optionType = "1";
    /**
     * The same qid is both the question id sent to the server and the key for the stored draft.
     */
    public static String qid;
    public static String bossId;
    /**
     * This is empty until a submit succeeds; share() builds its link from it.
     */
    String qlid;



    /**
     * This holds the draft, either loaded from storage in initViews or created fresh on save.
     */
    AnswerSave answerSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_analysis;
    }

    @OnClick({R.id.btn_save,R.id.btn_submit})
    public void onBtnClick(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                // The stored login info is read on each tap, and its access token authorises the
                // request.
                PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");

                // Text that is empty after trimming blocks the request. Otherwise the trimmed text
                // goes out with qid, the fixed "sign" value and optionType, and the outcome
                // arrives in resultListener or errorListener.
                if (warlordsEt.getText().toString().trim().equals("")) {
                    ActivityUtils.toast("请输入内容");
                } else {
                    RequestManager.getInstance().call(new QuesitionDoApi(
                            new QuestionDoParams(loginResult.getAccessToken(),
                                    qid, "sign", optionType, warlordsEt.getText().toString().trim(),""), resultListener, errorListener));
                }
                break;
            case R.id.btn_save:
                if(warlordsEt.getText().toString().trim().equals("") || warlordsEt.getText().toString().trim() == null) {
                    ActivityUtils.toast("请输入点什么,再保存吧...");
                }else{
                    // The content and option are saved as JSON under qid, so reopening this
                    // question restores them before the screen closes.
                    answerSave = new AnswerSave();
                    answerSave.setContent(warlordsEt.getText().toString().trim());
                    answerSave.setOption(optionType);
                    SPreference.writeAnswerInfo(qid,GsonHelper.writeValue(answerSave));
                    ActivityUtils.toast("保存成功");
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
    private void initViews(){
        title.setText("做任务");
        warlordsEt.clearFocus();
        pointCount.setText(pointCountStr);
        radioButton1.setText(option1);
        radioButton2.setText(option2);
        subjectTv.setText(subject);
        // Each checked id maps to "1" or "2"; any other id leaves optionType unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.button_one){
                    optionType = "1";
                }else if(checkedId == R.id.button_two){
                    optionType = "2";
                }
            }
        });

        // restore a previously saved draft answer for this question
        if(!SPreference.readAnswerInfo(qid).equals("")){
            // The draft is fetched a second time here and parsed from JSON into answerSave.
            String jsonStr = SPreference.readAnswerInfo(qid).toString();
            Log.i("json parse: ","dev json: " + jsonStr);
            answerSave = GsonHelper.getDeserializer().fromJson(jsonStr,AnswerSave.class);
        }
        // Option "1" checks the first button and any other value checks the second. The group
        // listener is registered above, so this check also resets optionType to the restored
        // choice.
        if(answerSave!=null){
            warlordsEt.setText(answerSave.getContent());
            if(answerSave.getOption().equals("1")){
                radioButton1.setChecked(true);
            }else{
                radioButton2.setChecked(true);
            }
        }
    }


    /**
     * A null response counts as a failure. Otherwise bossId is copied into two other classes'
     * static fields and qlid is recorded. If the checkbox is ticked, the share popup opens and
     * this screen stays. If not, WarlordsTestActivity starts with position 1 and this screen
     * finishes.
     */
    Response.Listener<QuestionDoResult> resultListener = new Response.Listener<QuestionDoResult>() {
        @Override
        public void onResponse(QuestionDoResult response) {
            Log.i("dev", "dev response: " + GsonHelper.writeValue(response));
            if (response == null) {
                ActivityUtils.toast("提交失败");
            } else {
                ActivityUtils.toast("提交成功");
                TakeTaskFragment.bossId=bossId;
                WarlordsTestActivity.bossId = bossId;
                qlid = response.getQlid();
                if(checkBox.isChecked()){
                    share(getCurrentFocus());
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",1);
                    ActivityUtils.startActivity(getApplicationContext(),WarlordsTestActivity.class,bundle);
                    finish();
                }
            }
        }
    };
    /**
     * On any Volley error the activity stays open, so the user can tap submit again.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("dev", "dev  error.getMessage(): " + error.getMessage());
            ActivityUtils.toast("提交失败");
        }
    };

    /**
     * The first popup button is hidden, and the other two share the same qlid link. The reply
     * button passes 1 and the report button passes 0 to ShareUtils.sendWebPage, matching their
     * moments and friend labels.
     */
    private void share(View view){
        SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(this,null);
        selectPicPopupWindow.setPriseBtnView("http://api20.service.example/c/creativity.php?qlid="+qlid, View.GONE)
                .setReplyBtnView("分享至朋友圈", View.VISIBLE).setReplyBtnIcon(0, 10)
                .setOnReplyOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.sendWebPage(AnswerAnalysisActivity.this, 1,
                                "http://api20.service.example/c/creativity.php?qlid="+qlid, "堂口\n在校虚拟实习平台", "");
                    }
                }).setReportBtnView("分享给微信好友", View.VISIBLE).setReportBtnIcon(0, 10)
                .setOnReportOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.sendWebPage(AnswerAnalysisActivity.this, 0,
                                "http://api20.service.example/c/creativity.php?qlid="+qlid, "堂口\n在校虚拟实习平台", "");
                    }
                });
        // The popup is anchored to the given view at the bottom with no offset.
        selectPicPopupWindow.showPopup(view, Gravity.BOTTOM,0,0);
    }
}
