/*
 * Stand-in for the maker's REST services the app reaches through Retrofit (RestClientFactory):
 * sign-in and store list, tenants, licence agreement, cloud settings, neural-network path, store
 * equipment configuration, day logs, measurement notifications and timers, master access code
 * reset, online recognition (always declined) and file download. Part of the local server stand-in (MakerServer).
 * The token travels in the "BasicAuthentication" header.
 */
package makerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import static makerserver.MakerServer.error;

final class ServicesRoutes {
    private static final java.util.Random RANDOM = new java.util.Random();

    private ServicesRoutes() {
    }

    static void register(MakerServer s) {
        s.route("POST", "CommonServices/Authenticate", req -> signIn(s, req.body));
        // A support notification (an e-mailed report): the JSON part, with the attachment's size, is kept.
        s.route("POST", "SubwayService/Support/Notification", req -> {
            java.util.Map<String, byte[]> parts = req.parts();
            JsonObject n = com.google.gson.JsonParser.parseString(new String(parts.get("notification"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            byte[] attachment = parts.get("attachment");
            if (attachment != null) n.addProperty("attachmentBytes", attachment.length);
            if (!s.data().has("notifications")) s.data().add("notifications", new JsonArray());
            s.data().getAsJsonArray("notifications").add(n);
            return MakerServer.ok(null);
        });

        s.route("GET", "CommonServices/Stores", req -> {
            JsonObject session = s.session(req.header("BasicAuthentication"));
            if (session == null) return error(401, "Unauthorized");
            JsonObject account = s.find("accounts", "accountId", session.get("accountId").getAsString());
            List<JsonObject> stores = new java.util.ArrayList<>();
            for (JsonElement key : session.getAsJsonArray("stores")) stores.add(s.find("stores", "key", key.getAsString()));
            return MakerServer.Reply.json(200, storesResponse(s, account, stores, session.getAsJsonObject("permissions"),
                    session.get("loginType").getAsString(), null, session.get("masterAccessCode").getAsInt()));
        });

        s.route("GET", "CommonServices/Tenants", req -> {
            JsonArray tenants = new JsonArray();
            for (JsonElement e : s.list("tenants")) {
                JsonObject t = e.getAsJsonObject();
                if (t.getAsJsonArray("apps").contains(new com.google.gson.JsonPrimitive(req.query.get("appName")))) {
                    tenants.add(tenantInfo(t));
                }
            }
            JsonObject o = new JsonObject();
            o.add("tenants", tenants);
            return MakerServer.Reply.json(200, o);
        });

        s.route("GET", "CommonServices/Tenants/([^/]+)", req -> {
            JsonObject t = s.find("tenants", "tenantId", req.path.group(1));
            return t == null ? error(404, "Unknown tenant") : MakerServer.Reply.json(200, tenantInfo(t));
        });

        s.route("GET", "CommonServices/LicenseAgreement", req -> {
            if (s.session(req.header("BasicAuthentication")) == null) return error(401, "Unauthorized");
            JsonObject agreement = s.data().getAsJsonObject("configuration").getAsJsonObject("licenseAgreement").deepCopy();
            agreement.addProperty("url", absolute(s, agreement.get("url").getAsString()));
            return MakerServer.Reply.json(200, agreement);
        });

        s.route("GET", "SubtempService/Store/([^/]+)/Settings", req -> {
            JsonObject store = sessionStore(s, req);
            if (store == null) return error(401, "Unauthorized");
            boolean account = "Account".equals(req.query.get("type"));
            String since = req.query.get(account ? "accountSettingsModifiedSince" : "storeSettingsModifiedSince");
            JsonObject saved = settings(s, account, account ? store.get("accountId").getAsString() : store.get("key").getAsString(),
                    req.query.get("appName"));
            JsonObject o = new JsonObject();
            if (saved != null) {
                String lastModified = saved.get("lastModified").getAsString();
                o.addProperty(account ? "lastModifiedAccountSettings" : "lastModifiedStoreSettings", lastModified);
                // Settings are sent only when they changed after the date the app already has.
                if (since == null || parse(since).isBefore(parse(lastModified))) {
                    o.add(account ? "accountSettings" : "storeSettings", saved.get("settings"));
                }
            }
            return MakerServer.Reply.json(200, o);
        });

        s.route("POST", "SubwayService/Subventory/Store/([^/]+)/Settings", req -> {
            JsonObject store = sessionStore(s, req);
            if (store == null) return error(401, "Unauthorized");
            JsonObject permissions = s.session(req.header("BasicAuthentication")).getAsJsonObject("permissions");
            JsonObject o = new JsonObject();
            String date = DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(ChronoUnit.SECONDS));
            for (String scope : new String[]{"account", "store"}) {
                JsonElement value = req.body.get(scope + "Settings");
                if (value == null || value.isJsonNull()) continue;
                if (!permissions.get(scope + "Settings").getAsBoolean()) return error(403, "Not allowed to change " + scope + " settings");
                String id = scope.equals("account") ? store.get("accountId").getAsString() : store.get("key").getAsString();
                JsonObject saved = settings(s, scope.equals("account"), id, "SubTemp");
                if (saved == null) {
                    saved = new JsonObject();
                    saved.addProperty("scope", scope);
                    saved.addProperty("id", id);
                    saved.addProperty("appName", "SubTemp");
                    s.data().getAsJsonObject("configuration").getAsJsonArray("settings").add(saved);
                }
                saved.add("settings", value);
                saved.addProperty("lastModified", date);
                o.addProperty(scope.equals("account") ? "lastModifiedAccountSettings" : "lastModifiedStoreSettings", date);
            }
            return MakerServer.Reply.json(200, o);
        });

        s.route("GET", "SubtempService/Store/([^/]+)/NeuralNetwork/Latest", req -> {
            JsonObject store = sessionStore(s, req);
            if (store == null) return error(401, "Unauthorized");
            JsonObject tenant = s.find("tenants", "tenantId", store.get("tenantId").getAsString());
            String path = tenant == null ? "" : tenant.get("neuralNetworkPath").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("neuralNetworkPath", path.isEmpty() ? "" : absolute(s, path));
            return wrapped(o);
        });

        s.route("GET", "gotemp/stores/([^/]+)/equipments", req -> {
            JsonObject store = sessionStore(s, req);
            if (store == null) return error(401, "Unauthorized");
            return wrapped(store.has("equipments") ? store.get("equipments") : new JsonObject());
        });

        // The current master code confirms the reset; the new code comes with a new master session.
        s.route("POST", "SubwayService/Account/MasterAccessCode/Reset", req -> {
            JsonObject session = s.session(req.header("BasicAuthentication"));
            if (session == null) return error(401, "Unauthorized");
            JsonObject account = s.find("accounts", "accountId", session.get("accountId").getAsString());
            if (!account.get("masterAccessCode").getAsString().equals(optString(req.body, "masterAccessCode"))) {
                return error(403, "The master access code does not match");
            }
            int code = account.get("masterAccessCode").getAsInt();
            int next = code;
            while (next == code) next = 1000 + RANDOM.nextInt(9000);
            account.addProperty("masterAccessCode", next);
            JsonObject reply = withSession(s, account, s.storesOfAccount(account.get("accountId").getAsString()),
                    account.getAsJsonObject("masterPermissions"), "store", true, next);
            JsonObject o = new JsonObject();
            o.add("masterToken", reply.get("token"));
            o.addProperty("masterAccessCode", next);
            return MakerServer.Reply.json(200, o);
        });

        // Image recognition is a trained model the stand-in does not have: it always declines.
        s.route("POST", "SubtempService/Store/([^/]+)/Recognition", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("errorMessage", "Online recognition is not available on this server");
            return MakerServer.Reply.json(501, o);
        });

        // Notification calls of the app's measurements: a started measurement, a corrective action
        // that becomes due (kept by its local key), its cancellation or its completion, and timers.
        s.route("POST", "SubtempService/Store/([^/]+)/MeasurementStarted", req -> {
            if (sessionStore(s, req) == null) return error(401, "Unauthorized");
            s.notifications.add(req.body);
            return wrapped(req.body);
        });

        s.route("POST", "SubtempService/Store/([^/]+)/Events", req -> {
            if (sessionStore(s, req) == null) return error(401, "Unauthorized");
            String localKey = optString(req.body, "localKey");
            if (localKey == null) return error(400, "An event needs its local key");
            s.events.put(req.path.group(1) + "/" + localKey, req.body);
            return wrapped(req.body);
        });

        s.route("POST", "SubtempService/Store/([^/]+)/Events/(Cancel|Proceed)", req -> {
            if (sessionStore(s, req) == null) return error(401, "Unauthorized");
            JsonObject event = s.events.remove(req.path.group(1) + "/" + optString(req.body, "localKey"));
            if (event == null) return error(404, "No such event");
            event.addProperty("closedBy", req.path.group(2));
            return wrapped(event);
        });

        // A timer runs until its cancellation (the same timer with isCanceled) arrives.
        s.route("POST", "gotemp/stores/([^/]+)/timers", req -> {
            if (sessionStore(s, req) == null) return error(401, "Unauthorized");
            String key = req.path.group(1) + "/" + optString(req.body, "actionKey") + "|" + optString(req.body, "startedDate")
                    + "|" + optString(req.body, "endDate");
            boolean canceled = req.body.has("isCanceled") && req.body.get("isCanceled").getAsBoolean();
            if (canceled && s.timers.remove(key) == null) return error(404, "No such timer");
            if (!canceled) s.timers.put(key, req.body);
            return wrapped(req.body);
        });

        // Day logs, kept per store and day (the instant the day starts), with the date of their upload.
        s.route("GET", "SubtempService/Store/([^/]+)/DayLogs/([^/]+)/Changes", req -> {
            if (sessionStore(s, req) == null) return error(401, "Unauthorized");
            String key = req.path.group(1) + "/" + parse(req.path.group(2)).toEpochMilli();
            JsonObject log = s.dayLogs.get(key);
            String since = req.query.get("lastUploadedDate");
            JsonObject o = new JsonObject();
            if (log != null && (since == null || parse(since).isBefore(parse(log.get("lastUploadedDate").getAsString())))) {
                o.addProperty("filePath", s.baseUrl() + "SubtempService/Store/" + key.replace("/", "/DayLogs/"));
                o.add("lastUploadedDate", log.get("lastUploadedDate"));
                o.add("jsonVersion", log.getAsJsonObject("dayLog").get("jsonVersion"));
            }
            return MakerServer.Reply.json(200, o);
        });

        s.route("GET", "SubtempService/Store/([^/]+)/DayLogs/(\\d+)", req -> {
            if (sessionStore(s, req) == null) return error(401, "Unauthorized");
            JsonObject log = s.dayLogs.get(req.path.group(1) + "/" + req.path.group(2));
            return log == null ? error(404, "No such day log") : MakerServer.Reply.json(200, log.get("dayLog"));
        });

        s.route("POST", "SubtempService/Store/([^/]+)/DayLogs", req -> {
            if (sessionStore(s, req) == null) return error(401, "Unauthorized");
            java.util.Map<String, byte[]> parts = req.parts();
            JsonObject log = new JsonObject();
            JsonObject dayLog = com.google.gson.JsonParser.parseString(new String(parts.get("dayLog"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            log.add("dayLog", dayLog);
            log.add("header", com.google.gson.JsonParser.parseString(new String(parts.get("header"), java.nio.charset.StandardCharsets.UTF_8)));
            log.addProperty("pdfBytes", parts.containsKey("pdf") ? parts.get("pdf").length : 0);
            log.addProperty("lastUploadedDate", DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(ChronoUnit.MILLIS)));
            s.dayLogs.put(req.path.group(1) + "/" + parse(dayLog.get("day").getAsString()).toEpochMilli(), log);
            JsonObject o = new JsonObject();
            o.add("lastUploadedDate", log.get("lastUploadedDate"));
            return MakerServer.Reply.json(200, o);
        });

        s.route("GET", "files/(.+)", req -> {
            JsonObject files = s.data().getAsJsonObject("files");
            JsonElement file = files.get(req.path.group(1));
            if (file == null) return error(404, "No such file");
            return new MakerServer.Reply(200, MakerServer.fileBytes(file.getAsJsonObject()), file.getAsJsonObject().get("contentType").getAsString());
        });
    }

    /** Access code (the store's, or the account's master code) or user name and password. */
    private static MakerServer.Reply signIn(MakerServer s, JsonObject body) {
        JsonObject store = s.find("stores", "key", optString(body, "store"));
        if (store == null) return error(401, "Unknown store");
        String accountId = store.get("accountId").getAsString();
        JsonObject account = s.find("accounts", "accountId", accountId);
        String code = optString(body, "accessCode");
        if (code != null) {
            if (code.equals(store.get("accessCode").getAsString())) {
                return signedIn(s, store, withSession(s, account, List.of(store), account.getAsJsonObject("codePermissions"), "store", false, 0));
            }
            if (code.equals(account.get("masterAccessCode").getAsString())) {
                return signedIn(s, store, withSession(s, account, s.storesOfAccount(accountId), account.getAsJsonObject("masterPermissions"),
                        "store", true, account.get("masterAccessCode").getAsInt()));
            }
            return error(401, "Invalid access code");
        }
        JsonObject user = s.find("users", "username", optString(body, "username"));
        if (user == null || !user.get("password").getAsString().equals(optString(body, "password"))
                || !user.get("accountId").getAsString().equals(accountId)) {
            return error(401, "Invalid user name or password");
        }
        return signedIn(s, store, withSession(s, account, s.storesOfAccount(accountId), user.getAsJsonObject("permissions"), "account", null, 0));
    }

    /** The session of a sign-in keeps the store signed in to: the portal's calls with its token name no store. */
    private static MakerServer.Reply signedIn(MakerServer s, JsonObject store, JsonObject response) {
        s.session(response.get("token").getAsString()).add("store", store.get("key"));
        return MakerServer.Reply.json(200, response);
    }

    static JsonObject withSession(MakerServer s, JsonObject account, List<JsonObject> stores, JsonObject permissions,
                                          String loginType, Boolean isMaster, int masterAccessCode) {
        JsonObject session = new JsonObject();
        session.add("accountId", account.get("accountId"));
        JsonArray keys = new JsonArray();
        for (JsonObject st : stores) keys.add(st.get("key"));
        session.add("stores", keys);
        session.add("permissions", permissions);
        session.addProperty("loginType", loginType);
        session.addProperty("masterAccessCode", masterAccessCode);
        JsonObject response = storesResponse(s, account, stores, permissions, loginType, isMaster, masterAccessCode);
        response.addProperty("token", s.newSession(session));
        return response;
    }

    /** The sign-in / store-list reply; withSession adds the session token. */
    static JsonObject storesResponse(MakerServer s, JsonObject account, List<JsonObject> stores, JsonObject permissions,
                                     String loginType, Boolean isMaster, int masterAccessCode) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 1);
        if (isMaster != null) o.addProperty("isMasterLocationCode", isMaster);
        JsonObject rights = new JsonObject();
        rights.addProperty("loginType", loginType);
        rights.add("permissions", permissions);
        o.add("accessRights", rights);
        o.addProperty("masterAccessCode", masterAccessCode);
        JsonArray items = new JsonArray();
        for (JsonObject st : stores) {
            JsonObject item = st.deepCopy();
            item.remove("accountId");
            item.remove("equipments");
            items.add(item);
        }
        o.add("stores", items);
        return o;
    }

    private static JsonObject sessionStore(MakerServer s, MakerServer.Req req) {
        JsonObject session = s.session(req.header("BasicAuthentication"));
        String key = req.path.group(1);
        if (session == null || !session.getAsJsonArray("stores").contains(new com.google.gson.JsonPrimitive(key))) return null;
        return s.find("stores", "key", key);
    }

    private static JsonObject settings(MakerServer s, boolean account, String id, String appName) {
        for (JsonElement e : s.data().getAsJsonObject("configuration").getAsJsonArray("settings")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("scope").getAsString().equals(account ? "account" : "store") && o.get("id").getAsString().equals(id)
                    && o.get("appName").getAsString().equals(appName)) return o;
        }
        return null;
    }

    private static JsonObject tenantInfo(JsonObject tenant) {
        JsonObject t = new JsonObject();
        t.add("id", tenant.get("tenantId"));
        t.add("name", tenant.get("name"));
        return t;
    }

    /** Replies in the {status, result} envelope that the client's unwrap interceptor removes. */
    private static MakerServer.Reply wrapped(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("result", result);
        return MakerServer.Reply.json(200, o);
    }

    private static String absolute(MakerServer s, String path) {
        return path.startsWith("http") ? path : s.baseUrl() + path;
    }

    private static String optString(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** ISO 8601 with or without offset colon or milliseconds. */
    static Instant parse(String date) {
        String d = date.trim().replaceAll("([+-]\\d{2})(\\d{2})$", "$1:$2");
        return d.endsWith("Z") ? Instant.parse(d) : OffsetDateTime.parse(d).toInstant();
    }
}
