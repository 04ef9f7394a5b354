/*
 * Drives the account screens end to end under Robolectric against a stub server whose Store the
 * tests seed and then inspect. The tests cover login by phone and by WeChat, two-step
 * registration, password recovery and change, profile editing, logout, the about pages and renewal
 * of a token the server no longer knows. Each test acts only through views, popups, dialogs and
 * picker screens, then checks toasts, the login info stored in SPreference and the Store's
 * members, texts and files. Server replies arrive asynchronously, so every check that depends on
 * one waits first.
 */
package com.app.tangkou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.app.tangkou.activity.*;
import com.app.tangkou.constant.Constants;
import com.app.tangkou.model.RegisterInfo;
import com.app.tangkou.network.api.WeChatLoginApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.WeChatLoginParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.framework.network.http.RequestManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import stub.server.ApiError;
import stub.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTest {

    /**
     * Casting to TextView makes this work for the EditText fields and any other text view the id
     * names.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static View popup() {
        // Returns the popup shown most recently in the application, so a caller must read it right
        // after the click that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Sets the date picker popup the screen opened last to the day and confirms it. */
    private static void pickDate(int year, int month, int day) {
        // The popup's root must hold the DatePicker as child 0 and the confirm button as child 1.
        ViewGroup picker = (ViewGroup) popup();
        ((DatePicker) picker.getChildAt(0)).updateDate(year, month - 1, day);
        picker.getChildAt(1).performClick();
    }

    /** Opens the screen the caller just started for a result, lets the user pick there, and hands the result back. */
    private static void pickIn(Activity caller, Consumer<Activity> pick) {
        // This consumes the queued start, so it must follow the click that started the picker and
        // come before any other start.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity picker = open(request);
        pick.accept(picker);
        // The picker must finish itself after the pick, which is when its result has been set.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results on its own, so this calls the caller's
        // onActivityResult with the picker's code and intent.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits for the list to fill and taps its row. */
    private static void tapRow(ListView list, int row) {
        // The adapter fills only when the server's reply arrives, and a count above row guarantees
        // the row exists before it is tapped.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        // No view and id 0 are passed, so this works only while the item listener reads just the
        // position.
        list.performItemClick(null, row, 0);
    }

    private Activity openFromMenu(int item) {
        // Each call builds a fresh home screen, so the menu always starts closed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.iv_menu);
        click(home, item);
        return openStarted();
    }

    /** 修改密码 in the settings: the screen after the current password is verified. */
    private Activity changePasswordFromSettings(String password) {
        // The first child of the settings table is the change-password row.
        Activity settings = openFromMenu(R.id.menu_item_settings);
        ((ViewGroup) settings.findViewById(R.id.settings_tableview)).getChildAt(0).performClick();
        Activity verify = openStarted();
        type(verify, R.id.modfy_pwd_verify_pwd, password);
        click(verify, R.id.modfy_pwd_verify_btn);
        // The verify screen finishes only after the current password is accepted; it then starts
        // the change screen that openStarted returns.
        waitFor(verify::isFinishing);
        return openStarted();
    }

    @Test
    public void logInWithPhoneAndPasswordFromTheMenu() {
        Store.Member member = account("13800000101", "secret1", "少侠");
        // Stored before login so that the login request carries the id, which is checked below.
        SPreference.writePushInfo("push_info", "push-101"); // as the push service keeps the device's id
        Activity login = openFromMenu(R.id.menu_item_login);

        type(login, R.id.username, member.phone);
        type(login, R.id.password, "secret1");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);

        assertEquals("登录成功", toast());
        PhoneLoginResult stored = SPreference.readLoginInfo("login_info");
        assertEquals(member.id, stored.getMemberId());
        // assertSame shows that the saved token resolves to this very Store member, not just to
        // one with an equal id.
        assertSame(member, server.store.memberByAccessToken(stored.getAccessToken()));
        assertEquals("push-101", member.registrationId);
    }

    @Test
    public void loginRefusesAnEmptyPhoneAndAWrongPassword() {
        account("13800000102", "secret2", "少侠");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With both fields empty the refusal comes from the screen itself, so the toast is checked
        // without waiting.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.nousername), toast());

        type(login, R.id.username, "13800000102");
        type(login, R.id.password, "wrong");
        click(login, R.id.btn_login);
        // This message is the server's reply, so the test waits for it.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A failed login leaves the stored login info with an empty token.
        assertEquals("", SPreference.readLoginInfo("login_info").getAccessToken());
    }

    @Test
    public void wechatLoginAsksForWechatAndTheServerSendsUnknownAccountsToRegistration() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_loginbywechat);
        // Robolectric has no WeChat app installed, so the button stops at this toast and the
        // server call is tested directly below.
        assertEquals("请您先安装微信", toast());

        // member/loginWx, which the app calls once WeChat has signed the user in
        Store.Member member = account("13800000111", "secret11", "少侠");
        member.unionid = "union-1";
        AtomicReference<Object> known = new AtomicReference<>();
        AtomicReference<Object> unknown = new AtomicReference<>();
        for (Map.Entry<String, AtomicReference<Object>> call : Map.of("union-1", known, "union-2", unknown).entrySet()) {
            // A null result stands for a refused reply, whose code is read from the shared
            // Code.code at once.
            Response.Listener<PhoneLoginResult> listener = result -> call.getValue().set(result == null ? Code.code : result);
            RequestManager.getInstance().call(new WeChatLoginApi(new WeChatLoginParams(call.getKey(), ""), listener, error -> { }));
            // Waiting after each call ensures Code.code is read before the next request can
            // overwrite it.
            waitFor(() -> call.getValue().get() != null);
        }
        assertEquals(member.id, ((PhoneLoginResult) known.get()).getMemberId());
        assertEquals(3007, unknown.get());
    }

    @Test
    public void registerInTwoStepsWithoutABirthdayCreatesAnAccountThatIsLoggedInAndCanChangeItsPassword() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_gotoregister);
        Activity step1 = openStarted();

        type(step1, R.id.et_rgphone, "13800000103");
        click(step1, R.id.btn_getcode);
        // The countdown shows 60 seconds as soon as the button is tapped, before any reply.
        assertEquals("60秒", text(step1, R.id.btn_getcode));
        waitFor(() -> !server.store.texts.isEmpty());
        // Each sent text is stored as {phone, message}.
        String[] sms = server.store.texts.get(0);
        assertEquals("13800000103", sms[0]);
        // The sleep lets the reply arrive and the idle runs its main-thread callback; without
        // both, the empty check below could pass before any reply was handled.
        Thread.sleep(300); // the code request's reply
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(step1, R.id.et_rgvalidate_code)); // the code comes by text message only
        // Removing the message's prefix leaves only the code.
        type(step1, R.id.et_rgvalidate_code, sms[1].substring("堂口验证码: ".length()));
        // Advancing the main looper's clock by one second makes the countdown tick once, from 60
        // to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", text(step1, R.id.btn_getcode));

        // avatar: pick from the album, then the system crop hands back the 320×320 picture
        ImageView avatar = step1.findViewById(R.id.iv_rgimg);
        // Kept so that the check below can detect when the cropped picture replaces the
        // placeholder.
        Drawable placeholder = avatar.getDrawable();
        click(step1, R.id.iv_rgimg);
        // In the avatar popup, popu_report is the album choice.
        popup().findViewById(R.id.popu_report).performClick();
        Intent album = shadowOf(step1).getNextStartedActivityForResult().intent;
        // Returning a picked image makes the screen start the crop request checked next.
        shadowOf(step1).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(step1).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // The crop result hands its bitmap back in the "data" extra.
        shadowOf(step1).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitFor(() -> avatar.getDrawable() != placeholder);

        type(step1, R.id.et_rgnick, "新少侠");
        type(step1, R.id.et_rgpsw, "secret3");
        type(step1, R.id.et_rgemail, "new@mail.example");
        click(step1, R.id.tv_rggender);
        // Choosing female is stored as gender "2", as the profile assertion below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_female).performClick();
        // Step 2 opens only if step 1's fields pass the screen's checks.
        click(step1, R.id.tv_right);
        Activity step2 = openStarted();

        click(step2, R.id.tv_rgschool);
        pickIn(step2, schools -> {
            ListView hot = schools.findViewById(R.id.lv_schoolinfos);
            waitFor(() -> hot.getAdapter() != null);
            // The school picker first shows three hot schools; the pick itself comes from the
            // search dialog's first result.
            assertEquals(3, hot.getAdapter().getCount());
            click(schools, R.id.linear_tosearch);
            Dialog search = ShadowDialog.getLatestDialog();
            ((TextView) search.findViewById(R.id.et_inputsearchschool)).setText("师范");
            tapRow(search.findViewById(R.id.lv_serachschoolres), 0);
        });
        click(step2, R.id.tv_rgmajor);
        pickIn(step2, majors -> tapRow(majors.findViewById(R.id.lv_majorinfos), 0));
        click(step2, R.id.tv_rgruxuetime);
        pickDate(2018, 9, 1);
        click(step2, R.id.tv_rggraduatetime);
        pickDate(2022, 6, 30);
        click(step2, R.id.tv_rgxueli);
        ((ListView) popup().findViewById(R.id.lv_selecttext)).performItemClick(null, 1, 1);
        assertEquals("北京师范大学", text(step2, R.id.tv_rgschool));
        assertEquals("教育学", text(step2, R.id.tv_rgmajor));
        click(step2, R.id.tv_commit);
        waitFor(step2::isFinishing);

        assertTrue(openStarted() instanceof RegisterSuccessActivity);
        Store.Member member = server.store.membersByPhone.get("13800000103");
        // String.join writes a null element as "null", so the missing birth_year shows that no
        // birthday was sent; 4 and 41 are the ids the school and major pickers returned.
        assertEquals("新少侠|2|null|4|41|2018-09-01|2022-06-30|2", String.join("|", member.profile.get("nickname"),
                member.profile.get("gender"), member.profile.get("birth_year"),
                member.profile.get("university"), member.profile.get("department"), member.profile.get("attend_year"),
                member.profile.get("graduate_year"), member.profile.get("degree")));
        String url = member.profile.get("avatar");
        // The last path segment of the avatar URL is the Store's file key, and the uploaded bytes
        // must equal the file the app saved locally.
        assertArrayEquals(Files.readAllBytes(Paths.get(Constants.SELECT_PHOTO_PATH + "head")),
                server.store.files.get(url.substring(url.lastIndexOf('/') + 1)));
        // Registration leaves the new member logged in.
        assertEquals(member.id, SPreference.readLoginInfo("login_info").getMemberId());
        assertSame(member, server.store.checkPassword("13800000103", "secret3"));

        // The new password passes the verify step, which opens the change screen.
        assertTrue(changePasswordFromSettings("secret3") instanceof ModfyPwdActivity);
    }

    @Test
    public void aRegistrationThatCannotReachTheServerClosesItsDialogAndSaysSo() {
        // With the server stopped every request fails; both the plain and the WeChat paths through
        // step 2 are tried.
        server.stop();
        for (boolean fromWechat : new boolean[]{false, true}) {
            Activity step2 = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity2.class)
                    .putExtra("register_info", new RegisterInfo()).putExtra("from_wechatlogin", fromWechat));
            click(step2, R.id.tv_commit);
            // The latest dialog is the progress dialog the commit opened; the test requires that
            // it close after the failure.
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> !progress.isShowing());
            assertTrue(ShadowToast.showedToast("注册失败"));
            // Clearing toasts makes the second pass's check see only its own toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void schoolAndMajorListsThatFailToLoadOfferARetry() {
        // Both lists start offline so their first load fails; the retry runs after going back
        // online.
        offline(true);
        Activity schools = Robolectric.buildActivity(SelectSchoolActivity.class).setup().get();
        Activity majors = open(new Intent(RuntimeEnvironment.getApplication(), SelectMajorActivity.class).putExtra("select_schoolid", "1"));
        waitFor(() -> "加载失败，请点击重试".equals(text(schools, R.id.tv_loading)) && "加载失败，请点击重试".equals(text(majors, R.id.tv_loading)));

        offline(false);
        // Tapping the loading row reloads the list.
        click(schools, R.id.linear_loading);
        click(majors, R.id.linear_loading);
        tapRow(schools.findViewById(R.id.lv_schoolinfos), 0);
        tapRow(majors.findViewById(R.id.lv_majorinfos), 0);
        // Row 0 of each list is returned as the pick.
        assertEquals("北京大学", shadowOf(schools).getResultIntent().getStringExtra("select_schoolname"));
        assertEquals("计算机科学与技术", shadowOf(majors).getResultIntent().getStringExtra("select_majorname"));
    }

    @Test
    public void registrationAsksForTheNickname() {
        Activity step1 = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(step1, R.id.tv_right);
        assertEquals("少侠的堂口花名还没有填写哦", toast());
    }

    @Test
    public void forgottenPasswordIsTextedToTheKnownPhone() {
        Store.Member member = account("13800000104", "secret4", "少侠");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_password);
        Activity getPwd = openStarted();

        type(getPwd, R.id.et_phone, member.phone);
        click(getPwd, R.id.btn_get_pwd);
        waitFor(getPwd::isFinishing);

        assertEquals("密码已发送到你手机，请注意查收", toast());
        assertArrayEquals(new String[]{member.phone, "堂口密码: secret4"}, server.store.texts.get(0));
    }

    @Test
    public void forgottenPasswordRefusesAShortOrUnknownPhone() {
        Activity getPwd = Robolectric.buildActivity(GetPwdActivity.class).setup().get();
        type(getPwd, R.id.et_phone, "1380000");
        click(getPwd, R.id.btn_get_pwd);
        assertEquals("手机号长度不对", toast());

        // A number of the right length that no member has passes the local check and is refused by
        // the server.
        type(getPwd, R.id.et_phone, "13899999999");
        click(getPwd, R.id.btn_get_pwd);
        // The trailing space belongs to the server's message.
        waitFor(() -> "手机号不存在 ".equals(toast()));
        // No text message is sent for an unknown phone.
        assertTrue(server.store.texts.isEmpty());
    }

    @Test
    public void profileShowsTheServersDataAndStoresAChange() {
        Store.Member member = account("13800000105", "secret5", "少侠");
        // The profile holds ids and codes, which the screen shows as names.
        member.profile.putAll(Map.of("gender", "2", "university", "1", "department", "11", "degree", "2"));
        logIn(server.store.logIn(member));
        Activity profile = openFromMenu(R.id.menu_item_user_profile);

        waitFor(() -> !text(profile, R.id.nickname).isEmpty());
        // Without an entrance date the graduation picker refuses to open.
        click(profile, R.id.rela_graduate); // no entrance date yet
        assertEquals("请先选择入学时间", toast());
        assertEquals("少侠|13800000105|女|北京大学|计算机科学与技术|硕士生", String.join("|", text(profile, R.id.nickname),
                text(profile, R.id.phone), text(profile, R.id.gender), text(profile, R.id.school), text(profile, R.id.major),
                text(profile, R.id.education)));
        click(profile, R.id.rela_name);
        ((TextView) popup().findViewById(R.id.editor)).setText("张三");
        // The name popup's confirm button applies the edited name.
        popup().findViewById(R.id.btnSure).performClick();
        click(profile, R.id.rela_major);
        // Row 1 of the majors list is stored as department 12.
        pickIn(profile, majors -> tapRow(majors.findViewById(R.id.lv_majorinfos), 1));
        assertEquals("经济学", text(profile, R.id.major));
        click(profile, R.id.btn_modify);
        waitFor(profile::isFinishing);

        assertEquals("资料修改成功!", toast());
        // Only truename and department changed; gender and degree keep their seeded values.
        assertEquals("张三|12|2|2", String.join("|", member.profile.get("truename"), member.profile.get("department"),
                member.profile.get("gender"), member.profile.get("degree")));
    }

    @Test
    public void profileOfASessionTheServerNoLongerKnowsSaysSo() {
        Map<String, Object> session = server.store.logIn(account("13800000112", "secret12", "少侠"));
        logIn(session);
        // The server forgets the token while the app still holds it.
        server.store.logOut((String) session.get("accessToken"));
        Robolectric.buildActivity(UserProfileActivity.class).setup();
        // The toast carries the server's message for an unknown token.
        waitFor(() -> ShadowToast.showedToast("accessToken 不存在")); // then it logs in again
    }

    @Test
    public void changedPasswordIsTheOneTheServerThenAccepts() {
        Store.Member member = account("13800000106", "secret6", "少侠");
        logIn(server.store.logIn(member));
        Activity change = changePasswordFromSettings("secret6");
        type(change, R.id.modfy_pwd_et, "newpass6");
        type(change, R.id.modfy_pwd_et_again, "newpass6");
        click(change, R.id.modfy_pwd_btn);
        waitFor(change::isFinishing);

        assertEquals("修改密码成功！", toast());
        // After a change the app clears the stored session and opens login, so the new password
        // must be entered again.
        assertTrue(openStarted() instanceof LoginActivity);
        assertEquals("", SPreference.readLoginInfo("login_info").getAccessToken());
        assertSame(member, server.store.checkPassword(member.phone, "newpass6"));
    }

    @Test
    public void newPasswordEntriesMustMatch() {
        Store.Member member = account("13800000107", "secret7", "少侠");
        logIn(server.store.logIn(member));
        // Opened directly with the password extra that the verify screen would pass.
        Activity change = open(new Intent(RuntimeEnvironment.getApplication(), ModfyPwdActivity.class).putExtra("password", "secret7"));

        type(change, R.id.modfy_pwd_et, "newpass7");
        type(change, R.id.modfy_pwd_et_again, "newpass8");
        click(change, R.id.modfy_pwd_btn);

        assertEquals("两侧输入密码不一致！", toast());
        // The mismatch is caught before any request, so the Store still holds the old password.
        assertEquals("secret7", member.password);
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        Map<String, Object> session = server.store.logIn(account("13800000108", "secret8", "少侠"));
        logIn(session);
        Activity settings = openFromMenu(R.id.menu_item_settings);

        click(settings, R.id.settings_exit);
        waitFor(settings::isFinishing);

        assertEquals("退出登录成功", toast());
        assertTrue(openStarted() instanceof LoginActivity);
        assertEquals("", SPreference.readLoginInfo("login_info").getMemberId());
        // The ended session's token is now refused by the Store, which throws ApiError with code
        // 3003.
        assertEquals(3003, assertThrows(ApiError.class, () -> server.store.memberByAccessToken((String) session.get("accessToken"))).code);
    }

    @Test
    public void aboutShowsTheVersionAndTheWebPagesLoadByFromFlag() {
        Activity about = openFromMenu(R.id.menu_item_about);
        assertEquals("1.0.3", text(about, R.id.about_app_version));
        click(about, R.id.tv_readcontent);
        Activity agreement = openStarted();
        // Both web screens use the same WebView id, and the fromFlag extra decides the title and
        // page.
        Activity cheats = openFromMenu(R.id.menu_item_cheats);

        assertEquals("用户协议", text(agreement, R.id.title));
        assertEquals("http://api.service.example/html/protocol.html",
                shadowOf((WebView) agreement.findViewById(R.id.webview_registersuccess)).getLastLoadedUrl());
        assertEquals("堂口秘笈", text(cheats, R.id.title));
        assertEquals("http://api.service.example/html/mj.html",
                shadowOf((WebView) cheats.findViewById(R.id.webview_registersuccess)).getLastLoadedUrl());
    }

    @Test
    public void aTokenTheServerDoesNotKnowLogsInAgainWithTheStoredPhoneAndPassword() {
        Store.Member member = account("13800000109", "secret9", "少侠");
        // Gives the take tab something to request, and that request carries the token made stale
        // below.
        server.store.followersOf("1").add(member.id);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, member.phone);
        type(login, R.id.password, "secret9");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        String stale = SPreference.readLoginInfo("login_info").getAccessToken();
        server.store.logOut(stale);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The take tab's request fails on the stale token; the app shows the server's message and
        // then logs in again with the stored phone and password.
        click(home, R.id.radio_see);
        waitFor(() -> "accessToken 不存在".equals(toast()));
        // The wait ends once a new non-empty token has been saved.
        waitFor(() -> !SPreference.readLoginInfo("login_info").getAccessToken().isEmpty());

        PhoneLoginResult renewed = SPreference.readLoginInfo("login_info");
        assertFalse(stale.equals(renewed.getAccessToken()));
        assertEquals(member.id, renewed.getMemberId());
        assertSame(member, server.store.memberByAccessToken(renewed.getAccessToken()));
    }
}
