/*
 * Builds a paged comment-list map for one answer: the base entries plus accessToken, sign, qlid
 * and page.
 */
package com.app.tangkou.network.params;

public class QuestionAnswerCommentsParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String QLID = "qlid";
    public static final String PAGE = "page";

    /**
     * The page is a String here, so callers must convert it themselves, unlike MyBossParams.
     */
    public QuestionAnswerCommentsParams( String access_token, String qlid, String sign, String page){

        put(ACCESS_TOKEN, access_token);
        put(SIGN, sign);
        put(QLID, qlid);
        put(PAGE, page);

    }

}
