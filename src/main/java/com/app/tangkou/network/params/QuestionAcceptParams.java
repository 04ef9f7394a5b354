/*
 * Builds the map for accepting a question: the base entries plus accessToken, sign and qid.
 */
package com.app.tangkou.network.params;

public class QuestionAcceptParams  extends BaseParams{


    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String QID = "qid";

    /**
     * The arguments come in the order token, question id, sign.
     */
    public QuestionAcceptParams( String access_token, String qid, String sign){

        put(ACCESS_TOKEN,access_token);
        put(SIGN,sign);
        put(QID, qid);
    }
}
