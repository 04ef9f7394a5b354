/*
 * Builds a comment vote map: the base entries plus accessToken, sign and qlcid.
 */
package com.app.tangkou.network.params;

public class CommentDoVoteParams  extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String QLCID = "qlcid";

    /**
     * The constructor takes the token first, then the comment id, then sign, the same argument
     * order as CheckVoteParams.
     */
    public CommentDoVoteParams( String access_token,  String qlcid, String sign){

        put(ACCESS_TOKEN,access_token);
        put(SIGN, sign);
        put(QLCID,qlcid);


    }

}
