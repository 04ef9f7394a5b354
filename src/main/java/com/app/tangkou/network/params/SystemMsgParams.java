/*
 * Builds a paged request from the access token, the page number passed as a String, and a sign
 * value.
 */
package com.app.tangkou.network.params;

public class SystemMsgParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String PAGE = "page";
    public static final String SIGN = "sign";

    public SystemMsgParams(String accessToken,String page,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(PAGE, page);
        put(SIGN, sign);
    }
}
