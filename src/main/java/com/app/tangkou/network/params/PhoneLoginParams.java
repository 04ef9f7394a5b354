/*
 * Builds the phone-login map: the base entries plus phone, password and registration_id. It uses
 * the same three keys as LoginParams.
 */
package com.app.tangkou.network.params;

public class PhoneLoginParams  extends BaseParams {


    public static final String LOGIN_NAME = "phone";

    public static final String PASSWORD = "password";

    public static final String REGISTRATION_ID = "registration_id";



    //电话号码登陆


    public PhoneLoginParams(String phone, String password, String registrationId) {

        put(LOGIN_NAME, phone);
        put(PASSWORD, password);
        put(REGISTRATION_ID, registrationId);

    }
}
