// Stand-in server of the app (stubs/server): the app's backend, on this machine, over HTTP. Each area's
// routes (XxxRoutes.register) answer the paths the app's Retrofit services call, in the app's envelope
// {code, msg, data, time, page}: code 1 for success, -201 for a lost session.
package benben.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class AppServer {
    /** The areas whose routes the server serves: benben.server.<Area>Routes.register(AppServer). */
    private static final String[] AREAS = {"Core", "User", "Community", "Im", "Shop", "Order", "Pay", "Drive", "Photo", "Choose"};

    public final Store store = new Store();
    private final Map<String, Function<Request, Object>> routes = new ConcurrentHashMap<>();
    private final Map<String, Function<Request, Object>> rawRoutes = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Path uploads;

    /** A list answer of one page, with the envelope's page field. */
    public static class Page {
        final List<Map<String, Object>> rows;
        final int total, page, limit;

        public Page(List<Map<String, Object>> all, Request request) {
            this.rows = Store.page(all, request);
            this.total = all.size();
            this.page = Math.max(1, request.integer("page", 1));
            this.limit = Math.max(1, request.integer("limit", 15));
        }

        /** {total, per_page, current_page, last_page}, and data when given (a page answered inside data). */
        public Map<String, Object> info(Object data) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("total", total);
            info.put("per_page", limit);
            info.put("current_page", page);
            info.put("last_page", Math.max(1, (total + limit - 1) / limit));
            if (data != null) info.put("data", data);
            return info;
        }
    }

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        uploads = Files.createTempDirectory("benben-uploads");
        registerAreas();
    }

    /** Back to a fresh server's data (the tests start each from it): the seed, and what each area makes of it. */
    public void reset() {
        store.reset();
        registerAreas();
    }

    private void registerAreas() {
        for (String area : AREAS) {
            try {
                Class.forName("benben.server." + area + "Routes").getMethod("register", AppServer.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that area serves nothing yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
    }

    /** Starts a server on 127.0.0.1 at port (0: any free port). */
    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Answers path (as the app's services name it, e.g. "v1/5c78dbfd977cf") inside the envelope. */
    public void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    /** Answers path with the handler's object as the whole JSON body (for outside APIs such as the geocoder). */
    public void rawRoute(String path, Function<Request, Object> handler) {
        rawRoutes.put(path, handler);
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    public String saveUpload(Request.Upload upload) {
        try {
            String name = store.newId() + "-" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(uploads.resolve(name), upload.bytes);
            return "server:/files/" + name;
        } catch (IOException e) {
            throw new ApiError("上传失败");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^api/+", "");
        try {
            if (path.startsWith("files/")) {
                Path file = uploads.resolve(path.substring("files/".length())).normalize();
                if (!file.startsWith(uploads) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "not found", "text/plain");
                } else {
                    send(exchange, 200, Files.readAllBytes(file), "application/octet-stream");
                }
                return;
            }
            Request request = new Request(path, exchange.getRequestHeaders().getFirst("user-token"), store);
            parseQuery(exchange.getRequestURI().getRawQuery(), request);
            parseBody(exchange, request);
            Function<Request, Object> raw = rawRoutes.get(path);
            if (raw != null) {
                send(exchange, 200, json(raw.apply(request)), "application/json; charset=utf-8");
                return;
            }
            Function<Request, Object> handler = routes.get(path);
            Map<String, Object> envelope = new LinkedHashMap<>();
            if (handler == null) {
                envelope.put("code", ApiError.FAIL);
                envelope.put("msg", "接口不存在: " + path);
                envelope.put("data", null);
            } else {
                try {
                    Object data = handler.apply(request);
                    envelope.put("code", 1);
                    envelope.put("msg", "ok");
                    if (data instanceof Page) {
                        Page page = (Page) data;
                        envelope.put("data", page.rows);
                        envelope.put("page", page.info(null));
                    } else {
                        envelope.put("data", data);
                    }
                } catch (ApiError e) {
                    envelope.put("code", e.code);
                    envelope.put("msg", e.getMessage());
                    envelope.put("data", null);
                }
            }
            envelope.put("time", System.currentTimeMillis() / 1000);
            send(exchange, 200, json(envelope), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e), "text/plain");
        }
    }

    private byte[] json(Object value) {
        return gson.toJson(value).replace("server:/", baseUrl() + "/").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, Object body, String type) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String query, Request request) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            request.params.put(key, value);
        }
    }

    private static void parseBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
        } else if (type.startsWith("application/json")) {
            Map<?, ?> map = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            if (map != null) map.forEach((k, v) -> request.params.put(String.valueOf(k), String.valueOf(v)));
        } else {
            parseQuery(new String(body, StandardCharsets.ISO_8859_1), request);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] mark = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            int headersStart = start + mark.length + 2;
            int next = indexOf(body, mark, headersStart);
            if (next < 0 || headersStart >= body.length) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                request.addFile(name, new Request.Upload(headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), content));
            } else {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server alone: java benben.server.AppServer [port]. */
    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[server] listening at " + server.baseUrl());
    }
}
