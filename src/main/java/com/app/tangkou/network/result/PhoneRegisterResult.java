package com.app.tangkou.network.result;

public class PhoneRegisterResult {
    String accessToken;
    String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
