/*
 * Collects the first page of sign-up data, validates it and hands it to RegisterActivity2:
 * nickname, optional real name, gender, birth date, password, email, phone with SMS code, and
 * avatar. Every click goes through onBtnClick, which dispatches on the view id. The avatar passes
 * through a chain of activity results: camera or album, then a system crop that returns a 320x320
 * bitmap, which is saved to disk and uploaded. Only a successful upload sets imageUrl, and
 * goToNextStep requires it. The SMS request stores the server's phoneId for the next step, and
 * when opened from WeChat login the screen fills gender and avatar from the WeChat profile.
 */
package com.app.tangkou.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.constant.Constants;
import com.app.tangkou.model.RegisterInfo;
import com.app.tangkou.network.api.MsgVerifyCodeApi;
import com.app.tangkou.network.params.MsgVerifyCodeParams;
import com.app.tangkou.network.result.MsgVerifyCodeResult;
import com.app.tangkou.network.result.WechatResult;
import com.app.tangkou.network.url.ApiUrl;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.FileUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.utils.TimeUtils;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.CountDownButton;
import com.app.tangkou.widget.CustomLayoutDialog;
import com.app.tangkou.widget.NetWorkProgessDialog;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.framework.network.http.RequestManager;
import com.framework.utils.StringUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 * <p/>
 * 界面上填写的数据:
 * 昵称,姓名(可选),性别,出生年月,密码,邮箱,手机号,验证码,头像
 */
public class RegisterActivity extends BaseBackActivity implements CountDownButton.CountDownDelegateListener {

    /**
     * Values of pswMode; the screen starts with the password masked.
     */
    private static final int PSW_VISIBLE = 1;
    private static final int PSW_INVISIBLE = 0;
    /**
     * Request codes that onActivityResult uses to tell the crop, album and camera results apart.
     */
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int SELECT_FROM_ALBUM = 0;
    private static final int TAKE_FROM_CAMERA = 1;
    /**
     * These codes match the WeChat sex values parsed in setRegisterInfo; selectGender stays -1
     * until a choice is made.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 2;
    private static final int GENDER_OTHER = 0;
    /**
     * 上传到服务器的图片路径
     */
    private String imageUrl = null;
    /**
     * 性别选择的Dialog
     */
    private Dialog dialog;
    /**
     * 性别:0-未知,1-男,2-女
     */
    private int selectGender = -1;

    //id control 头像
    @Bind(R.id.iv_rgimg)
    CircleImageView iv_rgimg;
    //id control 昵称
    @Bind(R.id.et_rgnick)
    EditText et_rgnick;
    //id control 真实姓名
    @Bind(R.id.et_rgrealname)
    EditText et_rgrealname;
    //id control 性别
    @Bind(R.id.tv_rggender)
    TextView tv_rggender;
    //id control 出生日期
    @Bind(R.id.tv_rgbirth)
    TextView tv_rgbirth;
    //id control 密码
    @Bind(R.id.et_rgpsw)
    EditText et_rgpsw;
    //id control 邮箱
    @Bind(R.id.et_rgemail)
    EditText et_rgemail;
    //id control 手机
    @Bind(R.id.et_rgphone)
    EditText et_rgphone;
    //id control 验证码
    @Bind(R.id.et_rgvalidate_code)
    EditText et_rgvalidate_code;
    //id control 验证码button
    @Bind(R.id.btn_getcode)
    CountDownButton btn_getcode;
    //id control 显示密码
    @Bind(R.id.btn_showregpsw)
    Button btn_showregpsw;

    /**
     * 标记密码显示的模式:是否显示明文
     */
    private int pswMode = PSW_INVISIBLE;
    /**
     * 用户选择的生日
     */
    private long selectBirth = -1;
    /**
     * 用户选择的头像
     */
    private Bitmap head;
    /**
     * Created only in setRegisterInfo, to load the WeChat avatar URL.
     */
    BitmapUtils bitmapUtils;
    /**
     * Set by resultListener after an SMS code request; it stays null if none succeeded and is
     * passed as is into RegisterInfo.
     */
    private String phoneId;
    private boolean fromWechatLogin;

