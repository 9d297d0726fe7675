/*
 * Backend replacement: admin content routes. Seeded lists (notices, public service stations, laws,
 * party study, mediation rooms, housekeeping, goods, property distribution, culture/medical/education,
 * activities and their participants, building heads, party members, party branches, votes, party
 * activities), paged by page/limit, filtered by tcId (0 = all), newest first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.PostRoutes.inTc;
import static stubserver.StubServer.*;

class ContentRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/communityAnnouncement/listData", r -> list(page(inTc(st, "notices", "tc_id", r, "ca_id"), r)));
        s.on("app/publicServiceStation/getPublicServiceStation", r -> list(page(inTc(st, "publicServiceStations", "tcId", r, "ncId"), r)));
        s.on("app/ruleLawOnline/listData", r -> list(page(inTc(st, "laws", "tcId", r, "rloId"), r)));
        s.on("app/partyMemberGasStation/listData", r -> list(page(Store.newestFirst(st.all("partyStudies"), "pmgsId"), r)));
        s.on("app/conflictMediationRoom/listData", r -> list(page(inTc(st, "mediationRooms", "tcId", r, "cmrId"), r)));
        s.on("app/wisdomDomestic/listData", r -> list(page(inTc(st, "housekeeping", "tcId", r, "wdId"), r)));
        s.on("app/propertyDistribution/listData", r -> list(page(inTc(st, "propertyDistributions", "tcId", r, "pdId"), r)));
        s.on("app/onlineBusiness/listData", r -> {
            String tc = String.valueOf(r.integer("tcId", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Store.newestFirst(st.all("goods"), "obId")) {
                if (tc.equals("0") || ("," + Store.str(o, "tcIds") + ",").replace(" ", "").contains("," + tc + ",")) rows.add(o);
            }
            return list(page(rows, r));
        });
        s.on("app/handyService/getCultureResoureces", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : inTc(st, "cultureResources", "tcId", r, "tcl_id")) {
                if (Store.num(o, "type") == r.integer("type")) rows.add(o);
            }
            return list(page(rows, r));
        });
        s.on("app/integration/getActivities", r -> list(page(inTc(st, "activities", "tcId", r, "ta_activityId"), r)));
        // the app sends the activity id as tcId
        s.on("app/integration/getPeopleAndAivities", r -> {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject p : st.where("activityPeople", "ta_activityId", r.integer("tcId"))) {
                people.add(Store.obj("toId", Store.num(p, "toId"), "toName", Store.str(p, "toName"), "toPhoto", Store.str(p, "toPhoto")));
            }
            return list(people);
        });
        s.on("app/bulidScore/getByBulidLong", r -> list(page(inTc(st, "buildScores", "tcId", r, "tohId"), r)));
        s.on("app/partyMemberDatabase/getPartyMemberDatabase", r -> list(page(inTc(st, "partyMembers", "tcId", r, "toId"), r)));
        s.on("app/advice/getPartyBranch", r -> list(inTc(st, "partyBranches", "tcId", r, "pbId")));
        s.on("app/communityVote/listData", r -> list(votes(st, r, false)));
        s.on("app/communityVote/partyMemberlistData", r -> list(votes(st, r, true)));
        s.on("app/partyConstructionActivities/listData", r -> {
            int aacId = r.integer("aacId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : page(inTc(st, "partyActivities", "tcId", r, "pcaId"), r)) {
                JsonObject o = Store.copy(a);
                for (JsonObject j : st.where("partyActivitySigns", "pcaId", Store.num(a, "pcaId"))) {
                    if (Store.num(j, "aacId") == aacId) o.add("partyConstructionActivitiesStatistical", j);
                }
                rows.add(o);
            }
            return list(rows);
        });
    }

    /** One page of votes (party-only or not) with this aacId's own VoteStatistical rows. */
    private static List<JsonObject> votes(Store st, Req r, boolean party) {
        int aacId = r.integer("aacId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : inTc(st, "votes", "tc_id", r, "cv_id")) {
            JsonElement p = v.get("partyOnly");
            if ((p != null && p.getAsBoolean()) == party) rows.add(v);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : page(rows, r)) {
            JsonObject o = Store.copy(v);
            o.remove("partyOnly");
            JsonArray mine = new JsonArray();
            for (JsonObject vs : st.where("voteStatisticals", "cvId", Store.num(v, "cv_id"))) {
                if (Store.num(vs, "aacId") == aacId) mine.add(vs);
            }
            o.add("voteStatisticals", mine);
            out.add(o);
        }
        return out;
    }
}
