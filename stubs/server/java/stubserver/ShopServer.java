// Stand-in for the shop backend, which this project cannot have: a small HTTP server on the JDK's
// com.sun.net.httpserver that answers the app's endpoints from in-memory state seeded from
// data.json. This file holds the entry points and the router; the handlers live in the *Api
// classes, grouped by area.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Run it with {@code java stubserver.ShopServer [port]} (default 8360), or
 * from a test with {@link #start(int)} (port 0 picks a free one) and {@link #stop()}.
 */
public final class ShopServer {

    /** One endpoint: reads the call, changes the store, answers a JSON reply. */
    interface Endpoint {
        JsonObject handle(Store store, Call call) throws IOException;
    }

    private final Map<String, Endpoint> routes = new HashMap<>();
    private Store store;
    private final HttpServer http;
    private final ExecutorService pool;

    private ShopServer(int port) throws IOException {
        store = Store.load();
        AccountApi.install(this);
        ShopApi.install(this);
        OrderApi.install(this);
        CommodityApi.install(this);
        FinanceApi.install(this);
        PromotionApi.install(this);
        SettingsApi.install(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        ShopServer server = start(port);
        System.out.println("[shop] stand-in backend listening on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts a server with freshly seeded state; port 0 takes any free port. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Seeds the state afresh from data.json, as at start. */
    public void reset() throws IOException {
        Store fresh = Store.load();
        synchronized (this) {
            store = fresh;
        }
    }

    /** The live state, for tests that check what the server now holds. */
    public synchronized Store store() {
        return store;
    }

    void route(Endpoint endpoint, String... paths) {
        for (String path : paths) {
            routes.put(normalize(path), endpoint);
        }
    }

    /** The app spells paths with varying case and sometimes with doubled slashes. */
    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // A target such as "//App/x" (the app joins "/App/..." to a base URL ending in "/") would
        // parse as a URI with authority "App", so the path is taken from the target text itself.
        URI uri = exchange.getRequestURI();
        String target = uri.getScheme() != null ? uri.getRawPath() : uri.toString().split("[?#]", 2)[0];
        String path = normalize(target);
        try {
            Endpoint endpoint = routes.get(path);
            if (endpoint != null) {
                Call call = new Call(exchange, readAll(exchange.getRequestBody()));
                JsonObject reply;
                Store store = store();
                synchronized (store) {
                    reply = endpoint.handle(store, call);
                }
                System.out.println("[shop] " + method + " /" + path + " " + call.json() + " -> " + reply.get("code") + " " + reply.get("msg"));
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file;
            Store store = store();
            synchronized (store) {
                file = store.file(path);
            }
            if (file != null && ("GET".equals(method) || "HEAD".equals(method))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, 200, type != null ? type : "application/octet-stream", file);
                return;
            }
            System.out.println("[shop] " + method + " /" + path + " -> 404");
            send(exchange, 404, "application/json; charset=utf-8", fail(404, "接口不存在").toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", fail(500, "服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", msg);
        if (data != null) reply.add("data", data);
        return reply;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** One request: its JSON body (empty when there is none) or its multipart parts. */
    static final class Call {
        final HttpExchange exchange;
        final byte[] raw;
        private JsonObject json;

        Call(HttpExchange exchange, byte[] raw) {
            this.exchange = exchange;
            this.raw = raw;
        }

        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String type = header("Content-Type");
                if (raw.length > 0 && (type == null || !type.startsWith("multipart/"))) {
                    try {
                        JsonElement parsed = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                        if (parsed.isJsonObject()) json = parsed.getAsJsonObject();
                    } catch (RuntimeException notJson) {
                        // an empty or non-JSON body reads as no fields
                    }
                }
            }
            return json;
        }

        /** A body field as trimmed text, whether sent as a string or a number; "" when absent. */
        String str(String key) {
            return Store.str(json(), key).trim();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The multipart part with this name, or null: [0] = file name (UTF-8 bytes), [1] = content. */
        byte[][] part(String name) {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) return null;
            String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps bytes to chars one to one, so string offsets are byte offsets.
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            int start = text.indexOf(delimiter);
            while (start >= 0 && !text.startsWith("--", start + delimiter.length())) {
                int headStart = start + delimiter.length() + 2;
                int headEnd = text.indexOf("\r\n\r\n", headStart);
                int next = text.indexOf("\r\n" + delimiter, headStart);
                if (headEnd < 0 || next < 0) return null;
                String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                if (head.contains("name=\"" + name + "\"")) {
                    String fileName = "";
                    int f = head.indexOf("filename=\"");
                    if (f >= 0) fileName = head.substring(f + 10, head.indexOf('"', f + 10));
                    byte[] content = new byte[next - headEnd - 4];
                    System.arraycopy(raw, headEnd + 4, content, 0, content.length);
                    return new byte[][]{fileName.getBytes(StandardCharsets.UTF_8), content};
                }
                start = next + 2;
            }
            return null;
        }
    }
}
