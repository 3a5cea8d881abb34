/*
 * Stand-in for the maker's portal API that edits a store's configuration (the Ktor client
 * nomeMp/api/Api.kt in login mode): equipment types, units and their sensors, ingredients and their
 * containers, temp-session days, task recurrences and the sync report. The store is the location of
 * the terminal that the bearer token belongs to, or, for a code sign-in (whose token comes in the
 * "BasicAuthentication" header), the store signed in to. Part of the local server stand-in (MakerServer).
 */
package makerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import static makerserver.MakerServer.error;

final class StoreConfigRoutes {
    /** Error code of a recurrence that repeats another one of its task (same days and sessions). */
    static final int DUPLICATE_RECURRENCE = 6220;

    private StoreConfigRoutes() {
    }

    interface StoreHandler {
        MakerServer.Reply handle(MakerServer.Req req, String store) throws Exception;
    }

    /** Runs the handler for the terminal's store, or a code sign-in's; 401 without a valid token. */
    private static MakerServer.Handler forStore(MakerServer s, StoreHandler h) {
        return req -> {
            String store = storeOf(s, req);
            return store == null ? error(401, "Unauthorized") : h.handle(req, store);
        };
    }

    /** The location of the terminal whose portal token the request bears, else the store a code sign-in's token was given for. */
    private static String storeOf(MakerServer s, MakerServer.Req req) {
        JsonObject terminal = s.terminalOf(req);
        if (terminal != null) return terminal.get("locationId").isJsonNull() ? null : terminal.get("locationId").getAsString();
        JsonObject session = s.session(req.header("BasicAuthentication"));
        return session == null || !session.has("store") ? null : session.get("store").getAsString();
    }

