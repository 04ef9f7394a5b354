/*
 * Builds a request for an SMS verification code: the base entries plus the phone number under
 * "phone".
 */
package com.app.tangkou.network.params;

public class MsgVerifyCodeParams extends  BaseParams {

    public static final String PHONE = "phone";


    public MsgVerifyCodeParams(String phone){

        put(PHONE,phone);
    }
}
