/*
 * Backend replacement: visitor routes ("visits"). Each visit gets a pass code and a served PNG
 * at /files/qr/{viId}.png showing it as a 25x25 grid of the code's SHA-256 bits (javax.imageio).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import static stubserver.StubServer.*;

/**
 * Registers three visit routes: adding a visit stores it with a random pass code and a PNG grid of
 * that code's SHA-256 bits, listing returns one phone's visits newest first (filtered by tcId
 * unless it is 0), and lookup fetches one visit by viId. Every reply passes through visit(), which
 * drops the pass code, owner phone, creation time and explanation.
 */
class VisitorRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/appVisit/addVisit", r -> {
            JsonObject a = AccountRoutes.byPhone(st, r.need("loginName", "请先登录"));
            if (a == null) return fail("账号不存在");
            String name = r.need("viName", "请输入访客姓名");
            JsonObject h = st.get("houses", "thId", r.integer("thId", 0));
            if (h == null) return fail("请选择房屋");
            JsonObject v = DirectoryRoutes.house(st, h);
            v.remove("thActualFloor");
            v.addProperty("viName", name);
            v.addProperty("viGender", r.integer("viGender", 0));
            v.addProperty("viVisitTime", r.need("viVisitTime", "请选择来访时间"));
            v.addProperty("viLeaveTime", r.need("viLeaveTime", "请选择离开时间"));
            v.addProperty("viVisitExplain", r.str("viVisitExplain"));
            v.addProperty("viCollectPhotoUrl", s.saveUploads(r, "file"));
            v.addProperty("loginName", Store.str(a, "phone"));
            v.addProperty("passCode", UUID.randomUUID().toString().replace("-", ""));
            v.addProperty("createTime", Store.now());
            v = st.insert("visits", "viId", v);
            v.addProperty("viQrCodeUrl", s.saveFile(r, "qr/" + Store.num(v, "viId") + ".png", png(Store.str(v, "passCode"))));
            return bean(visit(v), "登记成功");
        });
        s.on("app/appVisit/listAfterVisitData", r -> {
            String phone = r.need("loginName", "请先登录");
            int tcId = r.integer("tcId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : Store.newestFirst(st.where("visits", "loginName", phone), "viId")) {
                if (tcId == 0 || Store.num(v, "tcId") == tcId) out.add(visit(v));
            }
            return list(out);
        });
        s.on("app/appVisit/getOneById", r -> bean(visit(st.need("visits", "viId", r.integer("viId"), "记录不存在")), ""));
    }

    /** A visit as AppVisit (the pass code and owner phone stay on the server). */
    private static JsonObject visit(JsonObject v) {
        JsonObject o = Store.copy(v);
        o.remove("passCode");
        o.remove("loginName");
        o.remove("createTime");
        o.remove("viVisitExplain");
        return o;
    }

    /** A 25x25 black/white grid (8 px cells, 4-cell margin) of the code's hash bits. */
    static byte[] png(String code) throws Exception {
        byte[] bits = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
        int n = 25, cell = 8, size = (n + 8) * cell;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < n * n; i++) {
            int bit = i % (bits.length * 8);
            if (((bits[bit / 8] >> (bit % 8)) & 1) == 0) continue;
            int cx = (i % n + 4) * cell, cy = (i / n + 4) * cell;
            for (int y = 0; y < cell; y++) for (int x = 0; x < cell; x++) img.setRGB(cx + x, cy + y, 0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
