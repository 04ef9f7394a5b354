/*
 * Builds the map for a boss match request: the base entries, then accessToken, sign and an answers
 * value. The answers string is stored exactly as the caller has already formatted it.
 */
package com.app.tangkou.network.params;

public class BossMatchParams  extends BaseParams{
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String ANSWERS = "answers";

    public BossMatchParams( String access_token, String sign, String answers){

        put(ACCESS_TOKEN,access_token);
        put(SIGN,sign);
        put(ANSWERS, answers);
    }
}
