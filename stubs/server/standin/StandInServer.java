/*
 * Stand-in for the safetypass backend REST server, which can't be had here. It answers the paths
 * of ApiService on 127.0.0.1 from in-memory data seeded from seed.json: it reads the signed body
 * {version, token, signKey, data} and the multipart upload, checks the token (unknown or expired:
 * code 1031), really stores and changes what the app sends, and answers {code, msg, resultData}.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class StandInServer {
    /** The base path that ApiService's paths are relative to. */
    public static final String BASE = "/safety-api/";
    static final Gson GSON = new Gson();

    /** A request: the signed-in user (null on public paths), its data and any uploaded files. */
    public static final class Req {
        public final JsonObject user;
        public final JsonObject data;
        public final Map<String, byte[]> files;
        final String token;

        Req(String token, JsonObject user, JsonObject data, Map<String, byte[]> files) {
            this.token = token;
            this.user = user;
            this.data = data;
            this.files = files;
        }

        public int userId() {
            return user.get("userId").getAsInt();
        }

        public String str(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int num(String key, int fallback) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : e.getAsInt();
        }
    }

    /** An answer with a code other than 0. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Api {
        Object handle(Req req);
    }

    final JsonObject db;
    final Map<String, Api> routes = new HashMap<>();
    private final Map<String, String> publicPaths = new HashMap<>();
    private final Map<String, Object[]> sessions = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    /** Uploaded pictures by name, served under upload/files/. */
    static final String FILES = "upload/files/";
    /** The project contract that ProjectContractActivity shows, kept in stubs/data. */
    static final String CONTRACT = "upload/file/contract/1.pdf";
    final Map<String, byte[]> files = new HashMap<>();
    private final long tokenLifeMillis;
    private HttpServer http;

    public StandInServer() {
        this(12 * 3600 * 1000L);
    }

    public StandInServer(long tokenLifeMillis) {
        this.tokenLifeMillis = tokenLifeMillis;
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // the seed's pictures and the contract, kept in stubs/data, are served like uploads
            for (String name : new String[]{"seed-1.jpg", "seed-2.jpg", "seed-3.jpg", "contract-1.pdf"}) {
                try (InputStream file = StandInServer.class.getResourceAsStream("/" + name)) {
                    files.put(name, readAll(file));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AccountApi.register(this);
        WorkbenchApi.register(this);
        DashboardApi.register(this);
        PlanApi.register(this);
        ProblemApi.register(this);
        ReplenishApi.register(this);
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    void publicRoute(String path, Api api) {
        routes.put(path, api);
        publicPaths.put(path, path);
    }

    /** Starts on 127.0.0.1 with a free port. */
    public StandInServer start() throws IOException {
        return start(0);
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE, this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code texted to a mobile number, as its owner would read it. */
    public synchronized String smsCode(String mobile) {
        return sentCodes.get(mobile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    /** Signs a user in and returns the new token. */
    synchronized String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Object[]{user, System.currentTimeMillis() + tokenLifeMillis});
        return token;
    }

    synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    private synchronized JsonObject userOf(String token) {
        Object[] session = token == null ? null : sessions.get(token);
        if (session == null || (Long) session[1] < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return (JsonObject) session[0];
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        if (path.startsWith(FILES) || path.equals(CONTRACT)) {
            byte[] file = files.get(path.equals(CONTRACT) ? "contract-1.pdf" : path.substring(FILES.length()));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) {
                exchange.getResponseBody().write(file);
            }
            exchange.close();
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        JsonObject reply = new JsonObject();
        try {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject envelope;
            Map<String, byte[]> files = new LinkedHashMap<>();
            if (contentType != null && contentType.startsWith("multipart/")) {
                Map<String, byte[]> parts = Multipart.parse(body, contentType, files);
                byte[] data = parts.get("data");
                envelope = data == null ? new JsonObject() : JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                envelope = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            Api api = routes.get(path);
            if (api == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String token = envelope.has("token") && !envelope.get("token").isJsonNull() ? envelope.get("token").getAsString() : null;
            JsonObject user = userOf(token);
            if (user == null && !publicPaths.containsKey(path)) {
                throw new ApiError(1031, "登录已过期");
            }
            JsonObject data = envelope.has("data") && envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : new JsonObject();
            Object result;
            synchronized (db) {
                result = api.handle(new Req(token, user, data, files));
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "成功");
            reply.add("resultData", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误: " + e);
        }
        // stored picture addresses name the server as {server}, which is this server's address
        byte[] out = GSON.toJson(reply).replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- data helpers ----

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, int value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsInt() == value) {
                return row;
            }
        }
        return null;
    }

    JsonObject require(String table, int id) {
        JsonObject row = find(table, "id", id);
        if (row == null) {
            throw new ApiError(1002, "数据不存在");
        }
        return row;
    }

    int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    JsonObject user(int userId) {
        return find("users", "userId", userId);
    }

    /** The server's copy of a row as the app sees it, without the fields it keeps to itself. */
    static JsonObject copy(JsonObject row, String... hidden) {
        JsonObject out = row.deepCopy();
        for (String key : hidden) {
            out.remove(key);
        }
        return out;
    }
}
