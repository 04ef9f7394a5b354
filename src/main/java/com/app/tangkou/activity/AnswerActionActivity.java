/*
 * Screen where a user writes an answer to a question, attaches up to four local images, and either
 * saves a draft or submits. qid, subject and bossId are static and nothing here assigns them, so
 * they must hold values before onCreate. imagePathList and adapter are also static and are reused
 * when the image picker returns through onNewIntent. Saving writes the text and local paths as
 * JSON under qid, and initViews restores that draft. Submitting uploads each image, then sends the
 * text with the returned URLs. resultListener clears the draft and then opens the share popup or
 * moves on to WarlordsTestActivity.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.PhtotoGVAdapter;
import com.app.tangkou.data.AnswerSave;
import com.app.tangkou.fragment.TakeTaskFragment;
import com.app.tangkou.network.api.QuesitionDoApi;
import com.app.tangkou.network.params.QuestionDoParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionDoResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.BASE64Utils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.utils.SDCardImageLoader;
import com.app.tangkou.utils.ScreenUtils;
import com.app.tangkou.utils.ShareUtils;
import com.app.tangkou.utils.Utility;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 作答
 *
 */
public class AnswerActionActivity extends BaseBackActivity {


    @Bind(R.id.btn_submit)
    Button submit;
    @Bind(R.id.item_warlords_detial)
    TextView subjectTv;
    @Bind(R.id.warlords_gv)
    GridView warlordsGV;
    @Bind(R.id.warlords_et)
    EditText warlordsEt;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.warlords_checkbox)
    CheckBox checkBox;
    @Bind(R.id.item_warlords_tag)
    TextView pointCount;
    private SDCardImageLoader loader;
    private PopupWindow popupWindow;
    /**
     * Key for the stored draft and the question id sent on submit.
     */
    public static String qid;
    public static String bossId;
    public static String subject;
    public static PhtotoGVAdapter adapter;
    /**
     * Index of the thumbnail last tapped. The popup's buttons read it when they are clicked.
     */
    public static int selectposition;
    /**
     * Local file paths of the attached images, capped at four. The adapter displays this same
     * list, so changes to it need notifyDataSetChanged.
     */
    public static ArrayList<String> imagePathList;
    /**
     * Server URLs returned by the uploads. It is recreated on each submit.
     */
    public static ArrayList<String> imgUrls;

    private static final int TAKE_FROM_CAMERA = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    AnswerSave answerSave;
    public static String pointCountStr = "50点";
    /**
     * Id returned by a successful submit, appended to the shared page address.
     */
    String qlid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_action;
    }

    /**
     * Both buttons arrive here and are told apart by view id.
     */
    @OnClick({R.id.btn_save, R.id.btn_submit})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // The trimmed text decides the outcome: a draft is saved only when it is
                // non-empty.
                if (!warlordsEt.getText().toString().trim().equals("") && (warlordsEt.getText().toString().trim() != null || imgUrls.size() != 0)) {
                    answerSave = new AnswerSave();
                    answerSave.setContent(warlordsEt.getText().toString().trim());
                    // Local paths are stored rather than URLs, so a restored draft can go straight
                    // back into imagePathList.
                    answerSave.setImgUrls(imagePathList);
                    answerSave.setOption("");
                    // Drafts are keyed by qid, so a later save for the same question overwrites
                    // the earlier one.
                    SPreference.writeAnswerInfo(qid, GsonHelper.writeValue(answerSave));
                    ActivityUtils.toast("保存成功");
                    finish();
                } else {
                    ActivityUtils.toast("请输入点什么,再保存吧...");
                }
                break;

            case R.id.btn_submit:
                // Submitting needs text. Images are checked in uploadAnswer.
                if (warlordsEt.getText().toString().trim().equals("")) {
                    ActivityUtils.toast("请输入内容");
                    break;
                }
                uploadAnswer();
                break;
        }
    }

    /**
     * Uploads every image at once and collects the returned URLs in the order the callbacks
     * arrive. The answer is sent only when one URL has come back per image. If an upload fails or
     * its reply has no data.img_url, the count never reaches the total, nothing is sent and the
     * user is told the upload failed.
     */
    private void uploadAnswer() {
        if (imagePathList.size() == 0) {
            ActivityUtils.toast("请选择图片");
        } else {
            ScreenUtils.initScreen(this);
            loader = new SDCardImageLoader(ScreenUtils.getScreenW(),
                    ScreenUtils.getScreenH());
            // A fresh list keeps URLs from an earlier attempt from counting toward this attempt's
            // total.
            imgUrls = new ArrayList<>();
            // Any loading view still showing is closed before a new one opens.
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }

            loadingView.showLoading("正在提交...");
            for (int i = 0; i < imagePathList.size(); i++) {
                ImageUtils.uploadImage(imagePathList.get(i), new RequestCallBack<Object>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);

                    }

                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        Log.i("devlog", "devlog responseInfo: " + responseInfo.result);
                        // Backslashes are stripped before parsing, so an escaped value such as
                        // "a\/b" becomes "a/b".
                        String jsonStr = responseInfo.result.toString().replace("\\", "");
                        Log.i("devlog", "devlog jsonStr1: " + jsonStr);
                        JSONObject jsonData;

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // If data is not a JSON object, the cast throws, and the catch below
                            // handles it.
                            jsonData = (JSONObject) jsonObject.get("data");
                            Log.i("devlog", "devlog try jsonData: " + jsonData.getString("img_url"));

                            String imgUrl = jsonData.getString("img_url");
                            imgUrls.add(imgUrl);  //将图片网络路径存到集合里
                            // Whichever success callback brings the count up to the total sends
                            // the request. With three images, the third success sends it.
                            if (imgUrls.size() == imagePathList.size()) {

                                PhoneLoginResult userInfo = SPreference.readLoginInfo("login_info");
                                // The access token comes from the stored login info, and "sign"
                                // and "1" are fixed arguments. The URL list is written as JSON and
                                // then Base64-encoded.
                                RequestManager.getInstance().call(new QuesitionDoApi(new QuestionDoParams(userInfo.getAccessToken(), qid, "sign", "1"
                                        , warlordsEt.getText().toString().trim(), BASE64Utils.encodeString(GsonHelper.writeValue(imgUrls)))
                                        , resultListener, errorListener));

                                Log.i("devlog", "devlog imgurls  : " + GsonHelper.writeValue(imgUrls));
                            }

                        } catch (Exception e) {
                            // This image's URL is not counted, so nothing is sent.
                            e.printStackTrace();
                            Log.i("devlog", "devlog try error: " + e.getMessage());
                            ActivityUtils.toast("上传图片失败");
                            if (loadingView.isLoading()) {
                                loadingView.dismissLoading();
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Each failed upload shows its own toast, so two failures give two toasts.
                        // The loading view closes even if other uploads are still running.
                        ActivityUtils.toast("上传图片失败");
                        if (loadingView.isLoading()) {
                            loadingView.dismissLoading();
                        }
                        Log.i("devlog_tag", "devlog error: " + error.getMessage());
                    }
                });
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads the bound view fields, so it runs only after super.onCreate.
        initViews();
    }

    /**
     * imagePathList must exist before the draft is restored into it and before the adapter is
     * built on it.
     */
    private void initViews() {
        title.setText("做任务");
        warlordsEt.clearFocus();
        // Each new screen replaces the static list left by an earlier instance.
        imagePathList = new ArrayList<String>();
        pointCount.setText(pointCountStr);

        // An empty string from readAnswerInfo counts as no draft, and answerSave then stays null.
        if (!SPreference.readAnswerInfo(qid).equals("")) {
            String jsonStr = SPreference.readAnswerInfo(qid).toString();
            Log.i("json parse: ", "devlog json: " + jsonStr);
            answerSave = GsonHelper.getDeserializer().fromJson(
                    jsonStr, AnswerSave.class);
        }

        if (answerSave != null) {
            warlordsEt.setText(answerSave.getContent());
            if (answerSave.getImgUrls() != null) {
                imagePathList.addAll(answerSave.getImgUrls());
            }
        }

        // The adapter gets the same list object plus the limit of four.
        adapter = new PhtotoGVAdapter(getApplicationContext(),
                imagePathList, 4);

        subjectTv.setText(subject);
        warlordsGV.setAdapter(adapter);
        warlordsGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The cell just past the last image is the add cell. With two images, position 2
                // opens the picker and positions 0 and 1 open the popup.
                if (position == imagePathList.size()) {
                    gotoChooseImages();
                } else {
                    // 查看或删除图片
                    selectphoto_delete(warlordsGV);
                    // This index is stored before any popup button can be tapped, so both
                    // callbacks read the tapped image.
                    selectposition = position;
                }
            }
        });

    }

    /**
     * Shows a bottom popup for the selected image with two actions, view it large or delete it.
     * The third button is hidden.
     */
    private void selectphoto_delete(View v) {
        final SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(this, null);
        selectPicPopupWindow.setPriseBtnView("", View.GONE)
                .setReplyBtnView("看大图", View.VISIBLE)
                .setOnReplyOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPicPopupWindow.dismiss();
                        Intent i = new Intent(getApplicationContext(), AnswerPhotoShowActivity.class);
                        i.putExtra("image_file_path",
                                imagePathList.get(selectposition));
                        startActivity(i); //显示大图
                    }
                })
                .setReportBtnView("删除", View.VISIBLE)
                .setOnReportOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPicPopupWindow.dismiss();
                        // Removing the item shifts the later paths down by one, and the refresh
                        // redraws the grid, add cell included.
                        imagePathList.remove(selectposition);
                        adapter.notifyDataSetChanged();
                    }
                });

        selectPicPopupWindow.showPopup(v, Gravity.BOTTOM, 0, 0);
    }

    private void gotoChooseImages() {
        Intent intent = new Intent(getApplicationContext(),
                PhotoWallActivity.class);
        // Only the free slots are offered. With one image attached, the picker may return up to
        // three.
        int maxNumber = 4 - imagePathList.size();

        intent.putExtra("max_numbers_image", maxNumber);
        // The static field tells the picker which activity to return its paths to, and the paths
        // arrive in onNewIntent.
        PhotoWallActivity.backActivity = AnswerActionActivity.class;
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int code = intent.getIntExtra("code", -1);
        ArrayList<String> paths = intent.getStringArrayListExtra("paths");
        // Only an intent with code 100 carries picked paths. Any other intent is ignored.
        if (code == 100) {
            boolean isAdd = false;
            for (String t : paths) {
                // The limit is checked again on each path. With three images held and two paths
                // returned, the first is added and then the toast shows.
                if (imagePathList.size() == 4) {
                    Utility.showToast(this, "最多可添加4张图片。");
                    break;
                }
                imagePathList.add(t);
                isAdd = true;
            }
            // The grid refreshes only if at least one path was added.
            if (isAdd) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the submit reply. A null result counts as a failure. Otherwise the draft is removed,
     * bossId is passed on to two other screens' static fields, and qlid is kept for sharing.
     */
    Response.Listener<QuestionDoResult> resultListener = new Response.Listener<QuestionDoResult>() {
        @Override
        public void onResponse(QuestionDoResult result) {
            Log.i("devlog", "devlog response: " + GsonHelper.writeValue(result));

            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
            if (result == null) {
                ActivityUtils.toast("提交失败");
            } else {
                ActivityUtils.toast("提交成功");
                SPreference.clearAnswerInfo(qid);
                TakeTaskFragment.bossId = bossId;
                WarlordsTestActivity.bossId = bossId;
                qlid = result.getQlid();
                // When the share box is ticked, the share popup opens and this screen stays open.
                // Otherwise it opens WarlordsTestActivity with position 1 and closes.
                if (checkBox.isChecked()) {
                    share(getCurrentFocus());
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    ActivityUtils.startActivity(getApplicationContext(), WarlordsTestActivity.class, bundle);
                    finish();
                }


            }
        }
    };


    /**
     * A network or server error leaves the stored draft in place, so the answer can be submitted
     * again.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.i("devlog", "devlog  error.getMessage(): " + volleyError.getMessage());
            ActivityUtils.toast("提交失败");
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };


    /**
     * Offers two share buttons. Each sends the page address built from qlid, with a title, to
     * ShareUtils.sendWebPage. The hidden first button only carries the address text.
     */
    private void share(View v) {

        final SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(this, null);
        selectPicPopupWindow.setPriseBtnView("http://api.share.example/c/creativity.php?qlid="+qlid, View.GONE)
                .setReplyBtnView("分享至朋友圈", View.VISIBLE).setReplyBtnIcon(0,10)
                .setOnReplyOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The second argument picks the share target: 1 for this button and 0 for
                        // the other, matching their labels.
                        ShareUtils.sendWebPage(AnswerActionActivity.this,1, "http://api.share.example/c/creativity.php?qlid="+qlid, "堂口\n在校虚拟实习平台", "");
                    }
                })
                .setReportBtnView("分享给微信好友", View.VISIBLE).setReportBtnIcon(0,10)
                .setOnReportOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.sendWebPage(AnswerActionActivity.this,0, "http://api.share.example/c/creativity.php?qlid="+qlid, "堂口\n在校虚拟实习平台", "");
                    }
                });

        selectPicPopupWindow.showPopup(v, Gravity.BOTTOM, 0, 0);
    }
}