    static void register(MakerServer s) {
        s.route("GET", "api/v1/equipmentType", forStore(s, (req, store) -> {
            JsonArray types = new JsonArray();
            for (JsonObject t : rows(s, "equipmentTypes", store)) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"key", "name", "description", "isSenseSupported", "inactivityPeriod"}) {
                    if (t.has(f)) o.add(f, t.get(f));
                }
                types.add(o);
            }
            return reply(true, types, "");
        }));

        s.route("PATCH", "api/v1\\.0/equipmentType", forStore(s, (req, store) -> {
            if (!setEnabled(s, "equipmentTypes", store, req.body, "EquipmentTypes")) return reply(false, null, "Unknown equipment type");
            // The sensors of the units of a disabled type are unlinked.
            for (JsonElement key : req.body.getAsJsonArray("disabledEquipmentTypes")) {
                for (JsonObject unit : rows(s, "equipmentUnits", store)) {
                    if (unit.get("equipmentTypeKey").getAsString().equals(key.getAsString())) {
                        removeWhere(s.list("sensors"), o -> o.get("equipmentTypeUnitKey").equals(unit.get("key")));
                    }
                }
            }
            return reply(true, null, "");
        }));

        s.route("POST", "api/v1\\.0/equipmentTypeUnit", forStore(s, (req, store) -> {
            String typeKey = str(req.body, "equipmentTypeKey"), name = str(req.body, "name");
            if (row(s, "equipmentTypes", store, typeKey) == null) return unitFailure(404, "Unknown equipment type");
            if (nameTaken(s, store, typeKey, name, null)) return unitFailure(409, "A unit with this name exists");
            JsonObject unit = new JsonObject();
            unit.addProperty("key", UUID.randomUUID().toString());
            unit.addProperty("equipmentTypeKey", typeKey);
            unit.addProperty("name", name);
            unit.addProperty("storeNumber", store);
            unit.addProperty("updatedOn", Instant.now().toString());
            unit.addProperty("isRemoved", false);
            s.touch(unit);
            s.list("equipmentUnits").add(unit);
            JsonObject results = new JsonObject();
            results.add("key", unit.get("key"));
            return reply(true, results, "");
        }));

        s.route("PUT", "api/v1\\.0/equipmentTypeUnit/([^/]+)", forStore(s, (req, store) -> {
            JsonObject unit = row(s, "equipmentUnits", store, req.path.group(1));
            if (unit == null) return unitFailure(404, "Unknown equipment unit");
            String name = str(req.body, "name");
            if (nameTaken(s, store, unit.get("equipmentTypeKey").getAsString(), name, unit)) {
                return unitFailure(409, "A unit with this name exists");
            }
            unit.addProperty("name", name);
            unit.add("updatedOn", req.body.get("updatedOn"));
            s.touch(unit);
            return reply(true, null, "");
        }));

        s.route("DELETE", "api/v1\\.0/equipmentTypeUnit/([^/]+)", forStore(s, (req, store) -> {
            JsonObject unit = row(s, "equipmentUnits", store, req.path.group(1));
            if (unit == null) return reply(false, new JsonPrimitive(""), "Unknown equipment unit");
            unit.addProperty("isRemoved", true);
            s.touch(unit);
            removeWhere(s.list("sensors"), o -> o.get("equipmentTypeUnitKey").equals(unit.get("key")));
            return reply(true, unit.get("key"), "");
        }));

        s.route("POST", "api/v1\\.0/equipmentTypeUnitSensor", forStore(s, (req, store) -> {
            JsonObject unit = row(s, "equipmentUnits", store, str(req.body, "equipmentTypeUnitKey"));
            if (unit == null) return reply(false, new JsonObject(), "Unknown equipment unit");
            if (s.find("sensors", "eui", str(req.body, "sensorEui")) != null) {
                return reply(false, new JsonObject(), "This sensor is already linked");
            }
            JsonObject sensor = new JsonObject();
            sensor.addProperty("key", UUID.randomUUID().toString());
            sensor.add("eui", req.body.get("sensorEui"));
            sensor.addProperty("storeNumber", store);
            sensor.add("equipmentTypeUnitKey", unit.get("key"));
            sensor.add("sensorType", req.body.get("sensorType"));
            s.list("sensors").add(sensor);
            JsonObject results = new JsonObject();
            results.add("key", sensor.get("key"));
            return reply(true, results, "");
        }));

        s.route("DELETE", "api/v1\\.0/equipmentTypeUnitSensor/([^/]+)", forStore(s, (req, store) -> {
            JsonObject sensor = s.find("sensors", "key", req.path.group(1));
            if (sensor == null || !store.equals(sensor.get("storeNumber").getAsString())) return reply(false, new JsonPrimitive(""), "Unknown sensor");
            s.list("sensors").remove(sensor);
            return reply(true, sensor.get("key"), "");
        }));

        s.route("PATCH", "api/v1\\.0/ingredientinfo", forStore(s, (req, store) ->
                setEnabled(s, "ingredients", store, req.body, "Ingredients") ? reply(true, null, "") : reply(false, null, "Unknown ingredient")));

        // Each container is added, renamed or removed unless the server holds a newer change of it
        // (outdated) or another container of the ingredient has its name (conflicted).
        s.route("PUT", "api/v1\\.0/ingredientinfo", forStore(s, (req, store) -> {
            JsonArray added = new JsonArray(), outdated = new JsonArray(), conflicted = new JsonArray();
            for (JsonElement e : req.body.getAsJsonArray("containers")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject ingredient = row(s, "ingredients", store, str(c, "itemKey"));
                JsonObject item = new JsonObject();
                for (String f : new String[]{"key", "itemKey", "name"}) item.add(f, c.get(f));
                if (ingredient == null) {
                    conflicted.add(item);
                    continue;
                }
                JsonArray containers = ingredient.getAsJsonArray("containers");
                JsonObject existing = null;
                boolean nameUsed = false;
                for (JsonElement o : containers) {
                    JsonObject other = o.getAsJsonObject();
                    if (other.get("key").equals(c.get("key"))) existing = other;
                    else if (other.get("name").getAsString().equalsIgnoreCase(str(c, "name"))) nameUsed = true;
                }
                if (existing != null && ServicesRoutes.parse(existing.get("updatedOn").getAsString())
                        .isAfter(ServicesRoutes.parse(str(c, "updatedOn")))) {
                    outdated.add(item);
                } else if (nameUsed && !c.get("isRemoved").getAsBoolean()) {
                    conflicted.add(item);
                } else {
                    if (existing != null) containers.remove(existing);
                    if (!c.get("isRemoved").getAsBoolean()) {
                        JsonObject kept = new JsonObject();
                        for (String f : new String[]{"key", "name", "updatedOn"}) kept.add(f, c.get(f));
                        containers.add(kept);
                    }
                    added.add(item);
                }
            }
            JsonObject results = new JsonObject();
            results.add("addedItems", added);
            results.add("outdatedItems", outdated);
            results.add("conflictedItems", conflicted);
            return reply(true, results, "");
        }));

        s.route("PATCH", "api/v1/timeFrames", forStore(s, (req, store) -> {
            for (JsonElement e : req.body.getAsJsonArray("customTempSessionDay")) {
                JsonObject day = e.getAsJsonObject();
                JsonObject session = row(s, "tempSessions", store, str(day, "sessionKey"));
                if (session == null) return reply(false, null, "Unknown temp session " + str(day, "sessionKey"));
                java.util.TreeSet<Integer> days = new java.util.TreeSet<>();
                for (String d : session.get("enabledDays").getAsString().split(",")) if (!d.isEmpty()) days.add(Integer.parseInt(d));
                if (day.get("isEnabled").getAsBoolean()) days.add(day.get("day").getAsInt()); else days.remove(day.get("day").getAsInt());
                session.addProperty("enabledDays", days.toString().replaceAll("[\\[\\] ]", ""));
                s.touch(session);
            }
            return reply(true, null, "");
        }));

        s.route("PUT", "api/v1\\.0/task/rescheduleRecurrence", forStore(s, (req, store) -> {
            JsonArray failed = new JsonArray();
            for (JsonElement e : req.body.getAsJsonArray("taskMetaRecurrences")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject existing = null;
                boolean duplicate = false;
                for (JsonObject other : rows(s, "taskRecurrences", store)) {
                    if (other.get("key").equals(r.get("id"))) existing = other;
                    else if (other.get("taskKey").equals(r.get("taskMetaKey"))
                            && other.get("cronExpression").equals(r.get("cronExpression"))) duplicate = true;
                }
                if (duplicate || existing == null) {
                    JsonObject f = new JsonObject();
                    f.add("id", r.get("id"));
                    f.addProperty("errorCode", duplicate ? DUPLICATE_RECURRENCE : 404);
                    failed.add(f);
                } else {
                    existing.add("cronExpression", r.get("cronExpression"));
                    s.touch(existing);
                }
            }
            JsonObject results = new JsonObject();
            results.add("failedTaskRecurrences", failed);
            return reply(true, results, "");
        }));

        // Config sync: the rows of the store changed after the version the app has (its last ETag;
        // "0" for all), removed rows included; the ETag is the store's newest version.
        s.route("POST", "api/v2\\.0/sync/querysetting", forStore(s, (req, store) -> {
            boolean timeFrames = !req.body.has("includeTimeFrames") || req.body.get("includeTimeFrames").getAsBoolean();
            return configReply(s, store, str(req.body, "epochDate"), timeFrames ? SETTINGS : java.util.Arrays.copyOfRange(SETTINGS, 1, SETTINGS.length));
        }));

        s.route("POST", "api/v2\\.0/sync/querytemp", forStore(s, (req, store) -> configReply(s, store, str(req.body, "epochDate"), TEMPLATES)));

        s.route("POST", "api/v1\\.0/sync/successsync", forStore(s, (req, store) -> {
            JsonObject terminal = s.terminalOf(req);
            (terminal != null ? terminal : s.session(req.header("BasicAuthentication"))).addProperty("lastSyncFailed", "true".equals(req.header("failedToSync")));
            return reply(true, null, "");
        }));
    }

    /** Reply field -> data list of the two config syncs. */
    private static final String[][] SETTINGS = {{"timeIntervals", "tempSessions"}, {"checklists", "checklists"},
            {"checklistSections", "checklistSections"}, {"sharedSettings", "sharedSettings"}};
    private static final String[][] TEMPLATES = {{"tasks", "tasks"}, {"taskRecurrences", "taskRecurrences"},
            {"checklistSectionTasks", "checklistSectionTasks"}, {"taskAssignedEquipmentTypes", "taskAssignedEquipmentTypes"},
            {"taskAssignedIngredients", "taskAssignedIngredients"}, {"workflows", "workflows"}, {"workflowSteps", "workflowSteps"},
            {"workflowTransitions", "workflowTransitions"}, {"inputTypes", "inputTypes"}, {"equipmentTypes", "equipmentTypes"},
            {"equipmentUnits", "equipmentUnits"}, {"categories", "categories"}, {"ingredients", "ingredients"},
            {"recognitionLabels", "recognitionLabels"}, {"translations", "translations"}};

    private static MakerServer.Reply configReply(MakerServer s, String store, String epochDate, String[][] fields) {
        long since = epochDate == null ? 0 : Long.parseLong(epochDate);
        long version = 0;
        JsonObject results = new JsonObject();
        for (String[] f : fields) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.data().has(f[1]) ? s.list(f[1]) : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("storeNumber") || !o.get("storeNumber").getAsString().equals(store)) continue;
                long updated = o.has("updatedAt") ? o.get("updatedAt").getAsLong() : 1;
                version = Math.max(version, updated);
                if (updated > since) rows.add(o);
            }
            results.add(f[0], rows);
        }
        MakerServer.Reply reply = reply(true, results, "");
        reply.headers.put("ETag", Long.toString(version));
        return reply;
    }

    /** The portal's reply envelope. */
    static MakerServer.Reply reply(boolean ok, JsonElement results, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok ? "succeeded" : "failed");
        if (results != null) o.add("results", results);
        o.addProperty("message", message);
        o.addProperty("statusCode", ok ? 200 : 400);
        o.addProperty("errorCode", ok ? 0 : 400);
        return MakerServer.Reply.json(200, o);
    }

    private static MakerServer.Reply unitFailure(int code, String message) {
        JsonObject results = new JsonObject();
        results.addProperty("code", code);
        results.addProperty("message", message);
        return reply(false, results, message);
    }

    private static List<JsonObject> rows(MakerServer s, String list, String store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("storeNumber").getAsString().equals(store) && !(o.has("isRemoved") && o.get("isRemoved").getAsBoolean())) out.add(o);
        }
        return out;
    }

    private static JsonObject row(MakerServer s, String list, String store, String key) {
        for (JsonObject o : rows(s, list, store)) if (o.get("key").getAsString().equals(key)) return o;
        return null;
    }

    /** Applies enabled<Kind>/disabled<Kind>; false (nothing changed) when a key is unknown. */
    private static boolean setEnabled(MakerServer s, String list, String store, JsonObject body, String kind) {
        List<JsonObject> changed = new ArrayList<>();
        List<Boolean> values = new ArrayList<>();
        for (String side : new String[]{"enabled", "disabled"}) {
            JsonArray keys = body.has(side + kind) ? body.getAsJsonArray(side + kind) : new JsonArray();
            for (JsonElement key : keys) {
                JsonObject o = row(s, list, store, key.getAsString());
                if (o == null) return false;
                changed.add(o);
                values.add(side.equals("enabled"));
            }
        }
        for (int i = 0; i < changed.size(); i++) {
            changed.get(i).addProperty("isEnabled", values.get(i));
            s.touch(changed.get(i));
        }
        return true;
    }

    private static boolean nameTaken(MakerServer s, String store, String typeKey, String name, JsonObject except) {
        for (JsonObject u : rows(s, "equipmentUnits", store)) {
            if (u != except && u.get("equipmentTypeKey").getAsString().equals(typeKey) && u.get("name").getAsString().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static void removeWhere(JsonArray array, Predicate<JsonObject> p) {
        for (int i = array.size() - 1; i >= 0; i--) if (p.test(array.get(i).getAsJsonObject())) array.remove(i);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
