/* Part of the stand-in backend (see ApiServer): the boss/* endpoints and the member's boss pages, on the seeded bosses. */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BossApi {
    static final int PAGE_SIZE = 10;

    /** What members did with the bosses: likes, joins, the match quiz. */
    public static class Bosses {
        /** Ids of the members who liked each boss, by boss id. */
        public final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
        /** When a member joined a boss (ms), by memberId + "/" + bossId. */
        public final Map<String, Long> joined = new ConcurrentHashMap<>();
        /** The day each member last did the match quiz, by member id. */
        public final Map<String, LocalDate> quizDay = new ConcurrentHashMap<>();

        public synchronized Set<String> likesOf(String bossId) {
            return likes.computeIfAbsent(bossId, id -> new LinkedHashSet<>());
        }
    }

    private final Store store;

    BossApi(ApiServer server) {
        store = server.store;
        server.on("boss", "lists", this::lists);
        server.on("boss", "space", this::space);
        server.on("boss", "beFollower", this::beFollower);
        server.on("boss", "bossVote", this::bossVote);
        server.on("boss", "questionsSg", this::questionsSg);
        server.on("boss", "bossMatch", this::bossMatch);
        server.on("member", "myBoss", this::myBoss);
        server.on("member", "myQuestion", this::myQuestion);
        server.on("member", "memberRecord", this::memberRecord);
    }

    /** A boss as a row of a boss list. */
    JsonObject row(JsonObject boss) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"boss_id", "truename", "avatar", "tag_1", "tag_2", "achievement", "q_online", "h_tag"}) {
            row.add(key, boss.get(key));
        }
        row.addProperty("followers", store.followersOf(boss.get("boss_id").getAsString()).size());
        return row;
    }

    /** One page (1-based) of rows, with the number of pages. */
    static Map<String, Object> page(List<?> rows, String page) {
        int number = Math.max(1, page == null || page.isEmpty() ? 1 : Integer.parseInt(page));
        int from = Math.min(rows.size(), (number - 1) * PAGE_SIZE);
        Map<String, Object> result = new HashMap<>();
        result.put("lists", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
        result.put("totalpage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return result;
    }

    private Object lists(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject boss : store.bosses()) {
            list.add(row(boss));
        }
        return page(list, call.get("page"));
    }

    /** The boss's space; whether the caller follows him (a logged-out caller sends an empty token). */
    private Object space(Call call) {
        JsonObject boss = store.boss(call.need("boss_id"));
        String bossId = boss.get("boss_id").getAsString();
        String token = call.get("accessToken");
        Store.Member member = token == null || token.isEmpty() ? null : call.member();
        JsonObject space = new JsonObject();
        for (String key : new String[]{"avatar", "banner", "truename", "tag_1", "doing", "achievement", "address", "tmz", "info", "tags"}) {
            space.add(key, boss.get(key));
        }
        space.addProperty("followers", store.followersOf(bossId).size());
        space.addProperty("is_follower", member != null && store.followersOf(bossId).contains(member.id) ? 1 : 0);
        return space;
    }

    private Object beFollower(Call call) {
        Store.Member member = call.member();
        String bossId = store.boss(call.need("boss_id")).get("boss_id").getAsString();
        if (store.followersOf(bossId).add(member.id)) {
            store.bosses.joined.put(member.id + "/" + bossId, System.currentTimeMillis());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("boss_id", bossId);
        result.put("followers", store.followersOf(bossId).size());
        return result;
    }

    /** One like per member and boss: 4008 on a second. */
    private Object bossVote(Call call) {
        Store.Member member = call.member();
        String bossId = store.boss(call.need("boss_id")).get("boss_id").getAsString();
        Set<String> likes = store.bosses.likesOf(bossId);
        if (!likes.add(member.id)) {
            throw new ApiError(4008);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("boss_id", bossId);
        result.put("vote_count", String.valueOf(likes.size()));
        return result;
    }

    private Object questionsSg(Call call) {
        call.member();
        return store.seed.getAsJsonArray("quiz_questions");
    }

    /**
     * answers: Base64 of a JSON object, question position → "A"/"B". Every boss's seeded quiz
     * profile holds his answer to each question; the two bosses with most answers in common win.
     * 4012 when the member already did the quiz today.
     */
    private Object bossMatch(Call call) {
        Store.Member member = call.member();
        if (LocalDate.now().equals(store.bosses.quizDay.get(member.id))) {
            throw new ApiError(4012);
        }
        int count = store.seed.getAsJsonArray("quiz_questions").size();
        StringBuilder answers = new StringBuilder();
        try {
            JsonObject map = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(call.need("answers")), StandardCharsets.UTF_8)).getAsJsonObject();
            for (int i = 0; i < count; i++) {
                answers.append(map.get(String.valueOf(i)).getAsString());
            }
        } catch (RuntimeException e) {
            throw new ApiError(4001);
        }
        List<JsonObject> bosses = store.bosses();
        Map<JsonObject, Integer> score = new HashMap<>();
        for (JsonObject boss : bosses) {
            String profile = boss.get("quiz").getAsString();
            int same = 0;
            for (int i = 0; i < count; i++) {
                same += profile.charAt(i) == answers.charAt(i) ? 1 : 0;
            }
            score.put(boss, same);
        }
        bosses.sort(Comparator.comparing(score::get).reversed());
        List<JsonObject> best = new ArrayList<>();
        for (JsonObject boss : bosses.subList(0, 2)) {
            best.add(row(boss));
        }
        store.bosses.quizDay.put(member.id, LocalDate.now());
        return Collections.singletonMap("lists", best);
    }

    /** The bosses the member joined, last joined first. */
    private Object myBoss(Call call) {
        Store.Member member = call.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject boss : store.bosses()) {
            String bossId = boss.get("boss_id").getAsString();
            if (store.followersOf(bossId).contains(member.id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("boss_id", bossId);
                row.put("truename", boss.get("truename").getAsString());
                row.put("avatar", boss.get("avatar").getAsString());
                row.put("dateline", store.bosses.joined.getOrDefault(member.id + "/" + bossId, 0L) / 1000);
                row.put("q_online", boss.get("q_online").getAsInt());
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(row -> -(Long) row.get("dateline")));
        return page(rows, call.get("page"));
    }

    /** A task row; its status: 已完成 answered, 进行中 accepted, 未接招 neither. */
    private Map<String, Object> taskRow(String qid, Tasks.Answer answer, boolean accepted) {
        JsonObject boss = store.bossOfTask(qid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("subject", boss.getAsJsonObject("question").get("subject").getAsString());
        row.put("datetime", answer == null ? "" : ApiServer.time(answer.time));
        row.put("qstatus", answer != null ? "已完成" : accepted ? "进行中" : "未接招");
        row.put("comment_count", String.valueOf(answer == null ? 0 : answer.comments.size()));
        row.put("avatar", boss.get("avatar").getAsString());
        row.put("boss_id", boss.get("boss_id").getAsString());
        return row;
    }

    /**
     * type 1: the tasks the member answered, latest first; type 2: the current task of each boss
     * the member follows, accepted or not.
     */
    private Object myQuestion(Call call) {
        Store.Member member = call.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("2".equals(call.need("type"))) {
            for (JsonObject boss : store.bosses()) {
                String qid = boss.getAsJsonObject("question").get("qid").getAsString();
                if (store.followersOf(boss.get("boss_id").getAsString()).contains(member.id)) {
                    rows.add(taskRow(qid, store.tasks.answerOf(qid, member), store.tasks.acceptedBy(qid).contains(member.id)));
                }
            }
        } else {
            for (Tasks.Answer answer : store.tasks.answersBy(member)) {
                rows.add(0, taskRow(answer.qid, answer, true));
            }
        }
        return page(rows, call.get("page"));
    }

    /**
     * The record: 行动力 (points_1) the points of the tasks answered, 分析力 (points_2) 10 for each
     * 高见 those answers got, 创造力 (points_3) 10 for each comment on them; tag_1 of the boss of the
     * latest answer.
     */
    private Object memberRecord(Call call) {
        Store.Member member = call.member();
        int action = 0;
        int analysis = 0;
        int creation = 0;
        int answered = 0;
        String tag = "";
        for (Tasks.Answer answer : store.tasks.answersBy(member)) {
            JsonObject boss = store.bossOfTask(answer.qid);
            action += boss.getAsJsonObject("question").get("point").getAsInt();
            analysis += 10 * answer.voters.size();
            creation += 10 * answer.comments.size();
            answered++;
            tag = boss.get("tag_1").getAsString();
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("avatar", member.profile.get("avatar"));
        record.put("nickname", member.profile.get("nickname"));
        record.put("points", String.valueOf(action + analysis + creation));
        record.put("points_1", action);
        record.put("points_2", analysis);
        record.put("points_3", creation);
        record.put("question_count", String.valueOf(answered));
        record.put("tag_1", tag);
        return record;
    }
}