    private NetWorkProgessDialog networkDialog;
    /**
     * Public and static, so it can be read from other classes; each successful goToNextStep
     * replaces it.
     */
    public static RegisterInfo registerInfo;

    @OnClick({R.id.iv_rgimg, R.id.tv_rggender, R.id.tv_rgbirth, R.id.btn_showregpsw, R.id.btn_getcode, R.id.tv_right})
    public void onBtnClick(View view) {
        // The keyboard is closed before any action, so popups and dialogs open without the
        // keyboard over them.
        ActivityUtils.closeInputKeyboard(RegisterActivity.this);
        switch (view.getId()) {
            case R.id.iv_rgimg:
                showSelectPhoto(view);
                break;
            case R.id.tv_rggender:
                selectGender(selectGender);
                break;
            case R.id.tv_rgbirth:
                selectBirthday(view);
                break;
            case R.id.btn_showregpsw:
                changePswMode(pswMode);
                break;
            case R.id.btn_getcode:
                String phone = et_rgphone.getText().toString();
                // The countdown starts only for a valid phone and before the request is sent, so
                // the button counts down even if the request later fails.
                boolean phoneValid = StringUtils.checkPhone(phone);
                if (phoneValid) {
                    btn_getcode.countDown();
                    postToGetCode(phone);
                } else
                    Toast.makeText(RegisterActivity.this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_right:
                goToNextStep();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Defaults to false when the extra is absent; the flag is also forwarded to
            // RegisterActivity2.
            fromWechatLogin = getIntent().getBooleanExtra("from_wechatlogin", false);
        /* 从微信登录进来，获取用户个人信息*/
            if (fromWechatLogin) {
                getPersonInfoOfWechat();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 显示选择照片的界面
     *
     * @param view
     */
    private void showSelectPhoto(View view) {
        final SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(this, null);
        // The first button is hidden; the second starts the camera and the third the album, and
        // each one dismisses the popup first.
        selectPicPopupWindow.setPriseBtnView("", View.GONE)
                .setReplyBtnView("拍照", View.VISIBLE)
                .setOnReplyOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPicPopupWindow.dismiss();
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // The temp folder and an empty head file are created so the camera has a
                        // target file; onActivityResult crops that same file.
                        File file = new File(Constants.SELECT_PHOTO_PATH_TEMP);
                        file.mkdirs();
                        try {
                            File headFile = new File(Constants.SELECT_PHOTO_PATH_TEMP + "head");
                            if (!headFile.exists()) {
                                headFile.createNewFile();
                            }
                            //不加这句竟然会拍出一个缩略图
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(headFile));
                            startActivityForResult(intent,
                                    TAKE_FROM_CAMERA);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setReportBtnView("从相册选取", View.VISIBLE)
                .setOnReportOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPicPopupWindow.dismiss();
                        Intent intent = new Intent(
                                Intent.ACTION_PICK, null);
                        intent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        // The album result carries the picked image's Uri in data.getData().
                        startActivityForResult(intent, SELECT_FROM_ALBUM);
                    }
                });
        selectPicPopupWindow.showPopup(view, Gravity.BOTTOM, 0, 0);
    }

    public void startPhotoZoom(Uri uri) {
        // A null uri is only logged; the crop request is still sent.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // With return-data true, the crop activity returns the bitmap in the "data" extra, which
        // setImageToView reads under RESULT_REQUEST_CODE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //设置数据Uri以及类型
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //设置裁剪区域的宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置裁剪区域的宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        //设置是否返回数据
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    private void setImageToView(Intent data) {
        // The cropped bitmap is written to SELECT_PHOTO_PATH plus "head" and that file is
        // uploaded; the avatar view changes only when the upload succeeds, by decoding the same
        // file.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            Bitmap bmp = (Bitmap) bundle.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(bmp);
            LogUtils.e(Constants.SELECT_PHOTO_PATH + "head");
            FileUtils.savePhotoToSDCard(Constants.SELECT_PHOTO_PATH, "head", bmp);
            upLoadImage(Constants.SELECT_PHOTO_PATH + "head");
        }
    }

    /**
     * 选择性别
     *
     * @param select 已选择的性别
     */
    private void selectGender(int select) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_selectgender, null);
        // Kept in a field so the radio listeners below can dismiss it.
        dialog = new CustomLayoutDialog(this, R.style.GenderDialogStyle)
                .showDialog(view, 1f, 0.2f, Gravity.BOTTOM, true, R.style.AnimBottom);
        final RadioButton rb_male = (RadioButton) dialog.findViewById(R.id.rb_male);
        final RadioButton rb_female = (RadioButton) dialog.findViewById(R.id.rb_female);
        // Only male or female are pre-checked; for -1 or 0 neither button is checked.
        switch (select) {
            case GENDER_MALE:
                rb_male.setChecked(true);
                break;
            case GENDER_FEMALE:
                rb_female.setChecked(true);
                break;
        }

