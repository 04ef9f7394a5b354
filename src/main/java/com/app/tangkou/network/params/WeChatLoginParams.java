/*
 * Builds login parameters from a unionid and a register_id argument, the latter sent under the key
 * registration_id.
 */
package com.app.tangkou.network.params;

public class WeChatLoginParams extends BaseParams {
    public static final String UNION_ID = "unionid";
    public static final String PUSH_ID = "registration_id";

    public WeChatLoginParams(String unionid,String register_id){
        put(UNION_ID,unionid);
        put(PUSH_ID, register_id);
    }
}
