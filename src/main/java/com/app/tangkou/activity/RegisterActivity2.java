/*
 * Second step of registration: it collects a school, a major, two dates and a degree, writes each
 * choice into the RegisterInfo passed from the previous screen, then submits the whole record.
 * School and major come back from picker activities through onActivityResult, told apart by the
 * two request codes. The dates and the degree come from popups whose listeners update both the
 * labels and registerInfo. onSelectClick dispatches every tap and enforces order: a school before
 * a major, an enrolment date before a graduation date. submitRegisterInfos picks a WeChat or phone
 * endpoint and stores the returned tokens, then goToSuccess opens the success page and finishes
 * this activity.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.model.RegisterInfo;
import com.app.tangkou.network.api.PhoneRegisterApi;
import com.app.tangkou.network.api.WeChatRegisterApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.PhoneRegisterParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.PhoneRegisterResult;
import com.app.tangkou.network.result.WechatResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.TimeUtils;
import com.app.tangkou.widget.NetWorkProgessDialog;
import com.app.tangkou.widget.SelectXueliPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.framework.network.http.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

public class RegisterActivity2 extends BaseBackActivity {
    /**
     * Request codes for startActivityForResult, which onActivityResult uses to tell the two
     * pickers apart.
     */
    private static final int TO_SELECTSCHOOL = 0;
    private static final int TO_SELECTMAJOR = 1;
    @Bind(R.id.tv_rgschool)
    TextView tv_rgschool;
    @Bind(R.id.tv_rgmajor)
    TextView tv_rgmajor;
    @Bind(R.id.tv_rgruxuetime)
    TextView tv_rgruxuetime;
    @Bind(R.id.tv_rggraduatetime)
    TextView tv_rggraduatetime;
    @Bind(R.id.tv_rgxueli)
    TextView tv_rgxueli;

    /**
     * Picker results are cached here; selectSchoolId gates goToSelectMajor and is passed on to the
     * major picker.
     */
    private String selectSchool;
    private String selectSchoolId;
    private String selectMajorId;
    private String selectMajorName;
    /**
     * -1 means not chosen yet. selectRuxueTime gates the graduation picker, and each of the two
     * decides which date its picker opens on.
     */
    private long selectRuxueTime = -1;
    private long selectGraduateTime = -1;
    /**
     * -1 until a degree is picked, then the one-based list position.
     */
    private int selectDegree = -1;
    /**
     * The record built up across the registration steps. It arrives as the parcelable
     * register_info extra, every picker callback writes into it, and submitRegisterInfos reads it
     * in full, so it must be non-null before any picker is used.
     */
    private RegisterInfo registerInfo;
    /**
     * Chooses the endpoint in submitRegisterInfos; it is true only when the from_wechatlogin
     * intent flag was set.
     */
    private boolean fromWechatLogin;
    private NetWorkProgessDialog networkDialog;

    @OnClick({R.id.tv_rgschool, R.id.tv_rgmajor,
            R.id.tv_rgruxuetime, R.id.tv_rggraduatetime,
            R.id.tv_rgxueli, R.id.tv_commit})
    public void onSelectClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rgschool:
                goToSelctSchool();
                break;
            case R.id.tv_rgmajor:
                goToSelectMajor();
                break;
            case R.id.tv_rgruxuetime:
                goToSelectRuxueTime(view);
                break;
            case R.id.tv_rggraduatetime:
                // The graduation picker's range and starting date are taken from the enrolment
                // label, so without an enrolment date the picker is refused with a toast.
                if(selectRuxueTime==-1){
                    Toast.makeText(this,"请先选择入学时间",Toast.LENGTH_SHORT).show();
                    break;
                }
                goToSelectGraduateTime(view);
                break;
            case R.id.tv_rgxueli:
                goToSelctXueli(view);
                break;
            case R.id.tv_commit:
                submitRegisterInfos();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here. Later code dereferences registerInfo without checks, so the extra must
        // be present.
        registerInfo = getIntent().getParcelableExtra("register_info");
        fromWechatLogin = getIntent().getBooleanExtra("from_wechatlogin", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register2;
    }

    /**
     * Gathers every field of registerInfo plus the stored push id, shows a progress dialog and
     * sends one register request. Both branches build the same PhoneRegisterParams and differ only
     * in the last two slots: the WeChat path fills them with openid and unionid from the saved
     * WeChat info, while the phone path passes empty strings.
     */
    private void submitRegisterInfos() {
        String nick = registerInfo.getNick();
        String psw = registerInfo.getPsw();
        String gender = String.valueOf(registerInfo.getGender());
        String birth_year = registerInfo.getBirthYear();
        String birh_month = registerInfo.getBirthMonth();
        String truename = registerInfo.getRelaName();
        String university = registerInfo.getSchoolId();
        String university_other = registerInfo.getSchoolOther();
        String department = registerInfo.getMajorId();
        String department_other = registerInfo.getMajorOther();
        String attend_year = registerInfo.getAttendYear();
        String graduate_year = registerInfo.getGraduateYear();
        String degree = String.valueOf(registerInfo.getDegree());
        String phone = registerInfo.getPhone();
        String phone_code = registerInfo.getValidateCode();
        String phone_id = registerInfo.getPhoneId();
        String email = registerInfo.getEmail();
        String avatar = registerInfo.getAvatar();
        String registerid = SPreference.getPushId("push_info");


        if (fromWechatLogin) {
            showNetDialog("正在完善用户信息，请稍后...");
            WechatResult wechatResult = SPreference.getWeChatInfo("wechat_info");
            String unionid = wechatResult.getUnionid();
            String openid = wechatResult.getOpenid();

            RequestManager.getInstance().call(new WeChatRegisterApi(new PhoneRegisterParams(nick, psw, gender,
                    avatar, birth_year, birh_month, truename, university, university_other, department, department_other,
                    attend_year, graduate_year, degree, phone_code
                    , phone, phone_id, email, registerid, openid, unionid
            ), new Response.Listener<PhoneRegisterResult>() {
                @Override
                public void onResponse(PhoneRegisterResult response) {
                    // The dialog is closed first on every outcome (success, null response or
                    // network error), so it does not outlive the request.
                    closeNetDialog();
                    if (response != null) {
                        //保存登录令牌
                        PhoneLoginResult loginResult = new PhoneLoginResult();
                        loginResult.setAccessToken(response.getAccessToken());
                        loginResult.setRefreshToken(response.getRefreshToken());
                        SPreference.writeLoginInfo("login_info", loginResult);
                        goToSuccess();
                    } else {
                        ActivityUtils.toast("注册失败");
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    closeNetDialog();
                    ActivityUtils.toast("注册失败");
                }
            }));

        } else {
            showNetDialog("正在提交注册，请稍后...");
            RequestManager.getInstance().call(new PhoneRegisterApi(new PhoneRegisterParams(nick, psw, gender,
                    avatar, birth_year, birh_month, truename, university, university_other, department, department_other,
                    attend_year, graduate_year, degree, phone_code
                    , phone, phone_id, email, registerid, "", ""
            ), new Response.Listener<PhoneRegisterResult>() {
                @Override
                public void onResponse(PhoneRegisterResult response) {
                    closeNetDialog();
                    if (response != null) {
                        //保存登录令牌
                        PhoneLoginResult loginResult = new PhoneLoginResult();
                        // Besides the tokens, the phone path keeps the member id, and saves the
                        // password and phone number as stored credentials.
                        loginResult.setMemberId(response.getMemberId());
                        loginResult.setAccessToken(response.getAccessToken());
                        loginResult.setRefreshToken(response.getRefreshToken());
                        SPreference.writeLoginInfo("login_info", loginResult);
                        SPreference.WritePassword("Password", psw);
                        SPreference.WriteUserName("UserName", phone);
                        goToSuccess();
                    } else {
                        // A null response is told apart by the shared Code.code value: 2010 and
                        // 2009 give the phone-taken and e-mail-taken messages, and any other value
                        // gives the generic failure.
                        if (Code.code == 2010) {
                            ActivityUtils.toast("少侠的手机号已被注册");
                        } else if (Code.code == 2009) {
                            ActivityUtils.toast("少侠的电子邮箱已被注册");
                        } else {
                            ActivityUtils.toast("注册失败");
                        }
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    closeNetDialog();
                    ActivityUtils.toast("注册失败");
                }
            }));
        }
    }

    /**
     * Each call creates a fresh dialog and replaces the field. Outside touches cannot dismiss it,
     * so it stays up until closeNetDialog runs from a response callback.
     */
    private void showNetDialog(String message) {
        networkDialog = new NetWorkProgessDialog(this, message);
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.show();
    }

    private void closeNetDialog() {
        // This check covers the cases where no dialog was ever shown or it has already gone.
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
    }

    /**
     * 进入选择学校界面
     */
    private void goToSelctSchool() {
        Intent intent = new Intent(this, SelectSchoolActivity.class);
        startActivityForResult(intent, TO_SELECTSCHOOL);
    }

    /**
     * 进入选择专业界面
     */
    private void goToSelectMajor() {
        // The major list depends on the chosen school, whose id is passed as select_schoolid.
        if (TextUtils.isEmpty(selectSchoolId)) {
            Toast.makeText(this, "请先选择学校", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SelectMajorActivity.class);
        intent.putExtra("select_schoolid", selectSchoolId);
        startActivityForResult(intent, TO_SELECTMAJOR);
    }

    /**
     * 进入选择入学时间
     */
    private void goToSelectRuxueTime(View view) {
        final TimePopupWindow timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The label text doubles as stored state: goToSelectGraduateTime and the next call
                // of this method parse it back into a date.
                String attend = TimeUtils.parseDateToStr(date);
                selectRuxueTime = TimeUtils.parseDateToMills(date);
                tv_rgruxuetime.setText(attend);

                registerInfo.setAttendYear(attend);
                //入学时间更改后需要重置graduate时间
                selectGraduateTime = -1;
                tv_rggraduatetime.setText("毕业时间");
            }
        });
        String dateStr = tv_rgruxuetime.getText().toString();
        timePopupWindow.setRange(1, 10000, 1, 12);
        // The first opening starts on today; later openings start on the date already shown in the
        // label.
        if (selectRuxueTime == -1) {
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, new Date());
        } else {
            Date timeDate = TimeUtils.parseStrToDate(dateStr);
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, timeDate);
        }
    }

    /**
     * 进入选择毕业时间
     */
    private void goToSelectGraduateTime(View view) {
        final TimePopupWindow timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                selectGraduateTime = TimeUtils.parseDateToMills(date);
                String graduate = TimeUtils.parseDateToStr(date);
                tv_rggraduatetime.setText(graduate);
                // A graduation date at or after the current time is recorded as "0" rather than a
                // date. For example, picking a date next year sends "0", while a date last year
                // sends its formatted string.
                if (selectGraduateTime >= System.currentTimeMillis()) {
                    registerInfo.setGraduateYear("0");
                } else {
                    registerInfo.setGraduateYear(graduate);
                }
            }
        });
        String dateStrEnd = tv_rggraduatetime.getText().toString();
        String dateStrStart = tv_rgruxuetime.getText().toString();
        // Year and month come from splitting the enrolment label on "-", so the label must hold a
        // formatted date. For example, "2015-09-01" gives 2015 and 9, which become the lower
        // bounds of the picker range.
        int startYear = Integer.valueOf(dateStrStart.split("-")[0]);
        int startMonth = Integer.valueOf(dateStrStart.split("-")[1]);
        timePopupWindow.setRange(startYear, 10000, startMonth, 12);
        // Until a graduation date is picked, the picker opens on the enrolment date.
        if (selectGraduateTime == -1) {
            Date timeDateStart = TimeUtils.parseStrToDate(dateStrStart);
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, timeDateStart);
        } else {
            Date timeDateEnd = TimeUtils.parseStrToDate(dateStrEnd);
            timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0, timeDateEnd);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a picker that finishes without a data intent leaves every
        // field unchanged.
        if (data != null) {
            if (requestCode == TO_SELECTSCHOOL) {
                selectSchool = data.getStringExtra("select_schoolname");
                selectSchoolId = data.getStringExtra("select_schoolid");
                registerInfo.setSchoolOther(selectSchool);
                registerInfo.setSchoolId(selectSchoolId);
                // registerInfo keeps the raw school name, while the label shows it with each "|"
                // replaced by a space; for example, "A|B" displays as "A B".
                tv_rgschool.setText(selectSchool.replace("|", " "));
            }

            if (requestCode == TO_SELECTMAJOR) {
                selectMajorName = data.getStringExtra("select_majorname");
                selectMajorId = data.getStringExtra("select_majorid");
                registerInfo.setMajorOther(selectMajorName);
                registerInfo.setMajorId(selectMajorId);
                tv_rgmajor.setText(selectMajorName);
            }
        }
    }

    /**
     * 选择学历
     */
    private void goToSelctXueli(View view) {
        final SelectXueliPopupWindow selectXueliPopupWindow = new SelectXueliPopupWindow(this);
        selectXueliPopupWindow.showPopup(view);
        selectXueliPopupWindow.setOnDegreeSelectListener(new SelectXueliPopupWindow.OnDegreeSelectListener() {
            @Override
            public void onDegreeSelect(int position, String name) {
                // Positions are zero-based but degrees start at 1, so the first item gives degree
                // 1 and the third gives degree 3.
                selectDegree = position + 1;
                registerInfo.setDegree(selectDegree);
                tv_rgxueli.setText(name);
                selectXueliPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the success page address with the nickname URL-encoded as UTF-8, and passes both it
     * and the plain nickname to RegisterSuccessActivity. It then finishes, so pressing back does
     * not return to the filled form.
     */
    private void goToSuccess() {
        String nick = "";
        String encodedNick = "";
        try {
            nick = new String((registerInfo.getNick()).getBytes(), "UTF-8");
            // URLEncoder turns spaces into "+" and reserved or non-ASCII characters into %XX
            // escapes, so for example "a b" becomes "a+b" in the query.
            encodedNick = URLEncoder.encode(nick, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String urlSuccess = String.format("http://api01.register.example/html/regok.php?nickname=%s", encodedNick);
        Bundle bundle = new Bundle();
        bundle.putString("success_url", urlSuccess);
        bundle.putString("nickname", nick);
        ActivityUtils.startActivity(this, RegisterSuccessActivity.class, bundle);
        finish();
    }


}
