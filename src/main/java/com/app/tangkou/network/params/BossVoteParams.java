/*
 * Builds the boss vote request map: the base entries plus accessToken, sign and boss_id.
 */
package com.app.tangkou.network.params;

public class BossVoteParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String BOSS_ID = "boss_id";

    /**
     * The arguments come in the order token, boss id, sign, unlike BeFollowerParams.
     */
    public BossVoteParams(String access_token, String boss_id, String sign){

        put(ACCESS_TOKEN,access_token);
        put(SIGN,sign);
        put(BOSS_ID, boss_id);
    }
}
