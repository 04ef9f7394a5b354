/*
 * Builds the map for a password change: the base entries plus accessToken, the current password
 * and new_password. Unlike most token requests here, it adds no sign key.
 */
package com.app.tangkou.network.params;

public class ChangePwdParams  extends BaseParams {

    public static final String ACCESS_TOKEN = "accessToken";
    public static final String PASSWORD = "password";
    public static final String NEW_PASSWORD = "new_password";

    public ChangePwdParams( String  access_token,  String pwd, String new_pwd) {

        put(ACCESS_TOKEN, access_token);
        put(PASSWORD, pwd);
        put(NEW_PASSWORD, new_pwd);
    }
}
