/*
 * Carries the member id, nickname and the access and refresh tokens with their expiry values.
 * Unlike most reply types it has setters, so code can build or change one before storing it.
 * ActivityUtils and ImageUtils read it back under the key login_info, and ActivityUtils treats an
 * empty access token as no one logged in.
 */
package com.app.tangkou.network.result;

/** Login data; also the shape stored in SharedPreferences by SPreference. */
public class PhoneLoginResult {
    String memberId;
    String nickname;
    String accessToken;
    /**
     * Both expiry values are longs, so they default to 0 when absent.
     */
    long accessTokenExpire;
    String refreshToken;
    long refreshTokenExpire;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getAccessTokenExpire() {
        return accessTokenExpire;
    }

    public void setAccessTokenExpire(long accessTokenExpire) {
        this.accessTokenExpire = accessTokenExpire;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getRefreshTokenExpire() {
        return refreshTokenExpire;
    }

    public void setRefreshTokenExpire(long refreshTokenExpire) {
        this.refreshTokenExpire = refreshTokenExpire;
    }
}
