/*
 * Builds the map for a vote check on a comment: the base entries plus accessToken, qlcid and sign.
 * Each value is stored as it is passed.
 */
package com.app.tangkou.network.params;

public class CheckVoteParams extends BaseParams {
    public static final String ACCESSTOKEN = "accessToken";
    public static final String QLCID = "qlcid";
    public static final String SIGN = "sign";


    public CheckVoteParams(String  access_token, String qlcid, String sign){
        put(ACCESSTOKEN, access_token);
        put(QLCID, qlcid);
        put(SIGN, sign);
    }
}
