/*
 * Checks the phone login request by hand: testApi builds a PhoneLoginApi from fixed credentials
 * and an empty push id, then hands it to the shared RequestManager together with two listeners
 * that only log the outcome. Nothing is asserted, so the test passes as soon as the call is
 * queued, and the result appears only in the log.
 */
package com.app.junit;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.network.api.PhoneLoginApi;
import com.app.tangkou.network.params.PhoneLoginParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.framework.network.http.RequestManager;

import junit.framework.TestCase;

public class TestTemp extends TestCase {

    @Override
    public void setUp() throws Exception {
        super.setUp();
    }

    Response.Listener<PhoneLoginResult> respListener = new Response.Listener<PhoneLoginResult>() {
        @Override
        public void onResponse(PhoneLoginResult response) {
            // The log labels are misleading: it logs whether an access token is present and the
            // member id, never a login name or nickname.
            Log.i("dev_a", "dev_a respListener response.getLoginName() present: " + (response.getAccessToken() != null) + "  response.getNickName()" + response.getMemberId());

        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.i("dev_a", "dev_a  error.getMessage(): " + error.getMessage());
        }
    };

    /**
     * 测试API
     */

    public void testApi() {
        PhoneLoginApi phoneLoginApi = new PhoneLoginApi(new PhoneLoginParams("testuser","password_placeholder",""), respListener, errorListener);
        // The call is queued asynchronously, so the listeners may run after testApi has already
        // returned.
        RequestManager.getInstance().call(phoneLoginApi);
    }

    @Override
    public void tearDown() throws Exception {
    }



}
