/*
 * Drives the Community tab's jobs end to end through the real activities against the stub server,
 * then reads its store to check what was saved. Each test signs in the same account first. Screens
 * are built with Robolectric, and their results are handed back by hand with receiveResult where
 * one screen starts another. The static helpers text, confirm, row, rows and find are shared with
 * CommunityRulesTest through a static import. bleDoor puts a fake nearby device in BleManager, and
 * tearDown empties that list again.
 */
package com.jalrolio.smartcommunitycloud.community;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.JsonObject;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jalrolio.smartcommunitycloud.bean.Community;
import com.jalrolio.smartcommunitycloud.infomation.MyHouseListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

/** The Community tab's jobs, through the real screens and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    @Before
    public void setUp() {
        start();
        signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BleManager.getInstance().setNearbyDevices();
        stop();
    }

    /**
     * Throws ClassCastException when the view is not a TextView.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * The latest dialog must be a MaterialDialog. The idle lets the work started by the positive
     * click run before the caller asserts.
     */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** The list row that shows the given text. */
    static View row(RecyclerView list, String part) {
        // Only laid-out children are scanned, so a row scrolled out of the RecyclerView is not
        // found and the AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), part)) return list.getChildAt(i);
        throw new AssertionError("no row " + part);
    }

    static List<JsonObject> rows(String coll, String key, Object value) {
        return server.store.where(coll, key, value);
    }

    @Test
    public void chooseCommunitySwitchesTheCommunityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mImgAdd));
        ChooseCommunityActivity choose = follow(main);
        assertEquals("选择小区", text(choose.findViewById(R.id.tv_title)));
        assertEquals("浙江省/杭州市/西湖区", text(choose.findViewById(R.id.tv_address)));
        Spinner community = choose.findViewById(R.id.sp_community);
        // The spinner fills asynchronously. Index 1 is the second community, which commit turns
        // into communityId 2 and the tab's "翠苑小区".
        await(() -> community.getCount() == 2);
        community.setSelection(1);
        idle();
        click(choose.findViewById(R.id.tv_commit));
        assertTrue(choose.isFinishing());
        assertEquals(2, MyApplication.communityId);
        Spinner tab = main.findViewById(R.id.mSpComminity);
        assertEquals("翠苑小区", ((Community) tab.getSelectedItem()).getTcName());
    }

    @Test
    public void bindHouseIsStoredAndListedUnderMyHouses() throws Exception {
        MyHouseListActivity houses = Robolectric.buildActivity(MyHouseListActivity.class).setup().get();
        click(houses.findViewById(R.id.img_add));
        Intent request = shadowOf(houses).getNextStartedActivity();
        ChooseCommunityActivity bind = Robolectric.buildActivity(ChooseCommunityActivity.class, request).setup().get();
        assertEquals("绑定房屋", text(bind.findViewById(R.id.tv_title)));
        assertEquals("张三", text(bind.findViewById(R.id.edt_name)));
        Spinner build = bind.findViewById(R.id.sp_build), house = bind.findViewById(R.id.sp_house);
        // The building spinner holds three entries and, once building 1 is picked, the house
        // spinner holds four. House index 2 is stored below as the owner row with thId 2.
        await(() -> build.getCount() == 3);
        build.setSelection(1);
        await(() -> house.getCount() == 4);
        house.setSelection(2);
        idle();
        click(bind.findViewById(R.id.btn_face));
        // A real 40×40 JPEG is written so the face upload has a readable file. It is returned as
        // the result, with request code 17, of the activity that btn_face started.
        File face = File.createTempFile("face", ".jpg");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", face);
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivity(), 17, new Intent().putExtra("image_path", face.getPath()));
        click(bind.findViewById(R.id.img_add_car));
        RecyclerView cars = bind.findViewById(R.id.rcv_car);
        await(() -> cars.getChildCount() == 1);
        idle();
        type(cars.getChildAt(0).findViewById(R.id.edt_car), "浙A88888");
        click(bind.findViewById(R.id.tv_commit));
        confirm();
        await(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // No colour was chosen for the car, so the stored "蓝色" is the form's default. The car row
        // carries the same toId as the new owner row, which ties the two together.
        JsonObject owner = rows("owners", "thId", 2).get(0);
        assertEquals(1, Store.num(owner, "aacId"));
        assertTrue(Store.str(owner, "toPhoto").startsWith(server.root() + "files/"));
        assertEquals("蓝色", Store.str(rows("cars", "strNumber", "浙A88888").get(0), "strColor"));
        assertEquals(Store.num(owner, "toId"), Store.num(rows("cars", "strNumber", "浙A88888").get(0), "toId"));
        // Passes the bind screen's result back to the house list under the original request, which
        // makes the list reload until house "102" shows.
        shadowOf(houses).receiveResult(request, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        RecyclerView list = houses.findViewById(R.id.rcv_house);
        await(() -> shows(list, "102"));
    }

    @Test
    public void remoteOpenFiltersByTypeAndShowsTheServersMessage() {
        OneKeyOpenDoorActivity door = Robolectric.buildActivity(OneKeyOpenDoorActivity.class).setup().get();
        RecyclerView list = door.findViewById(R.id.mRcvDevice);
        // Three devices load first. Type index 1 leaves one, and the door log is checked with the
        // string actId "1".
        await(() -> list.getChildCount() == 3);
        ((Spinner) door.findViewById(R.id.mSpType)).setSelection(1);
        await(() -> list.getChildCount() == 1);
        click(row(list, "阳光花园-阳光花园东门").findViewById(R.id.mTvOpen));
        confirm();
        await(() -> "开门成功".equals(toast()));
        assertEquals(1, rows("doorLogs", "actId", "1").size());
    }

    @Test
    public void passwordOpenShowsTheSixDigits() {
        PswOpenDoorActivity psw = Robolectric.buildActivity(PswOpenDoorActivity.class).setup().get();
        // Waiting for the sixth digit makes sure all six boxes are filled before they are joined
        // and compared with the stored ppPasswordNew.
        await(() -> text(psw.findViewById(R.id.tvPsw6)).length() == 1);
        String code = Store.str(server.store.get("privilegePasswords", "actId", "1"), "ppPasswordNew");
        int[] ids = {R.id.tvPsw1, R.id.tvPsw2, R.id.tvPsw3, R.id.tvPsw4, R.id.tvPsw5, R.id.tvPsw6};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(text(psw.findViewById(id)));
        assertEquals(code, shown.toString());
        assertEquals("密码有效期30分钟", text(psw.findViewById(R.id.tvError)));
    }

    @Test
    public void visitorIsAddedListedAndOpensItsDetail() {
        VisitorListActivity visitors = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        click(visitors.findViewById(R.id.img_add));
        Intent request = shadowOf(visitors).getNextStartedActivity();
        VisitorAddActivity add = Robolectric.buildActivity(VisitorAddActivity.class, request).setup().get();
        await(() -> ((Spinner) add.findViewById(R.id.sp_house)).getCount() == 1);
        type(add.findViewById(R.id.edt_name), "王五");
        ((RadioButton) ((RadioGroup) add.findViewById(R.id.rg_sex)).getChildAt(1)).setChecked(true);
        // Both time fields open a picker dialog whose "确定" button is found by its text. A
        // non-empty field afterwards shows that the pick was applied.
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            click(add.findViewById(id));
            View sure = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            sure.performClick();
            idle();
            assertTrue(text(add.findViewById(id)).length() > 0);
        }
        type(add.findViewById(R.id.edt_reason), "送快递");
        click(add.findViewById(R.id.btn_commit));
        await(() -> "访客二维码".equals(text(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView())));
        confirm();
        assertTrue(add.isFinishing());
        JsonObject visit = rows("visits", "viName", "王五").get(0);
        assertEquals(1, Store.num(visit, "viGender"));
        assertEquals(1, Store.num(visit, "thId"));
        // The visitor screen gets no result data, only the add screen's result code, and still
        // reloads its list.
        shadowOf(visitors).receiveResult(request, shadowOf(add).getResultCode(), null);
        RecyclerView list = visitors.findViewById(R.id.rcv_visitor);
        await(() -> shows(list, "王五"));
        row(list, "王五").performClick();
        VisitorDetailActivity detail = follow(visitors);
        assertEquals("王五", text(detail.findViewById(R.id.tv_name)));
        assertEquals("阳光花园1幢1单元101", text(detail.findViewById(R.id.tv_house)));
    }

    /**
     * Depth-first search in child order. The first TextView whose whole text equals the label
     * wins, and null is returned when none matches.
     */
    static View find(View root, String label) {
        if (root instanceof TextView && label.equals(text(root))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void myCarAddsEditsAndRemovesACar() {
        MyCarActivity screen = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcv_car);
        await(() -> shows(list, "浙A12345"));
        click(screen.findViewById(R.id.img_add));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.edt_car_number)).setText("浙A66666");
        confirm();
        await(() -> shows(list, "浙A66666"));
        // A newly added car is stored against toId 1.
        assertEquals(1, Store.num(rows("cars", "strNumber", "浙A66666").get(0), "toId"));

        row(list, "浙A66666").findViewById(R.id.tv_edit).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("浙A66666", text(dialog.getCustomView().findViewById(R.id.edt_car_number)));
        ((EditText) dialog.getCustomView().findViewById(R.id.edt_car_number)).setText("浙A77777");
        ((Spinner) dialog.getCustomView().findViewById(R.id.sp_car_color)).setSelection(3);
        confirm();
        await(() -> shows(list, "浙A77777"));
        assertEquals("黑色", Store.str(rows("cars", "strNumber", "浙A77777").get(0), "strColor"));

        row(list, "浙A77777").findViewById(R.id.tv_delete).performClick();
        confirm();
        await(() -> !shows(list, "浙A77777"));
        assertTrue(rows("cars", "strNumber", "浙A77777").isEmpty());
        assertEquals("删除成功", toast());
    }

    /** Scans, connects and opens a door with the key it advertises; a door whose key the screen can't read refuses. */
    @Test
    public void bleOpenScansConnectsAndOpensTheDoor() {
        // Bytes 25 to 28 of this 29-byte record come back as the screen's openKey, as asserted
        // below.
        byte[] record = new byte[29];
        record[25] = 1;
        record[26] = 2;
        record[27] = 3;
        record[28] = 4;
        BleOpenDoorActivity ble = bleDoor("00:11:22:33:44:55", record);
        assertEquals("蓝牙已连接(HIK-DOOR)", text(ble.findViewById(R.id.tv_connect)));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, ble.openKey);
        assertEquals(View.GONE, ble.findViewById(R.id.btn_scan).getVisibility());
        click(ble.findViewById(R.id.btn_open));
        assertEquals("开门成功", toast());

        // A 30-byte record with byte 25 changed is refused with "认证失败".
        byte[] longer = Arrays.copyOf(record, 30);
        longer[25] = 5;
        BleOpenDoorActivity other = bleDoor("00:11:22:33:44:66", longer);
        click(other.findViewById(R.id.btn_open));
        assertEquals("认证失败", toast());
    }

    private static BleOpenDoorActivity bleDoor(String address, byte[] record) {
        // Replaces the nearby-device list with this one device. After the 400 ms of looper time,
        // scan and connect have finished in these tests.
        BleManager.getInstance().setNearbyDevices(new BleDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), "HIK-DOOR", record));
        BleOpenDoorActivity ble = Robolectric.buildActivity(BleOpenDoorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return ble;
    }
}
