/*
 * Builds the map for a password check: the base entries plus accessToken and password, with no
 * sign key.
 */
package com.app.tangkou.network.params;

public class ModfyPwdVerifyParams extends BaseParams{

    public static final String ACCESS_TOKEN = "accessToken";
    public static final String PASSWORD = "password";

    /**
     * The token is stored under "accessToken".
     */
    public ModfyPwdVerifyParams(String acceess_token, String password){


        put(ACCESS_TOKEN, acceess_token);
        put(PASSWORD, password);

    }
}
