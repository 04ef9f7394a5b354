/*
 * Holds the access token, sign and boss id; unlike its neighbours it extends a raw HashMap
 * directly, so put stores entries there.
 */
package com.app.tangkou.network.params;

import java.util.HashMap;

public class TmzListsParams extends HashMap {
	public static final String ACCESS_TOKEN = "accessToken";
	public static final String BOSS_ID = "boss_id";
	public static final String SIGN = "sign";

	public TmzListsParams(String accessToken,String sign,String boss){
		put(ACCESS_TOKEN,accessToken);
		put(SIGN, sign);
		put(BOSS_ID,boss);
	}
}
