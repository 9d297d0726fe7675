/*
 * Backend replacement: camera-cloud routes of the video intercom (cloud.zenvenix.config.ApiUrls): the
 * camera account behind the OAuth token that getHK_AUTH_CODE hands out ("ezAccounts"), the call state of
 * each door station ("intercoms": idle -> ring -> onCall -> idle), the call signals answer / hangUp /
 * reject, and PTZ start/stop. Replies have the cloud's shape {code, message, data} (PTZ: {code "200", msg}).
 * Stub-only: POST _stub/intercom/call {deviceSerial, thId} makes a door station ring a house and answers
 * with the push message the cloud sends the app (bean).
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.*;

class IntercomRoutes implements StubServer.Routes {
    static final String IDLE = "idle", RING = "ring", ON_CALL = "onCall";

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("cloud/ezAccountInfo", r -> {
            JsonObject account = account(st, r);
            if (account == null) return reply(401, "授权令牌无效", null);
            return reply(200, "操作成功", Store.obj("token", Store.str(account, "accessToken"), "appKey", Store.str(account, "appKey")));
        });
        s.on("cloud/intercom/callStatus", r -> {
            if (account(st, r) == null) return reply(401, "授权令牌无效", null);
            JsonObject station = st.get("intercoms", "deviceSerial", r.str("deviceSerial"));
            if (station == null) return reply(404, "设备不存在", null);
            return reply(200, "操作成功", Store.obj("callStatus", Store.str(station, "callStatus")));
        });
        s.on("cloud/intercom/callSignal", r -> {
            if (account(st, r) == null) return reply(401, "授权令牌无效", null);
            JsonObject station = st.get("intercoms", "deviceSerial", r.str("deviceSerial"));
            if (station == null) return reply(404, "设备不存在", null);
            String status = Store.str(station, "callStatus"), cmd = r.str("cmdType");
            if ("answer".equals(cmd)) {
                if (!RING.equals(status)) return reply(409, ON_CALL.equals(status) ? "设备正在通话中" : "当前没有来电", null);
                station.addProperty("callStatus", ON_CALL);
            } else if ("reject".equals(cmd)) {
                // an unanswered call ends; a call someone has answered goes on
                if (ON_CALL.equals(status)) return reply(409, "设备正在通话中", null);
                station.addProperty("callStatus", IDLE);
            } else if ("hangUp".equals(cmd)) {
                if (RING.equals(status)) return reply(409, "通话未接通", null);
                station.addProperty("callStatus", IDLE);
            } else {
                return reply(400, "不支持的信令: " + cmd, null);
            }
            station.addProperty("lastSignal", cmd);
            return reply(200, "操作成功", null);
        });
        s.on("cloud/ptz/start", r -> ptz(st, r, true));
        s.on("cloud/ptz/stop", r -> ptz(st, r, false));
        s.on("_stub/intercom/call", r -> {
            JsonObject station = st.need("intercoms", "deviceSerial", r.need("deviceSerial", "缺少deviceSerial"), "设备不存在");
            JsonObject house = st.need("houses", "thId", r.need("thId", "缺少thId"), "房屋不存在");
            if (!IDLE.equals(Store.str(station, "callStatus"))) return fail("设备正在通话中");
            station.addProperty("callStatus", RING);
            JsonObject data = Store.obj("actId", Store.str(station, "actId"), "roomNumber", Store.str(house, "thSerialNum"),
                    "periodNumber", Store.str(station, "periodNumber"), "buildingNumber", Store.str(station, "buildingNumber"),
                    "unitNumber", Store.str(station, "unitNumber"), "floorNumber", Store.str(house, "thActualFloor"),
                    "unitType", Store.str(station, "unitType"), "devIndex", Store.str(station, "devIndex"));
            JsonObject push = Store.obj("deviceSerial", Store.str(station, "deviceSerial"), "channelNo", Store.num(station, "channelNo"),
                    "actId", Store.str(station, "actId"), "address", Store.str(station, "address"));
            push.add("data", data);
            return bean(push, "呼叫中");
        });
    }

    /** The camera account whose OAuth token is in "Authorization: bearer <token>", or null. */
    private static JsonObject account(Store st, Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.toLowerCase().startsWith("bearer ")) return null;
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : st.get("ezAccounts", "oauthToken", token);
    }

    private static JsonObject ptz(Store st, Req r, boolean start) {
        String token = r.str("accessToken");
        if (token == null || token.isEmpty() || st.get("ezAccounts", "accessToken", token) == null) return ptzReply("10002", "accessToken无效");
        JsonObject station = st.get("intercoms", "deviceSerial", r.str("deviceSerial"));
        if (station == null) return ptzReply("20002", "设备不存在");
        if (start) {
            station.addProperty("ptzDirection", r.integer("direction"));
            station.addProperty("ptzSpeed", r.integer("speed", 1));
        } else {
            station.remove("ptzDirection");
            station.remove("ptzSpeed");
        }
        return ptzReply("200", "操作成功");
    }

    private static JsonObject reply(int code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject ptzReply(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
