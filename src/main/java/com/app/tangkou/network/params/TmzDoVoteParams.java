/*
 * Holds the access token, a tlid and a sign, stored in the same order as the constructor's
 * arguments.
 */
package com.app.tangkou.network.params;

public class TmzDoVoteParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String TLID = "tlid";
    public static final String SIGN = "sign";
    public TmzDoVoteParams(String accessToken,String tlid,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(TLID,tlid);
        put(SIGN, sign);
    }
}
