/*
 * Checks the validation the Community screens do before calling the server and the refusals they
 * show after it. Each test fills a form step by step and asserts the toast for the first missing
 * input. Where the server must refuse, a row in the stub store is changed first and the store is
 * checked for the absence of the record. Helpers come from TestSupport and CommunityJobsTest by
 * static import. tearDown resets BleManager's Bluetooth state, which the last test switches off.
 */
package com.jalrolio.smartcommunitycloud.community;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static com.jalrolio.smartcommunitycloud.community.CommunityJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.Community;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The checks the Community screens make before and after they call the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRulesTest {
    @Before
    public void setUp() {
        start();
        signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Restores the Bluetooth state that the BLE test changes, before the shared stop.
        BleManager.getInstance().setBluetoothState(true, true);
        stop();
    }

    /**
     * Collects every NumberPicker under the root, depth first in child order, so the address
     * picker's wheels appear in on-screen order.
     */
    static void wheels(View root, List<NumberPicker> out) {
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), out);
    }

    @Test
    public void pickedAddressReloadsCommunitiesAndThePlaceholderCannotBeCommitted() {
        ChooseCommunityActivity choose = Robolectric.buildActivity(ChooseCommunityActivity.class).setup().get();
        click(choose.findViewById(R.id.tv_address));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> w = new ArrayList<>();
        wheels(picker, w);
        // Wheel indexes 10, 0 and 2 give the address "浙江省/杭州市/滨江区" asserted below.
        w.get(0).setValue(10);
        w.get(1).setValue(0);
        w.get(2).setValue(2);
        find(picker, "确定").performClick();
        assertEquals("浙江省/杭州市/滨江区", text(choose.findViewById(R.id.tv_address)));
        Spinner community = choose.findViewById(R.id.sp_community);
        // The list reloads for the new district with the placeholder "请选择小区" at index 0. The app's
        // current community stays "阳光花园" until a real one is committed, so committing the
        // placeholder only toasts.
        await(() -> community.getAdapter().getCount() == 2 && "江南苑".equals(((Community) community.getAdapter().getItem(1)).getTcName()));
        assertEquals("请选择小区", ((Community) community.getAdapter().getItem(0)).getTcName());
        assertEquals("阳光花园", MyApplication.currentCommunity.getTcName());
        click(choose.findViewById(R.id.tv_commit));
        assertEquals("请先选择小区", toast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void bindingNeedsHouseTenancyEndAndFace() {
        // Started with flag 6, the extra under which the building and house spinners appear.
        ChooseCommunityActivity bind = Robolectric.buildActivity(ChooseCommunityActivity.class,
                new Intent().putExtra("flag", 6)).setup().get();
        Spinner build = bind.findViewById(R.id.sp_build), house = bind.findViewById(R.id.sp_house);
        await(() -> build.getCount() == 3);
        // The checks fire in order: house first, then the tenancy end date once type index 2 shows
        // lay_time, then the face photo after switching back to type 0.
        click(bind.findViewById(R.id.tv_commit));
        assertEquals("请先选择房号", toast());
        build.setSelection(1);
        await(() -> house.getCount() == 4);
        house.setSelection(1);
        idle();
        RadioGroup type = bind.findViewById(R.id.rg_type);
        type.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, bind.findViewById(R.id.lay_time).getVisibility());
        click(bind.findViewById(R.id.tv_commit));
        assertEquals("请选择租期结束时间", toast());
        type.getChildAt(0).performClick();
        click(bind.findViewById(R.id.tv_commit));
        assertEquals("请拍摄头像", toast());
    }

    @Test
    public void remoteOpenWithoutApprovedHouseShowsTheRefusal() {
        // examineState 1 on the signed-in owner's row makes the server refuse, so no door log is
        // written.
        server.store.get("owners", "toId", 1).addProperty("examineState", 1);
        OneKeyOpenDoorActivity door = Robolectric.buildActivity(OneKeyOpenDoorActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = door.findViewById(R.id.mRcvDevice);
        await(() -> list.getChildCount() == 3);
        click(list.getChildAt(0).findViewById(R.id.mTvOpen));
        confirm();
        await(() -> "无开门权限".equals(toast()));
        assertTrue(server.store.all("doorLogs").isEmpty());
    }

    @Test
    public void visitorFormChecksNameSexAndTimesInOrder() {
        VisitorAddActivity add = Robolectric.buildActivity(VisitorAddActivity.class).setup().get();
        await(() -> ((Spinner) add.findViewById(R.id.sp_house)).getCount() == 1);
        // Each commit reports only the first missing field: name, then sex, then start time. No
        // visit is stored.
        click(add.findViewById(R.id.btn_commit));
        assertEquals("访客姓名不能为空", toast());
        type(add.findViewById(R.id.edt_name), "王五");
        click(add.findViewById(R.id.btn_commit));
        assertEquals("请选择访客性别", toast());
        ((RadioGroup) add.findViewById(R.id.rg_sex)).getChildAt(0).performClick();
        click(add.findViewById(R.id.btn_commit));
        assertEquals("请选择开始访问时间", toast());
        assertTrue(server.store.all("visits").isEmpty());
    }

    @Test
    public void carNeedsANumberAndAnApprovedHouseInTheCommunity() {
        MyCarActivity screen = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        click(screen.findViewById(R.id.img_add));
        // Confirming an empty dialog is caught locally. After the owner row gets examineState 1, a
        // filled number is refused by the server, and the car never reaches the store.
        confirm();
        assertEquals("请输入车牌号", toast());
        server.store.get("owners", "toId", 1).addProperty("examineState", 1);
        click(screen.findViewById(R.id.img_add));
        ((android.widget.EditText) ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getCustomView().findViewById(R.id.edt_car_number)).setText("浙A55555");
        confirm();
        await(() -> "请先绑定该小区的房屋".equals(toast()));
        assertTrue(server.store.where("cars", "strNumber", "浙A55555").isEmpty());
    }

    @Test
    public void bleScanWithoutDeviceEndsNotFoundAndBluetoothOffAsksToEnable() {
        BleOpenDoorActivity ble = Robolectric.buildActivity(BleOpenDoorActivity.class).setup().get();
        // With no device nearby, 11 seconds of looper time is long enough for the scan to end as
        // not found and the scan button to come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("未扫描到蓝牙设备", text(ble.findViewById(R.id.tv_connect)));
        assertEquals(View.VISIBLE, ble.findViewById(R.id.btn_scan).getVisibility());

        // A device with no BluetoothDevice is found but cannot connect, so the label reads
        // "蓝牙未连接". Rescanning with the list emptied ends as not found again.
        BleManager.getInstance().setNearbyDevices(new BleDevice(null, "HIK-DOOR", new byte[29]));
        BleOpenDoorActivity unreachable = Robolectric.buildActivity(BleOpenDoorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("蓝牙未连接", text(unreachable.findViewById(R.id.tv_connect)));
        BleManager.getInstance().setNearbyDevices();
        click(unreachable.findViewById(R.id.btn_scan));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("未扫描到蓝牙设备", text(unreachable.findViewById(R.id.tv_connect)));

        // With Bluetooth off, the screen asks the system to enable it, and a RESULT_OK answer
        // starts the scan.
        BleManager.getInstance().setBluetoothState(true, false);
        BleOpenDoorActivity off = Robolectric.buildActivity(BleOpenDoorActivity.class).setup().get();
        Intent enable = shadowOf(off).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(off).receiveResult(enable, Activity.RESULT_OK, null);
        idle();
        assertEquals("开始扫描蓝牙设备", toast());
    }
}
