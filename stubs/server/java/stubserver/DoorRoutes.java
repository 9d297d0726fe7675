/*
 * Backend replacement: door routes (device list, one-key open with a log in "doorLogs",
 * privilege passwords in "privilegePasswords": a new 6-digit code per request, valid 30 minutes).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

class DoorRoutes implements StubServer.Routes {
    static final int PASSWORD_MINUTES = 30;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/openDoor/listData", r -> {
            String category = r.str("actCategory");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.where("devices", "tcId", r.integer("tcId"))) {
                if (category != null && !category.isEmpty() && !Store.eq(d, "actCategory", category)) continue;
                JsonObject o = Store.copy(d);
                o.addProperty("tcName", DirectoryRoutes.tcName(st, Store.num(d, "tcId")));
                out.add(o);
            }
            return list(out);
        });
        s.on("app/openDoor/oneOpenDoor", r -> {
            JsonObject a = AccountRoutes.byPhone(st, r.need("loginName", "请先登录"));
            JsonObject d = st.need("devices", "actId", r.need("actId", "请选择门禁"), "门禁设备不存在");
            boolean allowed = false;
            if (a != null) {
                for (JsonObject o : HouseRoutes.records(st, a)) {
                    if (Store.num(o, "examineState") == 2 && Store.num(o, "tcId") == Store.num(d, "tcId")) allowed = true;
                }
            }
            if (!allowed) return fail("无开门权限");
            st.insert("doorLogs", "dlId", Store.obj("actId", Store.str(d, "actId"), "aacId", Store.num(a, "id"),
                    "phone", Store.str(a, "phone"), "openTime", Store.now()));
            return ok("开门成功");
        });
        s.on("app/openDoor/getPrivilegePassword", r -> {
            JsonObject d = st.need("devices", "actId", r.need("actId", "请选择门禁"), "门禁设备不存在");
            JsonObject pp = st.get("privilegePasswords", "actId", Store.str(d, "actId"));
            if (pp == null) pp = st.insert("privilegePasswords", "ppId", Store.obj("actId", Store.str(d, "actId")));
            if (pp.has("ppPasswordNew")) pp.add("ppPasswordOld", pp.get("ppPasswordNew"));
            pp.addProperty("ppPasswordNew", String.format("%06d", RANDOM.nextInt(1000000)));
            pp.addProperty("expire", System.currentTimeMillis() + PASSWORD_MINUTES * 60_000L);
            JsonObject out = Store.copy(pp);
            out.remove("expire");
            return bean(out, "密码有效期" + PASSWORD_MINUTES + "分钟");
        });
    }
}
