/*
 * Stand-in for the maker's web services (the portal API, the terminal login service and the
 * Retrofit "CommonServices"/"SubtempService"/"gotemp" services the app calls). A small in-memory
 * HTTP server on the JDK's com.sun.net.httpserver, seeded from stubs/server/seed.json. It answers
 * from its data and the requests; it never grants module licences (they are served as the data
 * holds them); billing is the app's own stand-in (billing.Billing), not served here. Start it
 * standalone with mvn -B -ntp compile exec:exec@run-server [-Dport=8080] (arguments: [port] [seed
 * file]).
 */
package makerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MakerServer {

    /** One request as the handlers see it. */
    static final class Req {
        final HttpExchange ex;
        final Matcher path;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final byte[] raw;

        Req(HttpExchange ex, Matcher path, byte[] raw) {
            this.ex = ex;
            this.path = path;
            this.raw = raw;
            String bodyText = new String(raw, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) bodyText = "";
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
            JsonElement parsed = bodyText.isEmpty() ? null : JsonParser.parseString(bodyText);
            this.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The parts of a multipart/form-data body by name, as bytes. */
        Map<String, byte[]> parts() {
            Map<String, byte[]> parts = new HashMap<>();
            String type = header("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) continue;
                String content = part.substring(split + 4, part.length() - 2);
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }

        String bearer() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** A reply: status, body bytes and content type. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, json.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    /** Retrofit session token -> {accountId, stores, permissions, loginType}. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Portal (bearer) token -> terminal serial number, and when it expires (epoch ms). */
    private final Map<String, String> terminalTokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    /** Refresh token -> terminal serial number. */
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Uploaded day logs by "store/day start (epoch ms)": {dayLog, header, pdfBytes, lastUploadedDate}. */
    final Map<String, JsonObject> dayLogs = new HashMap<>();
    /** Open corrective-action events by "store/local key", running timers by "store/action|start|end"; started measurements as sent. */
    final Map<String, JsonObject> events = new HashMap<>();
    final Map<String, JsonObject> timers = new HashMap<>();
    final List<JsonObject> notifications = new ArrayList<>();
    private HttpServer http;

    public MakerServer(JsonObject data) {
        this.data = data;
        PortalRoutes.register(this);
        ServicesRoutes.register(this);
        StoreConfigRoutes.register(this);
        ConfigurationRoutes.register(this);
        SenseRoutes.register(this);
    }

    public static MakerServer fromSeed(Path seed) throws IOException {
        return new MakerServer(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public MakerServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The in-memory data; a test may change it (e.g. a store's licences) before its own call. */
    public JsonObject data() {
        return data;
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            reply = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(ex.getRequestMethod())) continue;
                synchronized (this) {
                    reply = r.handler.handle(new Req(ex, m, raw));
                }
                break;
            }
            if (reply == null) reply = error(pathKnown ? 405 : 404, "No route for " + ex.getRequestMethod() + " " + path);
        } catch (Exception e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- shared helpers for the route classes -------------------------------------------------

    static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        return Reply.json(status, o);
    }

    static Reply ok(JsonElement results) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "succeeded");
        o.add("results", results == null ? JsonNull.INSTANCE : results);
        return Reply.json(200, o);
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject find(String list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    List<JsonObject> storesOfAccount(String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("stores")) {
            if (e.getAsJsonObject().get("accountId").getAsString().equals(accountId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    String newSession(JsonObject session) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        return token;
    }

    JsonObject session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** A new portal token (valid for the data's tokenLifetimeSeconds) and its refresh token. */
    JsonObject issueTerminalTokens(String serial) {
        String token = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        terminalTokens.put(token, serial);
        tokenExpiry.put(token, System.currentTimeMillis() + 1000L * data.get("tokenLifetimeSeconds").getAsLong());
        refreshTokens.put(refresh, serial);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("nomeToken", token);
        tokens.addProperty("nomeRefreshToken", refresh);
        return tokens;
    }

    /** Trades a refresh token (once) for new tokens; null when it is unknown. */
    JsonObject refreshTerminalTokens(String refreshToken) {
        String serial = refreshTokens.remove(refreshToken);
        return serial == null ? null : issueTerminalTokens(serial);
    }

    /** The terminal an unexpired bearer token belongs to, or null. */
    JsonObject terminalOf(Req req) {
        String token = req.bearer();
        Long expiry = tokenExpiry.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) return null;
        return find("terminals", "serialNumber", terminalTokens.get(token));
    }

    void dropTerminalTokens(String serial) {
        terminalTokens.values().removeIf(serial::equals);
        refreshTokens.values().removeIf(serial::equals);
    }

    private long lastVersion;

    /** Marks a row changed: its version (updatedAt) becomes the newest. */
    void touch(JsonObject row) {
        lastVersion = Math.max(System.currentTimeMillis(), lastVersion + 1);
        row.addProperty("updatedAt", lastVersion);
    }

    static String sha256UpperHex(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    static byte[] fileBytes(JsonObject file) {
        return file.has("base64") ? Base64.getDecoder().decode(file.get("base64").getAsString())
                : file.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        MakerServer server = fromSeed(seed).start(port);
        System.out.println("Maker server stand-in listening on " + server.baseUrl());
    }
}
