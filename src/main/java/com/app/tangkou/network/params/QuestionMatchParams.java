/*
 * Builds the question match map: the base entries plus accessToken and sign only.
 */
package com.app.tangkou.network.params;

public class QuestionMatchParams extends BaseParams{

    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";


    /**
     * Exactly two keys are added on top of the base entries.
     */
    public QuestionMatchParams( String access_token, String sign){

        put(ACCESS_TOKEN, access_token);
        put(SIGN, sign);

    }
}
