/*
 * Backend replacement: stub-only routes (never called by the app; for tests and manual runs) and the
 * update check URL edition/getNewEdition (the latest edition in the updater's JSON; the app offers it
 * when its VersionCode is above the app's own).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class StubRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("edition/getNewEdition", r -> {
            JsonObject e = Store.copy(Store.newestFirst(st.all("editions"), "id").get(0));
            e.remove("id");
            e.addProperty("Code", 0);
            e.addProperty("DownloadUrl", r.root() + Store.str(e, "DownloadUrl"));
            return e;
        });
        // the latest SMS code sent to a phone (msg = code)
        s.on("_stub/sms", r -> {
            List<JsonObject> codes = st.where("smsCodes", "phone", r.need("phone", "缺少phone"));
            if (codes.isEmpty()) return fail("没有验证码");
            return ok(Store.str(codes.get(codes.size() - 1), "code"));
        });
        s.on("_stub/reset", r -> { st.reset(); return ok("已重置"); });
        // replace all data with the posted JSON (collection -> rows); reset returns to it
        s.on("_stub/seed", r -> { st.load(r.body); return ok("已载入"); });
        // {collection, id, fields, key?}: key defaults to the first field of the collection's rows
        s.on("_stub/patch", r -> {
            JsonObject p = JsonParser.parseString(r.body).getAsJsonObject();
            String coll = p.get("collection").getAsString();
            List<JsonObject> rows = st.all(coll);
            String key = p.has("key") ? p.get("key").getAsString()
                    : rows.isEmpty() ? "id" : rows.get(0).keySet().iterator().next();
            JsonObject row = st.need(coll, key, p.get("id").getAsString(), "没有该记录");
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("fields").entrySet()) row.add(e.getKey(), e.getValue());
            return bean(row, "已修改");
        });
        s.on("_stub/dump/*", r -> list(st.all(r.path.substring(r.path.lastIndexOf('/') + 1))));
    }
}
