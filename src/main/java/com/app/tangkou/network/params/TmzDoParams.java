/*
 * Builds a request carrying a tid, text and an image link. The image_url argument is stored under
 * the key img_url, and content comes before it in the argument list.
 */
package com.app.tangkou.network.params;

public class TmzDoParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String TID = "tid";
    public static final String IMG_URL = "img_url";
    public static final String CONTENT = "content";
    public static final String SIGN = "sign";
    public TmzDoParams(String accessToken,String tid,String content,String image_url,String sign){
        put(ACCESS_TOKEN,accessToken);
        put(TID,tid);
        put(CONTENT,content);
        put(IMG_URL,image_url);
        put(SIGN, sign);
    }
}
