/*
 * Persists several groups of data in Android SharedPreferences: the login session, a stored
 * password and user name, the WeChat profile, the push registration id, a draft answer and a
 * first-login flag. Each group has its own write, read and clear methods. Every method first calls
 * initSharePreferences with the caller's file name, which reassigns the shared static pre, so a
 * reader must be given the same file name as the writer. Writes go through an Editor and commit(),
 * which persists synchronously before the method returns. Reads fall back to "", 0 or false when a
 * key is absent.
 */
package com.app.tangkou.sharepreference;

import android.content.SharedPreferences;
import android.util.Log;

import com.app.tangkou.application.UniApplication;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.WechatResult;
import com.lidroid.xutils.util.LogUtils;

public class SPreference {

    /**
     * Key read by getPushId. writePushInfo writes the same literal instead of this constant, so
     * the two must change together.
     */
    public static final String REGISTERATON_ID = "registerationId";


    /**
     * Public and reassigned by every method here, so outside code reading it sees whichever file
     * was opened last.
     */
    public static SharedPreferences pre;

    /**
     * Looks up the named file through the application singleton, so no Activity context is needed.
     * The mode argument is passed through unchanged.
     */
    private static void initSharePreferences(String fileName) {
        pre = UniApplication.getInstance().getSharedPreferences(fileName, 8);
    }

    /**
     * Rebuilds a PhoneLoginResult key by key from what writeLoginInfo stores. On a fresh file or
     * after clearLoginInfo, tokens come back as "" and expiry times as 0. The nickname survives a
     * clear, since no clear method resets it.
     */
    public static PhoneLoginResult readLoginInfo(String fileNmae) {
        initSharePreferences(fileNmae);
        PhoneLoginResult loginResult = new PhoneLoginResult();
        loginResult.setAccessToken(pre.getString("accessToken", ""));
        loginResult.setAccessTokenExpire(pre.getLong("accessTokenExpire", 0));
        loginResult.setMemberId(pre.getString("memberId", ""));
        loginResult.setNickname(pre.getString("nickname", ""));
        loginResult.setRefreshToken(pre.getString("refreshToken", ""));
        loginResult.setRefreshTokenExpire(pre.getLong("refreshTokenExpire", 0));
        loginResult.setRefreshTokenExpire(pre.getLong("refreshTokenExpire", 0));
        return loginResult;
    }

