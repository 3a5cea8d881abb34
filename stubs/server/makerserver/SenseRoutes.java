/*
 * Stand-in for the maker's Sense (360 sensors) readings services and the app-version status service. Part of the
 * local server stand-in (MakerServer). Readings are the seed's "sensorReadings" rows (what the sensors sent);
 * replies are {status, result} envelopes like the other Retrofit services, except AppStatus, which is read raw.
 * It registers the store notification routes too (NotificationRoutes).
 */
package makerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

import static makerserver.MakerServer.error;

final class SenseRoutes {
    private SenseRoutes() {
    }

    static void register(MakerServer s) {
        NotificationRoutes.register(s);
        // The app's version against the seed's required and latest versions.
        s.route("GET", "CommonServices/AppStatus", req -> {
            JsonObject versions = s.data().getAsJsonObject("appStatus");
            String version = req.query.getOrDefault("version", "");
            String state = compare(version, versions.get("requiredVersion").getAsString()) < 0 ? "UpdateRequired"
                    : compare(version, versions.get("latestVersion").getAsString()) < 0 ? "UpdateAvailable" : "NoUpdate";
            JsonObject o = new JsonObject();
            o.addProperty("appVersionStatus", state);
            if (!state.equals("NoUpdate")) {
                o.add("updateMessage", versions.get("updateMessage"));
                o.add("updateDate", versions.get("updateDate"));
            }
            return MakerServer.Reply.json(200, o);
        });

        // Each sensor of the store with its latest reading.
        s.route("GET", "gotemp/stores/([^/]+)/sensors/readings", req -> {
            if (s.session(req.header("BasicAuthentication")) == null) return error(401, "Unauthorized");
            JsonObject statuses = new JsonObject();
            for (JsonElement e : s.list("sensors")) {
                JsonObject sensor = e.getAsJsonObject();
                if (!sensor.get("storeNumber").getAsString().equals(req.path.group(1))) continue;
                JsonObject latest = null;
                for (JsonObject r : readings(s, sensor.get("eui").getAsString())) {
                    if (latest == null || instant(r).isAfter(instant(latest))) latest = r;
                }
                JsonObject status = new JsonObject();
                if (latest != null) {
                    for (String f : new String[]{"temperature", "humidity", "rssi", "snr", "batteryLevel"}) {
                        if (latest.has(f)) status.add(f, latest.get(f));
                    }
                    status.add("lastConnectionDate", latest.get("date"));
                }
                statuses.add(sensor.get("eui").getAsString(), status);
            }
            JsonObject o = new JsonObject();
            o.add("sensorsStatuses", statuses);
            return wrapped(o);
        });

        // The readings of a unit's sensors between from and to, one series a sensor; none without a unit (one with no sensor).
        s.route("GET", "gotemp/stores/([^/]+)/equipment/readings", req -> {
            if (s.session(req.header("BasicAuthentication")) == null) return error(401, "Unauthorized");
            // The unit is named by its key or by the EUI of one of its sensors (what the app sends).
            String unit = req.query.get("productContainerKey");
            JsonObject named = s.find("sensors", "eui", unit);
            if (named != null) unit = named.get("equipmentTypeUnitKey").getAsString();
            Instant from = ServicesRoutes.parse(req.query.get("from")), to = ServicesRoutes.parse(req.query.get("to"));
            JsonArray temperatures = new JsonArray(), humidities = new JsonArray();
            for (JsonElement e : s.list("sensors")) {
                JsonObject sensor = e.getAsJsonObject();
                if (!sensor.get("storeNumber").getAsString().equals(req.path.group(1))) continue;
                if (unit == null || !unit.equals(sensor.get("equipmentTypeUnitKey").getAsString())) continue;
                Map<String, JsonObject> series = new LinkedHashMap<>();
                for (JsonObject r : readings(s, sensor.get("eui").getAsString())) {
                    Instant at = instant(r);
                    if (at.isBefore(from) || at.isAfter(to)) continue;
                    for (String f : new String[]{"temperature", "humidity"}) {
                        if (!r.has(f)) continue;
                        JsonObject m = series.computeIfAbsent(f, k -> measurements(sensor.get("eui").getAsString()));
                        m.getAsJsonArray("dates").add(r.get("date"));
                        m.getAsJsonArray("values").add(r.get(f));
                    }
                }
                if (series.containsKey("temperature")) temperatures.add(series.get("temperature"));
                if (series.containsKey("humidity")) humidities.add(series.get("humidity"));
            }
            JsonObject o = new JsonObject();
            o.add("temperatureMeasurements", temperatures);
            o.add("humidityMeasurements", humidities);
            return wrapped(o);
        });
    }

    private static java.util.List<JsonObject> readings(MakerServer s, String eui) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray all = s.data().has("sensorReadings") ? s.list("sensorReadings") : new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("eui").getAsString().equals(eui)) out.add(e.getAsJsonObject());
        }
        out.sort(java.util.Comparator.comparing(SenseRoutes::instant));
        return out;
    }

    private static Instant instant(JsonObject reading) {
        return ServicesRoutes.parse(reading.get("date").getAsString());
    }

    private static JsonObject measurements(String eui) {
        JsonObject m = new JsonObject();
        m.addProperty("sensorMacAddress", eui);
        m.add("dates", new JsonArray());
        m.add("values", new JsonArray());
        return m;
    }

    /** Compares dotted versions number by number ("3.9" < "3.28"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseInt(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static MakerServer.Reply wrapped(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("result", result);
        return MakerServer.Reply.json(200, o);
    }
}
