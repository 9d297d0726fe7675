/*
 * Backend replacement: houses / owners routes. "owners" holds one record per person and house
 * (toId, aacId, thId, tbId, tcId, to* profile, toClientele, examineState 1 pending / 2 approved /
 * 3 refused, refuse, toPhoneLevel, toCloudPhone, toCloudSort). Approval is an admin action:
 * POST /_stub/patch {"collection":"owners","id":toId,"fields":{"examineState":2}}, or -Dstub.autoApprove=true.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

class HouseRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/owner/binding", r -> {
            JsonObject a = AccountRoutes.byPhone(st, r.need("loginName", "请先登录"));
            if (a == null) return fail("账号不存在");
            int tcId = r.integer("tcId", 0), thId = r.integer("thId", 0);
            if (tcId == 0) return fail("请选择小区");
            if (thId == 0) return fail("请选择房号");
            JsonObject h = st.get("houses", "thId", thId);
            if (h == null || Store.num(h, "tcId") != tcId) return fail("房屋不存在");
            String name = r.need("aacName", "请输入姓名");
            for (JsonObject o : records(st, a)) {
                if (Store.num(o, "thId") == thId && Store.num(o, "examineState") != 3) return fail("您已绑定该房屋");
            }
            String photo = r.files("faceFile").isEmpty() ? r.str("faceUrl") : s.saveUploads(r, "faceFile");
            int sort = 0;
            for (JsonObject o : st.where("owners", "thId", thId)) sort = Math.max(sort, Store.num(o, "toCloudSort"));
            JsonObject o = st.insert("owners", "toId", Store.obj("aacId", Store.num(a, "id"), "thId", thId,
                    "tbId", Store.num(h, "tbId"), "tcId", tcId, "toName", name, "toPhone", Store.str(a, "phone"),
                    "toCardNum", r.str("aacCardNum"), "toCardType", r.integer("aacCardType", 1), "toEthnic", r.str("aacEthnic"),
                    "toPoliticalOutlook", r.integer("aacPoliticalOutlook", 0), "toPartyOrganization", r.str("aacPartyOrganization"),
                    "toPhoto", photo, "toClientele", r.integer("toClientele", 1), "toRelation", r.integer("toRelation", 0),
                    "tenancyStartTime", r.str("tenancyStartTime"), "tenancyEndTime", r.str("tenancyEndTime"),
                    "examineState", s.autoApprove ? 2 : 1, "refuse", "", "toPhoneLevel", 0, "toCloudPhone", 0,
                    "toCloudSort", sort + 1, "toCreatTime", Store.now()));
            a.addProperty("toName", name);
            for (String[] k : new String[][]{{"aacCardNum", "toCardNum"}, {"aacEthnic", "aacEthnic"},
                    {"aacPoliticalOutlook", "aacPoliticalOutlook"}, {"aacPartyOrganization", "aacPartyOrganization"}}) {
                if (r.str(k[0]) != null) a.addProperty(k[1], r.str(k[0]));
            }
            String cars = r.str("carLicenses");
            if (cars != null) {
                for (String car : cars.split("&")) {
                    String[] nc = car.split("\\$", 2);
                    if (nc[0].isEmpty() || nc[0].equals("null")) continue;
                    st.insert("cars", "id", Store.obj("strNumber", nc[0], "strColor", nc.length > 1 && !nc[1].equals("null") ? nc[1] : "",
                            "toId", Store.num(o, "toId"), "tcId", tcId, "carType", 1, "enableStatus", 1, "isLock", 0, "creatTime", Store.now()));
                }
            }
            return ok(s.autoApprove ? "绑定成功" : "提交成功，等待审核");
        });
        s.on("app/owner/listAppData", r -> {
            JsonObject a = AccountRoutes.byPhone(st, r.need("loginName", "请先登录"));
            if (a == null) return fail("账号不存在");
            int tcId = r.integer("tcId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : records(st, a)) {
                if (tcId != 0 && Store.num(o, "tcId") != tcId) continue;
                JsonObject row = DirectoryRoutes.house(st, st.get("houses", "thId", Store.num(o, "thId")));
                for (String k : new String[]{"toId", "toClientele", "examineState", "refuse"}) row.add(k, o.get(k));
                out.add(row);
            }
            return list(out);
        });
        s.on("app/owner/deleteAppHouse", r -> {
            JsonObject a = AccountRoutes.byPhone(st, r.need("loginName", "请先登录"));
            JsonObject o = st.get("owners", "toId", r.integer("tohId"));
            if (a == null || o == null || Store.num(o, "aacId") != Store.num(a, "id")) return fail("房屋不存在");
            st.remove("owners", o);
            return ok("删除成功");
        });
        s.on("app/openDoor/getToPhoneLevel", r -> list(approved(st, r.integer("thId"))));
        s.on("app/owner/updateByToId", r -> {
            JsonObject o = st.need("owners", "toId", r.integer("toId"), "住户不存在");
            o.addProperty("toPhoneLevel", r.integer("toPhoneLevel"));
            return ok("设置成功");
        });
        s.on("app/taleGateway/sortPage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : approved(st, r.integer("thId"))) if (Store.num(o, "toCloudPhone") == 1) out.add(o);
            out.sort((x, y) -> Store.num(x, "toCloudSort") - Store.num(y, "toCloudSort"));
            return list(out);
        });
        s.on("app/taleGateway/add", r -> {
            JsonObject o = owner(st, r);
            o.addProperty("toCloudPhone", r.integer("toCloudPhone"));
            return ok("设置成功");
        });
        s.on("app/taleGateway/sort", r -> {
            int thId = r.integer("thId");
            String sort = r.need("sort", "排序为空");
            for (String pair : sort.split(",")) {
                if (pair.trim().isEmpty()) continue;
                String[] kv = pair.split(":");
                JsonObject o = st.get("owners", "toId", kv[0].trim());
                if (o == null || Store.num(o, "thId") != thId || kv.length < 2) return fail("排序参数错误");
                o.addProperty("toCloudSort", Integer.parseInt(kv[1].trim()));
            }
            return ok("排序成功");
        });
    }

    /** The owner record toId of house thId, else Fail. */
    private static JsonObject owner(Store st, Req r) {
        JsonObject o = st.need("owners", "toId", r.integer("toId"), "住户不存在");
        if (Store.num(o, "thId") != r.integer("thId")) throw new Fail("住户不属于该房屋");
        return o;
    }

    /** All owner records of an account. */
    static List<JsonObject> records(Store st, JsonObject account) {
        return st.where("owners", "aacId", Store.num(account, "id"));
    }

    /** Approved owner records of a house. */
    static List<JsonObject> approved(Store st, int thId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("owners", "thId", thId)) if (Store.num(o, "examineState") == 2) out.add(o);
        return out;
    }

    /** The account's approved record of house thId, or null. */
    static JsonObject approvedRecord(Store st, JsonObject account, int thId) {
        for (JsonObject o : records(st, account)) {
            if (Store.num(o, "thId") == thId && Store.num(o, "examineState") == 2) return o;
        }
        return null;
    }
}
