/*
 * Builds a paged comment-list request keyed by tlid; page is a String, so callers convert the
 * number first, e.g. page 2 is passed as "2".
 */
package com.app.tangkou.network.params;

public class TmzDoCommentListPageParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String TLID = "tlid";
    public static final String PAGE = "page";
    public static final String SIGN = "sign";
    public TmzDoCommentListPageParams(String accessToken,String tlid,String page,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(TLID,tlid);
        put(PAGE,page);
        put(SIGN,sign);
    }
}
