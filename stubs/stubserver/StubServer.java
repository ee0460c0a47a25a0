/*
 * Stand-in for the remote services the SDK talks to (the Time account and pay server, the slot
 * order/params/log server, WeChat's OAuth API and the H5 pay page), which cannot be reached here.
 * One JDK HTTP server on this machine; each part registers its paths and keeps its state in
 * memory, computing every answer from the request.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** Answers one request; a body starting with '<' goes out as HTML, any other as JSON. */
    public interface Route {
        String answer(Map<String, String> params) throws Exception;
    }

    private static StubServer current;

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final Map<Class<?>, Object> parts = new HashMap<Class<?>, Object>();
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        // Each part registers its paths in its constructor.
        addPart(new SlotPart(this));
        addPart(new TpThirdPart(this));
        addPart(new TpAccountPart(this));
        addPart(new TpPayPart(this));
        addPart(new TpRegisterPart(this));
        addPart(new TpUserCenterPart(this));
    }

    /** Starts the server on the port that the settings name, with every part installed. */
    public static synchronized StubServer start(int port) throws IOException {
        stopCurrent();
        current = new StubServer(port);
        return current;
    }

    public static synchronized void stopCurrent() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    @SuppressWarnings("unchecked")
    public <T> T part(Class<T> type) {
        return (T) parts.get(type);
    }

    void addPart(Object part) {
        parts.put(part.getClass(), part);
    }

    private void serve(HttpExchange ex) throws IOException {
        Route route = routes.get(ex.getRequestURI().getPath());
        int status = 200;
        String body;
        if (route == null) {
            status = 404;
            body = "{\"code\":404,\"msg\":\"no such path\"}";
        } else {
            try {
                Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
                params.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                body = route.answer(params);
            } catch (Exception e) {
                status = 500;
                body = "{\"code\":500,\"msg\":\"" + e + "\"}";
            }
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                (body.startsWith("<") ? "text/html" : "application/json") + ";charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
