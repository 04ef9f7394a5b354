/*
 * Stand-in for the app's backend, which cannot be had: a small in-memory server on the JDK's
 * HttpServer that answers the app's form POSTs to /a/?m=<m>&a=<a> with {"code":..,"data":..},
 * computed from the request and the data it holds. Operator content comes from seed.json.
 */
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    public static final int OK = 1;

    /** One endpoint: returns the reply's data, or throws ApiError with the failure code. */
    public interface Endpoint {
        Object handle(Call call);
    }

    public final Store store;
    public final TmzApi tmz;
    public final MessageApi messages;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();

    private ApiServer(HttpServer http) throws IOException {
        this.http = http;
        this.store = new Store();
        new MemberApi(this);
        new BossApi(this);
        new CommonApi(this);
        new TaskApi(this);
        tmz = new TmzApi(this);
        messages = new MessageApi(this);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer server = new ApiServer(http);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value the app's api.host setting takes to reach this server. */
    public String apiHost() {
        return "http://127.0.0.1:" + port() + "/a/?";
    }

    public void on(String m, String a, Endpoint endpoint) {
        endpoints.put(m + "/" + a, endpoint);
    }

    /** The address an uploaded file is served back from. */
    public String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = store.files.get(path.substring("/files/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/octet-stream", file);
                }
                return;
            }
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Endpoint endpoint = endpoints.get(query.get("m") + "/" + query.get("a"));
            String reply;
            if (endpoint == null) {
                reply = envelope(1001, null);
            } else {
                byte[] body = exchange.getRequestBody().readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Call call = type != null && type.startsWith("multipart/form-data")
                        ? Multipart.parse(this, type, body)
                        : new Call(this, parseForm(new String(body, StandardCharsets.UTF_8)));
                try {
                    reply = envelope(OK, endpoint.handle(call));
                } catch (ApiError e) {
                    reply = envelope(e.code, null);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private String envelope(int code, Object data) {
        return "{\"code\":" + code + ",\"data\":" + (data == null ? "null" : gson.toJson(data)) + "}";
    }

    /** A time as the app shows it. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
