/*
 * Builds the map for an answer detail request: the base entries plus accessToken, sign and qlid.
 */
package com.app.tangkou.network.params;

public class QuestionAnswerDetailParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String QLID = "qlid";

    /**
     * The arguments come as token, answer id, sign.
     */
    public QuestionAnswerDetailParams( String access_token, String qlid, String sign){

        put(ACCESS_TOKEN, access_token);
        put(SIGN, sign);
        put(QLID, qlid);
    }

}
