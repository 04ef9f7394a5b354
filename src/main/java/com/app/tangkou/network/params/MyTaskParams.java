/*
 * Builds a paged task-list map: the base entries plus accessToken, sign, page and type.
 */
package com.app.tangkou.network.params;

public class MyTaskParams extends BaseParams {

    public static final String PAGE = "page";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String TYPE = "type";


    /**
     * The page is converted from int to text, so 3 becomes "3". The type string is stored exactly
     * as given.
     */
    public MyTaskParams( String access_token,   String sign,  int  page, String type){

        put(ACCESS_TOKEN, access_token);
        put(SIGN, sign);
        put(PAGE, String.valueOf(page));
        put(TYPE, type);

    }
}
