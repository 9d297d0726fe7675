/*
 * Drives each tile of the governance hub end to end under Robolectric. A resident signs in, the
 * main screen loads the first community's menus, and a hub row opens the hub, whose tiles start
 * the list, add and detail screens. Screens are built one after another by following the intent
 * each tap starts. Results are passed back by hand with back, so a list reloads as it would on
 * return. After each upload, the stored rows are read from the backend replacement through its
 * dump call and checked field by field.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BrowserActivity;
import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jalrolio.smartcommunitycloud.base.RegisterAndLoginActivity;
import com.jalrolio.smartcommunitycloud.community.party.PartyStudyListActivity;
import com.jalrolio.smartcommunitycloud.community.party.PublicServiceDetailActivity;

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
import java.util.ArrayList;
import java.util.List;

import app.util.ApiManager;
import picture.selector.core.PictureSelector;

/** The jobs of the smart governance hub, from its tiles through the screens and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ManageJobsTest {
    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        stop();
    }

    /** Signs in, lets the Community tab load the menus of the first community and taps its 智慧治理 row. */
    static SmartManagectivity hub() {
        // The tests that start here expect this resident's stored rows to carry aacId 1 or userid
        // 1.
        signIn("13800000001", "123456");
        return hub(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Signs in through the login screen and taps the 智慧治理 row of the main screen it opens. */
    static SmartManagectivity hubAs(String phone) {
        RegisterAndLoginActivity login = Robolectric.buildActivity(RegisterAndLoginActivity.class).setup().get();
        login(login, phone, "123456");
        // The login answers asynchronously, so follow runs only once the login screen has started
        // its next screen, which is then taken as the main screen.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return hub(follow(login));
    }

    static SmartManagectivity hub(MainActivity main) {
        ((Spinner) main.findViewById(R.id.mSpComminity)).setSelection(0);
        // After the first community is selected, the tap waits until MyApplication.functionMap
        // holds the key zhzl, so the service rows exist.
        await(() -> MyApplication.functionMap.containsKey("zhzl"));
        // Runs the queued work so the rows the menus produced are laid out before row 2 is asked
        // for.
        idle();
        // Position 2 of the service list is taken as the governance row; the party tests use
        // position 0 of the same list.
        click(row(main.findViewById(R.id.mRcvService), 2));
        return follow(main);
    }

    /** Taps the hub tile with the label and builds the screen it opens. */
    static <T extends Activity> T tile(SmartManagectivity hub, String label) {
        // The index into hub.items is used as the adapter position of mRcvParty, so this relies on
        // the tiles being shown in the order of that list.
        for (int i = 0; i < hub.items.size(); i++) {
            if (hub.items.get(i).getName().equals(label)) {
                click(row(hub.mRcvParty, i));
                // The screen may be started only after the looper runs, so follow is called once
                // the started intent is in place.
                await(() -> shadowOf(hub).peekNextStartedActivity() != null);
                return follow(hub);
            }
        }
        // Reached only when no item's name equals the label exactly.
        throw new AssertionError("no tile " + label);
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, hence the
        // scroll and then the wait for the holder.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row showing the text, scrolling the list to each row in turn. */
    static View rowShowing(RecyclerView list, String text) {
        // A list with no adapter yet counts as empty, so the search returns null instead of
        // throwing, which lets open keep waiting.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Scrolls only to rows that are not laid out, leaving visible rows where they are, and
            // runs the main looper so the scroll takes effect.
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Returns the first row in adapter order whose view shows the text; a later row with
            // the same text is never reached.
            if (holder != null && shows(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    /** Waits for a row showing the text, taps it and builds the screen it started. */
    static <T extends Activity> T open(Activity a, RecyclerView list, String text) {
        // The predicate's row is not kept, so the list is scanned again; both scans find the same
        // row while the list is unchanged.
        await(() -> rowShowing(list, text) != null);
        click(rowShowing(list, text));
        return follow(a);
    }

    /** Taps a view and builds the screen it started. */
    static <T extends Activity> T tap(Activity a, View view) {
        click(view);
        return follow(a);
    }

    /**
     * The latest dialog must be a MaterialDialog, and its positive button is clicked directly, so
     * any dialog shown before it is ignored.
     */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Commits a form, confirms its dialog and waits for the upload to close it. */
    static void commit(Activity a, View button) {
        click(button);
        confirm();
        // The form must close itself after a successful upload; a form that stays open after its
        // toast keeps this wait from ending.
        await(a::isFinishing);
    }

    /** Hands the finished child's result to the screen that started it. */
    static void back(Activity parent, Activity child) {
        // Screens built separately don't carry results back on their own. This replays the child's
        // result into the parent's onActivityResult, using the child's starting intent as the
        // request, so the parent reloads as after a real return.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Rows of a stored collection whose key holds the value. */
    static List<JsonObject> rows(String collection, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        // The dump call returns every stored row of the collection under list; the filtering
        // happens here, not in the backend.
        for (JsonElement e : call("_stub/dump/" + collection, null).getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            // Both sides are compared as strings, so the value 1 matches a stored number 1 or the
            // text "1"; rows that lack the key are skipped.
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    static JsonObject stored(String collection, String key, Object value) {
        List<JsonObject> found = rows(collection, key, value);
        // Fails unless exactly one row matches, so a duplicate upload fails here as well as a
        // missing one.
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** Answers the picker the screen started (through the picker's own screen) with n picture files. */
    static void pick(Activity a, int n) throws Exception {
        // getNextStartedActivity consumes the intent, so this must be the first read after the
        // form started the picker.
        Intent request = shadowOf(a).getNextStartedActivity();
        // The picker's own screen is built from the request, so the form receives what that screen
        // returns rather than a reply made by hand.
        PictureSelector.PickActivity picker = Robolectric.buildActivity(PictureSelector.PickActivity.class, request).setup().get();
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // Files are named by index in the cache dir, so a later call overwrites the files of
            // an earlier one.
            File photo = new File(a.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            // The first item creates the ClipData with its MIME type and later items are appended,
            // so for n = 2 the clip holds photo0 then photo1.
            if (clip == null) clip = new ClipData("photos", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The picker first gets the system answer carrying the clip; its own result is then
        // forwarded to the form under the original request.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, picked);
        shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idles so the form's photo adapter holds the picked files before the caller counts them.
        idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineVoteSingleAndMultipleChoiceThenShowsTheVote() {
        VoteListActivity list = tile(hub(), "线上投票");
        VoteDetailActivity single = open(list, list.mRcvVote, "电动自行车充电桩");
        click(rowShowing(single.mRcvOption, "同意"));
        // In this single-choice vote the second tap replaces the first, which is why exactly one
        // row exists and its voId is 2.
        click(rowShowing(single.mRcvOption, "不同意"));
        commit(single, single.mBtnCommit);
        assertEquals("数据上传成功", toast());
        assertEquals(2, stored("voteStatisticals", "aacId", 1).get("voId").getAsInt());
        back(list, single);
        // The list row's tv_score changes only once the list has reloaded from the handed-back
        // result; the wait covers that reload.
        await(() -> "是".equals(text(rowShowing(list.mRcvVote, "电动自行车充电桩"), R.id.tv_score)));

        VoteDetailActivity voted = open(list, list.mRcvVote, "电动自行车充电桩");
        // Reopening a vote already taken hides commit and restores the stored choice: option index
        // 1 is checked and index 0 is not.
        assertEquals(View.GONE, voted.mBtnCommit.getVisibility());
        assertTrue(voted.options.get(1).isCheck());
        assertFalse(voted.options.get(0).isCheck());

        VoteDetailActivity multiple = open(list, list.mRcvVote, "暑期活动意向调查");
        click(rowShowing(multiple.mRcvOption, "亲子阅读"));
        click(rowShowing(multiple.mRcvOption, "书法体验"));
        commit(multiple, multiple.mBtnCommit);
        // Three rows for this resident: one from the single-choice vote and one for each of the
        // two options chosen in the multiple-choice vote, which carry cvId 2.
        assertEquals(3, rows("voteStatisticals", "aacId", 1).size());
        assertEquals(2, rows("voteStatisticals", "cvId", 2).size());
    }

    @Test
    public void neighbourhoodPostWithPhotosShowsInMyUploadsAndOpens() throws Exception {
        NeighborListActivity list = tile(hub(), "小区邻里圈");
        // Waits for a seeded post so the list has loaded before the add screen is opened from it.
        await(() -> rowShowing(list.mRcvNeighbor, "闲置婴儿车转送") != null);
        NeighborAddActivity add = tap(list, list.mImgAdd);
        add.mEdtDeedsTitle.setText("旧书交换");
        add.mEdtDeedsContent.setText("周日上午在中心花园交换旧书。");
        add.mEdtName.setText("张三");
        add.mEdtPhone.setText("13800000001");
        click(add.mBtnPhoto);
        pick(add, 2);
        assertEquals(2, add.mRcvPhoto.getAdapter().getItemCount());
        commit(add, add.mTvCommit);
        assertEquals("数据上传成功", toast());
        JsonObject post = stored("neighborPosts", "ncTitle", "旧书交换");
        // aacId and tcId are not typed on the form; both are expected to be 1 for this resident.
        assertEquals(1, post.get("aacId").getAsInt());
        assertEquals(1, post.get("tcId").getAsInt());
        // The two picked photos are stored joined by &&, so splitting ncPhoto gives 2 parts.
        assertEquals(2, post.get("ncPhoto").getAsString().split("&&").length);

        // My-uploads is tapped on the add screen while it is finishing. The list it opens shows
        // the new post, and its detail opens in PublicServiceDetailActivity.
        MyUploadNeighborActivity mine = tap(add, add.mImgMyUpload);
        PublicServiceDetailActivity detail = open(mine, mine.mRcvNeighbor, "旧书交换");
        assertTrue(shows(detail, "周日上午在中心花园交换旧书。"));
    }

    @Test
    public void troubleHelpListAddDetailAndMine() throws Exception {
        TroubleListActivity list = tile(hub(), "困难大家帮");
        TroubleDetailActivity seeded = open(list, list.mRcvHelp, "求借轮椅一周");
        assertTrue(shows(seeded, "家人腿部骨折"));
        TroubleAddActivity add = tap(list, list.mImgAdd);
        add.mEdtDeedsTitle.setText("求助：搬运家具");
        add.mEdtDeedsContent.setText("周六需要两位邻居帮忙搬运衣柜。");
        add.mEdtName.setText("张三");
        add.mEdtPhone.setText("13800000001");
        click(add.mBtnPhoto);
        pick(add, 1);
        commit(add, add.mTvCommit);
        JsonObject help = stored("troubleHelps", "tehTitle", "求助：搬运家具");
        assertEquals(1, help.get("aacId").getAsInt());
        assertEquals(1, help.get("tcId").getAsInt());
        assertFalse(help.get("tehPhoto").getAsString().isEmpty());

        MyTroubleActivity mine = tap(add, add.mImgMyUpload);
        TroubleDetailActivity detail = open(mine, mine.mRcvList, "求助：搬运家具");
        assertTrue(shows(detail, "周六需要两位邻居帮忙搬运衣柜。"));
        // The list holds only the new help, so the seeded helps are not counted as this
        // resident's.
        assertEquals(1, mine.list.size());
    }

    @Test
    public void dirtyExposureWithPhotoAndNameChoice() throws Exception {
        // The storage permission is granted before the hub opens; this is the only test here to do
        // so, ahead of the exposure screens' photo button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DirtyListActivity list = tile(hub(), "脏乱差曝光");
        DirtyDetailActivity anonymous = open(list, list.mRcvDirty, "地下车库入口积水严重");
        // A seeded exposure marked anonymous shows 匿名 in place of a name.
        assertEquals("匿名", anonymous.mTvName.getText().toString());
        DirtyAddActivity add = tap(list, list.mImgAdd);
        add.mEdtDeedsContent.setText("3幢门口垃圾桶满溢无人清理。");
        click(add.mBtnPhoto);
        pick(add, 1);
        ((RadioButton) add.findViewById(R.id.btn_name_show)).setChecked(true);
        commit(add, add.mTvCommit);
        JsonObject exposure = stored("dirtyExposures", "deContent", "3幢门口垃圾桶满溢无人清理。");
        // Checking btn_name_show is stored as deAnonymity 0.
        assertEquals(0, exposure.get("deAnonymity").getAsInt());
        assertFalse(exposure.get("dePhoto").getAsString().isEmpty());
        // The handed-back result makes the list reload, so the new exposure appears there as well.
        back(list, add);
        await(() -> rowShowing(list.mRcvDirty, "3幢门口垃圾桶满溢无人清理。") != null);

        MyDirtyActivity mine = tap(add, add.mImgMyUpload);
        DirtyDetailActivity detail = open(mine, mine.mRcvDirty, "3幢门口垃圾桶满溢无人清理。");
        // With the name shown, the detail gives the signed-in resident's name, and a new exposure
        // starts in 待审核.
        assertEquals("张三", detail.mTvName.getText().toString());
        assertEquals("待审核", detail.mTvState.getText().toString());
    }

    @Test
    public void councilHallListAddDetailAndMine() throws Exception {
        HandsListActivity list = tile(hub(), "掌上议事厅");
        HandsDetailActivity seeded = open(list, list.mRcvHands, "夜间路灯不亮");
        assertTrue(shows(seeded, "路灯已经坏了一周"));
        HandsAddActivity add = tap(list, list.mImgAdd);
        add.mEdtDeedsTitle.setText("建议规范停车");
        add.mEdtDeedsContent.setText("消防通道常被占用，建议划线管理。");
        // The council hall form is filled with title, content and one photo only.
        click(add.mBtnPhoto);
        pick(add, 1);
        commit(add, add.mTvCommit);
        JsonObject discussion = stored("discussions", "odTitle", "建议规范停车");
        assertEquals(1, discussion.get("aacId").getAsInt());
        assertFalse(discussion.get("odPhoto").getAsString().isEmpty());

        MyHandsActivity mine = tap(add, add.mImgMyUpload);
        HandsDetailActivity detail = open(mine, mine.mRcvList, "建议规范停车");
        assertEquals("消防通道常被占用，建议划线管理。", detail.mTvContent.getText().toString());
    }

    @Test
    public void pointsActivityShowsParticipantsAndJoins() {
        SportsListActivity list = tile(hub(), "积分兑换站");
        SportsDetailActivity detail = open(list, list.mRcvSports, "垃圾分类志愿宣传");
        // Waits for the seeded participant, so the detail's people list has loaded before joining.
        await(() -> rowShowing(detail.mRcvPerson, "李四") != null);
        commit(detail, detail.mTvCommit);
        assertEquals("参加活动成功", toast());
        // Two rows for activity 1: the seeded participant and the one just added.
        assertEquals(2, rows("activityPeople", "ta_activityId", 1).size());
        back(list, detail);
        SportsDetailActivity again = open(list, list.mRcvSports, "垃圾分类志愿宣传");
        // A freshly opened detail lists the signed-in resident among the participants, read back
        // from the stored rows.
        await(() -> rowShowing(again.mRcvPerson, "张三") != null);
    }

    @Test
    public void oneTouchDemandListAddDetailAndMine() {
        ResidentsListActivity list = tile(hub(), "诉求一键通");
        ResidentDetailActivity seeded = open(list, list.mRcvResident, "希望增加快递柜");
        assertTrue(shows(seeded, "希望增加智能快递柜"));
        ResidentAddActivity add = tap(list, list.mImgAdd);
        add.mEdtDeedsTitle.setText("电梯异响");
        add.mEdtDeedsContent.setText("2幢电梯运行时有异响。");
        add.mEdtPhone.setText("13800000001");
        // This form is committed without a photo; title, content and phone are the only fields
        // filled.
        commit(add, add.mTvCommit);
        JsonObject demand = stored("residentsDemands", "pdName", "电梯异响");
        assertEquals(1, demand.get("aacId").getAsInt());
        assertEquals(1, demand.get("tcId").getAsInt());

        MyResidentActivity mine = tap(add, add.mImgMyUpload);
        ResidentDetailActivity detail = open(mine, mine.mRcvList, "电梯异响");
        assertTrue(shows(detail, "2幢电梯运行时有异响。"));
    }

    @Test
    public void massDemandAddRateAndDelete() throws Exception {
        ResidentListNewActivity list = tile(hub(), "群众诉求");
        ResidentAddNewActivity add = tap(list, list.mImgAdd);
        add.mEdtResidentTitle.setText("小区门口积水");
        add.mEdtResidentContent.setText("雨后东门积水严重。");
        add.mEdtAddress.setText("阳光花园东门");
        add.mEdtName.setText("张三");
        add.mEdtPhone.setText("13800000001");
        click(add.mBtnPhoto);
        pick(add, 1);
        commit(add, add.mTvCommit);
        JsonObject item = stored("publicItems", "writetitle", "小区门口积水");
        // userid is stored as text, and communityName matches none of the typed fields, including
        // the address.
        assertEquals("1", item.get("userid").getAsString());
        assertEquals("阳光花园", item.get("communityName").getAsString());
        assertFalse(item.get("attchPath").getAsString().isEmpty());
        back(list, add);

        // A seeded demand that is already handled is opened for rating; the fresh demand below
        // shows no rating button.
        ResidentDetailNewActivity handled = open(list, list.mRcvResident, "楼道灯坏了");
        assertEquals("已办结", handled.mTvState.getText().toString());
        click(handled.mTvRasie);
        ((RadioButton) handled.ratingView.findViewById(R.id.rav_normal)).setChecked(true);
        // Choosing rav_normal and confirming stores appraisecontent 1, moves state to 4 and closes
        // the detail.
        confirm();
        await(handled::isFinishing);
        JsonObject rated = stored("publicItems", "writetitle", "楼道灯坏了");
        assertEquals("1", rated.get("appraisecontent").getAsString());
        assertEquals("4", rated.get("state").getAsString());
        back(list, handled);

        ResidentDetailNewActivity fresh = open(list, list.mRcvResident, "小区门口积水");
        assertEquals(View.GONE, fresh.mTvRasie.getVisibility());
        // Deleting goes through the same confirm-and-close path as a commit.
        commit(fresh, fresh.mTvDelete);
        assertTrue(rows("publicItems", "writetitle", "小区门口积水").isEmpty());
        back(list, fresh);
        // Both checks sit in one wait, so it ends only after the reload: the deleted row is gone
        // and the seeded row is still there.
        await(() -> rowShowing(list.mRcvResident, "小区门口积水") == null && rowShowing(list.mRcvResident, "楼道灯坏了") != null);
    }

    /** The calls carry the signed-in resident's token: a later sign-in elsewhere takes nobody's demands. */
    @Test
    public void massDemandsStayWithTheSignedInResident() {
        ResidentListNewActivity first = tile(hubAs("13800000001"), "群众诉求");
        // A second sign-in is made straight through the API while the first resident's screens
        // stay open; the upload that follows must still go out under the first resident.
        assertTrue(ApiManager.getManager().getUrlRequest().loginAppData("13800000002", "123456").blockingFirst().isSuccess());
        addDemand(first, "一号楼门禁坏了");
        await(() -> rowShowing(first.mRcvResident, "一号楼门禁坏了") != null && rowShowing(first.mRcvResident, "楼道灯坏了") != null);
        // userid 1 shows that the upload went under the first sign-in, not the later one.
        assertEquals("1", stored("publicItems", "writetitle", "一号楼门禁坏了").get("userid").getAsString());

        ResidentListNewActivity second = tile(hubAs("13800000002"), "群众诉求");
        addDemand(second, "二号楼垃圾满了");
        await(() -> rowShowing(second.mRcvResident, "二号楼垃圾满了") != null);
        // The second resident sees neither the seeded demand nor the first resident's.
        assertNull(rowShowing(second.mRcvResident, "楼道灯坏了"));
        assertNull(rowShowing(second.mRcvResident, "一号楼门禁坏了"));
        assertEquals("2", stored("publicItems", "writetitle", "二号楼垃圾满了").get("userid").getAsString());
    }

    /**
     * Fills every field the mass-demand form requires, commits, and hands the result back so the
     * list reloads.
     */
    private static void addDemand(ResidentListNewActivity list, String title) {
        ResidentAddNewActivity add = tap(list, list.mImgAdd);
        add.mEdtResidentTitle.setText(title);
        add.mEdtResidentContent.setText(title + "，请处理。");
        add.mEdtAddress.setText("阳光花园");
        add.mEdtName.setText("住户");
        add.mEdtPhone.setText("13800000009");
        commit(add, add.mTvCommit);
        back(list, add);
    }

    @Test
    public void creditStationScoresABuildingHead() {
        BuildScoreListActivity list = tile(hub(), "信用管理站");
        BuildScoreDetailActivity detail = open(list, list.mRcvScore, "何楼长");
        detail.mRbYourScore.setRating(4);
        commit(detail, detail.mBtnCommit);
        // tohId 3 identifies the building head opened; the 4 stars are stored as blScore 4.0 under
        // aacId 1.
        JsonObject rating = stored("buildScoreRatings", "tohId", 3);
        assertEquals(1, rating.get("aacId").getAsInt());
        assertEquals(4.0, rating.get("blScore").getAsDouble(), 0.01);
        back(list, detail);
        // After reload, the row's build_score bar must show exactly 4, compared as a float.
        await(() -> ((RatingBar) rowShowing(list.mRcvScore, "何楼长").findViewById(R.id.build_score)).getRating() == 4f);
    }

    @Test
    public void mediatorsDialAndTheMediationRoomOpensTheServersPage() {
        // One hub serves both tiles, and tile follows the screen each of them starts.
        SmartManagectivity hub = hub();
        AdjustmentActivity mediators = tile(hub, "社区调解员");
        await(() -> rowShowing(mediators.mRcvAdjustment, "周调解员") != null);
        click(rowShowing(mediators.mRcvAdjustment, "周调解员"));
        // Tapping a mediator only asks for confirmation; the dial intent, with the number as a
        // tel: URI, starts after the positive button.
        confirm();
        Intent dial = shadowOf(mediators).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000021", dial.getDataString());

        BrowserActivity room = tile(hub, "线上调解室");
        // The mediation room is a BrowserActivity that receives its address in the url extra.
        assertEquals("https://example.org/community/rules", room.getIntent().getStringExtra("url"));
    }

    @Test
    public void onlineRuleOfLawOpensTheLawStudyList() {
        PartyStudyListActivity law = tile(hub(), "线上法治");
        // The law tile reuses the study list with flag 13; the fallback 0 would fail this check if
        // the extra were missing.
        assertEquals(13, law.getIntent().getIntExtra("flag", 0));
        await(() -> law.studyList.size() > 0);
        assertTrue(shows(law, "线上法治"));
    }
}
