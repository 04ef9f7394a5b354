/*
 * Builds a paged "my boss" map: the base entries plus accessToken, sign and a page number.
 */
package com.app.tangkou.network.params;

public class MyBossParams extends  BaseParams{

    public static final String PAGE = "page";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";


    /**
     * The int page is turned into text with String.valueOf, so 2 is stored as "2".
     */
    public MyBossParams( String access_token,   String sign,  int page){

        put(ACCESS_TOKEN, access_token);
        put(SIGN, sign);
        put(PAGE, String.valueOf(page));

    }
}
