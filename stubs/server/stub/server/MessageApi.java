/* Part of the stand-in backend (see ApiServer): member/systemMessage and member/feedback, the messages the server has for each member. */
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageApi {
    /** Feedback received: memberId and content. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    /** Each member's system messages, oldest first, by member id. */
    private final Map<String, List<Map<String, String>>> messages = new HashMap<>();

    MessageApi(ApiServer server) {
        server.on("member", "systemMessage", call -> BossApi.page(messagesOf(call.member().id), call.get("page")));
        server.on("member", "feedback", call -> {
            Store.Member member = call.member();
            String content = call.need("content");
            Map<String, String> kept = new LinkedHashMap<>();
            kept.put("memberId", member.id);
            kept.put("content", content);
            feedback.add(kept);
            send(member, "收到你的吐槽：" + content + "。谢谢，我们会认真看。");
            return new HashMap<>();
        });
    }

    /** Adds a system message for a member. */
    public synchronized void send(Store.Member member, String message) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("message", message);
        row.put("datetime", ApiServer.time(System.currentTimeMillis()));
        messages.computeIfAbsent(member.id, id -> new ArrayList<>()).add(row);
    }

    /** A member's system messages, newest first. */
    public synchronized List<Map<String, String>> messagesOf(String memberId) {
        List<Map<String, String>> newestFirst = new ArrayList<>(messages.computeIfAbsent(memberId, id -> new ArrayList<>()));
        Collections.reverse(newestFirst);
        return newestFirst;
    }
}
