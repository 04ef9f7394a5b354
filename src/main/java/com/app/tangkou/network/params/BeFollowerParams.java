/*
 * Builds the parameter map for a follow request on a boss: the base entries, then accessToken,
 * sign and boss_id.
 */
package com.app.tangkou.network.params;

public class BeFollowerParams extends  BaseParams{
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";
    public static final String BOSS_ID = "boss_id";

    /**
     * The arguments come in the order boss id, token, sign, which differs from sibling classes.
     */
    public BeFollowerParams(String boss_id, String access_token, String sign){

        put(ACCESS_TOKEN,access_token);
        put(SIGN,sign);
        put(BOSS_ID, boss_id);
    }
}
