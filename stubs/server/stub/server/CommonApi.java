/* Part of the stand-in backend (see ApiServer): the common/* endpoints. */
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CommonApi {

    CommonApi(ApiServer server) {
        Store store = server.store;
        // any single file part, stored and served back by URL
        server.on("common", "uploadImage", call -> {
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
    }
}
