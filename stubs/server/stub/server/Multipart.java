/* Part of the stand-in backend (see ApiServer): reads a multipart/form-data body into a Call. */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

class Multipart {

    static Call parse(ApiServer server, String contentType, byte[] body) {
        Call call = new Call(server, new HashMap<>());
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headStart = at + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            if (attribute(head, "filename") != null) {
                call.files.put(name, content);
            } else {
                call.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return call;
    }

    private static String attribute(String head, String key) {
        String marker = "; " + key + "=\"";
        int start = head.indexOf(marker);
        return start < 0 ? null : head.substring(start + marker.length(), head.indexOf('"', start + marker.length()));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }
}
