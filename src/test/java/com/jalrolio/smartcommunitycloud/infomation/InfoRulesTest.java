/*
 * Checks the validation the information screens apply before they send anything, and the states
 * they display, against the stub backend started before each test. Each test opens a screen as a
 * seeded account through InfoJobsTest's open helper. It feeds the screen missing or bad input,
 * checks the toast, and then confirms that the server's store is unchanged. The steps build on
 * each other: refused leaves its text in the field, so each step fills one more field and the next
 * check reaches the next rule.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static com.jalrolio.smartcommunitycloud.infomation.InfoJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.TakeFacePhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.ApiManager;

/** The checks these screens make before they send anything, and the states they show. */
@RunWith(RobolectricTestRunner.class)
public class InfoRulesTest {
    @Before
    public void setUp() {
        start();
        // Granted so screens that read photos from storage do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        stop();
    }

    /**
     * Types text into one field, taps commit and expects exactly this toast. The text stays in
     * place for later steps.
     */
    private static void refused(View commit, TextView field, String text, String message) {
        type(field, text);
        click(commit);
        assertEquals(message, toast());
    }

    @Test
    public void ownerDataNeedsNameAndCard() {
        AddOwnerDataActivity a = open("13800000002", R.id.layout_data, 0);
        View commit = a.findViewById(R.id.tv_commit);
        refused(commit, a.findViewById(R.id.edt_name), "", "请输入姓名");
        type(a.findViewById(R.id.edt_name), "李四");
        refused(commit, a.findViewById(R.id.edt_card), "", "请输入证件编号");
        // The stored card number is still the seeded one, so the refused commits sent nothing.
        assertEquals("330106199202021234", server.store.get("accounts", "id", 2).get("toCardNum").getAsString());
        // An account the server no longer knows: its refusal keeps the form open and the user in memory unchanged.
        server.store.get("accounts", "id", 2).addProperty("token", "revoked");
        server.store.get("accounts", "id", 2).addProperty("phone", "revoked");
        type(a.findViewById(R.id.edt_card), "330106199202029999");
        click(commit);
        // The commit asks for confirmation before it sends.
        confirm();
        await(() -> "账号不存在".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals("330106199202021234", MyApplication.currentUser.getToCardNum());
    }

    @Test
    public void passwordFormIsCheckedInOrder() {
        ChangePswActivity a = open("13800000001", R.id.layout_change_psw, 0);
        View commit = a.findViewById(R.id.btn_commit);
        refused(commit, a.findViewById(R.id.edt_phone), "", "手机号不能为空");
        // A number that fails the format check is refused before the old password is looked at.
        refused(commit, a.findViewById(R.id.edt_phone), "12345", "请输入正确的手机号");
        refused(commit, a.findViewById(R.id.edt_phone), "13800000001", "原密码不能为空");
        refused(commit, a.findViewById(R.id.edt_old_psw), "123456", "新密码不能为空");
        refused(commit, a.findViewById(R.id.edt_new_psw), "abc", "确定新密码不能为空");
        // Both new-password fields are now filled, so the length rule comes next: "abc" has three
        // characters, under the six required.
        refused(commit, a.findViewById(R.id.edt_re_new_psw), "abc", "新密码长度不能小于六位数");
        type(a.findViewById(R.id.edt_new_psw), "abcdef");
        // "abcdef" passes the length rule, and the confirmation differs only in its last letter.
        refused(commit, a.findViewById(R.id.edt_re_new_psw), "abcdeg", "两次输入密码不一致");
        // The old password still logs in, proving that none of the refused steps changed it.
        assertTrue(ApiManager.getManager().getUrlRequest().loginAppData("13800000001", "123456").blockingFirst().isSuccess());
    }

    @Test
    public void faceNeedsANewPhotoAndACancelledCameraKeepsNone() {
        MyFaceActivity a = open("13800000001", R.id.layout_my_face, 0);
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请先拍摄人脸", toast());
        // Tapping the face opens the photo screen, which in turn opens the camera. The camera is
        // cancelled and the photo screen's result is handed back to MyFaceActivity.
        click(a.findViewById(R.id.img_face));
        Intent toTake = shadowOf(a).peekNextStartedActivity();
        TakeFacePhotoActivity take = follow(a);
        Intent toCamera = shadowOf(take).peekNextStartedActivity();
        shadowOf(take).receiveResult(toCamera, Activity.RESULT_CANCELED, null);
        answer(a, toTake, take);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(take).getResultCode());
        // After the cancel, no image path is kept and no face record reaches the server.
        assertNull(a.imagePath);
        assertTrue(server.store.all("faces").isEmpty());
    }

    @Test
    public void realNameNeedsBothSides() throws IOException {
        RealNameActivity a = open("13800000002", 0, 5);
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请先拍摄身份证正面照", toast());
        click(a.findViewById(R.id.img_card_front));
        // Only the front photo comes back, with request code 17 and its path in image_path, so
        // commit now asks for the back side.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 17, new Intent().putExtra("image_path", photo("f.jpg")));
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请先拍摄身份证反面照", toast());
        // isAuthentication stays 0, so nothing was sent.
        assertEquals(0, server.store.get("accounts", "id", 2).get("isAuthentication").getAsInt());
    }

    @Test
    public void repairNeedsContentNameAndPhoneAndPhotosCanBeDropped() throws IOException {
        RepairServiceActivity list = open("13800000001", R.id.layout_smart_service, 0);
        click(list.findViewById(R.id.img_add));
        RepairAddActivity a = follow(list);
        View commit = a.findViewById(R.id.tv_commit);
        // A single space counts as empty content.
        refused(commit, a.findViewById(R.id.edt_content), " ", "请输入服务内容");
        refused(commit, a.findViewById(R.id.edt_content), "漏水", "请输入联系人姓名");
        refused(commit, a.findViewById(R.id.edt_name), "张三", "请输入联系人电话");
        click(a.findViewById(R.id.btn_photo));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("key_back_pictures", new ArrayList<>(Arrays.asList(photo("a.jpg"), photo("b.jpg")))));
        RecyclerView photos = InfoJobsTest.list(a, R.id.rcv_photo, 2);
        // Deleting the first photo leaves one row. The selected paths must follow the list,
        // leaving b.jpg.
        click(photos.getChildAt(0).findViewById(R.id.img_delete));
        InfoJobsTest.list(a, R.id.rcv_photo, 1);
        assertTrue(a.selectedPictures.get(0).endsWith("b.jpg"));
        // Only validation ran, so no repair record exists.
        assertTrue(server.store.all("repairs").isEmpty());
    }

    @Test
    public void rejectedHouseShowsItsReason() {
        // Marks owner record 2 as examineState 3 with a refusal reason before the list loads.
        call("_stub/patch", "{\"collection\":\"owners\",\"id\":2,\"fields\":{\"examineState\":3,\"refuse\":\"房产证不清晰\"}}");
        MyHouseListActivity a = open("13800000002", R.id.layout_my_house, 0);
        RecyclerView houses = InfoJobsTest.list(a, R.id.rcv_house, 1);
        assertTrue(shows(houses, "审核不通过"));
        // A rejected house shows its delete control.
        assertEquals(View.VISIBLE, houses.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());
        click(houses.getChildAt(0));
        HouseDetailActivity detail = follow(a);
        assertTrue(shows(detail, "房产证不清晰"));
        click(detail.findViewById(R.id.tv_order));
        // Ordering from the detail screen is refused with a toast for this account.
        assertEquals("您还未开通云电话，请先开通云电话", toast());
    }
}
