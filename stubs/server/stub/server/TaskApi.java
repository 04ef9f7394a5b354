/* Part of the stand-in backend (see ApiServer): the bosses' tasks and what members do with them (boss/question*, votes, comments). */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskApi {
    /** Voter avatars an answer's detail shows at most. */
    static final int VOTERS_SHOWN = 8;

    private final ApiServer server;
    private final Store store;
    private final Tasks tasks;

    TaskApi(ApiServer server) {
        this.server = server;
        store = server.store;
        tasks = store.tasks;
        server.on("boss", "question", this::question);
        server.on("boss", "questionAccept", this::accept);
        server.on("boss", "questionDo", this::answer);
        server.on("boss", "questionAnswerLists", this::answers);
        server.on("boss", "questionAnswerDetail", this::detail);
        server.on("boss", "questionAnswerComments", this::comments);
        server.on("boss", "questionDoComment", this::comment);
        server.on("boss", "questionDoVote", call -> vote(call, tasks.answer(call.need("qlid")).voters, 4010, "qlid"));
        server.on("boss", "commentDoVote", call -> vote(call, tasks.comment(call.need("qlcid")).voters, 4011, "qlcid"));
    }

    private static List<Map<String, String>> imageUrls(List<String> urls) {
        List<Map<String, String>> images = new ArrayList<>();
        for (String url : urls) {
            images.add(Collections.singletonMap("img_url", url));
        }
        return images;
    }

    private Object question(Call call) {
        Store.Member member = call.member();
        JsonObject boss = store.boss(call.need("boss_id"));
        JsonObject question = boss.getAsJsonObject("question");
        String qid = question.get("qid").getAsString();
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String key : new String[]{"boss_id", "truename", "avatar", "doing", "tag_1"}) {
            reply.put(key, boss.get(key).getAsString());
        }
        for (String key : new String[]{"qid", "type_name", "point", "excetime", "subject", "content", "type_marks", "option_1", "option_2"}) {
            reply.put(key, question.get(key).getAsString());
        }
        reply.put("type", question.get("type").getAsInt());
        List<Tasks.Answer> answers = tasks.answersTo(qid);
        int first = 0;
        for (Tasks.Answer answer : answers) {
            first += "1".equals(answer.option) ? 1 : 0;
        }
        reply.put("option_1_count", first);
        reply.put("option_2_count", answers.size() - first);
        reply.put("answer_count", answers.size());
        reply.put("is_accept", tasks.acceptedBy(qid).contains(member.id) ? 1 : 0);
        reply.put("is_do", tasks.answerOf(qid, member) != null ? 1 : 0);
        reply.put("is_tmz", boss.has("tmz_topic") && server.tmz.entryOf(member, boss.getAsJsonObject("tmz_topic").get("tid").getAsString()) != null ? 1 : 0);
        reply.put("is_vote", store.bosses.likesOf(boss.get("boss_id").getAsString()).contains(member.id) ? 1 : 0);
        return reply;
    }

    private Object accept(Call call) {
        Store.Member member = call.member();
        String qid = store.bossOfTask(call.need("qid")).getAsJsonObject("question").get("qid").getAsString();
        if (!tasks.acceptedBy(qid).add(member.id)) {
            throw new ApiError(4013);
        }
        return Collections.emptyMap();
    }

    /** imgs is Base64 (with line breaks) of a JSON array of uploaded image URLs, or empty. */
    private Object answer(Call call) {
        Store.Member member = call.member();
        String qid = store.bossOfTask(call.need("qid")).getAsJsonObject("question").get("qid").getAsString();
        if (!tasks.acceptedBy(qid).contains(member.id)) {
            throw new ApiError(4014);
        }
        if (tasks.answerOf(qid, member) != null) {
            throw new ApiError(4005);
        }
        List<String> imgs = new ArrayList<>();
        String encoded = call.get("imgs");
        if (encoded != null && !encoded.trim().isEmpty()) {
            try {
                String json = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
                for (JsonElement url : JsonParser.parseString(json).getAsJsonArray()) {
                    imgs.add(url.getAsString());
                }
            } catch (RuntimeException e) {
                throw new ApiError(4001);
            }
        }
        String option = option(call);
        Tasks.Answer answer = tasks.answer(qid, member, option, call.need("content"), imgs);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("qid", qid);
        reply.put("answer_count", tasks.answersTo(qid).size());
        reply.put("qlid", answer.qlid);
        return reply;
    }

    /** Newest first; a debate task's answers of the side asked for, paged from 0 as the task screens ask. */
    private Object answers(Call call) {
        call.member();
        JsonObject question = store.bossOfTask(call.need("qid")).getAsJsonObject("question");
        String option = option(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Tasks.Answer answer : tasks.answersTo(question.get("qid").getAsString())) {
            if (question.get("type").getAsInt() == 2 && !answer.option.equals(option)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("qlid", answer.qlid);
            row.put("nickname", answer.member.profile.get("nickname"));
            row.put("avatar", answer.member.profile.get("avatar"));
            row.put("content", answer.content);
            row.put("datetime", ApiServer.time(answer.time));
            row.put("comment_count", String.valueOf(answer.comments.size()));
            row.put("vote_count", answer.voters.size());
            row.put("img_urls", imageUrls(answer.imgs));
            rows.add(0, row);
        }
        Map<String, Object> page = BossApi.page(rows, String.valueOf(Integer.parseInt(call.need("page")) + 1));
        page.put("answers", page.remove("lists"));
        return page;
    }

    private Object detail(Call call) {
        Store.Member member = call.member();
        Tasks.Answer answer = tasks.answer(call.need("qlid"));
        JsonObject question = store.bossOfTask(answer.qid).getAsJsonObject("question");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("subject", question.get("subject").getAsString());
        reply.put("nickname", answer.member.profile.get("nickname"));
        reply.put("avatar", answer.member.profile.get("avatar"));
        reply.put("datetime", ApiServer.time(answer.time));
        reply.put("content", answer.content);
        reply.put("imgs", imageUrls(answer.imgs));
        reply.put("option", question.get("type").getAsInt() == 2 ? question.get("option_" + answer.option).getAsString() : "");
        reply.put("comment_count", String.valueOf(answer.comments.size()));
        reply.put("vote_count", String.valueOf(answer.voters.size()));
        reply.put("hadview", 0);
        reply.put("hadvote", answer.voters.contains(member.id) ? 1 : 0);
        reply.put("bc", "");
        List<Map<String, String>> voters = new ArrayList<>();
        for (String id : answer.voters) {
            for (Store.Member voter : store.membersByPhone.values()) {
                if (voter.id.equals(id) && voters.size() < VOTERS_SHOWN) {
                    Map<String, String> vote = new LinkedHashMap<>();
                    vote.put("truename", voter.profile.get("nickname"));
                    vote.put("avatar", voter.profile.get("avatar"));
                    voters.add(vote);
                }
            }
        }
        reply.put("vote_lists", voters);
        return reply;
    }

    /** Oldest first; "comments" is left out when the answer has none, which the app shows as no data. */
    private Object comments(Call call) {
        call.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Tasks.Comment comment : tasks.answer(call.need("qlid")).comments) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("qlcid", comment.qlcid);
            row.put("nickname", comment.member.profile.get("nickname"));
            row.put("avatar", comment.member.profile.get("avatar"));
            row.put("datetime", ApiServer.time(comment.time));
            row.put("content", comment.content);
            row.put("vote_count", String.valueOf(comment.voters.size()));
            rows.add(row);
        }
        Map<String, Object> page = BossApi.page(rows, call.get("page"));
        Object comments = page.remove("lists");
        page.put("comments", rows.isEmpty() ? null : comments);
        return page;
    }

    private Object comment(Call call) {
        Store.Member member = call.member();
        Tasks.Answer answer = tasks.answer(call.need("qlid"));
        String replyTo = call.get("qlcid") == null || call.get("qlcid").isEmpty() ? null : call.get("qlcid");
        if (replyTo != null && !answer.comments.contains(tasks.comment(replyTo))) {
            throw new ApiError(1006);
        }
        Tasks.Comment comment = tasks.comment(answer, member, call.need("content"), replyTo);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("qlid", answer.qlid);
        reply.put("comment_count", answer.comments.size());
        reply.put("qlcid", comment.qlcid);
        return reply;
    }

    /** The side an answer takes: "1" when none is sent. */
    private static String option(Call call) {
        return call.get("option") == null || call.get("option").isEmpty() ? "1" : call.get("option");
    }

    /** One vote per member: the code given when the member already voted. */
    private Object vote(Call call, Set<String> voters, int alreadyVotedCode, String key) {
        if (!voters.add(call.member().id)) {
            throw new ApiError(alreadyVotedCode);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(key, call.get(key));
        reply.put("vote_count", String.valueOf(voters.size()));
        return reply;
    }
}
