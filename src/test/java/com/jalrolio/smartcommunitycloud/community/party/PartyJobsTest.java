/*
 * Drives the party hub's tiles end to end under Robolectric, signed in as a member or as a
 * non-member. Here tile only taps, because some tiles answer with a toast and start nothing, so
 * each test calls follow itself when a screen should open. Uploads are checked through the last
 * row of a dumped collection. The picker is answered with a path list extra instead of through its
 * own screen.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jalrolio.smartcommunitycloud.community.manage.VoteDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The jobs of the smart party hub, through its screens and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class PartyJobsTest {
    /**
     * Both phones sign in with the same password; only the first is expected to pass the
     * membership checks.
     */
    private static final String MEMBER = "13800000001", NON_MEMBER = "13800000002";

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        stop();
    }

    /** Signs in, lets the Community tab load the menus of the first community and taps its 智慧党建 row. */
    static SmartPartyActivity hub(String phone) {
        signIn(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Spinner) main.findViewById(R.id.mSpComminity)).setSelection(0);
        // After the first community is selected, waits for the key zhdj; position 0 of the service
        // list is taken as the party row.
        await(() -> MyApplication.functionMap.containsKey("zhdj"));
        idle();
        click(row(main.findViewById(R.id.mRcvService), 0));
        return follow(main);
    }

    /** Taps the hub tile with the label. */
    static void tile(SmartPartyActivity hub, String label) {
        // The index into hub.items doubles as the adapter position of mRcvParty.
        for (int i = 0; i < hub.items.size(); i++) {
            if (hub.items.get(i).getName().equals(label)) {
                click(row(hub.mRcvParty, i));
                // Returns without following, since a tile may start no screen.
                return;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a row showing the text, taps it and builds the screen it started. */
    static <T extends Activity> T open(Activity a, RecyclerView list, String text) {
        await(() -> rowShowing(list, text) != null);
        click(rowShowing(list, text));
        return follow(a);
    }

    /** The row showing the text, scrolled into view (null if none). */
    static View rowShowing(RecyclerView list, String text) {
        // The adapter is not null-checked, so the list must already have one. Every row is
        // scrolled to and idled in turn, leaving the list scrolled to the match or to its end.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The first match in adapter order wins.
            if (holder != null && shows(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static JsonArray dump(String collection) {
        // Every stored row of the collection, in the order the backend lists them.
        return call("_stub/dump/" + collection, null).getAsJsonArray("list");
    }

    static JsonObject last(String collection) {
        JsonArray rows = dump(collection);
        // Takes the last row as the newest; an empty collection throws here rather than returning
        // null.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** Answers the picker the screen started with one picture file (or, given bytes, a file holding them). */
    static void pickPhoto(Activity a, byte... content) throws Exception {
        // Consumes the picker intent, so it must be the next one the screen started.
        Intent picker = shadowOf(a).getNextStartedActivity();
        File photo = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Given bytes are written as they are; with none, a real 8×8 PNG is written. The name
            // is fixed, so each call overwrites the same file.
            if (content.length > 0) out.write(content);
            else android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // This picker answers with absolute paths under key_back_pictures, not with ClipData.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_back_pictures", paths));
    }

    @Test
    public void studyListOpensTheBrowser() {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "党员加油站");
        PartyStudyListActivity study = follow(hub);
        assertTrue(shows(study, "党员加油站"));
        Activity browser = open(study, study.mRcvStudy, "党章学习第一讲");
        // The study row opens the browser with the item's address in the url extra.
        assertEquals("https://example.org/party/study/1", browser.getIntent().getStringExtra("url"));

        // Built directly with flag 13, the list loads law items and titles itself 线上法治.
        PartyStudyListActivity law = Robolectric.buildActivity(PartyStudyListActivity.class,
                new Intent().putExtra("flag", 13)).setup().get();
        await(() -> law.studyList.size() > 0);
        assertTrue(shows(law, "线上法治") && shows(law, law.studyList.get(0).getRloName()));
    }

    @Test
    public void memberVotesInAPartyVote() {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "党员投票");
        PartyVoteActivity list = follow(hub);
        VoteDetailActivity detail = open(list, list.mRcvVote, "支部优秀党员推选");
        click(rowShowing(detail.mRcvOption, "杨建国"));
        // This vote commits without a confirm dialog; the toast follows the click, and the screen
        // sets result code 50.
        click(detail.mBtnCommit);
        await(() -> "数据上传成功".equals(toast()));
        assertEquals(50, shadowOf(detail).getResultCode());
        JsonObject vote = last("voteStatisticals");
        // cvId 5 and voId 13 tie the row to this vote and the chosen option, and aacId 1 ties it
        // to the member.
        assertEquals(5, vote.get("cvId").getAsInt());
        assertEquals(13, vote.get("voId").getAsInt());
        assertEquals(1, vote.get("aacId").getAsInt());
    }

    @Test
    public void memberSignsUpForAnActivity() {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "党建活动");
        PartySportListActivity list = follow(hub);
        PartySportDetailActivity detail = open(list, list.mRcvSport, "七一主题党日");
        assertTrue(shows(detail, "七一主题党日：重温入党誓词"));
        click(detail.mBtnJoin);
        confirm();
        // A confirmed sign-up toasts, closes the detail and stores a sign row for activity 1.
        await(() -> "报名成功".equals(toast()));
        assertTrue(detail.isFinishing());
        assertEquals(1, last("partyActivitySigns").get("pcaId").getAsInt());

        PartySportListActivity again = Robolectric.buildActivity(PartySportListActivity.class).setup().get();
        PartySportDetailActivity signed = open(again, again.mRcvSport, "七一主题党日");
        // A second sign-up is refused at once, with no dialog, once the stored sign exists.
        click(signed.mBtnJoin);
        assertEquals("您已报名参与该活动，无需再次参加", toast());

        // With pcaTime removed from the stored activity, the list and detail must still show it.
        server.store.get("partyActivities", "pcaId", 1).remove("pcaTime");
        PartySportListActivity undated = Robolectric.buildActivity(PartySportListActivity.class).setup().get();
        assertTrue(shows(open(undated, undated.mRcvSport, "七一主题党日"), "七一主题党日：重温入党誓词"));
    }

    @Test
    public void deedsAreListedShownUploadedWithPhotosAndListedAsMine() throws Exception {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "党员微榜样");
        PartyMemberModelActivity list = follow(hub);
        PartyDeedsDetailActivity detail = open(list, list.mRcvParty, "杨建国：退休不褪色");
        assertTrue(shows(detail, "事迹详情") && shows(detail, "杨建国：退休不褪色"));

        click(list.mTvUpload);
        PartyDeedsUploadActivity upload = follow(list);
        type(upload.mEdtDeedsTitle, "李明：义务巡逻");
        type(upload.mEdtDeedsContent, "每晚在小区义务巡逻。");
        click(upload.mBtnPhoto);
        pickPhoto(upload);
        assertEquals(1, upload.photoAdapter.getItemCount());
        click(upload.mTvCommit);
        confirm();
        await(() -> "数据上传成功".equals(toast()));
        JsonObject deed = last("partyDeeds");
        assertEquals("李明：义务巡逻", deed.get("mpmTitle").getAsString());
        // The stored photo path refers to the uploaded file, whose path contains /files/.
        assertTrue(deed.get("mpmPhoto").getAsString().contains("/files/"));

        click(upload.mTvMyUpload);
        MyUploadDeedsActivity mine = follow(upload);
        PartyDeedsDetailActivity mineDetail = open(mine, mine.mRcvParty, "李明：义务巡逻");
        // The detail opened from my uploads shows the single photo uploaded.
        assertEquals(1, mineDetail.photoUrls.size());
    }

    @Test
    public void memberIsRatedFromTheDatabase() {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "党员数据库");
        PartyMemberListActivity list = follow(hub);
        PartyMemberDetailActivity detail = open(list, list.mRcvMember, "马红梅");
        assertTrue(shows(detail, "(30.5分)"));
        click(detail.mBtnCommit);
        // Without a rating, the commit is refused before any dialog opens.
        assertEquals("请先评分", toast());
        detail.mRbYourScore.setRating(4);
        click(detail.mBtnCommit);
        confirm();
        await(() -> "加分成功".equals(toast()));
        assertEquals(50, shadowOf(detail).getResultCode());
        // The 4 stars set are stored as pmdScore 4.0 exactly.
        assertEquals(4.0, last("partyMemberScores").get("pmdScore").getAsDouble(), 0);
    }

    @Test
    public void partyLifeIsListedShownAddedAndListedAsMine() {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "党员生活");
        PartyLifeListActivity list = follow(hub);
        PartyLifeDetailActivity detail = open(list, list.mRcvPartyLife, "支部学习心得");
        assertTrue(shows(detail, "张三"));

        click(list.mImgAdd);
        PartyLifeAddActivity add = follow(list);
        // Type position 2 is stored as pmlType 3, one above the spinner position.
        add.mSpType.setSelection(2);
        type(add.mEdtLifeTitle, "三月民主评议");
        type(add.mEdtLifeContent, "评议结果良好。");
        type(add.mEdtPhone, "13800000001");
        click(add.mTvCommit);
        confirm();
        await(() -> "数据上传成功".equals(toast()));
        assertEquals(50, shadowOf(add).getResultCode());
        JsonObject life = last("partyLives");
        assertEquals(3, life.get("pmlType").getAsInt());
        assertEquals("13800000001", life.get("pmlPhone").getAsString());

        click(add.mImgMyUpload);
        MyPartyLifeActivity mine = follow(add);
        PartyLifeDetailActivity mineDetail = open(mine, mine.mRcvPartyLife, "三月民主评议");
        assertTrue(shows(mineDetail, "民主评议"));
    }

    @Test
    public void memberTakesPartInAPublicService() {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "公益服务站");
        PublicServiceListActivity list = follow(hub);
        PublicServiceDetailActivity detail = open(list, list.mRcvAdvice, "家电义务维修");
        // The take-part button is visible to a member.
        assertEquals(View.VISIBLE, detail.mBtnCommit.getVisibility());
        click(detail.mBtnCommit);
        confirm();
        await(() -> "数据提交成功".equals(toast()));
        // ntId 2 ties the help row to the chosen service.
        assertEquals(2, last("serviceHelps").get("ntId").getAsInt());
    }

    @Test
    public void checkInShowsTheServersAnswer() {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "党员报到室");
        await(() -> "报到成功".equals(toast()));
        // Check-in starts no screen; the only answer is the toast carrying the backend's reply.
        assertNull(shadowOf(hub).getNextStartedActivity());
        tile(hub, "党员报到室");
        await(() -> "今日已报到".equals(toast()));
        // The second check-in the same day gets a different reply and stores nothing more, leaving
        // one row.
        assertEquals(1, dump("partySigns").size());
    }

    @Test
    public void suggestionIsAddedWithBranchPhotoAndNameAndListedAsMine() throws Exception {
        SmartPartyActivity hub = hub(MEMBER);
        tile(hub, "建议箱");
        AdviceListActivity list = follow(hub);
        await(() -> rowShowing(list.mRcvAdvice, "党群服务中心开放时间") != null);

        click(list.mImgAdd);
        AdviceAddActivity add = follow(list);
        // Waits for the four branches to load before committing.
        await(() -> add.branchList.size() == 4);
        type(add.mEdtDeedsTitle, "增设党员信箱");
        type(add.mEdtDeedsContent, "在每幢楼下增设信箱。");
        click(add.mTvCommit);
        // The spinner's default position counts as no branch chosen.
        assertEquals("请选择党支部", toast());
        add.mSpPbname.setSelection(2);
        idle();
        add.mRgHideName.check(R.id.rb_open);
        click(add.mBtnPhoto);
        pickPhoto(add);
        click(add.mTvCommit);
        confirm();
        await(() -> "数据上传成功".equals(toast()));
        assertEquals(50, shadowOf(add).getResultCode());
        JsonObject advice = last("advices");
        assertEquals("阳光花园退休党员支部", advice.get("pbName").getAsString());
        // Choosing rb_open is stored as aIsAnonymous 2, and spinner position 2 as the branch name
        // above.
        assertEquals(2, advice.get("aIsAnonymous").getAsInt());
        assertFalse(advice.get("aPhoto").getAsString().isEmpty());

        click(add.mImgMyUpload);
        MyAdvieActivity mine = follow(add);
        await(() -> rowShowing(mine.mRcvAdvice, "增设党员信箱") != null);
        // A new suggestion is listed as awaiting review.
        assertTrue(shows(rowShowing(mine.mRcvAdvice, "增设党员信箱"), "待审核"));
        AdviceDetailActivity detail = open(mine, mine.mRcvAdvice, "增设党员信箱");
        assertTrue(shows(detail, "张三") && shows(detail, "阳光花园退休党员支部"));
        assertEquals(1, detail.photoUrls.size());
    }

    @Test
    public void nonMemberIsRefusedTheMembersOnlyTiles() {
        SmartPartyActivity hub = hub(NON_MEMBER);
        for (String label : new String[]{"党员投票", "党建活动", "党员生活", "公益服务站", "党员报到室"}) {
            tile(hub, label);
            // Each members-only tile must toast the refusal and start nothing.
            assertEquals(label, "该功能仅对中共党员开放！", toast());
            assertNull(label, shadowOf(hub).getNextStartedActivity());
        }
        tile(hub, "党员微榜样");
        // Deeds still open for a non-member.
        assertNotNull(shadowOf(hub).getNextStartedActivity());
        // The refused check-in stored no sign.
        assertEquals(0, dump("partySigns").size());
    }
}
