/*
 * Holds just an access token and a sign value under the keys accessToken and sign.
 */
package com.app.tangkou.network.params;

public class QuestionsSgParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public QuestionsSgParams(String accessToken,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(SIGN, sign);
    }
}
