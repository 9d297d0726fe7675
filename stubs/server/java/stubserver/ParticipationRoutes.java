/*
 * Backend replacement: participation routes (votes, joining party and points activities, public
 * service help requests, daily party check-in, building-head rating, party-member points).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static stubserver.StubServer.*;

class ParticipationRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/communityVote/vote", r -> {
            JsonObject v = st.need("votes", "cv_id", r.integer("cvId"), "投票不存在");
            int aacId = Store.num(PostRoutes.caller(st, r), "id");
            if (Store.num(v, "cv_type") != 2) return fail(Store.num(v, "cv_type") == 1 ? "投票未开始" : "投票已结束");
            for (JsonObject vs : st.where("voteStatisticals", "cvId", Store.num(v, "cv_id"))) {
                if (Store.num(vs, "aacId") == aacId) return fail("您已投过票");
            }
            Set<Integer> chosen = new LinkedHashSet<>();
            if (Store.num(v, "cv_voting_options") == 1) {
                for (String id : String.valueOf(r.str("voteString")).split(",")) {
                    if (id.trim().matches("\\d+")) chosen.add(Integer.parseInt(id.trim()));
                }
            } else if (r.integer("voId", 0) != 0) {
                chosen.add(r.integer("voId"));
            }
            if (chosen.isEmpty()) return fail("请先选择投票选项");
            for (int voId : chosen) option(v, voId);
            for (int voId : chosen) {
                JsonObject o = option(v, voId);
                o.addProperty("statistical", Store.num(o, "statistical") + 1);
                st.insert("voteStatisticals", "vsId", Store.obj("vsId", 0, "cvId", Store.num(v, "cv_id"), "voId", voId,
                        "aacId", aacId, "creatTime", Store.now()));
            }
            return ok("投票成功");
        });
        s.on("app/partyConstructionActivities/addData", r -> {
            JsonObject a = st.need("partyActivities", "pcaId", r.integer("pcaId"), "活动不存在");
            int aacId = Store.num(PostRoutes.caller(st, r), "id");
            if (Store.num(a, "pcaType") == 3 || Store.num(a, "pcaType") == 4) return fail("活动已取消或已结束");
            for (JsonObject j : st.where("partyActivitySigns", "pcaId", Store.num(a, "pcaId"))) {
                if (Store.num(j, "aacId") == aacId) return fail("已报名");
            }
            st.insert("partyActivitySigns", "psId", Store.obj("psId", 0, "pcaId", Store.num(a, "pcaId"), "aacId", aacId,
                    "psType", r.integer("psType", 1), "createTime", Store.now()));
            return ok("报名成功");
        });
        s.on("app/integration/insertAivities", r -> {
            JsonObject acc = st.need("accounts", "id", r.integer("tp_aac_id"), "账号不存在");
            JsonObject act = st.need("activities", "ta_activityId", r.integer("tp_activityId"), "活动不存在");
            int actId = Store.num(act, "ta_activityId");
            int count = 0;
            for (JsonObject p : st.where("activityPeople", "ta_activityId", actId)) {
                if (Store.num(p, "aacId") == Store.num(acc, "id")) return fail("您已参加该活动");
                count++;
            }
            if (Store.num(act, "ta_upperPeople") > 0 && count >= Store.num(act, "ta_upperPeople")) return fail("活动人数已满");
            // the participant as an owner record of the account (in the activity's community if it has one)
            JsonObject owner = null;
            for (JsonObject o : st.where("owners", "aacId", Store.num(acc, "id"))) {
                if (owner == null || Store.num(o, "tcId") == Store.num(act, "tcId")) owner = o;
            }
            String photo = owner != null && !"".equals(Store.str(owner, "toPhoto")) ? Store.str(owner, "toPhoto") : Store.str(acc, "aacPic");
            st.insert("activityPeople", "tpId", Store.obj("tpId", 0, "ta_activityId", actId, "aacId", Store.num(acc, "id"),
                    "toId", Store.num(owner, "toId"), "toName", owner != null ? Store.str(owner, "toName") : AccountRoutes.name(acc),
                    "toPhoto", photo, "createTime", Store.now()));
            return ok("参加成功");
        });
        s.on("app/publicServiceStation/saveHelp", r -> {
            int ncId = r.integer("ntId"), type = r.integer("pssType", 0), aacId = Store.num(PostRoutes.caller(st, r), "id");
            boolean found = false;
            for (JsonObject o : st.where("publicServiceStations", "ncId", ncId)) found |= Store.num(o, "type") == type;
            if (!found) return fail("服务不存在");
            for (JsonObject h : st.where("serviceHelps", "ntId", ncId)) {
                if (Store.num(h, "pssType") == type && Store.num(h, "aacId") == aacId) return fail("您已提交过求助");
            }
            st.insert("serviceHelps", "pssId", Store.obj("pssId", 0, "ntId", ncId, "aacId", aacId, "pssType", type, "createTime", Store.now()));
            return ok("提交成功");
        });
        s.on("app/partyMembersSign/saveClock", r -> {
            int aacId = Store.num(PostRoutes.caller(st, r), "id");
            String now = Store.now(), day = now.substring(0, 10);
            for (JsonObject c : st.where("partySigns", "aacId", aacId)) {
                if (String.valueOf(Store.str(c, "createTime")).startsWith(day)) return fail("今日已报到");
            }
            st.insert("partySigns", "psnId", Store.obj("psnId", 0, "aacId", aacId, "tcId", r.integer("tcId", 0), "createTime", now));
            return ok("报到成功");
        });
        s.on("app/bulidScore/saveScore", r -> {
            JsonObject head = st.need("buildScores", "tohId", r.integer("tohId"), "楼栋长不存在");
            int aacId = Store.num(PostRoutes.caller(st, r), "id");
            double score = r.number("blScore");
            if (score <= 0 || score > 5) return fail("评分无效");
            JsonObject mine = null;
            for (JsonObject g : st.where("buildScoreRatings", "tohId", Store.num(head, "tohId"))) {
                if (Store.num(g, "aacId") == aacId) mine = g;
            }
            if (mine == null) mine = st.insert("buildScoreRatings", "bsrId", Store.obj("bsrId", 0, "tohId", Store.num(head, "tohId"), "aacId", aacId));
            mine.addProperty("blScore", score);
            double sum = 0;
            int n = 0;
            for (JsonObject g : st.where("buildScoreRatings", "tohId", Store.num(head, "tohId"))) {
                sum += g.get("blScore").getAsDouble();
                n++;
            }
            head.addProperty("score", Math.round(sum / n * 10) / 10.0);
            return ok("评分成功");
        });
        s.on("app/partyMemberDatabase/addData", r -> {
            JsonObject m = st.need("partyMembers", "toId", r.integer("toId"), "党员不存在");
            int aacId = Store.num(PostRoutes.caller(st, r), "id");
            double add = r.number("pmdScore");
            if (add <= 0) return fail("请先评分");
            JsonElement old = m.get("score");
            m.addProperty("score", (old == null ? 0 : old.getAsDouble()) + add);
            st.insert("partyMemberScores", "pmdId", Store.obj("pmdId", 0, "toId", Store.num(m, "toId"), "aacId", aacId,
                    "pmdScore", add, "createTime", Store.now()));
            return ok("加分成功");
        });
    }

    /** The option voId of vote v; fails when it is not one of its options. */
    private static JsonObject option(JsonObject v, int voId) {
        for (JsonElement e : v.getAsJsonArray("voteOptions")) {
            if (Store.num(e.getAsJsonObject(), "voId") == voId) return e.getAsJsonObject();
        }
        throw new Fail("投票选项无效");
    }
}
