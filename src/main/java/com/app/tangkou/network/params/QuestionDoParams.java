/*
 * Builds the map for answering a question: the base entries plus accessToken, sign, qid, option,
 * content and imgs.
 */
package com.app.tangkou.network.params;

public class QuestionDoParams  extends BaseParams{

    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String QID = "qid";
    public static final String CONTENT = "content";
    public static final String IMGS = "imgs";
    public static final String OPTION = "option";

    /**
     * All six arguments are Strings, taken in the order token, qid, sign, option, content, imgs.
     * Each one is put even when it is null, so the key is always present.
     */
    public QuestionDoParams(String accessToken, String qid, String sign, String option, String content, String imgs){

        put(ACCESS_TOKEN, accessToken);
        put(SIGN, sign);
        put(QID, qid);
        put(OPTION, option);
        put(CONTENT, content);
        put(IMGS, imgs);
    }

}
