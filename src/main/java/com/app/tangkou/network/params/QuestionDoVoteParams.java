/*
 * Builds the map for a vote on an answer: the base entries plus accessToken, sign and qlid.
 */
package com.app.tangkou.network.params;

public class QuestionDoVoteParams  extends  BaseParams{


    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String QLID = "qlid";

    /**
     * The arguments come in the order token, answer id, sign.
     */
    public QuestionDoVoteParams(String accessToken, String qlid, String sign){
        put(ACCESS_TOKEN,  accessToken);
        put(SIGN, sign);
        put(QLID, qlid);
    }

}
