/*
 * Backend replacement: door-reader SDK routes called by app.api.ApiRequests (not the {success,msg}
 * shape: replies are {code, msg[, data]}, code 0 = done). appUserSdk/login checks the account against
 * "accounts" and appId/appSecret against "sdkApps", and issues an access token kept in "sdkTokens";
 * appBluetoothSdk/addEventLog takes a JSON array of event logs for a known token into "eventLogs".
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.UUID;

class DoorSdkRoutes implements StubServer.Routes {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("appUserSdk/login", r -> {
            String account = r.str("account");
            JsonObject a = AccountRoutes.byPhone(st, account);
            if (a == null) a = st.get("accounts", "id", account);
            if (a == null) return reply(1, "账号不存在");
            JsonObject app = st.get("sdkApps", "appId", r.str("appId"));
            if (app == null || !Store.eq(app, "appSecret", r.str("appSecret"))) return reply(1, "appId或appSecret错误");
            JsonObject t = st.insert("sdkTokens", "id", Store.obj("accessToken", UUID.randomUUID().toString(),
                    "aacId", Store.num(a, "id"), "appId", r.str("appId"), "accountType", r.str("accountType"),
                    "accSipVoipAccount", Store.str(a, "phone"),
                    "accSipVoipPwd", String.format("%06d", RANDOM.nextInt(1000000)), "createTime", Store.now()));
            JsonObject out = reply(0, "登录成功");
            out.add("data", Store.obj("accessToken", Store.str(t, "accessToken"),
                    "accSipVoipAccount", Store.str(t, "accSipVoipAccount"), "accSipVoipPwd", Store.str(t, "accSipVoipPwd")));
            return out;
        });
        s.on("appBluetoothSdk/addEventLog", r -> {
            JsonObject t = st.get("sdkTokens", "accessToken", r.str("accessToken"));
            if (t == null) return reply(1, "accessToken无效");
            JsonElement body;
            try {
                body = JsonParser.parseString(r.body);
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null || !body.isJsonArray()) return reply(2, "数据格式错误");
            for (JsonElement e : body.getAsJsonArray()) {
                if (!e.isJsonObject()) return reply(2, "数据格式错误");
            }
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("aacId", Store.num(t, "aacId"));
                row.addProperty("createTime", Store.now());
                st.insert("eventLogs", "id", row);
            }
            return reply(0, "上传成功");
        });
    }

    private static JsonObject reply(int code, String msg) {
        return Store.obj("code", code, "msg", msg);
    }
}
