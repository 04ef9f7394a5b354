/*
 * Builds report request parameters: a type, an rid, the access token and a sign, each stored under
 * its constant key.
 */
package com.app.tangkou.network.params;

public class ReportParams extends BaseParams {
	public static final String ACCESS_TOKEN = "accessToken";
	public static final String TYPE = "type";
	public static final String RID = "rid";
	public static final String SIGN = "sign";

	public ReportParams(String type,String rid,String access_token, String sign){
		put(TYPE,type);
		put(RID,rid);
		put(ACCESS_TOKEN, access_token);
		put(SIGN, sign);
	}
}
