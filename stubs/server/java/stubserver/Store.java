/*
 * Backend replacement: the in-memory store of the stub server. Collections of JSON rows (gson
 * JsonObject, keys = the app's bean field names), seeded from stubs/server/seed.json
 * (a JSON object: collection name -> array of rows; -Dstub.seed=path overrides the file).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private String seedJson;

    Store() { reset(); }

    /** Reloads the seed file (or the JSON last given to load). */
    public synchronized void reset() {
        if (seedJson == null) {
            try {
                seedJson = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new RuntimeException("cannot read seed.json", e);
            }
        }
        load(seedJson);
    }

    /** Replaces all data with a JSON object of collections; reset() returns to it afterwards. */
    public synchronized void load(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        seedJson = json;
        collections.clear();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            List<JsonObject> rows = all(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject().deepCopy());
        }
    }

    private static File seedFile() {
        String p = System.getProperty("stub.seed");
        if (p != null) return new File(p);
        File f = new File("stubs/server/seed.json");
        if (f.isFile()) return f;
        try { // walk up from where the classes are (target/test-classes, /tmp build dirs have no seed)
            File d = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; d != null; d = d.getParentFile()) {
                File s = new File(d, "stubs/server/seed.json");
                if (s.isFile()) return s;
            }
        } catch (Exception ignored) {
        }
        return new File("/work/main/stubs/server/seed.json");
    }

    /** The live rows of a collection (created empty when absent). */
    public synchronized List<JsonObject> all(String coll) {
        return collections.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    public Map<String, List<JsonObject>> collections() { return collections; }

    /** Rows whose key equals value (compared as text: 1 matches "1"). */
    public List<JsonObject> where(String coll, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(coll)) if (eq(o, key, value)) out.add(o);
        return out;
    }

    /** First row whose key equals value, or null. */
    public JsonObject get(String coll, String key, Object value) {
        for (JsonObject o : all(coll)) if (eq(o, key, value)) return o;
        return null;
    }

    /** Like get, but a missing row fails the request with msg. */
    public JsonObject need(String coll, String key, Object value, String msg) {
        JsonObject o = get(coll, key, value);
        if (o == null) throw new StubServer.Fail(msg);
        return o;
    }

    /** Adds a row with idKey (its first field) = max existing + 1; returns the stored row. */
    public JsonObject insert(String coll, String idKey, JsonObject fields) {
        int max = 0;
        for (JsonObject o : all(coll)) max = Math.max(max, num(o, idKey));
        JsonObject row = new JsonObject();
        row.addProperty(idKey, max + 1);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) if (!e.getKey().equals(idKey)) row.add(e.getKey(), e.getValue());
        all(coll).add(row);
        return row;
    }

    public boolean remove(String coll, JsonObject row) { return all(coll).remove(row); }

    public static boolean eq(JsonObject o, String key, Object value) {
        String s = str(o, key);
        return s != null && value != null && s.equals(String.valueOf(value));
    }

    /** A field as text, or null when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A numeric field as int, 0 when absent or not a number. */
    public static int num(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Newest first: sorted by the numeric key, descending (a new list). */
    public static List<JsonObject> newestFirst(List<JsonObject> rows, String idKey) {
        List<JsonObject> l = new ArrayList<>(rows);
        l.sort(Comparator.comparingInt((JsonObject o) -> num(o, idKey)).reversed());
        return l;
    }

    /** A new row from key/value pairs (null values are left out). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    public static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
