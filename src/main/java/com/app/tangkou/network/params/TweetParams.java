package com.app.tangkou.network.params;

public class TweetParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";

    /**
     * Only the access token is sent for this call, and no sign key is added.
     */
    public TweetParams(String accessToken){
        put(ACCESS_TOKEN,accessToken);
    }
}
