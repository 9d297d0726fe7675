/*
 * Backend replacement: user-post routes. ADD (multipart; photos in parts "file", stored as "&&"-joined
 * URLs; status starts at 0), LIST by tcId and LIST mine by aacId for exposures, discussions, trouble help,
 * neighbour circle, residents' demands, party deeds, party life and advice; repairs / rental requests;
 * the "publicItem" demands (list, delete, appraise).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

class PostRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        // field lists: "!" = required, "#" = int
        posts(s, "app/dirtyExposure", "dirtyExposures", "deId", "!deContent,#deAnonymity", "dePhoto", "deType");
        posts(s, "app/onlineDiscussion", "discussions", "odId", "!odTitle,!odContent", "odPhoto", "odAuditStatus");
        posts(s, "app/troubleEverybodyHelp", "troubleHelps", "tehId", "!tehTitle,!tehDetails,tehName,tehPhone", "tehPhoto", "tehAuditStatus");
        posts(s, "app/neighborhoodCircle", "neighborPosts", "ncId", "!ncTitle,!ncContent,ncName,ncPhone", "ncPhoto", "ncAuditStatus");
        posts(s, "app/residentsDemands", "residentsDemands", "pdId", "!pdName,!pdText,pdPhone", null, "pdType");
        posts(s, "app/microModelPartyMembers", "partyDeeds", "mpmId", "!mpmTitle,!mpmContent", "mpmPhoto", "mpmType");
        posts(s, "app/partyMembersLife", "partyLives", "pmlId", "!pmlName,!pmlText,pmlPhone,#pmlType", null, "pmlIsAudit");
        posts(s, "app/advice", "advices", "aId", "!aName,!aText,#pbId,#aIsAnonymous", "aPhoto", "aType");

        s.on("app/repair/addData", r -> {
            JsonObject a = caller(st, r);
            int thId = r.integer("rsHouse", 0);
            JsonObject h = thId == 0 ? null : st.get("houses", "thId", thId);
            if (h == null) return fail("请选择房号");
            JsonObject b = st.get("buildings", "tbId", Store.num(h, "tbId"));
            String[] pics = s.saveUploads(r, "file").split("&&");
            st.insert("repairs", "rsId", Store.obj("rsId", 0, "aacId", Store.num(a, "id"),
                    "rsCommunity", Store.num(h, "tcId"), "rsUnit", Store.num(h, "tbId"), "rsNumber", thId,
                    "rsType", r.integer("rsType"), "rsContent", r.need("rsContent", "请输入内容"),
                    "rsAppointmentTime", r.str("rsAppointmentTime"), "rsContact", r.str("rsContact"), "rsTel", r.str("rsTel"),
                    "rsPictureOne", pics[0], "rsPictureTwo", pics.length > 1 ? pics[1] : "", "rsPictureThree", pics.length > 2 ? pics[2] : "",
                    "rsProcessingState", 1, "createTime", Store.now(), "tc_name", DirectoryRoutes.tcName(st, Store.num(h, "tcId")),
                    "tb_name", Store.str(b, "tbName"), "tb_unit_num", Store.str(b, "tbUnitNum"), "th_serial_num", Store.str(h, "thSerialNum")));
            return ok("提交成功");
        });
        s.on("app/repair/listData", r -> list(page(repairs(st, r, false), r)));
        s.on("app/wisdomRentHouse/listData", r -> list(page(repairs(st, r, true), r)));

        // the app sends no user field for the publicItem calls: the token header names the caller
        s.on("app/publicItem/add", r -> {
            JsonObject a = caller(st, r);
            int tcId = r.integer("communityId", 0);
            String now = Store.now();
            st.insert("publicItems", "id", Store.obj("id", 0, "userid", String.valueOf(Store.num(a, "id")),
                    "writetitle", r.need("writetitle", "请输入标题"), "writecontent", r.need("writecontent", "请输入内容"),
                    "writeaddress", r.str("writeaddress"), "writetel", r.str("writetel"), "writename", r.str("writename"),
                    "communityId", tcId, "communityName", r.has("communityName") ? r.str("communityName") : DirectoryRoutes.tcName(st, tcId),
                    "attchPath", s.saveUploads(r, "file").split("&&")[0], "state", "0", "writetime", now, "createTime", now));
            return ok("提交成功");
        });
        s.on("app/publicItem/detailList", r ->
                list(Store.newestFirst(st.where("publicItems", "userid", Store.num(caller(st, r), "id")), "id")));
        s.on("app/publicItem/remove", r -> {
            st.remove("publicItems", ownItem(st, r));
            return ok("删除成功");
        });
        s.on("app/publicItem/appraise", r -> {
            JsonObject item = ownItem(st, r);
            int v = r.integer("appraisecontent");
            if (v < 0 || v > 2) return fail("评价无效");
            if ("4".equals(Store.str(item, "state"))) return fail("该诉求已评价");
            if (!"3".equals(Store.str(item, "state"))) return fail("诉求尚未办结，不能评价");
            item.addProperty("appraisecontent", String.valueOf(v));
            item.addProperty("isappraise", "1");
            item.addProperty("state", "4");
            return ok("评价成功");
        });
    }

    /** addData / listData (by tcId) / myListData (by aacId, and tcId when sent) under base. */
    private static void posts(StubServer s, String base, String coll, String idKey, String fields, String photo, String status) {
        Store st = s.store;
        s.on(base + "/addData", r -> {
            JsonObject a = caller(st, r);
            int tcId = r.integer("tcId", 0);
            JsonObject row = Store.obj(idKey, 0);
            for (String f : fields.split(",")) {
                String k = f.replaceAll("[!#]", "");
                if (f.startsWith("!")) r.need(k, "请填写完整信息");
                if (f.startsWith("#")) row.addProperty(k, r.integer(k, 0));
                else row.addProperty(k, r.str(k));
            }
            if (coll.equals("advices")) {
                JsonObject b = st.need("partyBranches", "pbId", r.integer("pbId", 0), "请选择党支部");
                row.addProperty("pbName", Store.str(b, "pbName"));
            }
            if (photo != null) row.addProperty(photo, s.saveUploads(r, "file"));
            row.addProperty(status, 0);
            row.addProperty("aacId", Store.num(a, "id"));
            row.addProperty("aacName", AccountRoutes.name(a));
            row.addProperty("tcId", tcId);
            row.addProperty("tcName", DirectoryRoutes.tcName(st, tcId));
            row.addProperty("createTime", Store.now());
            st.insert(coll, idKey, row);
            return ok("提交成功");
        });
        s.on(base + "/listData", r -> list(page(inTc(st, coll, "tcId", r, idKey), r)));
        s.on(base + "/myListData", r -> {
            int aacId = r.integer("aacId", 0) != 0 ? r.integer("aacId") : Store.num(caller(st, r), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : inTc(st, coll, "tcId", r, idKey)) if (Store.num(o, "aacId") == aacId) rows.add(o);
            return list(page(rows, r));
        });
    }

    private static List<JsonObject> repairs(Store st, Req r, boolean rental) {
        int aacId = r.integer("aacId", 0) != 0 ? r.integer("aacId") : Store.num(caller(st, r), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : inTc(st, "repairs", "rsCommunity", r, "rsId")) {
            if (Store.num(o, "aacId") == aacId && (Store.num(o, "rsType") == 7) == rental) rows.add(o);
        }
        return rows;
    }

    private static JsonObject ownItem(Store st, Req r) {
        JsonObject item = st.need("publicItems", "id", r.integer("id"), "诉求不存在");
        if (!String.valueOf(Store.num(caller(st, r), "id")).equals(Store.str(item, "userid"))) throw new Fail("无权操作该诉求");
        return item;
    }

    // ---- shared with ContentRoutes / ParticipationRoutes ----

    /** Rows of coll whose tcKey equals param tcId (0 or absent = all communities), newest first by idKey. */
    static List<JsonObject> inTc(Store st, String coll, String tcKey, Req r, String idKey) {
        int tcId = r.integer("tcId", 0);
        return Store.newestFirst(tcId == 0 ? st.all(coll) : st.where(coll, tcKey, tcId), idKey);
    }

    /** The calling account: token header, non-zero aacId, loginName…; fails when none. */
    static JsonObject caller(Store st, Req r) {
        JsonObject a = AccountRoutes.user(st, r);
        if (a == null) throw new Fail(r.integer("aacId", 0) != 0 ? "账号不存在" : "请先登录");
        return a;
    }
}
