/*
 * Shows and edits the logged-in user's profile. On create it reads the stored login info, requests
 * the profile with its access token and fills the text views from the response. Taps on rows open
 * dialogs, popups, date pickers or child activities, and each choice updates both the on-screen
 * text and the shared registerInfo object. A new avatar passes through camera or album, then a
 * crop step, then an upload whose returned URL goes into registerInfo. The modify button sends
 * registerInfo with the access token and closes the screen on any response.
 */
package com.app.tangkou.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.constant.Constants;
import com.app.tangkou.model.DataModifyInfo;
import com.app.tangkou.model.RegisterInfo;
import com.app.tangkou.network.api.DataModificationApi;
import com.app.tangkou.network.api.UserProfileApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.DataModificationParams;
import com.app.tangkou.network.params.UserProfileParams;
import com.app.tangkou.network.result.DataModificationResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.UserProfileResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.FileUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.utils.TimeUtils;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.CustomLayoutDialog;
import com.app.tangkou.widget.NetWorkProgessDialog;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.app.tangkou.widget.SelectXueliPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.framework.network.http.RequestManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.json.JSONObject;

/**
 * Inherits loadingView from BaseBackActivity and supplies its layout through getLayoutId.
 */
public class UserProfileActivity extends BaseBackActivity {


