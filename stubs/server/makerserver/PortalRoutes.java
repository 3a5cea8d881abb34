/*
 * Stand-in for the maker's portal API (the Ktor client nomeMp/api/Api.kt) and its terminal login
 * service (GoApi): terminal info, registration, account lookup, location switch, passwordless
 * terminal login, the renewal of its token and the sensor link status. Part of the local server
 * stand-in (MakerServer).
 */
package makerserver;

import com.google.gson.JsonObject;

import static makerserver.MakerServer.error;
import static makerserver.MakerServer.ok;

final class PortalRoutes {
    /** Result codes the portal puts in results.code. */
    static final int UNKNOWN_TERMINAL = 204, NO_LOCATION = 205, NO_ACCOUNT = 1000;
    /** Error codes of the terminal login. */
    static final int INVALID_CREDENTIALS = 1200, NO_TERMINAL_ACCESS = 1209;

    private PortalRoutes() {
    }

    static void register(MakerServer s) {
        // Terminal status, by the serial number header the client sends with every call.
        s.route("GET", "api/v1\\.0/terminal", req -> {
            JsonObject terminal = s.find("terminals", "serialNumber", req.header("serialNumber"));
            JsonObject results = new JsonObject();
            if (terminal == null || terminal.get("locationId").isJsonNull()) {
                results.addProperty("code", terminal == null ? UNKNOWN_TERMINAL : NO_LOCATION);
                JsonObject o = new JsonObject();
                o.addProperty("status", "failed");
                o.add("results", results);
                o.addProperty("message", terminal == null ? "Unknown terminal" : "Terminal has no location");
                return MakerServer.Reply.json(200, o);
            }
            results.addProperty("locationId", terminal.get("locationId").getAsString());
            results.add("noLoginRequired", terminal.get("noLoginRequired"));
            return ok(results);
        });

        s.route("POST", "api/v1\\.0/terminal/register", req -> {
            JsonObject b = req.body;
            JsonObject account = s.find("accounts", "code", str(b, "accountCode"));
            JsonObject store = s.find("stores", "key", str(b, "locationNumber"));
            if (account == null) return failed("The account code did not match an existing account.");
            if (store == null || !store.get("accountId").equals(account.get("accountId"))
                    || !store.get("accessCode").getAsString().equals(str(b, "locationCode"))) {
                return failed("Invalid location number or code.");
            }
            String serial = str(b, "serialNumber");
            JsonObject terminal = s.find("terminals", "serialNumber", serial);
            if (terminal == null) {
                terminal = new JsonObject();
                terminal.addProperty("serialNumber", serial);
                terminal.addProperty("noLoginRequired", true);
                s.list("terminals").add(terminal);
            }
            terminal.add("accountId", account.get("accountId"));
            terminal.addProperty("locationId", store.get("key").getAsString());
            return ok(terminal.deepCopy());
        });

        s.route("POST", "api/v1\\.0/terminal/unregister", req -> {
            JsonObject terminal = s.terminalOf(req);
            if (terminal == null) return error(401, "Unauthorized");
            s.list("terminals").remove(terminal);
            String serial = terminal.get("serialNumber").getAsString();
            s.dropTerminalTokens(serial);
            JsonObject results = new JsonObject();
            results.addProperty("serialNumber", serial);
            return ok(results);
        });

        s.route("GET", "api/v1\\.0/account", req -> {
            JsonObject account = s.find("accounts", "code", req.header("code"));
            if (account == null) {
                JsonObject results = new JsonObject();
                results.addProperty("code", NO_ACCOUNT);
                JsonObject o = new JsonObject();
                o.addProperty("status", "failed");
                o.add("results", results);
                o.addProperty("message", "No account with this code");
                return MakerServer.Reply.json(200, o);
            }
            JsonObject results = new JsonObject();
            results.add("accountId", account.get("accountId"));
            results.add("name", account.get("name"));
            return ok(results);
        });

        s.route("POST", "api/v1/terminal/switchLocation", req -> {
            JsonObject terminal = s.terminalOf(req);
            if (terminal == null) return error(401, "Unauthorized");
            JsonObject store = s.find("stores", "key", req.header("storeNumber"));
            // The app names the location by its display name (the store's keyStripped).
            if (store == null) store = s.find("stores", "keyStripped", req.header("storeNumber"));
            if (store == null || !store.get("accountId").equals(terminal.get("accountId"))) {
                return error(404, "No such location for this terminal");
            }
            terminal.addProperty("locationId", store.get("key").getAsString());
            return ok(terminal.deepCopy());
        });

        // Passwordless terminal login: the key is SHA-256 of the serial and the shared no-login key.
        s.route("POST", "api/v1\\.0/terminal/login", req -> {
            String serial = str(req.body, "serialNumber");
            JsonObject terminal = s.find("terminals", "serialNumber", serial);
            String expected = MakerServer.sha256UpperHex(serial + s.data().get("noLoginKey").getAsString());
            if (terminal == null || !expected.equals(str(req.body, "authenticationKey"))) {
                return loginError(INVALID_CREDENTIALS, "Invalid Credentials");
            }
            if (terminal.get("locationId").isJsonNull() || !terminal.get("noLoginRequired").getAsBoolean()) {
                return loginError(NO_TERMINAL_ACCESS, "User has no terminal access");
            }
            JsonObject account = s.find("accounts", "accountId", terminal.get("accountId").getAsString());
            JsonObject results = ServicesRoutes.withSession(s, account, s.storesOfAccount(account.get("accountId").getAsString()),
                    account.getAsJsonObject("masterPermissions"), "account", null, 0);
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : s.issueTerminalTokens(serial).entrySet()) {
                results.add(e.getKey(), e.getValue());
            }
            return ok(results);
        });

        s.route("POST", "api/v1\\.0/terminal/refreshToken", req -> {
            JsonObject tokens = s.refreshTerminalTokens(str(req.body, "refreshToken"));
            return tokens == null ? error(401, "Unknown refresh token") : ok(tokens);
        });

        // Whether a sensor is linked anywhere; the store is named only within the same account.
        s.route("GET", "api/v1\\.0/sensors/([^/]+)/linkingStatus", req -> {
            JsonObject sensor = s.find("sensors", "eui", req.path.group(1));
            JsonObject asking = s.find("stores", "key", req.query.get("storeNumber"));
            JsonObject o = new JsonObject();
            o.addProperty("alreadyLinked", sensor != null);
            if (sensor != null) {
                JsonObject unit = s.find("equipmentUnits", "key", sensor.get("equipmentTypeUnitKey").getAsString());
                if (unit != null) o.add("equipmentName", unit.get("name"));
                JsonObject linkedStore = s.find("stores", "key", sensor.get("storeNumber").getAsString());
                if (asking != null && linkedStore != null && asking.get("accountId").equals(linkedStore.get("accountId"))) {
                    o.add("storeNumber", sensor.get("storeNumber"));
                }
            }
            return MakerServer.Reply.json(200, o);
        });
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static MakerServer.Reply failed(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        return MakerServer.Reply.json(200, o);
    }

    private static MakerServer.Reply loginError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        return MakerServer.Reply.json(401, o);
    }
}
