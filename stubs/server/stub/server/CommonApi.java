/* Part of the stand-in backend (see ApiServer): the common/* endpoints. */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class CommonApi {
    private final Random random = new Random();

    CommonApi(ApiServer server) {
        Store store = server.store;
        // any single file part, stored and served back by URL; a token sent must be a valid one (registration sends none)
        server.on("common", "uploadImage", call -> {
            String token = call.get("accessToken");
            if (token != null && !token.isEmpty()) {
                call.member();
            }
            if (call.files.isEmpty()) {
                throw new ApiError(1003);
            }
            String name = UUID.randomUUID() + ".jpg";
            store.files.put(name, call.files.values().iterator().next());
            return Collections.singletonMap("img_url", server.fileUrl(name));
        });
        server.on("common", "report", call -> {
            Map<String, String> report = new LinkedHashMap<>();
            report.put("type", call.get("type"));
            report.put("rid", call.get("rid"));
            report.put("memberId", call.member().id);
            store.reports.add(report);
            return new ArrayList<>();
        });
        // texts a new code to the phone and answers only its phone_id; member/register checks the code by phone_id
        server.on("common", "phoneCode", call -> {
            String phone = call.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError(2001);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            String phoneId = String.valueOf(7001 + store.phoneCodes.size());
            store.phoneCodes.put(phoneId, new String[]{phone, code});
            store.texts.add(new String[]{phone, "堂口验证码: " + code});
            Map<String, String> sent = new LinkedHashMap<>();
            sent.put("phone_id", phoneId);
            return sent;
        });
        server.on("common", "getPwd", call -> {
            Store.Member member = store.membersByPhone.get(call.need("phone"));
            if (member == null) {
                throw new ApiError(3001);
            }
            store.texts.add(new String[]{member.phone, "堂口密码: " + member.password});
            return new ArrayList<>();
        });
        server.on("common", "collegeHot", call -> rows(store, "colleges", college -> college.get("hot").getAsBoolean()));
        server.on("common", "collegeSearch", call -> {
            String q = call.need("q");
            return rows(store, "colleges", college -> college.get("name").getAsString().contains(q));
        });
        server.on("common", "department", call -> rows(store, "departments",
                department -> department.get("collegeID").getAsString().equals(call.get("collegeID"))));
    }

    /** The seeded entries of the array that match, as {id, name} rows. */
    static List<Map<String, String>> rows(Store store, String array, Predicate<JsonObject> match) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (JsonElement element : store.seed.getAsJsonArray(array)) {
            JsonObject entry = element.getAsJsonObject();
            if (match.test(entry)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", entry.get("id").getAsString());
                row.put("name", entry.get("name").getAsString());
                rows.add(row);
            }
        }
        return rows;
    }
}
