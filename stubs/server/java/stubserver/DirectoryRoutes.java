/*
 * Backend replacement: directory / config routes (server list, community tree, ethnic dictionary,
 * per-community menus, buildings and houses, seeded page URLs, camera-cloud token). Read-only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

class DirectoryRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/community/getByArea", r -> list(servers(st, r, "")));
        s.on("app/community/search", r -> list(servers(st, r, r.str("searchText"))));
        s.on("app/publicTree/getTreeApp", r -> {
            String area = r.need("area", "请选择所在地区");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.all("communities")) {
                String a = Store.str(c, "tcArea");
                if (a != null && a.startsWith(area)) out.add(c);
            }
            return list(out);
        });
        s.on("app/owner/ethnic", r -> list(st.all("dictionary")));
        s.on("app/community/getByTcId", r -> {
            int tcId = r.integer("tcId");
            List<JsonObject> tops = new ArrayList<>();
            for (JsonObject m : st.where("menus", "tcId", tcId)) {
                if (Store.num(m, "parent_id") != 0) continue;
                JsonObject top = Store.copy(m);
                JsonArray subs = new JsonArray();
                for (JsonObject sub : st.where("menus", "parent_id", Store.num(m, "menu_id"))) subs.add(sub);
                top.add("subMenus", subs);
                tops.add(top);
            }
            return list(tops);
        });
        s.on("app/appVisit/listBuildData", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.where("buildings", "tcId", r.integer("tcId"))) out.add(building(st, b));
            return list(out);
        });
        s.on("app/appVisit/listHouseData", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : st.where("houses", "tbId", r.integer("tbId"))) out.add(house(st, h));
            return list(out);
        });
        s.on("app/repair/getByBuildAndHouse", r -> list(buildingsWithHouses(st, r.integer("tcId"), null)));
        s.on("app/wisdomRentHouse/getByBuildAndHouse", r -> {
            JsonObject a = AccountRoutes.byPhone(st, r.need("loginName", "请先登录"));
            if (a == null) return fail("账号不存在");
            return list(buildingsWithHouses(st, r.integer("tcId"), a));
        });
        for (String key : new String[]{"getDispatching", "getOrganizing", "getEducationServicese", "getMedicalAdvice",
                "getHomemaking", "getRecovery"}) {
            s.on("app/insert/" + key, r -> config(st, key));
        }
        s.on("app/repair/wisdomEmployment", r -> config(st, "wisdomEmployment"));
        s.on("app/insert/getDispatchingOne", r -> list(st.all("dispatchings")));
        s.on("app/openDoor/getHK_AUTH_CODE", r -> config(st, "hkToken"));
    }

    /** The area tree; each community's url is this server's root. Areas left without communities are dropped. */
    private static List<JsonObject> servers(Store st, Req r, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject area : st.all("areas")) {
            JsonArray children = new JsonArray();
            for (JsonObject c : st.where("communities", "saId", Store.num(area, "saId"))) {
                String name = Store.str(c, "tcName");
                if (text == null || text.isEmpty() || name.contains(text)) {
                    children.add(Store.obj("areaName", name, "url", r.root(), "isCheck", false));
                }
            }
            if (children.size() > 0) out.add(Store.obj("areaName", Store.str(area, "saName"), "childName", children, "isCheck", false));
        }
        return out;
    }

    private static JsonObject config(Store st, String key) {
        JsonObject c = st.get("configs", "key", key);
        String v = Store.str(c, "value");
        return v == null || v.isEmpty() ? fail("暂未开通") : ok(v);
    }

    /** Buildings of tcId with their houses; with an account, only houses it holds an approved record of. */
    private static List<JsonObject> buildingsWithHouses(Store st, int tcId, JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.where("buildings", "tcId", tcId)) {
            JsonArray houses = new JsonArray();
            for (JsonObject h : st.where("houses", "tbId", Store.num(b, "tbId"))) {
                if (account == null || HouseRoutes.approvedRecord(st, account, Store.num(h, "thId")) != null) houses.add(house(st, h));
            }
            if (account != null && houses.size() == 0) continue;
            JsonObject row = building(st, b);
            row.add("houses", houses);
            out.add(row);
        }
        return out;
    }

    /** A building as AppHouseList (tbId, tcId, tbName, tbUnitNum, tcName). */
    static JsonObject building(Store st, JsonObject b) {
        JsonObject o = Store.copy(b);
        o.addProperty("tcName", tcName(st, Store.num(b, "tcId")));
        return o;
    }

    /** A house with its building and community names (AppHouse / House / AppHouseList fields). */
    static JsonObject house(Store st, JsonObject h) {
        JsonObject o = Store.copy(h);
        JsonObject b = st.get("buildings", "tbId", Store.num(h, "tbId"));
        o.addProperty("tbName", Store.str(b, "tbName"));
        o.addProperty("tbUnitNum", Store.str(b, "tbUnitNum"));
        o.addProperty("tcName", tcName(st, Store.num(h, "tcId")));
        return o;
    }

    /** The community name of tcId ("" if none). */
    static String tcName(Store st, int tcId) {
        String n = Store.str(st.get("communities", "tcId", tcId), "tcName");
        return n == null ? "" : n;
    }
}
