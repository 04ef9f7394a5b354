/*
 * Builds the member record request map: the base entries plus accessToken and sign, nothing more.
 */
package com.app.tangkou.network.params;

public class MemberRecordParams extends  BaseParams{
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";

    public MemberRecordParams(String access_token,  String sign){

        put(ACCESS_TOKEN, access_token);
        put(SIGN, sign);


    }

}
