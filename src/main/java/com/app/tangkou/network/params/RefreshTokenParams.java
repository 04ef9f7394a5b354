/*
 * Carries a single entry, the refresh token, stored under the key refreshToken.
 */
package com.app.tangkou.network.params;

public class RefreshTokenParams extends BaseParams {
    public static final String REFRESH_TOKEN = "refreshToken";
    public RefreshTokenParams(String refreshToken){
        put(REFRESH_TOKEN,refreshToken);
    }
}
