/*
 * Part of the stand-in backend (see ApiServer): accounts and their tokens, held in memory, and
 * the operator's content read from seed.json.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store {
    /** Profile fields an account keeps, by the names the app sends them under. */
    public static final String[] PROFILE_KEYS = {"nickname", "truename", "gender", "avatar", "birth_year", "birth_month",
            "university", "university_other", "department", "department_other", "attend_year", "graduate_year", "degree", "email"};

    public static class Member {
        public final String id;
        public final String phone;
        public String password;
        public String unionid;
        /** The push id of the device the member logged in from last. */
        public String registrationId;
        public final Map<String, String> profile = new LinkedHashMap<>();

        Member(String id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }
    }

    static class Token {
        final Member member;
        final long expiresAt;

        Token(Member member, long expiresAt) {
            this.member = member;
            this.expiresAt = expiresAt;
        }
    }

    public long accessTokenLifeMillis = 2 * 3600 * 1000L;
    public long refreshTokenLifeMillis = 30 * 24 * 3600 * 1000L;
    public final JsonObject seed;
    public final Map<String, Member> membersByPhone = new LinkedHashMap<>();
    /** Uploaded files, by the name they are served under. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Reports received: type, rid (the reported answer, comment or 投名状) and memberId. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    public final Tasks tasks = new Tasks();
    /** Text messages sent to phones, each {phone, message}: SMS codes and forgotten passwords. */
    public final List<String[]> texts = new CopyOnWriteArrayList<>();
    /** SMS codes issued, by phone_id: {phone, code}. */
    public final Map<String, String[]> phoneCodes = new ConcurrentHashMap<>();
    public final BossApi.Bosses bosses = new BossApi.Bosses();
    /** Ids of the members following each boss, by boss id. */
    private final Map<String, Set<String>> followers = new HashMap<>();
    private final Map<String, Token> accessTokens = new LinkedHashMap<>();
    private final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    private int lastMemberId = 1000;

    Store() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The seeded bosses. */
    public List<JsonObject> bosses() {
        List<JsonObject> bosses = new ArrayList<>();
        for (JsonElement boss : seed.getAsJsonArray("bosses")) {
            bosses.add(boss.getAsJsonObject());
        }
        return bosses;
    }

    /** The seeded boss of that id: 1006 when there is none. */
    public JsonObject boss(String bossId) {
        for (JsonObject boss : bosses()) {
            if (boss.get("boss_id").getAsString().equals(bossId)) {
                return boss;
            }
        }
        throw new ApiError(1006);
    }

    /** The boss whose task has that qid: 1006 when there is none. */
    public JsonObject bossOfTask(String qid) {
        for (JsonObject boss : bosses()) {
            if (boss.getAsJsonObject("question").get("qid").getAsString().equals(qid)) {
                return boss;
            }
        }
        throw new ApiError(1006);
    }

    public synchronized Set<String> followersOf(String bossId) {
        return followers.computeIfAbsent(bossId, id -> new LinkedHashSet<>());
    }

    /** Creates an account from register fields: 2010 phone taken, 2009 email taken. */
    public synchronized Member register(Map<String, String> fields) {
        String phone = fields.get("phone");
        if (membersByPhone.containsKey(phone)) {
            throw new ApiError(2010);
        }
        String email = fields.get("email");
        for (Member other : membersByPhone.values()) {
            if (email != null && !email.isEmpty() && email.equals(other.profile.get("email"))) {
                throw new ApiError(2009);
            }
        }
        Member member = new Member(String.valueOf(++lastMemberId), phone, fields.get("password"));
        for (String key : PROFILE_KEYS) {
            if (fields.containsKey(key)) {
                member.profile.put(key, fields.get(key));
            }
        }
        String unionid = fields.get("unionid");
        member.unionid = unionid == null || unionid.isEmpty() ? null : unionid;
        membersByPhone.put(phone, member);
        return member;
    }

    /** Phone and password login: 3001 unknown phone, 3002 wrong password. */
    public synchronized Member checkPassword(String phone, String password) {
        Member member = membersByPhone.get(phone);
        if (member == null) {
            throw new ApiError(3001);
        }
        if (!member.password.equals(password)) {
            throw new ApiError(3002);
        }
        return member;
    }

    /** Opens a session: the login reply the app stores. */
    public synchronized Map<String, Object> logIn(Member member) {
        long now = System.currentTimeMillis();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        Token accessToken = new Token(member, now + accessTokenLifeMillis);
        Token refreshToken = new Token(member, now + refreshTokenLifeMillis);
        accessTokens.put(access, accessToken);
        refreshTokens.put(refresh, refreshToken);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("memberId", member.id);
        login.put("nickname", member.profile.get("nickname"));
        login.put("accessToken", access);
        login.put("accessTokenExpire", accessToken.expiresAt / 1000);
        login.put("refreshToken", refresh);
        login.put("refreshTokenExpire", refreshToken.expiresAt / 1000);
        return login;
    }

    /** A new session for a refresh token, which is used up: 3004 unknown, 3006 expired. */
    public synchronized Map<String, Object> refresh(String refreshToken) {
        Token token = refreshTokens.remove(refreshToken);
        if (token == null) {
            throw new ApiError(3004);
        }
        if (token.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(3006);
        }
        return logIn(token.member);
    }

    /** Ends the session of an access token: it is unknown (3003) from then on. */
    public synchronized void logOut(String accessToken) {
        accessTokens.remove(accessToken);
    }

    /** The member an access token belongs to: 1101 none sent, 3003 unknown, 3005 expired. */
    public synchronized Member memberByAccessToken(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new ApiError(1101);
        }
        Token token = accessTokens.get(accessToken);
        if (token == null) {
            throw new ApiError(3003);
        }
        if (token.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(3005);
        }
        return token.member;
    }
}
