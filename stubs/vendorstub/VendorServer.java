// Stand-in for the vendor's app-config server (the host behind Api.baseApiUrl), which can't be had
// here: a small HTTP server on 127.0.0.1 that answers ApiService's two calls by looking the app key,
// language and key up in vendor-data.properties beside it. What it does not hold answers success false.
package vendorstub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class VendorServer {
    private final Properties data = new Properties();
    private final HttpServer server;

    private VendorServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                VendorServer.class.getResourceAsStream("vendor-data.properties"), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/config/privacy", exchange -> answer(exchange, "key", "value"));
        server.createContext("/app/config/h5", exchange -> answer(exchange, null, "h5Url"));
        server.start();
    }

    /** Starts a server on the given port (0: any free one). */
    public static VendorServer start(int port) throws IOException {
        return new VendorServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String keyParam, String field) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String key = keyParam == null ? field : query.get(keyParam);
        String value = data.getProperty(query.get("appKey") + "." + query.get("language") + "." + key);
        Map<String, Object> body = new HashMap<>();
        body.put("success", value != null);
        body.put("code", value != null ? 200 : 404);
        body.put("msg", value != null ? "ok" : "not found");
        if (value != null) {
            Map<String, String> rel = new HashMap<>();
            if (keyParam != null) {
                rel.put(keyParam, key);
            }
            rel.put(field, value);
            body.put("rel", rel);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
