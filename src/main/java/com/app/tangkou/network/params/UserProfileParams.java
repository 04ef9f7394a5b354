/*
 * Carries only the access token and a sign, the same two keys as QuestionsSgParams.
 */
package com.app.tangkou.network.params;

public class UserProfileParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";

    public UserProfileParams(String accessToken,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(SIGN, sign);
    }
}
