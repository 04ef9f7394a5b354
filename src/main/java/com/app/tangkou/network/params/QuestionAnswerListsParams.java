/*
 * Builds a paged answer-list map for one question: the base entries plus accessToken, sign, qid,
 * option and page.
 */
package com.app.tangkou.network.params;

public class QuestionAnswerListsParams  extends  BaseParams{
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String QID = "qid";
    public static final String PAGE = "page";
    public static final String OPTION = "option";


    /**
     * The argument order is token, qid, sign, option, page. These are five Strings in a row, so a
     * misordered call still compiles and places values under the wrong keys.
     */
    public QuestionAnswerListsParams(String accessToken,  String qid,   String sign,   String option, String page){

        put(ACCESS_TOKEN, accessToken);
        put(SIGN, sign);
        put(QID, qid);
        put(OPTION, option);
        put(PAGE, page);

    }

}
