/*
 * Builds the login map: the base entries plus the phone number, the password and a registration
 * id. The phone number goes under the key "phone", although its constant is named LOGIN_NAME.
 */
package com.app.tangkou.network.params;

public class LoginParams  extends BaseParams {


    public static final String LOGIN_NAME = "phone";

    public static final String PASSWORD = "password";

    public static final String REGISTRATION_ID = "registration_id";




    /**
     * The constructor stores its three arguments as given, with no check of their format.
     */
    public LoginParams(String phone, String password, String registerationId) {

        put(LOGIN_NAME, phone);
        put(PASSWORD, password);

        put(REGISTRATION_ID, registerationId);

    }
}
