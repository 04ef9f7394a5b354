/*
 * Builds a request from the access token, a tlid, content text and a sign. All four arguments are
 * Strings, so swapping two still compiles.
 */
package com.app.tangkou.network.params;

public class TmzDoCommentParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String TLID = "tlid";
    public static final String CONTENT = "content";
    public static final String SIGN = "sign";
    public TmzDoCommentParams(String accessToken,String tlid,String content,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(TLID,tlid);
        put(CONTENT,content);
        put(SIGN,sign);
    }
}
