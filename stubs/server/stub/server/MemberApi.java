/* Part of the stand-in backend (see ApiServer): the member/* endpoints. */
package stub.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemberApi {
    /** Profile fields member/updateInfo may change; nickname and email are fixed. */
    static final List<String> UPDATABLE = Arrays.asList(Store.PROFILE_KEYS).subList(1, Store.PROFILE_KEYS.length - 1);

    private final Store store;

    MemberApi(ApiServer server) {
        store = server.store;
        server.on("member", "login", call -> {
            Store.Member member = store.checkPassword(call.get("phone"), call.get("password"));
            member.registrationId = call.get("registration_id");
            return store.logIn(member);
        });
        server.on("member", "refreshToken", call -> store.refresh(call.get("refreshToken")));
        server.on("member", "loginWx", call -> {
            for (Store.Member member : store.membersByPhone.values()) {
                if (member.unionid != null && member.unionid.equals(call.get("unionid"))) {
                    return store.logIn(member);
                }
            }
            throw new ApiError(3007);
        });
        server.on("member", "register", call -> register(call, false));
        server.on("member", "registerWx", call -> register(call, true));
        server.on("member", "memberInfo", this::memberInfo);
        server.on("member", "updateInfo", this::updateInfo);
        server.on("member", "checkPasswd", call -> {
            store.checkPassword(call.member().phone, call.get("password"));
            return new HashMap<>();
        });
        server.on("member", "changePasswd", call -> {
            Store.Member member = store.checkPassword(call.member().phone, call.get("password"));
            member.password = call.need("new_password");
            return new HashMap<>();
        });
        server.on("member", "logout", call -> {
            call.member();
            store.logOut(call.get("accessToken"));
            return new HashMap<>();
        });
    }

    /** Checks the SMS code issued for phone_id, creates the account and logs it in. */
    private Object register(Call call, boolean wechat) {
        String phone = call.need("phone");
        String[] issued = store.phoneCodes.get(call.need("phone_id"));
        if (issued == null) {
            throw new ApiError(2004);
        }
        if (!issued[0].equals(phone)) {
            throw new ApiError(2007);
        }
        if (!issued[1].equals(call.get("phone_code"))) {
            throw new ApiError(2005);
        }
        call.need("nickname");
        call.need("password");
        if (wechat) {
            String unionid = call.need("unionid");
            for (Store.Member member : store.membersByPhone.values()) {
                if (unionid.equals(member.unionid)) {
                    throw new ApiError(2011);
                }
            }
        }
        Store.Member member = store.register(call.form);
        store.phoneCodes.remove(call.get("phone_id"));
        return store.logIn(member);
    }

    private Object memberInfo(Call call) {
        Store.Member member = call.member();
        Map<String, String> info = new LinkedHashMap<>(member.profile);
        info.put("phone", member.phone);
        info.putIfAbsent("gender", "");
        info.put("university_name", seedName("colleges", info.get("university"), info.get("university_other")));
        info.put("department_name", seedName("departments", info.get("department"), info.get("department_other")));
        return info;
    }

    /** The seeded name of the id, or the typed name for an id the seed lacks (e.g. "-1"). */
    private String seedName(String array, String id, String typed) {
        List<Map<String, String>> rows = CommonApi.rows(store, array, entry -> entry.get("id").getAsString().equals(id));
        return rows.isEmpty() ? typed : rows.get(0).get("name");
    }

    /** Stores the profile fields sent; gender and degree "0" mean not chosen. 2012: nothing to change or a fixed field. */
    private Object updateInfo(Call call) {
        Store.Member member = call.member();
        if (call.get("nickname") != null || call.get("email") != null) {
            throw new ApiError(2012);
        }
        boolean changed = false;
        for (String key : UPDATABLE) {
            String value = call.get(key);
            if (value != null && !(value.equals("0") && (key.equals("gender") || key.equals("degree")))) {
                member.profile.put(key, value);
                changed = true;
            }
        }
        if (!changed) {
            throw new ApiError(2012);
        }
        return new HashMap<>();
    }
}
