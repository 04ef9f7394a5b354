/*
 * Builds the request parameters for a call that sends an access token, a sign value and a boss id
 * under fixed keys.
 */
package com.app.tangkou.network.params;

public class QuestionParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String BOSS_ID = "boss_id";
    public static final String SIGN = "sign";

    public QuestionParams(String accessToken,String boss,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(SIGN, sign);
        put(BOSS_ID,boss);
    }
}
