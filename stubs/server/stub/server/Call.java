/* Part of the stand-in backend (see ApiServer): one request's form fields and its caller. */
package stub.server;

import java.util.HashMap;
import java.util.Map;

public class Call {
    public final ApiServer server;
    public final Map<String, String> form;
    /** Files of a multipart call, by part name. */
    public final Map<String, byte[]> files = new HashMap<>();

    Call(ApiServer server, Map<String, String> form) {
        this.server = server;
        this.form = form;
    }

    /** A form field, or null when it was not sent. */
    public String get(String key) {
        return form.get(key);
    }

    /** A form field that must be sent and not be blank: 1003 otherwise. */
    public String need(String key) {
        String value = form.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(1003);
        }
        return value;
    }

    /** The member whose access token came with the call: 1101 none, 3003 unknown, 3005 expired. */
    public Store.Member member() {
        return server.store.memberByAccessToken(form.get("accessToken"));
    }
}
