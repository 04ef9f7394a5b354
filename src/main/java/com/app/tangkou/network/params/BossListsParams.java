/*
 * Builds the boss-list request map: the base entries, then accessToken, sign and a page value. The
 * page value is passed as a String, unlike MyBossParams, which takes an int.
 */
package com.app.tangkou.network.params;

public class BossListsParams extends BaseParams {

    public static final String PAGE = "page";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";


    public BossListsParams( String access_token,   String sign,  String page){

        put(ACCESS_TOKEN, access_token);
        put(SIGN, sign);
        put(PAGE, page);

    }
}
