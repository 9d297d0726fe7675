/*
 * Drives the party deeds upload and party life add screens under Robolectric, then checks the
 * results through toasts and the server's `partyDeeds` and `partyLives` collections. Each test
 * signs in one fixed account after `start()`, and `stop()` runs after each test. The first test
 * checks the order of the form checks and that failed commits store nothing. The second blocks
 * photo compression and checks that the deed is still stored.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static com.jalrolio.smartcommunitycloud.community.party.PartyJobsTest.*;
import static org.junit.Assert.*;

import android.os.Environment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The checks the party forms make before they upload, and an upload whose photos cannot be compressed. */
@RunWith(RobolectricTestRunner.class)
public class PartyRulesTest {
    @Before
    public void setUp() {
        start();
        signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void formsAskForTitleAndContentFirst() {
        PartyDeedsUploadActivity deeds = Robolectric.buildActivity(PartyDeedsUploadActivity.class).setup().get();
        // A title of only spaces counts as missing.
        type(deeds.mEdtDeedsTitle, "  ");
        click(deeds.mTvCommit);
        assertEquals("请输入标题", toast());
        // With a title but no content, the content check fires next, so the title is checked
        // first.
        type(deeds.mEdtDeedsTitle, "标题");
        click(deeds.mTvCommit);
        assertEquals("请输入内容", toast());

        PartyLifeAddActivity life = Robolectric.buildActivity(PartyLifeAddActivity.class).setup().get();
        type(life.mEdtLifeTitle, "标题");
        click(life.mTvCommit);
        assertEquals("请输入内容", toast());
        // Both collections still hold 2 records, so none of the rejected commits added one.
        assertEquals(2, dump("partyDeeds").size());
        assertEquals(2, dump("partyLives").size());
    }

    @Test
    public void deedIsUploadedWithThePickedFileWhenCompressionFails() throws Exception {
        PartyDeedsUploadActivity deeds = Robolectric.buildActivity(PartyDeedsUploadActivity.class).setup().get();
        type(deeds.mEdtDeedsTitle, "标题");
        type(deeds.mEdtDeedsContent, "内容");
        click(deeds.mBtnPhoto);
        pickPhoto(deeds, new byte[200 * 1024]);
        // the compressor's folder is taken by a file, so compression fails
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // `createNewFile` returns false when the path already exists, so the assertion proves this
        // run put a plain file where the compressor expects its folder.
        assertTrue(new File(pictures, "pic").createNewFile());
        click(deeds.mTvCommit);
        confirm();
        await(() -> "数据上传成功".equals(toast()));
        JsonObject deed = last("partyDeeds");
        // The stored photo path lies under a `/files/` directory rather than the pictures folder,
        // which is taken as the picked file being uploaded unchanged.
        assertTrue(deed.get("mpmPhoto").getAsString().contains("/files/"));
    }
}
