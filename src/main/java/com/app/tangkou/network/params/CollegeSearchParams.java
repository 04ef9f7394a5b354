/*
 * Builds a college search map: the base entries plus the keyword under key "q".
 */
package com.app.tangkou.network.params;

public class CollegeSearchParams extends BaseParams {

    public static final String KEYWORD = "q";

    public CollegeSearchParams(String keyWord){
        put(KEYWORD,keyWord);
    }
}
