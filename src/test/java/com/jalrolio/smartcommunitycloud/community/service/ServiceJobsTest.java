/*
 * Drives the smart service hub and the life payment, delivery, housekeeping, goods and resource
 * screens under Robolectric, against the server started by `start()`. `hub` reaches the hub from
 * the main screen, and `row` and `tap` click list rows once they are laid out. The local `dump`
 * and `patch` call the server's `_stub` endpoints to read collections and change seeded records
 * before a screen loads. Most tests read an outcome three ways: from the views, from toasts and
 * from the stored records. Payment tests end on the cancel toast and expect an order with state 0.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The jobs of the smart service hub and the life payments, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        stop();
    }

    /** Main screen of the signed-in user, the community tab set to the given spinner row; its hub tile opens the hub. */
    private SmartServiceActivity hub(String phone, int community) {
        // The hub depends on the signed-in account: the second phone with spinner row 1 gets a
        // smaller menu set.
        signIn(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Spinner) main.findViewById(R.id.mSpComminity)).setSelection(community);
        // Selecting a spinner row only queues its listener, so `idle()` lets the community change
        // run before waiting.
        idle();
        // The hub tile is clicked only after the menu map has its `zhfw` key, since the hub builds
        // its tiles from those menus.
        await(() -> MyApplication.functionMap.containsKey("zhfw"));
        // Position 1 of the service list is the hub tile.
        click(row(main.findViewById(R.id.mRcvService), 1));
        return follow(main);
    }

    /** The laid-out row view of a list position. */
    private static View row(RecyclerView list, int position) {
        // `findViewHolderForAdapterPosition` returns null until the row has been laid out, so the
        // test scrolls to the row and polls for it.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the hub tile with the label; returns the intent it started (null if none). */
    private static Intent tap(SmartServiceActivity hub, String label) {
        // `items` is searched by name and its index is used as the adapter position, so this
        // relies on the tiles being shown in the same order as `items`.
        for (int i = 0; i < hub.items.size(); i++) {
            if (hub.items.get(i).getName().equals(label)) {
                click(row(hub.mRcvParty, i));
                // `getNextStartedActivity` removes the intent it returns, so tapping the same tile
                // again sees only the new start, and null means the tap started nothing.
                return shadowOf(hub).getNextStartedActivity();
            }
        }
        // A label missing from the hub fails the test instead of returning null, so null always
        // means the tile was found but started nothing.
        throw new AssertionError("no tile " + label);
    }

    /**
     * This method declared in the class shadows the statically imported `dump`, so calls in this
     * class post to `_stub/dump/<collection>` with no body and return its `list` array.
     */
    private static JsonArray dump(String collection) {
        return call("_stub/dump/" + collection, null).getAsJsonArray("list");
    }

    private static void patch(String collection, int id, String fields) {
        // `fields` is pasted in as raw object text and `id` is sent quoted. For example,
        // `patch("carMonthlyRents", 1, "{tcId:9}")` sends
        // `{collection:'carMonthlyRents',id:'1',fields:{tcId:9}}`, and the test fails unless
        // `success` is true.
        assertTrue(call("_stub/patch", "{collection:'" + collection + "',id:'" + id + "',fields:" + fields + "}").get("success").getAsBoolean());
    }

    @Test
    public void hubTilesFollowTheMenusAndOpenTheirScreens() {
        SmartServiceActivity hub = hub("13800000001", 0);
        // The first account's community (spinner row 0) shows 15 tiles in the hub.
        assertEquals(15, hub.mRcvParty.getAdapter().getItemCount());
        // Each row holds a tile label, the simple name of the screen it must start, and an
        // optional `key=value` int extra. For `"type=1"`, the test splits it into key `type` and
        // value 1 and reads the extra with default 0.
        String[][] screens = {
                {"生活缴费", "LifePayActivity", null}, {"商业配送", "PropertyDistributionACtivity", null},
                {"生活报修", "RepairServiceActivity", null}, {"家政服务", "SmartHousekeepingActivity", null},
                {"线上创业", "OnlineWorkActivity", null}, {"包裹查询", "PartyStudyListActivity", "flag=25"},
                {"文化资源", "ServiceTypeActivity", "type=1"}, {"社区医疗", "ServiceTypeActivity", "type=2"},
                {"社区教育", "ServiceTypeActivity", "type=3"}};
        for (String[] s : screens) {
            Intent intent = tap(hub, s[0]);
            // Matching on `"." + name` checks the class's simple name, so a longer class name that
            // happens to end with the same letters does not pass.
            assertTrue(s[0], intent.getComponent().getClassName().endsWith("." + s[1]));
            if (s[2] != null) {
                assertEquals(s[0], Integer.parseInt(s[2].split("=")[1]), intent.getIntExtra(s[2].split("=")[0], 0));
            }
        }
        String[][] pages = {{"智慧就业", "employment"}, {"康养中心", "recovery"}, {"医疗咨询", "medical"},
                {"教育服务", "education"}, {"在线家政", "homemaking"}};
        for (String[] p : pages) {
            Intent browser = tap(hub, p[0]);
            // Each web tile opens `BrowserActivity` with a fixed URL made from the base address
            // and the page slug.
            assertTrue(browser.getComponent().getClassName().endsWith(".BrowserActivity"));
            assertEquals("https://example.org/community/" + p[1], browser.getStringExtra("url"));
        }
        // Without the app installed, the tile starts nothing and shows the install prompt.
        assertNull(tap(hub, "市政服务"));
        assertEquals("请先安装“天府市民云APP”", toast());
        String other = "com.tfsmy.apps.android.tfsmy";
        PackageInfo info = new PackageInfo();
        info.packageName = other;
        // The package, a launcher activity and its MAIN/LAUNCHER intent filter are all registered,
        // so the package manager can resolve a launch intent for that package.
        shadowOf(hub.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(other, other + ".Main");
        shadowOf(hub.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(hub.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // Once the package can be launched, the same tile starts exactly that launcher component.
        assertEquals(launcher, tap(hub, "市政服务").getComponent());
    }

    @Test
    public void anotherCommunitysHubShowsOnlyItsMenus() {
        SmartServiceActivity hub = hub("13800000002", 1);
        // The second account's community shows only 3 tiles, and the household service tile is not
        // among them.
        assertEquals(3, hub.items.size());
        assertTrue(shows(hub, "包裹查询") && shows(hub, "生活报修") && shows(hub, "生活缴费"));
        assertFalse(shows(hub, "家政服务"));
    }

    private LifePayActivity lifePay() {
        signIn("13800000001", "123456");
        return Robolectric.buildActivity(LifePayActivity.class).setup().get();
    }

    @Test
    public void propertyFeeForTheChosenMonthsIsOrderedButStaysUnpaid() {
        LifePayActivity a = lifePay();
        // Fragment 0 of the pager is the property fee page.
        View page = a.fragments.get(0).getView();
        TextView money = page.findViewById(R.id.tv_money);
        // The page lists 120.00 + 30.00 = 150 per month. The first total is 1650.0 = 11 × 150, and
        // spinner row 1 gives 450.0 = 3 × 150, which matches the 3 months stored on the order.
        await(() -> "1650.0元".equals(money.getText().toString()));
        assertTrue(shows(page, "物业管理费:120.00;公共能耗费:30.00;减免月数：1个月"));
        assertTrue(shows(page.findViewById(R.id.sp_house), "1幢1单元101"));
        ((Spinner) page.findViewById(R.id.sp_time)).setSelection(1);
        await(() -> "450.0元".equals(money.getText().toString()));
        click(page.findViewById(R.id.btn_pay));
        // The payment is cancelled, so the order exists but keeps `state` 0. The stored amount
        // uses two decimals, while the page shows one.
        await(() -> "支付取消".equals(toast()));
        JsonObject order = dump("orders").get(0).getAsJsonObject();
        assertEquals("450.00", order.get("totalAmount").getAsString());
        assertEquals(3, order.get("months").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
    }

    @Test
    public void monthlyCarRentOfTheUsersCarIsOrderedButStaysUnpaid() {
        // This gives the first account a second car with a different `tcId`, for use by the car
        // spinner further down.
        server.store.insert("cars", "id", Store.obj("strNumber", "浙A67890", "toId", 1, "tcId", 2));
        LifePayActivity a = lifePay();
        click(a.mCtvMonthCar);
        assertEquals(1, a.mViewPager.getCurrentItem());
        // Tapping the month-car tab both switches the pager to page 1 and colours the tab with
        // `blue_app`.
        assertEquals(a.getResources().getColor(R.color.blue_app), a.mCtvMonthCar.getCurrentTextColor());
        View page = a.fragments.get(1).getView();
        TextView money = page.findViewById(R.id.tv_money);
        // The page opens on the first car and the underground rent. Spinner row 1 brings the total
        // from 1806.00 to 451.5 (1806 = 4 × 451.5), and the order stores it as 451.50 with that
        // car's plate.
        await(() -> "1806.00元".equals(money.getText().toString()));
        assertTrue(shows(page, "浙A12345") && shows(page, "地下车位月租"));
        ((Spinner) page.findViewById(R.id.sp_time)).setSelection(1);
        await(() -> "451.5元".equals(money.getText().toString()));
        click(page.findViewById(R.id.btn_pay));
        await(() -> "支付取消".equals(toast()));
        JsonObject order = dump("orders").get(0).getAsJsonObject();
        assertEquals("451.50", order.get("totalAmount").getAsString());
        assertEquals("浙A12345", order.get("strNumber").getAsString());
        ((Spinner) page.findViewById(R.id.sp_car)).setSelection(1);
        // Car spinner row 1 switches to the other car, which shows the surface rent and 300.00.
        await(() -> "300.00元".equals(money.getText().toString()) && shows(page, "地面车位月租"));
    }

    @Test
    public void visitorParkingFeeByPlateIsOrderedButStaysUnpaid() {
        LifePayActivity a = lifePay();
        click(a.mCtvVisitor);
        View page = a.fragments.get(2).getView();
        click(page.findViewById(R.id.btn_pay));
        // Paying before any successful query is refused by a toast, without a request.
        assertEquals("请先查询车辆订单信息", toast());
        ((EditText) page.findViewById(R.id.edt_car_num)).setText("浙B00000");
        click(page.findViewById(R.id.btn_query));
        await(() -> "未查询到该车辆".equals(toast()));
        ((EditText) page.findViewById(R.id.edt_car_num)).setText(" 浙A88888 ");
        click(page.findViewById(R.id.btn_query));
        TextView money = page.findViewById(R.id.tv_money);
        await(() -> "50.00元".equals(money.getText().toString()));
        // The result shows the car park, the entry time and a 15-minute free period, and the order
        // is stored with the session's `onlyStr` and 50.00.
        assertTrue(shows(page, "阳光花园地下停车场") && shows(page, "2024-05-01 08:00:00") && shows(page, "免费停车时长15分钟"));
        click(page.findViewById(R.id.btn_pay));
        await(() -> "支付取消".equals(toast()));
        JsonObject order = dump("orders").get(0).getAsJsonObject();
        assertEquals("P001202405010800001", order.get("onlyStr").getAsString());
        assertEquals("50.00", order.get("totalAmount").getAsString());
    }

    @Test
    public void nothingToPayIsNotOrdered() {
        // Pointing the rent at `tcId` 9 leaves it with no configured charge, so the car page shows
        // the not-configured text and 0.0.
        patch("carMonthlyRents", 1, "{tcId:9}");
        // Setting the session's entry time to now keeps it inside the free period, so the visitor
        // fee comes out as 0.00.
        patch("parkingSessions", 1, "{creatTime:'" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "'}");
        LifePayActivity a = lifePay();
        click(a.mCtvMonthCar);
        View car = a.fragments.get(1).getView();
        await(() -> shows(car, "暂未配置收费标准") && shows(car, "0.0元"));
        click(car.findViewById(R.id.btn_pay));
        assertEquals("当前应交金额为0，无须支付", toast());
        click(a.mCtvVisitor);
        View visitor = a.fragments.get(2).getView();
        ((EditText) visitor.findViewById(R.id.edt_car_num)).setText("浙A88888");
        click(visitor.findViewById(R.id.btn_query));
        await(() -> shows(visitor, "0.00元"));
        click(visitor.findViewById(R.id.btn_pay));
        assertEquals("当前应交金额为0，无须支付", toast());
        // Both zero-amount payments are refused before an order is made, so the collection stays
        // empty.
        assertEquals(0, dump("orders").size());
    }

    @Test
    public void deliveryStaffListDialsTheOneTapped() {
        signIn("13800000001", "123456");
        PropertyDistributionACtivity a = Robolectric.buildActivity(PropertyDistributionACtivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcv_property);
        // The test waits for all 3 staff records and for at least one laid-out row before
        // clicking.
        await(() -> a.distributionList.size() == 3 && list.getChildCount() > 0);
        assertTrue(shows(list, "秩序维护部（门岗）"));
        click(row(list, 0));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + a.distributionList.get(0).getPdPhone(), dial.getDataString());
    }

    @Test
    public void housekeepingPagesAndShowsTheDetailWithPhotos() {
        signIn("13800000001", "123456");
        // The `&&` separator puts two photo names in one field, so the detail shows 2 photos.
        patch("housekeeping", 2, "{wdPhoto:'p1.png&&p2.png'}");
        SmartHousekeepingActivity a = Robolectric.buildActivity(SmartHousekeepingActivity.class).setup().get();
        XRecyclerView list = a.findViewById(R.id.rcv_house_keeping);
        // After the first load the list holds 4 records and `page` is already 2.
        await(() -> a.housekeepingList.size() == 4 && a.page == 2);
        // The list is scrolled twice, with an idle between, to reach the end and trigger loading
        // more. `page` stays 2 once the end marker shows.
        list.scrollBy(0, 5000);
        idle();
        list.scrollBy(0, 5000);
        await(() -> shows(list, "没有更多了"));
        assertEquals(2, a.page);
        click(row(list, 2));
        HouseKeepingDetailActivity detail = follow(a);
        assertTrue(shows(detail, "安心月嫂") && shows(detail, "文三路120号"));
        RecyclerView photos = detail.findViewById(R.id.rcv_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        click(row(photos, 1));
        // Clicking the second photo opens the large picture view with that photo's name as
        // `picPath`.
        assertEquals("p2.png", shadowOf(detail).getNextStartedActivity().getStringExtra("picPath"));
    }

    @Test
    public void onlineGoodsGridOpensTheDetailWithItsBanner() {
        signIn("13800000001", "123456");
        // Only the first and third picture fields are set, and the detail ends up with 2 banner
        // pictures, the first being `g1.png`.
        patch("goods", 2, "{obPictureOne:'g1.png',obPictureThree:'g3.png'}");
        OnlineWorkActivity a = Robolectric.buildActivity(OnlineWorkActivity.class).setup().get();
        XRecyclerView list = a.findViewById(R.id.rcv_goods);
        await(() -> a.businessList.size() > 0);
        int i = 0;
        while (a.businessList.get(i).getObId() != 2) i++;
        click(row(list, i));
        GoodsDetailActivity detail = follow(a);
        assertTrue(shows(detail, "西湖龙井（明前）") && shows(detail, "¥298.00") && shows(detail, "茶酒"));
        assertEquals(2, detail.pictures.size());
        // The banner's first child is a `ViewPager`, and clicking its first page opens
        // `LargePicActivity` for the first picture.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((android.view.ViewGroup) detail.mBanner).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent large = shadowOf(detail).getNextStartedActivity();
        assertEquals(LargePicActivity.class.getName(), large.getComponent().getClassName());
        assertEquals("g1.png", large.getStringExtra("picPath"));
    }

    @Test
    public void cultureMedicalAndEducationListsOpenTheirDetails() {
        signIn("13800000001", "123456");
        String[] titles = {"文化资源详情", "社区医疗详情", "社区教育详情"};
        // The `type` extra (1 to 3) picks the list, and the detail title is checked against
        // `titles[type - 1]`.
        for (int type = 1; type <= 3; type++) {
            ServiceTypeActivity a = Robolectric.buildActivity(ServiceTypeActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            XRecyclerView list = a.findViewById(R.id.rcv_res);
            await(() -> a.resourceList.size() > 0);
            for (int i = 0; i < a.resourceList.size(); i++) {
                assertTrue(shows(list, a.resourceList.get(i).getTcl_name()));
            }
            click(row(list, 0));
            ServiceDetailActivity detail = follow(a);
            assertEquals(titles[type - 1], ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(shows(detail, a.resourceList.get(0).getTcl_site()));
        }
    }
}