    private PopupWindow popupWindow;
    /**
     * Gender codes kept in selectGender and registerInfo; the profile response uses the same
     * values as the strings "1" and "2".
     */
    private static final int GENDER_FEMALE = 2;
    private static final int GENDER_MALE = 1;
    private Dialog dialog;
    private Bitmap head;// 头像Bitmap

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each must
     * stay distinct.
     */
    private static final int SELECT_FROM_ALBUM = 0; // 相册选择
    private static final int TAKE_FROM_CAMERA = 1; // 拍照选择
    private static final int RESULT_REQUEST_CODE = 2; //  剪裁
    private static final int TO_SELECTSCHOOL = 3;   //选择学校
    private static final int TO_SELECTMAJOR = 4;    //选择专业
    private String selectSchool;
    private String selectSchoolId;
    private String selectMajorName;
    private String selectMajorId;
    private DataModifyInfo dataModifyInfo;
    /**
     * Starts at -1, which matches neither gender case, so the gender dialog opens with nothing
     * checked until a gender is picked in this screen. The loaded server value is only shown as
     * text.
     */
    private int selectGender = -1;
    private String imageUrl = null;
    /**
     * The -1 time fields tell each picker whether a date was picked in this screen. Until then the
     * birthday and entrance pickers open on today, and the graduation picker opens on the entrance
     * date.
     */
    private long selectBirth = -1; // 选取的出生日期
    private int selectDegree = -1;
    private long selectRuxueTime = -1;
    private long selectGraduateTime = -1;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.user_profile_header)
    CircleImageView user_profile_header;
    @Bind(R.id.scrollview)
    ScrollView scrollView;

    @OnClick({R.id.user_profile_header,R.id.rela_nickname,R.id.rela_name,R.id.rela_gender,R.id.rela_born,R.id.rela_phone,
            R.id.rela_email,R.id.rela_school,R.id.rela_major,R.id.rela_entrance,R.id.rela_graduate,R.id.rela_education,
            R.id.btn_modify})
    public void onBtnClick(View view) {
        // Every bound clickable view arrives here and is dispatched by its id.
        switch (view.getId()) {
            case R.id.user_profile_header:
                showSelectPhoto(view);
                break;
            // The nickname, phone and email rows only show a toast; nothing is edited.
            case R.id.rela_nickname:
                ActivityUtils.toast("堂口花名不可修改哦");
                break;
            case R.id.rela_name:
                truename();
                break;
            case R.id.rela_gender:
                // Passes the last choice made in this screen so the dialog can pre-check it.
                selectGender(selectGender);
                break;
            case R.id.rela_born:
                selectBirthday(view);
                break;
            case R.id.rela_phone:
                ActivityUtils.toast("手机号不可修改哦");
                break;
            case R.id.rela_email:
                ActivityUtils.toast("邮箱不可修改哦");
                break;
            case R.id.rela_school:
                goToSelctSchool();
                break;
            case R.id.rela_major:
                goToSelectMajor();
                break;
            case R.id.rela_entrance:
                goToSelectRuxueTime(view);
                break;
            case R.id.rela_graduate:
                goToSelectGraduateTime(view);
                break;
            case R.id.rela_education:
                goToSelctXueli(view);
                break;
            case R.id.btn_modify:
                Log.i("andrew","andrew truename  "+registerInfo.getRelaName()+"  gender  "+String.valueOf(registerInfo.getGender())+"   avatar"
                        +registerInfo.getAvatar() +"  birthyear  "+registerInfo.getBirthYear()+"   birthmonth  "+registerInfo.getBirthMonth()
                        +"  school  "+registerInfo.getSchoolId()+"  schoolother  "+registerInfo.getSchoolOther()+"  major   "+
                        registerInfo.getMajorId()+"  majorother  "+registerInfo.getMajorOther()+"   attendyear  "+registerInfo.getAttendYear()+
                        "  graduateyear   "+registerInfo.getGraduateYear() +"  degree  "+ String.valueOf(registerInfo.getDegree())+
                        "  eamil   "+registerInfo.getEmail());
                // Reads the token from the stored login info again at send time instead of keeping
                // it from initViews.
                PhoneLoginResult info = SPreference.readLoginInfo("login_info");
                // Sends only what registerInfo holds. That object starts new in onCreate and is
                // filled only by the edit handlers, not by the loaded profile, so untouched fields
                // go out as a new RegisterInfo holds them. Gender and degree are sent as numeric
                // strings.
                RequestManager.getInstance().call(new DataModificationApi(new DataModificationParams(registerInfo.getRelaName(),String.valueOf(registerInfo.getGender()),registerInfo.getAvatar(),
                        registerInfo.getBirthYear(),registerInfo.getBirthMonth(),registerInfo.getSchoolId(),registerInfo.getSchoolOther(),
                        registerInfo.getMajorId(),registerInfo.getMajorOther(),registerInfo.getAttendYear(),registerInfo.getGraduateYear(),String.valueOf(registerInfo.getDegree()),
                        registerInfo.getEmail(),info.getAccessToken()),dataModificationResultListener,errorListener));
                break;
        }
    }



    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.gender)
    TextView gender;
    @Bind(R.id.born)
    TextView born;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.school)
    TextView school;
    @Bind(R.id.major)
    TextView major;
    @Bind(R.id.entrance)
    TextView entrance;
    @Bind(R.id.education)
    TextView education;
    @Bind(R.id.graduate)
    TextView graduate;

    @Bind(R.id.rela_nickname)
    RelativeLayout rela_nickname;
    @Bind(R.id.rela_name)
    RelativeLayout rela_name;
    @Bind(R.id.rela_gender)
    RelativeLayout rela_gender;
    @Bind(R.id.rela_born)
    RelativeLayout rela_born;
    @Bind(R.id.rela_phone)
    RelativeLayout rela_phone;
    @Bind(R.id.rela_email)
    RelativeLayout rela_email;
    @Bind(R.id.rela_school)
    RelativeLayout rela_school;
    @Bind(R.id.rela_major)
    RelativeLayout rela_major;
    @Bind(R.id.rela_entrance)
    RelativeLayout rela_entrance;
    @Bind(R.id.rela_education)
    RelativeLayout rela_education;
    @Bind(R.id.rela_graduate)
    RelativeLayout rela_graduate;
    @Bind(R.id.btn_modify)
    Button btn_modify;
    private RegisterInfo registerInfo;


    Response.Listener<DataModificationResult> dataModificationResultListener = new Response.Listener<DataModificationResult>() {
        @Override
        public void onResponse(DataModificationResult dataModificationResult) {
            // closeNetDialog has no effect when no network dialog is showing, because it checks
            // for null and isShowing.
            closeNetDialog();
            // Success is read from the shared Code.code value, not from the result object; any
            // other value is passed to Code.handleHeaderCode.
            if(Code.code ==1){
                ActivityUtils.toast("资料修改成功!");
            }else{
                Code.handleHeaderCode(Code.code);
            }
            // The screen closes after the response whether or not the change succeeded.
            finish();
        }
    };

    /**
     * Opens a bottom dialog with two radio buttons. Picking one closes it and writes the code to
     * the gender text, selectGender and registerInfo together, so the three stay in step.
     */
    private void selectGender(int select) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_selectgender, null);
        // Kept in the dialog field so the button listeners below can dismiss it.
        dialog = new CustomLayoutDialog(this, R.style.GenderDialogStyle)
                .showDialog(view, 1.0f, 0.2f, Gravity.BOTTOM, true, R.style.AnimBottom);
        final RadioButton rb_male = (RadioButton) dialog.findViewById(R.id.rb_male);
        final RadioButton rb_female = (RadioButton) dialog.findViewById(R.id.rb_female);
        // Example: 1 checks male, 2 checks female, and the initial -1 leaves both unchecked.
        switch (select) {
            case GENDER_MALE:
                rb_male.setChecked(true);
                break;
            case GENDER_FEMALE:
                rb_female.setChecked(true);
                break;
            default:
                break;
        }
        rb_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gender.setText(rb_female.getText());
                selectGender = GENDER_FEMALE;
                registerInfo.setGender(GENDER_FEMALE);
            }
        });
        rb_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gender.setText(rb_male.getText());
                selectGender = GENDER_MALE;
                registerInfo.setGender(GENDER_MALE);
            }
        });
    }


    /**
     * Shows a centered popup with a text editor. An empty entry only shows a toast and closes;
     * otherwise the text goes to the name view and to registerInfo.
     */
    private void truename() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.truename_layout, null, false);
        // The last argument makes the popup focusable, so the EditText inside can take keyboard
        // input.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // born only supplies the window that hosts the popup; Gravity.CENTER places the popup in
        // the middle.
        popupWindow.showAtLocation(born, Gravity.CENTER, 0, 0);
        // A touch that reaches the content view's listener dismisses the popup and clears the
        // field. Returning false leaves the event to the view's normal handling.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        final EditText editor = (EditText) popupWindow_view.findViewById(R.id.editor);
        editor.setHint("修改真实姓名");
        Button btnCancel = (Button) popupWindow_view.findViewById(R.id.btnCancel);
        Button btnSure = (Button) popupWindow_view.findViewById(R.id.btnSure);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not trimmed, so only a truly empty field counts as no change.
                if (TextUtils.isEmpty(editor.getText().toString())) {
                    ActivityUtils.toast("未做任何修改");
                    popupWindow.dismiss();
                } else {
                    name.setText(editor.getText().toString());
                    registerInfo.setRelaName(editor.getText().toString());
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void selectBirthday(View view) {
        TimePopupWindow timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Setting selectBirth makes the next opening start from the shown date instead of
                // today.
                selectBirth = TimeUtils.parseDateToMills(date);
                born.setText(TimeUtils.parseDateToStr(date));
                // Year and month come from splitting the displayed text on '-'. For example,
                // "1995-06-15" gives "1995" and "06". The split needs at least one dash in the
                // formatted date.
                registerInfo.setBirthYear(born.getText().toString().split("-")[0]);
                registerInfo.setBirthMonth(born.getText().toString().split("-")[1]);
            }
        });

        // Read before showing so a reopened picker starts from the last chosen date.
        String dateStr = born.getText().toString();
        // Years are limited to 1 through the current year, so a future birth year cannot be
        // picked.
        timePopupWindow.setRange(1, TimeUtils.getCurrentYear(), 1, TimeUtils.getCurrentMonth() + 1);
        // With nothing picked here the picker opens on today, even if a loaded birthday is shown;
        // the loaded text is only year-month.
        if (selectBirth == -1) {
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, new Date());
        } else {
            Date timeDate = TimeUtils.parseStrToDate(dateStr);
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, timeDate);
        }

    }

    /**
     * The chosen school comes back under TO_SELECTSCHOOL in onActivityResult.
     */
    private void goToSelctSchool() {
        Intent intent = new Intent(this, SelectSchoolActivity.class);
        startActivityForResult(intent, TO_SELECTSCHOOL);
    }

    private void goToSelectMajor() {
        Intent intent = new Intent(this, SelectMajorActivity.class);
        // Passes the school id in effect: the loaded profile's university until a school is picked
        // here, then the picked one.
        intent.putExtra("select_schoolid",selectSchoolId);
        startActivityForResult(intent, TO_SELECTMAJOR);
    }

    private void goToSelectRuxueTime(View view) {
        TimePopupWindow timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Unlike the birthday, the full formatted date is stored as the attend year.
                String attend = TimeUtils.parseDateToStr(date);
                selectRuxueTime = TimeUtils.parseDateToMills(date);
                entrance.setText(attend);
                registerInfo.setAttendYear(attend);
            }
        });
        String dateStr = entrance.getText().toString();
        // Years 1 to 10000 leave the entrance date practically unbounded.
        timePopupWindow.setRange(1, 10000, 1, 12);
        if (selectRuxueTime == -1) {
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, new Date());
        } else {
            Date timeDate = TimeUtils.parseStrToDate(dateStr);
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, timeDate);
        }
    }

    private void goToSelectGraduateTime(View view) {
        TimePopupWindow timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                selectGraduateTime = TimeUtils.parseDateToMills(date);
                String graduatetxt = TimeUtils.parseDateToStr(date);
                graduate.setText(graduatetxt);
                // A graduation date not yet reached is stored as "0" while the picked date still
                // shows. For example, a date next summer stores "0", and a date last summer stores
                // its text.
                if(selectGraduateTime >=System.currentTimeMillis()){
                    registerInfo.setGraduateYear("0");
                }else{
                    registerInfo.setGraduateYear(graduatetxt);
                }
            }
        });
        String dateStrEnd = graduate.getText().toString();
        String dateStrStart = entrance.getText().toString();
        Log.i("andrew","andrew" + dateStrStart);
        // The range starts at the entrance year, e.g. "2014-09-01" gives 2014, so an entrance date
        // must be there first.
        if (TextUtils.isEmpty(dateStrStart)) {
            ActivityUtils.toast("请先选择入学时间");
            return;
        }
        // The year is the first dash-separated part of the entrance text; text that does not start
        // with a number throws NumberFormatException here.
        int startYear = Integer.valueOf(dateStrStart.split("-")[0]);
        int startMonth = 1;
        timePopupWindow.setRange(startYear, 10000, startMonth, 12);
        // Before any graduation pick the picker opens on the entrance date; after one, it opens on
        // the shown graduation date.
        if (selectGraduateTime == -1) {
            Date timeDateStart = TimeUtils.parseStrToDate(dateStrStart);
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, timeDateStart);
        } else {
            Date timeDateEnd = TimeUtils.parseStrToDate(dateStrEnd);
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, timeDateEnd);
        }
    }

    /**
     * The annotation only marks the method for API 19 and up for lint; it adds no version check at
     * run time.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void goToSelctXueli(View view) {
        final SelectXueliPopupWindow selectXueliPopupWindow = new SelectXueliPopupWindow(this);
        selectXueliPopupWindow.showPopupCenter(view);
        selectXueliPopupWindow.setOnDegreeSelectListener(new SelectXueliPopupWindow.OnDegreeSelectListener() {
            @Override
            public void onDegreeSelect(int position, String name) {
                // Positions are zero-based, so the first option becomes degree 1, the same "1" the
                // profile response maps to the first label.
                selectDegree = position + 1;
                registerInfo.setDegree(selectDegree);
                education.setText(name);
                selectXueliPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initViews and before any tap can arrive, so every handler can write to it
        // without a null check.
        registerInfo = new RegisterInfo();
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    /**
     * Sets the title, reads the saved login info and starts the profile request; resultListener or
     * errorListener then hides the loading view.
     */
    private void initViews() {
        title.setText("个人资料");
        PhoneLoginResult loginResult =  SPreference.readLoginInfo("login_info");
        loadingView.showLoading("正在加载...");
        RequestManager.getInstance().call(new UserProfileApi(new UserProfileParams(loginResult.getAccessToken(), ""), resultListener, errorListener));
    }


    Response.Listener<UserProfileResult> resultListener = new Response.Listener<UserProfileResult>() {
        @Override
        public void onResponse(UserProfileResult response) {
            // A null response means no profile came back; Code.handleHeaderCode handles the shared
            // status code and the loading view is closed.
            if (response == null) {
                Code.handleHeaderCode(Code.code);
                loadingView.dismissLoading();
                return;
            }
            Log.i("juner", "juner  response: " + response.toString());
            ImageUtils.displayImage(user_profile_header, response.getAvatar());
            nickname.setText(response.getNickname());
            name.setText(response.getTruename());
            // The label defaults to male, so any value other than "2" shows male and only "2"
            // shows female.
            String genderTemp = "男";
            if(response.getGender().equals("1")){
                genderTemp = "男";
            }else if(response.getGender().equals("2")){
                genderTemp = "女";
            }
            gender.setText(genderTemp);
            // Shows year-month only; for example, year "1995" and month "6" give "1995-6".
            born.setText(response.getBirthYear() + "-" + response.getBirthMonth());
            phone.setText(response.getPhone());
            email.setText(response.getEmail());
            school.setText(response.getUniversityName());
            major.setText(response.getDepartmentName());
            entrance.setText(response.getAttendYear());
            graduate.setText(response.getGraduateYear());
            // Keeps the loaded university id so the major picker has a school before any school
            // pick.
            selectSchoolId = response.getUniversity();
            // "2" and "3" have their own labels; "1" and any other value share the first label.
            if (response.getDegree() != null) {
                String degreeStr ;
                if (response.getDegree().toString().equals("1")){
                    degreeStr = "本科生/专科生";
                }else if(response.getDegree().toString().equals("2")){
                    degreeStr = "硕士生";
                }else if(response.getDegree().toString().equals("3")){
                    degreeStr = "博士生";
                }else{
                    degreeStr = "本科生/专科生";
                }
                education.setText(degreeStr);
            }
            // Guarded so dismissal is skipped when the loading view is already gone.
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };
    /**
     * Shared by the profile load and the modify request. It only logs and hides the loading view,
     * so a failed modify leaves the screen open.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("andrew", "andrew  error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Uses three buttons of SelectPicPopupWindow: the first is hidden, the second starts the
     * camera and the third opens the gallery. Both results come back to onActivityResult.
     */
    private void showSelectPhoto(View v) {
        final SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(this, null);
        selectPicPopupWindow.setPriseBtnView("", View.GONE)
                .setReplyBtnView("拍照", View.VISIBLE)
                .setOnReplyOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPicPopupWindow.dismiss();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动照相机程序
                        // Makes sure the temp directory and target file exist before the camera
                        // writes its photo there through EXTRA_OUTPUT.
                        File tempFile = new File(Constants.SELECT_PHOTO_PATH_TEMP);
                        tempFile.mkdirs();
                        try {
                            File file = new File(Constants.SELECT_PHOTO_PATH_TEMP + "head");
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            startActivityForResult(intent, TAKE_FROM_CAMERA);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).setReportBtnView("从相册选取", View.VISIBLE)
                .setOnReportOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPicPopupWindow.dismiss();
                        // ACTION_PICK on the external images URI lets the user choose an existing
                        // picture; its Uri comes back as data.getData().
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, SELECT_FROM_ALBUM);
                    }
                });
        selectPicPopupWindow.showPopup(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child returns early, so none of the cases below run and super is not called.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case SELECT_FROM_ALBUM:
                startPhotoZoom(data.getData());
                break;
            case TAKE_FROM_CAMERA:
                // The camera wrote to the fixed temp file given as EXTRA_OUTPUT, so that file's
                // Uri is rebuilt here instead of reading data.
                File tempFile = new File(Constants.SELECT_PHOTO_PATH_TEMP);
                tempFile.mkdirs();
                try {
                    File file = new File(Constants.SELECT_PHOTO_PATH_TEMP + "head");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    startPhotoZoom(Uri.fromFile(file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            // The crop step returns the bitmap itself in the extras because return-data was
            // requested.
            case RESULT_REQUEST_CODE:
                if (data != null) {
                    setImageToView(data);
                }
                break;
            case TO_SELECTSCHOOL:
                selectSchool = data.getStringExtra("select_schoolname");
                selectSchoolId = data.getStringExtra("select_schoolid");
                registerInfo.setSchoolOther(selectSchool);
                registerInfo.setSchoolId(selectSchoolId);
                // A '|' in the school name is shown as a space, while the raw name goes into
                // registerInfo.
                school.setText(selectSchool.replace("|"," "));
                break;
            case TO_SELECTMAJOR:
                selectMajorName = data.getStringExtra("select_majorname");
                selectMajorId = data.getStringExtra("select_majorid");
                registerInfo.setMajorOther(selectMajorName);
                registerInfo.setMajorId(selectMajorId);
                major.setText(selectMajorName);
                break;
            default:
                break;
        }

        // Passed on to the parent for every result that was not cancelled, after local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Asks the crop action for a square 1:1 crop scaled to 320 by 320 pixels and returned inline;
     * the result comes back under RESULT_REQUEST_CODE.
     */
    public void startPhotoZoom(Uri uri) {
        // A null uri is only logged; the crop request is still sent.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setImageToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = (Bitmap) extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(photo);
            LogUtils.e(Constants.SELECT_PHOTO_PATH + "head");
            // Saves the cropped bitmap as "head" under SELECT_PHOTO_PATH and uploads that same
            // path, so the file on disk is what gets sent.
            FileUtils.savePhotoToSDCard(Constants.SELECT_PHOTO_PATH, "head", photo);
            upLoadImage(Constants.SELECT_PHOTO_PATH + "head");
        }
    }


    /**
     * 图片上传
     */
    public void upLoadImage(String imgPath) {
        // The progress dialog opens in onStart and is closed in onSuccess and onFailure.
        ImageUtils.uploadImage(imgPath, new RequestCallBack<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                showNetDialog("正在上传图片...");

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
                closeNetDialog();
                Log.i("juner", "juner responseInfo: " + responseInfo.result);
                // Backslashes are stripped before parsing; for example, an escaped slash in the
                // URL becomes a plain slash.
                String jsonStr = responseInfo.result.toString().replace("\\", "");
                Log.i("juner", "juner jsonStr1: " + jsonStr);

                JSONObject jsonData;
                try {
                    // Expects an object under "data" holding "img_url"; any parse or cast problem
                    // lands in the catch and shows the upload-failed toast.
                    jsonData = (JSONObject) new JSONObject(jsonStr).get("data");
                    imageUrl = jsonData.getString("img_url");
                    registerInfo.setAvatar(imageUrl);
                    // The header is refreshed from the saved local file, not from the returned
                    // URL, which only goes into registerInfo for the modify request.
                    Bitmap bitmap = BitmapFactory.decodeFile(Constants.SELECT_PHOTO_PATH + "head");
                    user_profile_header.setImageBitmap(bitmap);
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

    /**
     * Holds the last dialog opened by showNetDialog so closeNetDialog can dismiss it.
     */
    private NetWorkProgessDialog networkDialog;

    /**
     * 显示网络请求弹框
     */
    private void showNetDialog(String message) {
        // Each call builds a new dialog and replaces the stored reference.
        networkDialog = new NetWorkProgessDialog(this, message);
        // Outside touches do not close it, so it stays until closeNetDialog runs.
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.show();
    }

    /**
     * 关闭网络请求弹框
     */
    private void closeNetDialog() {
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
    }

}
