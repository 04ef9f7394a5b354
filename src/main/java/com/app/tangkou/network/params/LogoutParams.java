/*
 * Builds the logout map: the base entries plus accessToken and sign.
 */
package com.app.tangkou.network.params;

public class LogoutParams  extends BaseParams{
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";

    /**
     * The constructor stores only these two values on top of the base entries.
     */
    public LogoutParams( String access_token,  String sign){

        put(ACCESS_TOKEN, access_token);
        put(SIGN, sign);


    }


}
