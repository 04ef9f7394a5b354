/*
 * Builds a paged list request by tid. The constructor takes sign second and page last, an order
 * that differs from the other paged builders.
 */
package com.app.tangkou.network.params;

public class TmzListsPageParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String TID = "tid";
    public static final String PAGE = "page";
    public static final String SIGN = "sign";

    public TmzListsPageParams(String accessToken,String sign,String tid,String page){
        put(ACCESS_TOKEN,accessToken);
        put(SIGN, sign);
        put(TID,tid);
        put(PAGE,page);
    }
}
