/*
 * Opens the community notices and the message centre from the main screen and checks what they
 * list. noticeList taps the sixth-index tile of the function grid, follows it to
 * NoticeListActivity and waits for rows. A single MainActivity is kept per test through main().
 * Pushed messages go through JPushInterface.receiveMessage and are tied to MyApplication.phone,
 * which lets one test push for another user and check that the message is hidden.
 */
package com.jalrolio.smartcommunitycloud.community;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;

/** Community notices and the message centre, opened from the Community tab. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {
    /**
     * Built lazily by main(), so every step in one test shares the same main screen.
     */
    private MainActivity main;
    /**
     * Set by noticeList so that a later follow can open the detail screen from it.
     */
    private NoticeListActivity notices;

    @Before
    public void setUp() {
        start();
        signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        stop();
    }

    private MainActivity main() {
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private RecyclerView noticeList() {
        RecyclerView grid = main().findViewById(R.id.mRcvFun);
        click(grid.getChildAt(6));
        notices = follow(main());
        assertEquals("社区公告", ((TextView) notices.findViewById(R.id.mTvTitle)).getText().toString());
        RecyclerView list = notices.findViewById(R.id.mRcvNotice);
        // Waits for both the adapter's data and laid-out children, because the rows are read by
        // view right after.
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.mTvTitle)).getText().toString();
    }

    @Test
    public void noticesOfTheCommunityOpenTheirDetail() {
        RecyclerView list = noticeList();
        // The list holds only this community's three notices, none from "翠苑". Row 2 opens the
        // detail, with its HTML content shown as plain text.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("电动自行车停放充电安全提示", title(list, 0));
        assertFalse(shows(list, "翠苑"));
        click(list.getChildAt(2));
        NoticieDetailActivity detail = follow(notices);
        assertEquals("关于小区二次供水水箱清洗的通知", ((TextView) detail.findViewById(R.id.mTvNoticeTitle)).getText().toString());
        assertEquals("2024-05-06 09:00:00", ((TextView) detail.findViewById(R.id.mTvAddTime)).getText().toString());
        assertEquals("5月10日9:00-15:00清洗二次供水水箱，期间1-2幢停水，请提前储水。",
                ((TextView) detail.findViewById(R.id.mTvContent)).getText().toString().trim());
    }

    @Test
    public void noticeListAsksForTheFirstHundred() {
        // Together with the seeded notices this makes more than 100. The list keeps 100, with the
        // last inserted "通知101" first.
        for (int i = 1; i <= 101; i++) {
            server.store.insert("notices", "ca_id", Store.obj("tc_id", 1, "ca_title", "通知" + i, "ca_content", "<p>" + i + "</p>"));
        }
        RecyclerView list = noticeList();
        assertEquals(100, list.getAdapter().getItemCount());
        assertEquals("通知101", title(list, 0));
    }

    private void push(String title, String message) {
        JPushInterface.receiveMessage(RuntimeEnvironment.application, title, message, null);
        idle();
    }

    @Test
    public void messageCentreListsThisUsersPushedMessagesNewestFirst() throws InterruptedException {
        push("停水通知", "明天9点停水");
        // The real sleep and the looper advance separate the two pushes in time, so the
        // newest-first order below can be decided.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        push("物业缴费", "请缴纳物业费");
        // A push received while another phone is set must not appear once the phone is switched
        // back.
        MyApplication.phone = "13800000002";
        push("别人的消息", "不应显示");
        MyApplication.phone = "13800000001";
        click(main().findViewById(R.id.mImgMsg));
        MsgCenterActivity a = follow(main());
        RecyclerView list = a.findViewById(R.id.rcv_msg);
        await(() -> list.getChildCount() == 2);
        assertEquals("物业缴费", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("明天9点停水", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertFalse(shows(list, "别人的消息"));
    }
}
