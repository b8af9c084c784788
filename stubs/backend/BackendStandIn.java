/*
 * Stand-in for the app's backend API, which can't be had here: a small HTTP server that keeps
 * users, lexicons, words, progress, collections, errors and exam papers in memory, seeded from
 * seed.json beside this file, and answers each endpoint that the app's presenters call with
 * results computed from what it stored. Answers are {"code":200,"msg":"success","data":...}.
 * Run: tests start it in-process on a free loopback port; the app finds it through the
 * "api.base.url" setting (ApiUrls.getBaseUrl()).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendStandIn {

    /** One endpoint: answers the request's data, or throws {@link Failure}. */
    public interface Endpoint {
        Object answer(Req req) throws Exception;
    }

    /** A refused request: its code and message go back to the app. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What an endpoint sees of a request. */
    public static class Req {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw = new byte[0];
        public String token;

        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Failure(400, "参数错误: " + name);
            }
        }
    }

    public final JsonObject db;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private final HttpServer server;
    private static final Gson gson = new Gson();

    public BackendStandIn(int port) throws IOException {
        db = new JsonObject();
        seed("seed");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        Routes.register(this);
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn s = new BackendStandIn(port);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds the members of the data file /backend/NAME.json to the stored data. */
    public void seed(String name) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("/backend/" + name + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            db.add(e.getKey(), e.getValue());
        }
    }

    /** The logged-in user that sent the request (by its token), or a 401 refusal. */
    public JsonObject user(Req req) {
        JsonElement uid = req.token == null ? null : db.getAsJsonObject("sessions").get(req.token);
        if (uid == null) {
            throw new Failure(401, "请先登录");
        }
        for (JsonElement u : db.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("uid").getAsString().equals(uid.getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new Failure(401, "请先登录");
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path.startsWith("/") ? path : "/" + path, endpoint);
    }

    /** Serves bytes as they are (not as a JSON answer) at "/"+path, e.g. an app package. */
    public void file(String path, String type, byte[] bytes) {
        files.put(path.startsWith("/") ? path : "/" + path, new Object[]{type, bytes});
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req req = new Req();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    req.query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        req.raw = readAll(ex.getRequestBody());
        req.token = ex.getRequestHeaders().getFirst("token");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (req.raw.length > 0 && type != null && type.startsWith("application/json")) {
            req.body = JsonParser.parseString(new String(req.raw, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (path.startsWith("/audio/")) {
            send(ex, 200, "audio/wav", silentWav());
            return;
        }
        if (files.containsKey(path)) {
            send(ex, 200, (String) files.get(path)[0], (byte[]) files.get(path)[1]);
            return;
        }
        if (path.startsWith("/page/")) {
            page(ex, path.substring("/page/".length()).replace(".html", ""));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        Endpoint endpoint = endpoints.get(path);
        try {
            if (endpoint == null) {
                throw new Failure(404, "没有这个接口: " + path);
            }
            Object data = endpoint.answer(req);
            answer.put("code", 200);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (Failure f) {
            answer.put("code", f.code);
            answer.put("msg", f.getMessage());
        } catch (Exception e) {
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer));
    }

    /** A web page of the seed's "pages": its title and text. */
    private void page(HttpExchange ex, String name) throws IOException {
        JsonObject page = db.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>404</body></html>");
            return;
        }
        String title = page.get("title").getAsString();
        send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>");
    }

    /** A word's audio: a tenth of a second of silence (8 kHz, 8-bit mono PCM WAV). */
    private static byte[] silentWav() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 800).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 800).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(800);
        while (b.hasRemaining()) {
            b.put((byte) 128);
        }
        return b.array();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in at " + s.url());
    }
}
