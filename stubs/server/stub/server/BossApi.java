/* Part of the stand-in backend (see ApiServer): the boss/* endpoints, on the seeded bosses. */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BossApi {
    static final int PAGE_SIZE = 10;

    private final Store store;

    BossApi(ApiServer server) {
        store = server.store;
        server.on("boss", "lists", this::lists);
    }

    List<JsonObject> bosses() {
        List<JsonObject> bosses = new ArrayList<>();
        for (JsonElement boss : store.seed.getAsJsonArray("bosses")) {
            bosses.add(boss.getAsJsonObject());
        }
        return bosses;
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
        for (JsonObject boss : bosses()) {
            list.add(row(boss));
        }
        return page(list, call.get("page"));
    }
}