    /**
     * Stored under "Password". ClearPassword writes "" rather than removing the key, so
     * GetPassword returns "" whether the value was cleared or never set.
     */
    public static void WritePassword(String fileNmae,String Password) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("Password",Password);
        editor.commit();
    }

    public static String GetPassword(String fileNmae) {
        initSharePreferences(fileNmae);
        String Password  = pre.getString("Password","");
        return Password;
    }

    public static void ClearPassword(String fileNmae) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("Password","");
        editor.commit();
    }

    /**
     * Same pattern as the password methods, under the key "UserName".
     */
    public static void WriteUserName(String fileNmae,String UserName) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("UserName",UserName);
        editor.commit();
    }

    public static String GetUserName(String fileNmae) {
        initSharePreferences(fileNmae);
        String userName  = pre.getString("UserName","");
        return userName;
    }

    public static void ClearUserName(String fileNmae) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("UserName","");
        editor.commit();
    }

    /**
     * Writes the keys readLoginInfo reads. The "nickname" key is shared with writeWeChatInfo, so
     * if both use one file, the later write replaces the earlier nickname.
     */
    public static void writeLoginInfo(String fileNmae, PhoneLoginResult loginResult) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("memberId", loginResult.getMemberId());
        editor.putString("nickname", loginResult.getNickname());
        LogUtils.e("writeLoginInfo----------->" + loginResult.getNickname());
        editor.putString("accessToken", loginResult.getAccessToken());
        editor.putString("refreshToken", loginResult.getRefreshToken());
        editor.putLong("accessTokenExpire", loginResult.getAccessTokenExpire());
        editor.putLong("refreshTokenExpire", loginResult.getRefreshTokenExpire());
        Log.i("andrew", "andrew" + loginResult.getAccessTokenExpire());
        Log.i("andrew", "andrew" + loginResult.getRefreshTokenExpire());
        editor.commit();
    }

    /**
     * Stores all twelve fields of the WeChat response as strings, including expires_in. The
     * profile fields are written here, but getWeChatInfo reads back only the six token-related
     * ones.
     */
    public static void writeWeChatInfo(String fileNmae, WechatResult loginResult) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("access_token", loginResult.getAccess_token());
        editor.putString("expires_in", loginResult.getExpires_in());
        editor.putString("refresh_token", loginResult.getRefresh_token());
        editor.putString("openid", loginResult.getOpenid());
        editor.putString("scope", loginResult.getScope());
        editor.putString("unionid", loginResult.getUnionid());
        editor.putString("nickname", loginResult.getNickname());
        editor.putString("sex", loginResult.getSex());
        editor.putString("province", loginResult.getProvince());
        editor.putString("city", loginResult.getCity());
        editor.putString("country", loginResult.getCountry());
        editor.putString("headimgurl", loginResult.getHeadimgurl());
        editor.commit();
    }

    /**
     * Returns the access and refresh tokens, expiry, openid, scope and unionid. Profile fields
     * such as nickname or headimgurl stay unset on the returned object.
     */
    public static WechatResult getWeChatInfo(String fileNmae) {
        initSharePreferences(fileNmae);
        WechatResult loginResult = new WechatResult();
        loginResult.setAccess_token(pre.getString("access_token", ""));
        loginResult.setRefresh_token(pre.getString("refresh_token", ""));
        loginResult.setExpires_in(pre.getString("expires_in", ""));
        loginResult.setOpenid(pre.getString("openid", ""));
        loginResult.setScope(pre.getString("scope", ""));
        loginResult.setUnionid(pre.getString("unionid", ""));
        return loginResult;
    }

    public static void writePushInfo(String fileNmae, String registrationId) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("registerationId", registrationId);
        editor.commit();
    }

    /**
     * Returns "" until writePushInfo has stored an id in the same file.
     */
    public static String getPushId(String fileName) {
        initSharePreferences(fileName);
        return pre.getString(REGISTERATON_ID, "");
    }

    /**
     * Resets the session keys to "" or 0. Nickname, password, user name and WeChat data stay in
     * place.
     */
    public static void clearLoginInfo(String fileNmae) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("memberId", "");
        editor.putString("accessToken", "");
        editor.putString("refreshToken", "");
        editor.putLong("accessTokenExpire", 0);
        editor.putLong("refreshTokenExpire", 0);
        editor.commit();
    }

    /**
     * Same reset as clearLoginInfo, except the refreshToken string is kept while both expiry
     * values are still set to 0.
     */
    public static void clearLoginInfo_saveRefreshToken(String fileNmae) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("memberId", "");
        editor.putString("accessToken", "");
        editor.putLong("accessTokenExpire", 0);
        editor.putLong("refreshTokenExpire", 0);
        editor.commit();
    }

    /**
     * One draft per file under the key "content"; each call overwrites the previous draft.
     */
    public static void writeAnswerInfo(String fileNmae, String content) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("content", content);
        editor.commit();
    }

    public static String readAnswerInfo(String fileNmae) {
        initSharePreferences(fileNmae);
        return pre.getString("content", "");
    }

    public static void clearAnswerInfo(String fileNmae) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("content", "");
        editor.commit();
    }

    public static void writeGuideInfo(String fileNmae, boolean firstLogin) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("first_login", firstLogin);
        editor.commit();
    }

    /**
     * Returns false both when the flag was never written and after clearGuideInfo, so callers
     * cannot tell those two cases apart.
     */
    public static boolean readGuideInfo(String fileNmae) {
        initSharePreferences(fileNmae);
        return pre.getBoolean("first_login", false);
    }

    /**
     * Writes false rather than removing the key, which gives readGuideInfo the same result as a
     * missing key.
     */
    public static void clearGuideInfo(String fileNmae) {
        initSharePreferences(fileNmae);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("first_login", false);
        editor.commit();
    }
}
