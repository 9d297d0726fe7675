/*
 * Drives the Myself tab's screens, and the Community grid's entries to them, under Robolectric:
 * owner data, password change, houses, face capture, real-name check, repairs and cloud phone
 * order. `open` signs in and reaches a screen, `confirm` accepts dialogs, and `list` waits for a
 * list to settle. `answer` feeds a finished child's result back to its parent, which lets chains
 * of started screens be unwound in reverse order. Each outcome is checked on screen, in
 * `server.store`, and in several tests also through direct `ApiManager` calls. The storage and
 * audio permissions are granted before each test so the screens can go ahead.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jalrolio.smartcommunitycloud.base.RegisterAndLoginActivity;
import com.jalrolio.smartcommunitycloud.base.TakeFacePhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.ApiManager;
import picture.selector.core.PictureSelector;

/** The Myself tab's screens (and the Community tab's entries to them) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
    @Before
    public void setUp() {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        stop();
    }

    /** Signs in, opens the main screen, clicks the Myself tab's entry (or a Community grid cell) and follows it. */
    static <T extends Activity> T open(String phone, int myselfEntry, int gridCell) {
        signIn(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A `myselfEntry` of 0 selects the grid path. Otherwise the Myself tab button is clicked
        // first, so that the entry's view can be clicked.
        if (myselfEntry != 0) {
            click(main.findViewById(R.id.main_fragment_button_three));
            click(main.findViewById(myselfEntry));
        } else {
            RecyclerView grid = main.findViewById(R.id.mRcvFun);
            // The grid fills in asynchronously, so the test waits until the wanted cell exists.
            await(() -> grid.getChildCount() > gridCell);
            click(grid.getChildAt(gridCell));
        }
        return follow(main);
    }

    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        // The adapter count alone could match before the rows are laid out, so the wait also
        // requires that many child views.
        await(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** A small picture file standing in for a photo. */
    static String photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file holds only text bytes, not image data, and is written to the app's cache
            // folder.
            out.write(("picture " + name).getBytes());
        }
        return f.getAbsolutePath();
    }

    /** Starts what `from` started last and, once it finished, hands its result back. */
    static void answer(Activity from, Intent started, Activity child) {
        // The child must already be finishing. `started` should be the intent the parent launched,
        // taken earlier with `peekNextStartedActivity`, so the result reaches the matching
        // request.
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    @Test
    public void ownerDataIsSavedAndShownAgain() {
        AddOwnerDataActivity a = open("13800000002", R.id.layout_data, 0);
        Spinner nation = a.findViewById(R.id.sp_nation);
        // The test waits until the nation list has more than the first row and a default nation is
        // chosen, so setting row 1 sticks.
        await(() -> nation.getAdapter().getCount() > 1 && a.selectedEthnic != null);
        nation.setSelection(1);
        type(a.findViewById(R.id.edt_name), "李四新");
        type(a.findViewById(R.id.edt_card), "330106199202029999");
        type(a.findViewById(R.id.edt_company), "新单位");
        click(a.findViewById(R.id.tv_commit));
        confirm();
        await(a::isFinishing);
        JsonObject stored = server.store.get("accounts", "id", 2);
        assertEquals("李四新", stored.get("toName").getAsString());
        assertEquals("330106199202029999", stored.get("toCardNum").getAsString());
        // Row 1's dictionary name is what is stored as the account's nation.
        assertEquals(a.nations.get(1).getDicName(), stored.get("aacEthnic").getAsString());
        // A fresh instance reloads the saved values, which shows they came back from the server.
        AddOwnerDataActivity again = Robolectric.buildActivity(AddOwnerDataActivity.class).setup().get();
        assertEquals("李四新", ((EditText) again.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("新单位", ((EditText) again.findViewById(R.id.edt_company)).getText().toString());
    }

    @Test
    public void changedPasswordNeedsTheOldOneAndThenLogsIn() {
        ChangePswActivity a = open("13800000001", R.id.layout_change_psw, 0);
        type(a.findViewById(R.id.edt_phone), "13800000001");
        type(a.findViewById(R.id.edt_old_psw), "654321");
        type(a.findViewById(R.id.edt_new_psw), "abcdef");
        type(a.findViewById(R.id.edt_re_new_psw), "abcdef");
        click(a.findViewById(R.id.btn_commit));
        confirm();
        // A wrong old password leaves the password unchanged and shows a toast. The same filled
        // form is then sent again with the right one.
        await(() -> "原密码错误".equals(toast()));
        type(a.findViewById(R.id.edt_old_psw), "123456");
        click(a.findViewById(R.id.btn_commit));
        confirm();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(RegisterAndLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The new password logs in and the old one no longer does, checked straight through the
        // API.
        assertTrue(ApiManager.getManager().getUrlRequest().loginAppData("13800000001", "abcdef").blockingFirst().isSuccess());
        assertFalse(ApiManager.getManager().getUrlRequest().loginAppData("13800000001", "123456").blockingFirst().isSuccess());
    }

    @Test
    public void myHousesListDeleteAndDetail() {
        // This moves owner record 3 into another house, giving the second account a second,
        // pending house.
        call("_stub/patch", "{\"collection\":\"owners\",\"id\":3,\"fields\":{\"thId\":5,\"tcId\":1,\"tbId\":2}}");
        MyHouseListActivity a = open("13800000002", R.id.layout_my_house, 0);
        RecyclerView houses = list(a, R.id.rcv_house, 2);
        assertTrue(shows(houses, "审核通过") && shows(houses, "待审核") && shows(houses, "2幢1单元102"));
        // Row order is not fixed, so the pending house is found by its text before its delete
        // button is clicked.
        int pending = shows(houses.getChildAt(0), "待审核") ? 0 : 1;
        click(houses.getChildAt(pending).findViewById(R.id.tv_delete));
        confirm();
        await(() -> "房屋删除成功".equals(toast()));
        houses = list(a, R.id.rcv_house, 1);
        // After the delete, the list shrinks to 1 and owner record 3 is gone from the store.
        assertNull(server.store.get("owners", "toId", 3));
        click(houses.getChildAt(0));
        HouseDetailActivity detail = follow(a);
        assertTrue(shows(detail, "审核通过") && shows(detail, "阳光花园") && shows(detail, "2幢1单元101"));
        // The remaining house's detail lists one person.
        list(detail, R.id.rcv_person, 1);
        assertTrue(shows(detail.findViewById(R.id.rcv_person), "李四"));
    }

    @Test
    public void faceIsTakenUploadedAndShown() throws IOException {
        MyFaceActivity a = open("13800000001", R.id.layout_my_face, 0);
        click(a.findViewById(R.id.img_face));
        // Each intent is peeked before `follow`, so the same intent can later be handed to
        // `answer`.
        Intent toTake = shadowOf(a).peekNextStartedActivity();
        TakeFacePhotoActivity take = follow(a);
        Intent toCamera = shadowOf(take).peekNextStartedActivity();
        PictureSelector.PickActivity pick = follow(take);
        Intent camera = shadowOf(pick).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera returns a 4×4 bitmap in the `data` extra, in the shape of a thumbnail result.
        shadowOf(pick).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // Results are passed back in reverse order: first from the picker to the face screen, then
        // from the face screen to `MyFaceActivity`.
        answer(take, toCamera, pick);
        answer(a, toTake, take);
        assertTrue(new File(a.imagePath).exists());
        click(a.findViewById(R.id.btn_commit));
        await(a::isFinishing);
        assertEquals("数据上传成功", toast());
        // The stored URL points at the test server, and the face list API returns the same URL in
        // its message.
        String url = server.store.get("faces", "phone", "13800000001").get("url").getAsString();
        assertTrue(url.startsWith(server.root()));
        assertEquals(url, ApiManager.getManager().getUrlRequest().faceCollectList(1, "13800000001").blockingFirst().getMsg());
    }

    @Test
    public void realNameIsSubmittedOnceThenRefused() throws IOException {
        RealNameActivity a = open("13800000002", 0, 5);
        click(a.findViewById(R.id.img_card_front));
        Intent front = shadowOf(a).getNextStartedActivity();
        // Both card pictures come back with result code 17 and an `image_path` extra, not with
        // `RESULT_OK`.
        shadowOf(a).receiveResult(front, 17, new Intent().putExtra("image_path", photo("front.jpg")));
        click(a.findViewById(R.id.img_card_back));
        Intent back = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(back, 17, new Intent().putExtra("image_path", photo("back.jpg")));
        click(a.findViewById(R.id.tv_commit));
        await(a::isFinishing);
        // The status becomes 2 both in the stored account and in `currentUser`.
        assertEquals(2, server.store.get("accounts", "id", 2).get("isAuthentication").getAsInt());
        assertEquals(2, MyApplication.currentUser.getIsAuthentication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.mRcvFun);
        await(() -> grid.getChildCount() > 5);
        click(grid.getChildAt(5));
        // Tapping grid cell 5 a second time only shows the already-verified toast and starts
        // nothing.
        assertEquals("您已进行实名认证，无须再次认证", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        signIn("13800000002", "123456");
        // Signing in again still gives 2, so the status was saved on the server and not only in
        // memory.
        assertEquals(2, MyApplication.currentUser.getIsAuthentication());
    }

    @Test
    public void repairIsAddedWithPhotosAndListed() throws IOException {
        RepairServiceActivity a = open("13800000001", R.id.layout_smart_service, 0);
        click(a.findViewById(R.id.img_add));
        Intent toAdd = shadowOf(a).peekNextStartedActivity();
        RepairAddActivity add = follow(a);
        // The test waits until the user's house id is loaded, so the repair is saved against house
        // 1.
        await(() -> add.houseId == 1);
        ((Spinner) add.findViewById(R.id.sp_type)).setSelection(2);
        type(add.findViewById(R.id.edt_content), "电梯异响");
        type(add.findViewById(R.id.edt_name), "张三");
        type(add.findViewById(R.id.edt_phone), "13800000001");
        click(add.findViewById(R.id.btn_photo));
        Intent picker = shadowOf(add).getNextStartedActivity();
        // The photo picker is started with a limit of 3 pictures.
        assertEquals(3, picker.getIntExtra("picture.selector.max", 0));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_back_pictures",
                new ArrayList<>(Arrays.asList(photo("p1.jpg"), photo("p2.jpg"), photo("p3.jpg")))));
        list(add, R.id.rcv_photo, 3);
        click(add.findViewById(R.id.tv_commit));
        confirm();
        await(add::isFinishing);
        answer(a, toAdd, add);
        await(() -> a.repairs.size() == 1);
        RecyclerView repairs = list(a, R.id.rcv_repair, 1);
        assertTrue(shows(repairs, "电梯报修") && shows(repairs, "电梯异响") && shows(repairs, "待处理"));
        JsonObject stored = server.store.get("repairs", "aacId", 1);
        // Type spinner row 2 is stored as `rsType` 3, and the third returned photo is stored as a
        // server URL.
        assertEquals(3, stored.get("rsType").getAsInt());
        assertEquals(1, stored.get("rsNumber").getAsInt());
        assertTrue(stored.get("rsPictureThree").getAsString().startsWith(server.root()));
    }

    @Test
    public void cloudPhoneIsOpenedThenOrdered() {
        // This puts owner 2 in the first account's house with cloud phone flag 1, so the detail
        // lists 2 persons.
        call("_stub/patch", "{\"collection\":\"owners\",\"id\":2,\"fields\":{\"thId\":1,\"tbId\":1,\"toCloudPhone\":1}}");
        MyHouseListActivity houses = open("13800000001", R.id.layout_my_house, 0);
        click(list(houses, R.id.rcv_house, 1).getChildAt(0));
        HouseDetailActivity detail = follow(houses);
        RecyclerView persons = list(detail, R.id.rcv_person, 2);
        click(detail.findViewById(R.id.tv_order));
        // Ordering is refused until cloud phone is opened from a person's row.
        assertEquals("您还未开通云电话，请先开通云电话", toast());
        click(persons.getChildAt(0).findViewById(R.id.tv_cloud_phone_state));
        confirm();
        await(() -> detail.cloudPhoneOpened);
        click(detail.findViewById(R.id.tv_order));
        Intent toOrder = shadowOf(detail).peekNextStartedActivity();
        CloudPhoneOrderActivity order = follow(detail);
        RecyclerView owners = list(order, R.id.rcv_owner, 2);
        assertEquals(1, order.owners.get(0).getToId());
        // Moving the first row down swaps the two owners, so owner 2 comes first.
        click(owners.getChildAt(0).findViewById(R.id.tv_to_down));
        assertEquals(2, order.owners.get(0).getToId());
        click(order.findViewById(R.id.tv_commit));
        confirm();
        await(order::isFinishing);
        answer(detail, toOrder, order);
        // The new order is stored as `toCloudSort` 0 for owner 2 and 1 for owner 1, and the cloud
        // list API then returns owner 2 first.
        assertEquals(1, server.store.get("owners", "toId", 1).get("toCloudSort").getAsInt());
        assertEquals(0, server.store.get("owners", "toId", 2).get("toCloudSort").getAsInt());
        assertEquals(2, ApiManager.getManager().getUrlRequest().getCloudList(1).blockingFirst().getList().get(0).getToId());
    }
}
