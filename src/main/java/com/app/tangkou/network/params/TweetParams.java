package com.app.tangkou.network.params;

public class TweetParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String CONTENT = "content";

    /**
     * The access token and the typed text are sent for this call, and no sign key is added.
     */
    public TweetParams(String accessToken, String content){
        put(ACCESS_TOKEN,accessToken);
        put(CONTENT, content);
    }
}