        // A tap stores the code, copies the button's label into tv_rggender and closes the dialog;
        // there is no option for GENDER_OTHER.
        rb_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_rggender.setText(rb_female.getText());
                selectGender = GENDER_FEMALE;
            }
        });
        rb_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_rggender.setText(rb_male.getText());
                selectGender = GENDER_MALE;
            }
        });
    }

    /**
     * 选择生日
     *
     * @param view
     */
    private void selectBirthday(View view) {
        TimePopupWindow timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        // A chosen date sets selectBirth, which only marks that a date exists, and writes the
        // date's text into tv_rgbirth.
        timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                selectBirth = TimeUtils.parseDateToMills(date);
                tv_rgbirth.setText(TimeUtils.parseDateToStr(date));
            }
        });
        String dateStr = tv_rgbirth.getText().toString();
        timePopupWindow.setRange(1, TimeUtils.getCurrentYear(), 1, TimeUtils.getCurrentMonth() + 1);
        // The first time, the picker opens on today; later it parses tv_rgbirth's text back into a
        // Date, so it opens on the previous choice.
        if (selectBirth == -1) {
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, new Date());
        } else {
            Date timeDate = TimeUtils.parseStrToDate(dateStr);
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, timeDate);
        }
    }

    /**
     * 切换密码的显示模式
     *
     * @param flag 当前的密码显示模式
     */
    private void changePswMode(int flag) {
        // With an empty password the toggle does nothing: the mode and the icon stay as they are.
        if (!et_rgpsw.getText().toString().equals("")) {
            // The flag passed in is the current pswMode; masked text turns to plain text with the
            // show icon, and the other way round.
            if (flag == PSW_INVISIBLE) {
                et_rgpsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                btn_showregpsw.setBackgroundResource(R.mipmap.reg_icon_show);
                pswMode = PSW_VISIBLE;
            } else {
                et_rgpsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                btn_showregpsw.setBackgroundResource(R.mipmap.reg_icon_hide);
                pswMode = PSW_INVISIBLE;
            }
        }
    }

    /**
     * 去下一步:
     * 将用户填写的信息保存到包含用户信息的实体类里面,
     * 显示第二个页面
     */
    private void goToNextStep() {
        //nick不能为空
        String nick;
        //真实姓名可选,也有可能是选择不填写
        String relaName;
        //可以是空
        String birth;
        //6~10个字符
        String psw;
        //邮箱必须有效
        String email;
        //手机号
        String phone;
        //验证码
        String validateCode;
        //从页面上读取用户填写的数据
        nick = et_rgnick.getText().toString();
        relaName = et_rgrealname.getText().toString();
        birth = tv_rgbirth.getText().toString();
        psw = et_rgpsw.getText().toString();
        email = et_rgemail.getText().toString();
        phone = et_rgphone.getText().toString();
        validateCode = et_rgvalidate_code.getText().toString();

        //各种判断
        //检查nick不为空
        if (TextUtils.isEmpty(nick)) {
            Toast.makeText(RegisterActivity.this, "少侠的堂口花名还没有填写哦", Toast.LENGTH_SHORT).show();
            //检查密码6-10长度
        } else if (TextUtils.isEmpty(psw) || !StringUtils.checkLength(psw, 6, 10)) {
            Toast.makeText(RegisterActivity.this, "少侠还没有填写符合规范的密码哦", Toast.LENGTH_SHORT).show();
            //检查手机号有效
        } else if (!StringUtils.checkPhone(phone)) {
            Toast.makeText(RegisterActivity.this, "少侠还没有填写正确的手机号哦", Toast.LENGTH_SHORT).show();
            //检查邮箱有效
        } else if (TextUtils.isEmpty(email) || !StringUtils.checkEmail(email)) {
            Toast.makeText(RegisterActivity.this, "少侠还没有填写正确的邮箱哦", Toast.LENGTH_SHORT).show();
            //检查验证码
        } else if (TextUtils.isEmpty(validateCode)) {
            Toast.makeText(RegisterActivity.this, "少侠还没有填写正确的验证码哦", Toast.LENGTH_SHORT).show();
            //检查图片
        } else if (TextUtils.isEmpty(imageUrl)) {
            Toast.makeText(RegisterActivity.this, "少侠还没有上传头像哦", Toast.LENGTH_SHORT).show();
        } else {
            //启动下一个界面
            registerInfo = new RegisterInfo();
            registerInfo.setNick(nick);
            registerInfo.setRelaName(relaName);
            registerInfo.setGender(selectGender);
            // The birth text is split on "-": for 1990-05-12 the year is 1990 and the month 05;
            // the day is dropped.
            if (!tv_rgbirth.getText().toString().equals("")) {
                registerInfo.setBirthYear(birth.split("-")[0]);
                registerInfo.setBirthMonth(birth.split("-")[1]);
            }
            registerInfo.setPsw(psw);
            registerInfo.setEmail(email);
            registerInfo.setValidateCode(validateCode);
            registerInfo.setPhoneId(phoneId);
            registerInfo.setPhone(phone);
            registerInfo.setAvatar(imageUrl);
            Intent intent = new Intent(this, RegisterActivity2.class);
            Bundle b = new Bundle();
            // RegisterActivity2 gets the data both as the "register_info" parcelable and through
            // the static registerInfo.
            b.putBoolean("from_wechatlogin", fromWechatLogin);
            b.putParcelable("register_info", registerInfo);
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera, album or crop step returns here without calling super.
        if (resultCode == RESULT_CANCELED) { // 取消
            return;
        }
        switch (requestCode) {
            case SELECT_FROM_ALBUM:
                // The album result's Uri goes straight to the crop step.
                startPhotoZoom(data.getData());
                break;
            case TAKE_FROM_CAMERA:
                File file = new File(Constants.SELECT_PHOTO_PATH_TEMP);
                file.mkdirs();
                try {
                    // The head file is created again if it is missing, so a Uri exists to hand to
                    // the crop.
                    File headFile = new File(Constants.SELECT_PHOTO_PATH_TEMP + "head");
                    if (!headFile.exists()) {
                        headFile.createNewFile();
                    }
                    startPhotoZoom(Uri.fromFile(headFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case RESULT_REQUEST_CODE: // 图片缩放完成后
                // The crop result needs its Intent, since the bitmap comes back inside it.
                if (data != null) {
                    setImageToView(data);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCountDown(int seconds) {
        // Called by btn_getcode's countdown started in onBtnClick; for 59 the label reads 59
        // followed by the seconds unit.
        btn_getcode.setText(seconds + "秒");
    }

    @Override
    public void onCountDownonFinished() {
        // When the countdown ends, the button shows a retry label so the user can request a new
        // code.
        btn_getcode.setText("重新获取");
    }

    /**
     * 获取手机验证码
     */
    private void postToGetCode(String phone) {
        Log.e("postCode------>", phone);
        // The request is asynchronous; the success toast below shows at once, before either
        // listener has run.
        RequestManager.getInstance().call(new MsgVerifyCodeApi(new MsgVerifyCodeParams(phone), resultListener, errorListener));
        ActivityUtils.toast("验证码已发送，请注意查收");
    }

    Response.Listener<MsgVerifyCodeResult> resultListener = new Response.Listener<MsgVerifyCodeResult>() {
        @Override
        public void onResponse(MsgVerifyCodeResult response) {
            // A null response counts as a failure; otherwise phoneId is overwritten by the latest
            // request.
            if (response == null) {
                ActivityUtils.toast("发送验证码失败");
            } else {

                Log.i("juner", "juner respListener response.getPhoneId(): " + response.getPhoneId());
                phoneId = response.getPhoneId();
            }
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Network or server errors only log and toast; phoneId keeps any earlier value.
            Log.i("juner", "juner  error.getMessage(): " + volleyError.getMessage());
            ActivityUtils.toast("发送验证码失败");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.closeInputKeyboard(RegisterActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.closeInputKeyboard(RegisterActivity.this);
    }

    public void upLoadImage(String imgPath) {
        // The progress dialog opens in onStart and closes in both onSuccess and onFailure.
        ImageUtils.uploadImage(imgPath, new RequestCallBack<Object>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onStart() {
                super.onStart();
                showNetDialog("正在上传图片...");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                closeNetDialog();
                Log.i("juner", "juner responseInfo: " + responseInfo.result);
                String jsonStr = responseInfo.result.toString();
                // Every backslash is removed from the response text before parsing, so an escaped
                // JSON body becomes parseable; the body must contain data.img_url.
                jsonStr = jsonStr.replace("\\","");
                Log.i("juner", "juner jsonStr1: " +jsonStr);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    JSONObject jsonData = (JSONObject) jsonObject.get("data");
                    imageUrl = jsonData.getString("img_url");
                    // The view shows the file that was just uploaded; any failure while parsing
                    // shows a toast and leaves imageUrl unchanged.
                    Bitmap bitmap = BitmapFactory.decodeFile(Constants.SELECT_PHOTO_PATH + "head");
                    iv_rgimg.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivityUtils.toast("上传图片失败");
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                closeNetDialog();
                ActivityUtils.toast("上传图片失败");
                Log.i("jun_tag", "juner error: " + error.getMessage());
            }
        });
    }

    private void showNetDialog(String message) {
        // A new dialog each call; the field holds only the latest one, and that is the one
        // closeNetDialog dismisses.
        networkDialog = new NetWorkProgessDialog(RegisterActivity.this, message);
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.show();
    }

    private void closeNetDialog () {
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
    }
    /**
     * Used only for the WeChat profile request.
     */
    HttpUtils http = new HttpUtils();

    private void getPersonInfoOfWechat() {

        // The saved access token and openid build the profile URL; the response replaces the
        // stored WeChat entry and fills the form.
        WechatResult wechatResult = SPreference.getWeChatInfo("wechat_info");
        String url = ApiUrl.getWechatInfoUrl(wechatResult.getAccess_token(), wechatResult.getOpenid());
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                closeNetDialog();
                String jsonStr = responseInfo.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WechatResult wechatResult = new WechatResult();
                // optString returns an empty string for missing keys, so absent profile fields
                // become "".
                wechatResult.setOpenid(jsonObject.optString("openid"));
                wechatResult.setNickname(jsonObject.optString("nickname"));
                wechatResult.setSex(jsonObject.optString("sex"));
                wechatResult.setProvince(jsonObject.optString("province"));
                wechatResult.setCity(jsonObject.optString("city"));
                wechatResult.setCountry(jsonObject.optString("country"));
                wechatResult.setHeadimgurl(jsonObject.optString("headimgurl"));
                wechatResult.setUnionid(jsonObject.optString("unionid"));

                // The stored entry under wechat_info is overwritten by this new object, which
                // holds only the profile fields set above.
                SPreference.writeWeChatInfo("wechat_info", wechatResult);
                setRegisterInfo(wechatResult);
            }

            @Override
            public void onStart() {
                showNetDialog("正在获取您的微信个人信息，请稍后...");
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                closeNetDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    private void setRegisterInfo (WechatResult wechatResult){
        // sex must be a numeric string: 1 shows male, 2 shows female, and any other number leaves
        // the label as it is but still becomes selectGender.
        selectGender = Integer.valueOf(wechatResult.getSex());
        switch (selectGender) {
            case GENDER_MALE:
                tv_rggender.setText("男");
                break;
            case GENDER_FEMALE:
                tv_rggender.setText("女");
                break;
        }

        // Setting imageUrl to the WeChat avatar URL meets the avatar check in goToNextStep without
        // an upload; BitmapUtils loads that URL into iv_rgimg.
        imageUrl = wechatResult.getHeadimgurl();
        bitmapUtils = new BitmapUtils(RegisterActivity.this);
        bitmapUtils.display(iv_rgimg, imageUrl);
    }
}
