/*
 * Backend replacement: the car routes of the "我的车辆" screen (add / edit / remove a row of "cars",
 * CarLicense rows; toId = the caller's owner record in the community). The list is
 * app/license/getMyCarList in CarPayRoutes.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.*;

class CarRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("app/license/addCar", r -> {
            JsonObject a = AccountRoutes.user(st, r);
            if (a == null) return fail("账号不存在");
            int tcId = r.integer("tcId", 0);
            String number = r.need("strNumber", "请输入车牌号");
            JsonObject owner = null;
            for (JsonObject o : HouseRoutes.records(st, a)) {
                if (Store.num(o, "tcId") == tcId && Store.num(o, "examineState") == 2) owner = o;
            }
            if (owner == null) return fail("请先绑定该小区的房屋");
            if (st.get("cars", "strNumber", number) != null) return fail("该车牌已登记");
            st.insert("cars", "id", Store.obj("strNumber", number, "strColor", r.str("strColor"), "toId", Store.num(owner, "toId"),
                    "tcId", tcId, "carType", 1, "enableStatus", 1, "isLock", 0, "creatTime", Store.now()));
            return ok("添加成功");
        });
        s.on("app/license/editCar", r -> {
            JsonObject a = AccountRoutes.user(st, r);
            if (a == null) return fail("账号不存在");
            JsonObject car = mine(st, a, r.integer("carId"));
            String number = r.need("strNumber", "请输入车牌号");
            JsonObject same = st.get("cars", "strNumber", number);
            if (same != null && same != car) return fail("该车牌已登记");
            car.addProperty("strNumber", number);
            if (r.str("strColor") != null) car.addProperty("strColor", r.str("strColor"));
            car.addProperty("updateTime", Store.now());
            return ok("修改成功");
        });
        s.on("app/license/removeCar", r -> {
            JsonObject car = st.need("cars", "id", r.integer("carId"), "车辆不存在");
            st.remove("cars", car);
            return ok("删除成功");
        });
    }

    /** Car id of one of the account's owner records, else Fail. */
    private static JsonObject mine(Store st, JsonObject account, int carId) {
        JsonObject car = st.need("cars", "id", carId, "车辆不存在");
        for (JsonObject o : HouseRoutes.records(st, account)) if (Store.num(o, "toId") == Store.num(car, "toId")) return car;
        throw new Fail("车辆不存在");
    }
}
