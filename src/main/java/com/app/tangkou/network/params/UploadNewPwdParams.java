/*
 * Builds a request with the access token and the values for password and new_password; no sign key
 * is added, unlike most other builders here.
 */
package com.app.tangkou.network.params;

public class UploadNewPwdParams extends BaseParams {
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String PASSWORD = "password";
    public static final String NEW_PASSWORD = "new_password";
    public UploadNewPwdParams(String accessToken,String password,String new_password){
        put(ACCESS_TOKEN,accessToken);
        put(PASSWORD,password);
        put(NEW_PASSWORD,new_password);
    }
}
