/*
 * Backend replacement: account / auth routes (register, login, forgot and change password,
 * profile, real-name certification, face photo, agreement texts). Stands in for the SMS gateway:
 * codes are printed to the log and kept in "smsCodes" (GET /_stub/sms?phone= returns the latest).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

import static stubserver.StubServer.*;

/**
 * Each handler reads request fields through Req and answers with ok, fail or bean, working on rows
 * of the shared Store. Accounts are found by phone, and a successful login stores a fresh UUID
 * token on the account row, which user() later resolves from the token header; password reset and
 * password change clear that token. Registration and password reset check the code made by
 * sendCode through useCode, which throws Fail when no unused code of that purpose matches or when
 * it has expired. The login answer adds the communities of the account's owner rows, each once.
 * CarPayRoutes resolves its caller through user().
 */
class AccountRoutes implements StubServer.Routes {
    static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/aaccount/getSMS", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (byPhone(st, phone) != null) return fail("手机号已注册");
            sendCode(st, phone, "register");
            return ok("验证码已发送");
        });
        s.on("app/aaccount/getSMSForget", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (byPhone(st, phone) == null) return fail("账号不存在");
            sendCode(st, phone, "forget");
            return ok("验证码已发送");
        });
        s.on("app/aaccount/registerApp", r -> {
            String phone = r.need("aacPhone", "请输入手机号"), pw = r.need("aacPassword", "请输入密码");
            if (byPhone(st, phone) != null) return fail("手机号已注册");
            if (!pw.equals(r.str("aacPasswordConfirm"))) return fail("两次密码不一致");
            useCode(st, phone, "register", r.str("code"));
            st.insert("accounts", "id", Store.obj("phone", phone, "pwdHash", hash(pw), "token", "",
                    "isAuthentication", 0, "createTime", Store.now()));
            return ok("注册成功");
        });
        s.on("app/aaccount/loginAppData", r -> {
            JsonObject a = byPhone(st, r.need("aacPhone", "请输入账号"));
            if (a == null) return fail("账号不存在");
            if (!hash(r.need("aacPassword", "请输入密码")).equals(Store.str(a, "pwdHash"))) return fail("密码错误");
            a.addProperty("token", UUID.randomUUID().toString());
            JsonObject user = Store.copy(a);
            user.remove("pwdHash");
            user.remove("cardPositive");
            user.remove("cardBack");
            user.remove("createTime");
            JsonArray communitys = new JsonArray();
            for (JsonObject o : st.where("owners", "aacId", Store.num(a, "id"))) {
                JsonObject c = st.get("communities", "tcId", Store.num(o, "tcId"));
                if (c != null && !communitys.contains(c)) communitys.add(c);
            }
            user.add("communitys", communitys);
            return bean(user, "登录成功");
        });
        s.on("app/aaccount/forgetPassword", r -> {
            String phone = r.need("aacPhone", "请输入手机号"), pw = r.need("aacPasswordNew", "请输入新密码");
            JsonObject a = byPhone(st, phone);
            if (a == null) return fail("账号不存在");
            if (!pw.equals(r.str("aacPasswordConfirmNew"))) return fail("两次密码不一致");
            useCode(st, phone, "forget", r.str("code"));
            a.addProperty("pwdHash", hash(pw));
            a.addProperty("token", "");
            return ok("密码重置成功");
        });
        s.on("app/aaccount/editAppPwd", r -> {
            JsonObject a = byPhone(st, r.need("phone", "请输入手机号"));
            if (a == null) return fail("账号不存在");
            if (!hash(r.need("oldPsw", "请输入原密码")).equals(Store.str(a, "pwdHash"))) return fail("原密码错误");
            a.addProperty("pwdHash", hash(r.need("newPsw", "请输入新密码")));
            a.addProperty("token", "");
            return ok("密码修改成功");
        });
        s.on("app/aaccount/agreementAndPolicy", r -> {
            JsonObject ag = st.need("agreements", "type", r.integer("type"), "暂无内容");
            return ok(Store.str(ag, "content"));
        });
        s.on("app/owner/getById", r -> {
            JsonObject a = byPhone(st, r.need("loginName", "请先登录"));
            if (a == null) return fail("账号不存在");
            return bean(Store.obj("aacId", Store.num(a, "id"), "aacPhone", Store.str(a, "phone"), "aacName", Store.str(a, "toName"),
                    "aacCardNum", Store.str(a, "toCardNum"), "aacSex", Store.str(a, "toSex"), "aacPic", Store.str(a, "aacPic"),
                    "aacWorkUnits", Store.str(a, "aacWorkUnits"), "aacNative", Store.str(a, "aacNative"),
                    "aacEthnic", Store.str(a, "aacEthnic"), "aacPoliticalOutlook", Store.str(a, "aacPoliticalOutlook"),
                    "createTime", Store.str(a, "createTime")), "");
        });
        s.on("app/owner/addData", r -> {
            JsonObject a = user(st, r);
            if (a == null) return fail("账号不存在");
            a.addProperty("toName", r.need("aacName", "请输入姓名"));
            a.addProperty("toCardNum", r.need("aacCardNum", "请输入证件号"));
            for (String k : new String[]{"aacEthnic", "aacPoliticalOutlook", "aacPartyOrganization", "aacWorkUnits"}) {
                if (r.str(k) != null) a.addProperty(k, r.str(k));
            }
            String pic = s.saveUploads(r, "file");
            if (!pic.isEmpty()) a.addProperty("aacPic", pic);
            return ok("提交成功");
        });
        s.on("app/owner/certification", r -> {
            JsonObject a = byPhone(st, r.need("loginName", "请先登录"));
            if (a == null) return fail("账号不存在");
            if (r.files("positive").isEmpty() || r.files("back").isEmpty()) return fail("请上传身份证正反面照片");
            a.addProperty("cardPositive", s.saveUploads(r, "positive"));
            a.addProperty("cardBack", s.saveUploads(r, "back"));
            a.addProperty("isAuthentication", 2);
            return ok("认证成功");
        });
        s.on("app/owner/faceCollect", r -> {
            String phone = r.need("loginName", "请先登录");
            int tcId = r.integer("tcId", 0);
            if (byPhone(st, phone) == null) return fail("账号不存在");
            String url = s.saveUploads(r, "file");
            if (url.isEmpty()) return fail("请上传人脸照片");
            JsonObject f = faceOf(st, phone, tcId);
            if (f == null) f = st.insert("faces", "fcId", Store.obj("phone", phone, "tcId", tcId));
            f.addProperty("url", url);
            for (JsonObject o : st.where("owners", "toPhone", phone)) {
                if (tcId == 0 || Store.num(o, "tcId") == tcId) o.addProperty("toPhoto", url);
            }
            return ok("采集成功");
        });
        s.on("app/owner/faceCollectList", r -> {
            JsonObject f = faceOf(st, r.need("loginName", "请先登录"), r.integer("tcId", 0));
            return ok(f == null ? "" : Store.str(f, "url"));
        });
    }

    private static JsonObject faceOf(Store st, String phone, int tcId) {
        for (JsonObject f : st.where("faces", "phone", phone)) if (Store.num(f, "tcId") == tcId) return f;
        return null;
    }

    /** Makes and keeps a 6-digit code (5 minutes); the SMS gateway stand-in prints it. */
    private static void sendCode(Store st, String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.insert("smsCodes", "scId", Store.obj("phone", phone, "code", code, "purpose", purpose,
                "expire", System.currentTimeMillis() + CODE_MILLIS, "used", false));
        System.out.println("[stub] SMS to " + phone + " (" + purpose + "): " + code);
    }

    /** Consumes the latest unused, unexpired code of that purpose, else fails. */
    private static void useCode(Store st, String phone, String purpose, String code) {
        JsonObject last = null;
        for (JsonObject c : st.where("smsCodes", "phone", phone)) {
            if (purpose.equals(Store.str(c, "purpose")) && !c.get("used").getAsBoolean()) last = c;
        }
        if (last == null || code == null || !code.equals(Store.str(last, "code"))) throw new Fail("验证码错误");
        if (last.get("expire").getAsLong() < System.currentTimeMillis()) throw new Fail("验证码已过期");
        last.addProperty("used", true);
    }

    static String hash(String pw) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pw.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---- lookups shared with the other families ----
    static JsonObject byPhone(Store st, String phone) { return phone == null ? null : st.get("accounts", "phone", phone); }

    static JsonObject byId(Store st, int aacId) { return st.get("accounts", "id", aacId); }

    /** The caller: token header, then param aacId (non-zero), loginName, aacPhone or phone; null if none. */
    static JsonObject user(Store st, Req r) {
        String token = r.header("token");
        if (token != null && !token.isEmpty()) {
            JsonObject a = st.get("accounts", "token", token);
            if (a != null) return a;
        }
        if (r.integer("aacId", 0) != 0) return byId(st, r.integer("aacId"));
        for (String k : new String[]{"loginName", "aacPhone", "phone"}) if (r.has(k)) return byPhone(st, r.str(k));
        return null;
    }

    /** Display name of an account: toName, else its phone. */
    static String name(JsonObject a) {
        String n = Store.str(a, "toName");
        return n == null || n.isEmpty() ? Store.str(a, "phone") : n;
    }
}
