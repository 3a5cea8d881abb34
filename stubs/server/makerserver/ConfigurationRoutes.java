/*
 * Stand-in for the maker's configuration services that the app's configuration update reads: the
 * cloud configuration sheets (which files exist with their tokens, and a file's data), a store's
 * valid ranges, and the portal's dashboard config upload. Part of the local server stand-in
 * (MakerServer); the data is the seed's "configuration" section.
 */
package makerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static makerserver.MakerServer.error;

final class ConfigurationRoutes {
    private ConfigurationRoutes() {
    }

    static void register(MakerServer s) {
        // The files of a folder ("dev" or "live"); a key narrows the list to that file.
        s.route("GET", "SheetsService/(dev|live)/Files", req -> {
            String key = req.query.getOrDefault("key", "");
            JsonArray files = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : sheets(s).entrySet()) {
                if (!key.isEmpty() && !key.equals(e.getKey())) continue;
                JsonObject f = new JsonObject();
                f.addProperty("key", e.getKey());
                f.add("token", e.getValue().getAsJsonObject().get("token"));
                files.add(f);
            }
            JsonObject o = new JsonObject();
            o.add("files", files);
            return MakerServer.Reply.json(200, o);
        });

        s.route("GET", "SheetsService/(dev|live)/Files/([^/]+)", req -> {
            JsonElement file = sheets(s).get(req.path.group(2));
            if (file == null) return error(404, "No file " + req.path.group(2));
            return MakerServer.Reply.json(200, file.getAsJsonObject());
        });

        s.route("GET", "RangesService/Store/([^/]+)/ValidRanges", req -> {
            JsonElement ranges = s.data().getAsJsonObject("configuration").getAsJsonObject("validRanges").get(req.path.group(1));
            JsonObject o = new JsonObject();
            o.add("ranges", ranges == null ? new JsonArray() : ranges);
            return MakerServer.Reply.json(200, o);
        });

        // Keeps the last dashboard config of each store.
        s.route("POST", "api/v1\\.0/dashboardConfig", req -> {
            if (req.body == null || !req.body.has("storeNumber")) return error(400, "No store number");
            s.data().getAsJsonObject("configuration").getAsJsonObject("dashboardConfigs").add(req.body.get("storeNumber").getAsString(), req.body);
            return MakerServer.ok(req.body);
        });
    }

    private static JsonObject sheets(MakerServer s) {
        return s.data().getAsJsonObject("configuration").getAsJsonObject("sheets");
    }
}
