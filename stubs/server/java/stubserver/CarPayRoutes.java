/*
 * Backend replacement: car and payment routes. Cars ("cars", CarLicense rows, toId = owner record),
 * monthly rent ("carMonthlyRents"), open parking sessions ("parkingSessions") priced by the park's
 * norm ("carChargeTemporaryNorms"), property fees ("chargeStandards" + "favourableActivities").
 * Pay routes create a row in "orders" (state 0 unpaid; no payment callback exists) and answer
 * the order string in msg, for the billing stand-in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

/**
 * Handlers find the caller with AccountRoutes.user and the caller's cars through the owner records
 * from HouseRoutes.records. Parking fees come from fee() over whole minutes since the session's
 * creatTime: with freeParkTime 15, fixedTime 2 h at 5, and beyondMoney 2 per beyondTime 1 h, 200
 * minutes gives 5 plus 2 × 2 started hours = 9, before the maxSumMoney cap. The three pay routes
 * carMonthPay, zxbPay and propertyManagementFee each work out their amount, then order() stores
 * the row and returns its string. propertyPrice serves both the quote route, which drops amount,
 * and the fee route.
 */
class CarPayRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/license/getMyCarList", r -> {
            JsonObject a = AccountRoutes.user(st, r);
            if (a == null) return fail("账号不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : HouseRoutes.records(st, a)) out.addAll(st.where("cars", "toId", Store.num(o, "toId")));
            return list(out);
        });
        s.on("app/license/getMyCarMonth", r -> {
            JsonObject car = st.need("cars", "id", r.integer("id"), "车辆不存在");
            JsonObject rent = st.get("carMonthlyRents", "tcId", Store.num(car, "tcId"));
            return bean(Store.obj("carMonthlyRent", rent), "");
        });
        s.on("app/pay/carMonthPay", r -> {
            JsonObject a = AccountRoutes.user(st, r);
            int months = r.integer("numner");
            if (a == null) return fail("账号不存在");
            if (months <= 0) return fail("请选择缴费月数");
            JsonObject car = null;
            for (JsonObject o : HouseRoutes.records(st, a)) {
                for (JsonObject c : st.where("cars", "toId", Store.num(o, "toId"))) if (Store.eq(c, "strNumber", r.str("strNumber"))) car = c;
            }
            if (car == null) return fail("未找到该车辆");
            JsonObject rent = st.get("carMonthlyRents", "tcId", Store.num(car, "tcId"));
            if (rent == null) return fail("暂未配置收费标准");
            BigDecimal amount = rent.get("chargeMoney").getAsBigDecimal().multiply(BigDecimal.valueOf(months));
            return ok(order(st, a, Store.num(car, "tcId"), "车辆月租" + Store.str(car, "strNumber") + "×" + months + "个月", amount,
                    Store.obj("strNumber", Store.str(car, "strNumber"), "months", months)));
        });
        s.on("app/license/getFrendsCarPayMsg", r -> {
            JsonObject ps = openSession(st, r.need("strNumber", "请输入车牌号"), "strNumber");
            if (ps == null) return fail("未查询到该车辆");
            JsonObject park = st.get("carParks", "parkNum", Store.str(ps, "parkNum"));
            JsonObject norm = st.get("carChargeTemporaryNorms", "parkNum", Store.str(ps, "parkNum"));
            long minutes = minutes(ps);
            JsonObject record = Store.obj("strNumber", Store.str(ps, "strNumber"), "creatTime", Store.str(ps, "creatTime"),
                    "stopTime", minutes, "payMoney", fee(norm, minutes).toPlainString(), "onlyStr", Store.str(ps, "onlyStr"));
            return bean(Store.obj("carPayRecord", record, "carPark", park, "carChargeTemporaryNorm", norm), "");
        });
        s.on("app/pay/zxbPay", r -> {
            JsonObject a = AccountRoutes.user(st, r);
            if (a == null) return fail("账号不存在");
            JsonObject ps = openSession(st, r.need("onlyStr", "订单不存在"), "onlyStr");
            if (ps == null) return fail("该停车记录已结束");
            BigDecimal fee = fee(st.get("carChargeTemporaryNorms", "parkNum", Store.str(ps, "parkNum")), minutes(ps));
            if (fee.signum() <= 0) return fail("当前无需缴费");
            return ok(order(st, a, Store.num(ps, "tcId"), "临时停车费" + Store.str(ps, "strNumber"), fee,
                    Store.obj("onlyStr", Store.str(ps, "onlyStr"))));
        });
        s.on("/app/chargeStandard/chargeStandard", r -> {
            JsonObject p = propertyPrice(st, r.integer("tcId"), r.integer("thId"), r.integer("month"));
            p.remove("amount");
            return bean(p, "");
        });
        s.on("app/pay/propertyManagementFee", r -> {
            JsonObject a = AccountRoutes.user(st, r);
            if (a == null) return fail("账号不存在");
            int thId = r.integer("thId"), month = r.integer("month");
            if (HouseRoutes.approvedRecord(st, a, thId) == null) return fail("房屋未审核通过");
            JsonObject p = propertyPrice(st, r.integer("tcId"), thId, month);
            return ok(order(st, a, r.integer("tcId"), "物业费" + month + "个月", p.get("amount").getAsBigDecimal(),
                    Store.obj("tbId", r.integer("tbId"), "thId", thId, "months", month)));
        });
    }

    /** PropertyPayBean of a house for n months: sum of the standards × months less the activity. */
    private static JsonObject propertyPrice(Store st, int tcId, int thId, int months) {
        JsonObject h = st.get("houses", "thId", thId);
        if (h == null || Store.num(h, "tcId") != tcId) throw new Fail("房屋不存在");
        if (months <= 0) throw new Fail("请选择缴费月数");
        List<JsonObject> standards = st.where("chargeStandards", "tcId", tcId);
        if (standards.isEmpty()) throw new Fail("该小区暂未配置收费标准");
        BigDecimal monthly = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject c : standards) {
            monthly = monthly.add(new BigDecimal(Store.str(c, "quotaCharge")));
            list.add(c);
        }
        BigDecimal amount = monthly.multiply(BigDecimal.valueOf(months));
        JsonObject fa = st.get("favourableActivities", "tcId", tcId);
        if (fa != null && months >= Store.num(fa, "faSuchRequirements")) {
            if (Store.num(fa, "faReliefType") == 1) {
                amount = monthly.multiply(BigDecimal.valueOf(Math.max(0, months - Store.num(fa, "faNumber"))));
            } else if (Store.num(fa, "faReliefType") == 2) {
                amount = amount.multiply(BigDecimal.valueOf(Store.num(fa, "faNumber"))).divide(BigDecimal.TEN);
            }
        } else {
            fa = null;
        }
        amount = amount.setScale(2, RoundingMode.HALF_UP);
        return Store.obj("price", amount, "amount", amount, "managementFee", "每月" + monthly.setScale(2, RoundingMode.HALF_UP) + "元",
                "chargeStandard", list, "favourableActivity", fa);
    }

    private static JsonObject openSession(Store st, String value, String key) {
        for (JsonObject ps : st.where("parkingSessions", key, value)) if (Store.num(ps, "payState") == 0) return ps;
        return null;
    }

    private static long minutes(JsonObject ps) {
        try {
            long in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(ps, "creatTime")).getTime();
            return Math.max(0, (System.currentTimeMillis() - in) / 60000);
        } catch (Exception e) {
            throw new Fail("停车记录错误");
        }
    }

    /** Free minutes, then a fixed fee for the fixed hours, then beyondMoney per started beyondTime hours; capped. */
    static BigDecimal fee(JsonObject norm, long minutes) {
        if (norm == null) return BigDecimal.ZERO.setScale(2);
        if (minutes <= Store.num(norm, "freeParkTime")) return BigDecimal.ZERO.setScale(2);
        BigDecimal fee = norm.get("fixedMoney").getAsBigDecimal();
        long over = minutes - Store.num(norm, "fixedTime") * 60L, step = Math.max(1, Store.num(norm, "beyondTime")) * 60L;
        if (over > 0) fee = fee.add(norm.get("beyondMoney").getAsBigDecimal().multiply(BigDecimal.valueOf((over + step - 1) / step)));
        if (norm.has("maxSumMoney")) fee = fee.min(norm.get("maxSumMoney").getAsBigDecimal());
        return fee.setScale(2, RoundingMode.HALF_UP);
    }

    /** Stores an unpaid order and returns its order string (key=value&...). */
    private static String order(Store st, JsonObject a, int tcId, String subject, BigDecimal amount, JsonObject extra) throws Exception {
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (st.all("orders").size() + 1);
        JsonObject o = Store.obj("outTradeNo", tradeNo, "aacId", Store.num(a, "id"), "tcId", tcId, "subject", subject,
                "totalAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), "state", 0, "createTime", Store.now());
        for (String k : extra.keySet()) o.add(k, extra.get(k));
        st.insert("orders", "orderId", o);
        return "out_trade_no=" + tradeNo + "&subject=" + URLEncoder.encode(subject, "UTF-8")
                + "&total_amount=" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
