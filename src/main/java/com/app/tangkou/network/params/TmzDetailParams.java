/*
 * Holds the access token, a tlid and a sign; the constructor takes tlid second, though it is
 * stored last.
 */
package com.app.tangkou.network.params;

public class TmzDetailParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String TLID = "tlid";

    public TmzDetailParams(String accessToken,String tlid,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(SIGN, sign);
        put(TLID,tlid);
    }
}
