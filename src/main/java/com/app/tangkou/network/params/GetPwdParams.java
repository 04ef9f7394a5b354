/*
 * Builds a password-retrieval map: the base entries plus the phone number under "phone".
 */
package com.app.tangkou.network.params;

public class GetPwdParams extends  BaseParams{

    public static final String PHONE = "phone";


    public GetPwdParams(String phone){

        put(PHONE,phone);
    }
}
