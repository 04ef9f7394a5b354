/* Part of the stand-in backend (see ApiServer): the tmz/* endpoints, members' 投名状 entries for the seeded bosses' topics. */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TmzApi {
    /** The most voters' avatars a reply lists: the app has six slots for them. */
    static final int VOTERS_SHOWN = 6;

    public static class Entry {
        public final String tlid;
        public final String tid;
        public final Store.Member member;
        public final String content;
        public final String imgUrl;
        public final long time = System.currentTimeMillis();
        public final List<Store.Member> voters = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();

        Entry(String tlid, String tid, Store.Member member, String content, String imgUrl) {
            this.tlid = tlid;
            this.tid = tid;
            this.member = member;
            this.content = content;
            this.imgUrl = imgUrl;
        }
    }

    public static class Comment {
        public final Store.Member member;
        public final String content;
        public final long time = System.currentTimeMillis();

        Comment(Store.Member member, String content) {
            this.member = member;
            this.content = content;
        }
    }

    public final List<Entry> entries = new ArrayList<>();
    private final Store store;
    private int lastTlid = 700;

    TmzApi(ApiServer server) {
        store = server.store;
        server.on("tmz", "tmzLists", this::lists);
        server.on("tmz", "tmzListsPage", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Entry entry : entriesOf(call.need("tid"))) {
                rows.add(0, row(entry));
            }
            Map<String, Object> page = BossApi.page(rows, call.get("page"));
            page.put("total", rows.size());
            page.put("is_tmz", entryOf(call.member(), call.get("tid")) == null ? 0 : 1);
            return page;
        });
        server.on("tmz", "tmzDo", call -> {
            submit(call.member(), call.need("tid"), call.need("content"), call.need("img_url"));
            return Collections.singletonMap("tid", call.get("tid"));
        });
        server.on("tmz", "tmzDetail", call -> {
            call.member();
            Entry entry = entry(call.get("tlid"));
            Map<String, Object> detail = row(entry);
            detail.put("vote_lists", voters(entry));
            return detail;
        });
        server.on("tmz", "tmzCommentListsPage", call -> {
            call.member();
            Map<String, Object> page = BossApi.page(comments(entry(call.get("tlid"))), call.get("page"));
            page.put("comments", page.remove("lists"));
            return page;
        });
        server.on("tmz", "tmzDoComment", call -> {
            Entry entry = comment(call.member(), call.get("tlid"), call.need("content"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("comments", comments(entry));
            reply.put("comment_count", entry.comments.size());
            return reply;
        });
        server.on("tmz", "tmzDoVote", call -> {
            Entry entry = vote(call.member(), call.get("tlid"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("tlid", entry.tlid);
            reply.put("vote_count", entry.voters.size());
            reply.put("vote_lists", voters(entry));
            return reply;
        });
    }

    /** Stores a member's entry on a topic: 1006 unknown topic, 4007 when the member has one there. */
    public synchronized Entry submit(Store.Member member, String tid, String content, String imgUrl) {
        if (!hasTopic(tid)) {
            throw new ApiError(1006);
        }
        if (entryOf(member, tid) != null) {
            throw new ApiError(4007);
        }
        Entry entry = new Entry(String.valueOf(++lastTlid), tid, member, content, imgUrl);
        entries.add(entry);
        return entry;
    }

    public synchronized Entry comment(Store.Member member, String tlid, String content) {
        Entry entry = entry(tlid);
        entry.comments.add(new Comment(member, content));
        return entry;
    }

    /** One vote a member: 4008 on a second. */
    public synchronized Entry vote(Store.Member member, String tlid) {
        Entry entry = entry(tlid);
        if (entry.voters.contains(member)) {
            throw new ApiError(4008);
        }
        entry.voters.add(member);
        return entry;
    }

    private Object lists(Call call) {
        Store.Member member = call.member();
        JsonObject boss = store.bosses().stream().filter(each -> each.get("boss_id").getAsString().equals(call.get("boss_id")))
                .filter(each -> each.has("tmz_topic")).findFirst().orElseThrow(() -> new ApiError(4006));
        JsonObject topic = boss.getAsJsonObject("tmz_topic");
        String tid = topic.get("tid").getAsString();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("tid", tid);
        for (String key : new String[]{"avatar", "truename", "doing", "tag_1"}) {
            reply.put(key, boss.get(key).getAsString());
        }
        reply.put("subject", topic.get("subject").getAsString());
        reply.put("total", entriesOf(tid).size());
        reply.put("is_tmz", entryOf(member, tid) == null ? 0 : 1);
        reply.put("is_vote", store.bosses.likesOf(boss.get("boss_id").getAsString()).contains(member.id) ? 1 : 0);
        return reply;
    }

    private boolean hasTopic(String tid) {
        for (JsonObject boss : store.bosses()) {
            JsonObject topic = boss.getAsJsonObject("tmz_topic");
            if (topic != null && topic.get("tid").getAsString().equals(tid)) {
                return true;
            }
        }
        return false;
    }

    private synchronized List<Entry> entriesOf(String tid) {
        List<Entry> found = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.tid.equals(tid)) {
                found.add(entry);
            }
        }
        return found;
    }

    synchronized Entry entryOf(Store.Member member, String tid) {
        for (Entry entry : entriesOf(tid)) {
            if (entry.member == member) {
                return entry;
            }
        }
        return null;
    }

    /** The entry of a tlid: 1006 when there is none. */
    public synchronized Entry entry(String tlid) {
        for (Entry entry : entries) {
            if (entry.tlid.equals(tlid)) {
                return entry;
            }
        }
        throw new ApiError(1006);
    }

    private synchronized Map<String, Object> row(Entry entry) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("tlid", entry.tlid);
        row.put("nickname", entry.member.profile.get("nickname"));
        row.put("avatar", entry.member.profile.get("avatar"));
        row.put("img_url", entry.imgUrl);
        row.put("content", entry.content);
        row.put("datetime", ApiServer.time(entry.time));
        row.put("comment_count", entry.comments.size());
        row.put("vote_count", entry.voters.size());
        return row;
    }

    private synchronized List<Map<String, Object>> comments(Entry entry) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : entry.comments) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("avatar", comment.member.profile.get("avatar"));
            row.put("nickname", comment.member.profile.get("nickname"));
            row.put("datetime", ApiServer.time(comment.time));
            row.put("content", comment.content);
            rows.add(row);
        }
        return rows;
    }

    /** The latest voters, newest first. */
    private synchronized List<Map<String, Object>> voters(Entry entry) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = entry.voters.size() - 1; i >= 0 && rows.size() < VOTERS_SHOWN; i--) {
            Store.Member voter = entry.voters.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("truename", voter.profile.get("truename"));
            row.put("avatar", voter.profile.get("avatar"));
            rows.add(row);
        }
        return rows;
    }
}
