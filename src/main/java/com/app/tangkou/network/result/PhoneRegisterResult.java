/*
 * Registration reply: the new member id with its access and refresh tokens, read-only after
 * parsing.
 */
package com.app.tangkou.network.result;

public class PhoneRegisterResult {
    String memberId;
    String accessToken;
    String refreshToken;

    public String getMemberId() {
        return memberId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
