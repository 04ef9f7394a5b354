/*
 * Builds the parameter map for a boss detail request: the base entries, then boss_id, accessToken
 * and sign, each stored as given.
 */
package com.app.tangkou.network.params;

public class BossDetailParams  extends BaseParams{

    public static final String BOSS_ID = "boss_id";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIGN = "sign";


    public BossDetailParams(String bossId, String accessToken,  String sign){

        put(BOSS_ID, bossId);
        put(ACCESS_TOKEN, accessToken);
        put(SIGN, sign);


    }
}
