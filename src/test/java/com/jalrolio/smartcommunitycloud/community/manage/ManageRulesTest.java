/*
 * Checks the guards of the governance forms, building each screen straight from an intent instead
 * of going through the hub, with the resident signed in during setUp. A refused commit must show
 * its toast and open no confirmation dialog. The file also checks the photo limits of two pickers,
 * the zero-score guard, and the choice rules of open and ended votes. Stored rows are read back to
 * show that nothing was sent.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static com.jalrolio.smartcommunitycloud.community.manage.ManageJobsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrolio.smartcommunitycloud.bean.VoteBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import app.util.ApiManager;

/** The rules the governance screens check before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class ManageRulesTest {
    @Before
    public void setUp() {
        start();
        signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        stop();
    }

    static <T extends Activity> T screen(Class<T> cls, Serializable item) {
        // The bean goes in as the item extra; add screens receive null, and detail screens receive
        // a bean taken from the API.
        return Robolectric.buildActivity(cls, new Intent().putExtra("item", item)).setup().get();
    }

    static void refused(View commit, String message) {
        click(commit);
        assertEquals(message, toast());
        // No dialog means the confirm step, and any upload after it, was never reached; this check
        // holds only while the test has shown no earlier dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A vote of the first community as the vote list receives it. */
    static VoteBean vote(int id) {
        // Reads the votes through the API call, blocking for its first answer, and matches on
        // cv_id.
        for (VoteBean v : ApiManager.getManager().getUrlRequest().getOnlineVote(1, 1, 20, 1).blockingFirst().getList()) {
            if (v.getCv_id() == id) return v;
        }
        throw new AssertionError("no vote " + id);
    }

    @Test
    public void addFormsStopAtTheFirstMissingField() {
        NeighborAddActivity neighbor = screen(NeighborAddActivity.class, null);
        refused(neighbor.mTvCommit, "请输入标题");
        neighbor.mEdtDeedsTitle.setText("标题");
        refused(neighbor.mTvCommit, "请输入内容");

        TroubleAddActivity trouble = screen(TroubleAddActivity.class, null);
        trouble.mEdtDeedsTitle.setText("标题");
        trouble.mEdtDeedsContent.setText("内容");
        refused(trouble.mTvCommit, "请输入姓名");
        trouble.mEdtName.setText("张三");
        refused(trouble.mTvCommit, "请输入电话");

        ResidentAddNewActivity mass = screen(ResidentAddNewActivity.class, null);
        mass.mEdtResidentTitle.setText("标题");
        mass.mEdtResidentContent.setText("  ");
        // Content made only of spaces counts as missing, so the refusal names the content, not the
        // address.
        refused(mass.mTvCommit, "请输入内容");
        mass.mEdtResidentContent.setText("内容");
        refused(mass.mTvCommit, "请输入地址");

        ResidentAddActivity demand = screen(ResidentAddActivity.class, null);
        demand.mEdtDeedsTitle.setText("标题");
        demand.mEdtDeedsContent.setText("内容");
        refused(demand.mTvCommit, "请输入电话");

        // With nothing filled, each form refuses on the first field it checks: title for the
        // council hall, content for the exposure form.
        refused(screen(HandsAddActivity.class, null).mTvCommit, "请输入标题");
        refused(screen(DirtyAddActivity.class, null).mTvCommit, "请输入内容");
    }

    @Test
    public void photoPickersKeepTheirLimits() throws Exception {
        HandsAddActivity hands = screen(HandsAddActivity.class, null);
        click(hands.mBtnPhoto);
        pick(hands, 4);
        // Four files are picked and three are kept.
        assertEquals(3, hands.mRcvPhoto.getAdapter().getItemCount());

        ResidentAddNewActivity mass = screen(ResidentAddNewActivity.class, null);
        click(mass.mBtnPhoto);
        pick(mass, 2);
        // The mass-demand form keeps one of the two picked photos.
        assertEquals(1, mass.mRcvPhoto.getAdapter().getItemCount());
    }

    @Test
    public void aScoreOfZeroIsRefused() {
        BuildScoreDetailActivity detail = screen(BuildScoreDetailActivity.class,
                ApiManager.getManager().getUrlRequest().getByBulidLong(1, 20, 1).blockingFirst().getList().get(0));
        refused(detail.mBtnCommit, "请先评分");
        assertTrue(rows("buildScoreRatings", "aacId", 1).isEmpty());
    }

    @Test
    public void votesNeedAChoiceAndClosedVotesTakeNone() {
        VoteDetailActivity multiple = screen(VoteDetailActivity.class, vote(2));
        assertEquals(1, multiple.vote.getCv_voting_options());
        refused(multiple.mBtnCommit, "请先选择投票选项");

        VoteDetailActivity single = screen(VoteDetailActivity.class, vote(1));
        // The previous refusal left the same toast in place; resetting makes the wait below see
        // only a new one.
        ShadowToast.reset();
        click(single.mBtnCommit);
        await(() -> "请先选择投票选项".equals(toast()));
        // The single-choice vote stays open and stores nothing.
        assertFalse(single.isFinishing());
        assertTrue(rows("voteStatisticals", "aacId", 1).isEmpty());

        VoteDetailActivity ended = screen(VoteDetailActivity.class, vote(3));
        assertEquals("已结束", ended.mTvState.getText().toString());
        assertEquals(View.GONE, ended.mBtnCommit.getVisibility());
        click(rowShowing(ended.mRcvOption, "方案A"));
        // Tapping an option of an ended vote leaves it unchecked.
        assertFalse(ended.options.get(0).isCheck());
    }
}
