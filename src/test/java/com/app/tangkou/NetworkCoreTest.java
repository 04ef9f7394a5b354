package com.app.tangkou;

import com.android.volley.Response;
import com.app.tangkou.network.api.PhoneLoginApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.PhoneLoginParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.framework.network.http.RequestManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class NetworkCoreTest extends ServerTest {

    private AtomicReference<Object> login(String phone, String password) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        Response.Listener<PhoneLoginResult> listener = result -> outcome.set(result == null ? "null" : result);
        RequestManager.getInstance().call(new PhoneLoginApi(new PhoneLoginParams(phone, password, "7686778"), listener,
                error -> outcome.set(error)));
        waitFor(() -> outcome.get() != null);
        return outcome;
    }

    @Test
    public void phoneLoginReturnsTheMembersTokens() {
        String memberId = account("13800000001", "secret1", "少侠").id;

        Object result = login("13800000001", "secret1").get();

        PhoneLoginResult login = (PhoneLoginResult) result;
        assertEquals(memberId, login.getMemberId());
        assertEquals("少侠", login.getNickname());
        assertNotEquals("", login.getAccessToken());
        assertNotEquals("", login.getRefreshToken());
        server.store.memberByAccessToken(login.getAccessToken());
    }

    @Test
    public void wrongPasswordEndsWithCode3002AndItsToast() {
        account("13800000002", "secret2", "少侠");

        Object result = login("13800000002", "wrong").get();
        Code.handleHeaderCode(Code.code);

        assertEquals("null", result);
        assertEquals(3002, Code.code);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredAccessTokenIsRefreshedIntoLoginInfo() {
        Map<String, Object> session = server.store.logIn(account("13800000003", "secret3", "少侠"));
        logIn(session);

        Code.handleHeaderCode(3005);
        waitFor(() -> !SPreference.readLoginInfo("login_info").getAccessToken().isEmpty());

        PhoneLoginResult renewed = SPreference.readLoginInfo("login_info");
        assertNotEquals(session.get("accessToken"), renewed.getAccessToken());
        assertEquals(session.get("memberId"), server.store.memberByAccessToken(renewed.getAccessToken()).id);
        assertEquals("accessToken 已过期", ShadowToast.getTextOfLatestToast());
    }
}
