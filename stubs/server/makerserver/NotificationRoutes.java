/*
 * Stand-in for the maker's store notification services (the app's NotificationServices): phone numbers registered
 * for a store's alerts and activated with the code the server sent them, the store's Sense alert rules (saved,
 * listed, deleted) and its POS notification configuration. Part of the local server stand-in (MakerServer); kept in
 * its data ("notificationPhones", "notificationRules", "posConfigurations"). Replies are {status, result} envelopes.
 * A real server texts the activation code to the phone; this one keeps it in its data, where a test reads it.
 */
package makerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.UUID;

import static makerserver.MakerServer.error;

final class NotificationRoutes {
    private static final java.util.Random RANDOM = new java.util.Random();

    private NotificationRoutes() {
    }

    static void register(MakerServer s) {
        s.route("POST", "gotemp/stores/([^/]+)/phoneNumberRegistration", req -> {
            if (!signedInFor(s, req)) return error(401, "Unauthorized");
            String phone = req.body.has("phoneNumber") ? req.body.get("phoneNumber").getAsString().replaceAll("[\\s()-]", "") : "";
            if (!phone.matches("\\+?\\d{7,15}")) return error(400, "Invalid phone number");
            JsonObject row = new JsonObject();
            row.addProperty("id", UUID.randomUUID().toString());
            row.addProperty("storeNumber", req.path.group(1));
            row.addProperty("phoneNumber", phone);
            row.addProperty("activationCode", String.format("%06d", RANDOM.nextInt(1_000_000)));
            row.addProperty("activated", false);
            rows(s, "notificationPhones").add(row);
            return wrapped(phoneResult(row));
        });

        s.route("PUT", "gotemp/stores/([^/]+)/phoneNumbersActivation/([^/]+)", req -> {
            if (!signedInFor(s, req)) return error(401, "Unauthorized");
            JsonObject row = ofStore(s, "notificationPhones", req.path.group(1), req.path.group(2));
            if (row == null) return error(404, "Unknown phone number");
            String code = req.body.has("code") ? req.body.get("code").getAsString().trim() : "";
            if (!code.equals(row.get("activationCode").getAsString())) return error(400, "Wrong activation code");
            row.addProperty("activated", true);
            return wrapped(phoneResult(row));
        });

        // A rule with an id replaces the store's rule of that id; one without gets a new id.
        s.route("POST", "gotemp/v1/stores/([^/]+)/notifications/rule", req -> {
            if (!signedInFor(s, req)) return error(401, "Unauthorized");
            JsonArray types = req.body.has("equipmentTypeKeys") ? req.body.getAsJsonArray("equipmentTypeKeys") : new JsonArray();
            if (types.isEmpty()) return error(400, "A rule needs at least one equipment type");
            JsonObject rule = req.body.deepCopy();
            String id = rule.has("id") && !rule.get("id").isJsonNull() ? rule.get("id").getAsString() : null;
            if (id != null && ofStore(s, "notificationRules", req.path.group(1), id) == null) return error(404, "Unknown rule");
            if (id == null) rule.addProperty("id", id = UUID.randomUUID().toString());
            else remove(s, "notificationRules", req.path.group(1), id);
            rule.addProperty("storeNumber", req.path.group(1));
            rows(s, "notificationRules").add(rule);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            return wrapped(o);
        });

        s.route("DELETE", "gotemp/stores/([^/]+)/notifications/rules/([^/]+)", req -> {
            if (!signedInFor(s, req)) return error(401, "Unauthorized");
            if (!remove(s, "notificationRules", req.path.group(1), req.path.group(2))) return error(404, "Unknown rule");
            JsonObject o = new JsonObject();
            o.addProperty("id", req.path.group(2));
            return wrapped(o);
        });

        s.route("GET", "gotemp/v2/stores/([^/]+)/notifications/rules", req -> {
            if (!signedInFor(s, req)) return error(401, "Unauthorized");
            JsonArray rules = new JsonArray();
            for (JsonElement e : rows(s, "notificationRules")) {
                if (e.getAsJsonObject().get("storeNumber").getAsString().equals(req.path.group(1))) rules.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("rules", rules);
            return wrapped(o);
        });

        s.route("GET", "gotemp/stores/([^/]+)/notifications/posconfiguration", req -> {
            if (!signedInFor(s, req)) return error(401, "Unauthorized");
            JsonElement saved = configurations(s).get(req.path.group(1));
            return wrapped(saved == null ? new JsonObject() : saved);
        });

        s.route("POST", "gotemp/stores/([^/]+)/notifications/posconfiguration", req -> {
            if (!signedInFor(s, req)) return error(401, "Unauthorized");
            configurations(s).add(req.path.group(1), req.body);
            return wrapped(new JsonObject());
        });
    }

    /** Whether the request's session may act for the store of the path. */
    private static boolean signedInFor(MakerServer s, MakerServer.Req req) {
        JsonObject session = s.session(req.header("BasicAuthentication"));
        return session != null && session.getAsJsonArray("stores").contains(new JsonPrimitive(req.path.group(1)));
    }

    private static JsonArray rows(MakerServer s, String name) {
        if (!s.data().has(name)) s.data().add(name, new JsonArray());
        return s.list(name);
    }

    private static JsonObject configurations(MakerServer s) {
        if (!s.data().has("posConfigurations")) s.data().add("posConfigurations", new JsonObject());
        return s.data().getAsJsonObject("posConfigurations");
    }

    private static JsonObject ofStore(MakerServer s, String name, String store, String id) {
        for (JsonElement e : rows(s, name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("storeNumber").getAsString().equals(store) && o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    private static boolean remove(MakerServer s, String name, String store, String id) {
        JsonObject row = ofStore(s, name, store, id);
        for (Iterator<JsonElement> it = rows(s, name).iterator(); it.hasNext(); ) {
            if (it.next() == row) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** The registration as the app sees it: never its activation code. */
    private static JsonObject phoneResult(JsonObject row) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "phoneNumber", "activated"}) o.add(f, row.get(f));
        return o;
    }

    private static MakerServer.Reply wrapped(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("result", result);
        return MakerServer.Reply.json(200, o);
    }
}
