/*
 * Builds the map for posting a comment: the base entries plus accessToken, sign, qlid, qlcid and
 * content.
 */
package com.app.tangkou.network.params;

public class QuestionDoCommentParams  extends BaseParams {

    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String QLCID = "qlcid";
    public static final String QLID = "qlid";
    public static final String CONTENT = "content";
    public static final String IMGS = "imgs";


    /**
     * Five Strings are taken in the order token, qlid, qlcid, content, sign, and each is put under
     * its own key. The two ids, qlid and qlcid, are easy to swap at a call site, and the compiler
     * will not catch it.
     */
    public QuestionDoCommentParams(String accessToken, String qlid, String qlcid, String content, String sign){

        put(ACCESS_TOKEN, accessToken);
        put(SIGN, sign);
        put(QLID, qlid);
        put(QLCID, qlcid);
        put(CONTENT, content);

    }
}
