/*
 * Checks the app's handling of header code 3005 for an expired access token. A session made by the
 * server is saved as the phone's login, and Code.handleHeaderCode(3005) is called directly. The
 * saved login is then read back: it must hold a new access token, the server must map that token
 * to the same member, and the matching toast must have been shown.
 */
package com.app.tangkou;

import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class NetworkCoreTest extends ServerTest {

    @Test
    public void expiredAccessTokenIsRefreshedIntoLoginInfo() {
        Map<String, Object> session = server.store.logIn(account("13800000003", "secret3", "少侠"));
        logIn(session);

        Code.handleHeaderCode(3005);
        // waitFor idles the main looper on each round, so the renewal's reply can be handled and
        // written to login_info.
        waitFor(() -> !SPreference.readLoginInfo("login_info").getAccessToken().isEmpty());

        PhoneLoginResult renewed = SPreference.readLoginInfo("login_info");
        assertNotEquals(session.get("accessToken"), renewed.getAccessToken());
        assertEquals(session.get("memberId"), server.store.memberByAccessToken(renewed.getAccessToken()).id);
        assertEquals("accessToken 已过期", ShadowToast.getTextOfLatestToast());
    }
}
