/*
 * Fetches a user profile by POSTing UserProfileParams to the ApiUrl profile address, typed to
 * return UserProfileResult.
 */
package com.app.tangkou.network.api;

import com.android.volley.Response;
import com.app.tangkou.network.params.UserProfileParams;
import com.app.tangkou.network.result.UserProfileResult;
import com.app.tangkou.network.url.ApiUrl;
import com.framework.network.api.AbsRequest;

public class UserProfileApi extends AbsRequest<UserProfileParams, UserProfileResult> {

    public UserProfileApi(UserProfileParams params, Response.Listener<UserProfileResult> listener, Response.ErrorListener errorListener) {
        // The method, URL and result class are fixed, so callers supply only the params and
        // listeners.
        super(Method.POST, ApiUrl.getUserProfileUrl(), params, listener, errorListener, UserProfileResult.class);
    }
}
