/*
 * Plays an incoming door-station call from push to hang-up against the stub server. setUp points
 * every ApiUrls field at the stub, signs in, and waits until the main screen has stored the
 * camera-cloud token and set up the SDK. ring asks the stub to place a call, feeds its bean
 * through JPushInterface, and returns the activity the app then started. open builds
 * VideoIntercomActivity from that intent and fires surfaceCreated. The tests read the station's
 * callStatus and lastSignal from the store to check answer, reject, hang-up and time-outs.
 */
package com.jalrolio.smartcommunitycloud.community;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.gson.JsonObject;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jalrolio.smartcommunitycloud.bean.AccessControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.util.PrefsStore;
import stubserver.Store;
import app.util.SoundPlayer;
import cloud.zenvenix.config.ApiUrls;
import cn.jpush.android.api.JPushInterface;

/** An incoming door-station call: push, ringing screen, answer, open the door, screenshot, hang up. */
@RunWith(RobolectricTestRunner.class)
public class VideoIntercomActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        start();
        app = RuntimeEnvironment.getApplication();
        // The old base is captured once, because BASE_URL itself is rewritten inside the loop.
        // Every public field must hold a String, or the cast fails.
        String old = ApiUrls.BASE_URL;
        for (Field f : ApiUrls.class.getFields()) f.set(null, ((String) f.get(null)).replace(old, server.root()));
        // the main screen fetches the camera-cloud token and sets up the SDK after sign-in
        signIn("13800000001", "123456");
        // Cleared so the assertion below proves that this MainActivity set the SDK up.
        MyApplication.sdkInitialized = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !PrefsStore.getStringData(app, "sdk_token").isEmpty());
        assertTrue(MyApplication.sdkInitialized);
    }

    @After
    public void tearDown() {
        stop();
    }

    private JsonObject station(String serial) {
        return server.store.get("intercoms", "deviceSerial", serial);
    }

    /** The door station rings the house; the cloud's push reaches the app's receiver. */
    private Intent ring(String serial) {
        // The stub returns the call payload under "bean". It is delivered as the message body, and
        // the receiver's reaction is read as the next activity started on the application.
        JsonObject push = call("_stub/intercom/call?thId=1&deviceSerial=" + serial, null).getAsJsonObject("bean");
        JPushInterface.receiveMessage(app, "门口机呼叫", push.toString(), "{}");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private ActivityController<VideoIntercomActivity> open(Intent intent) {
        ActivityController<VideoIntercomActivity> c = Robolectric.buildActivity(VideoIntercomActivity.class, intent).setup();
        // The fake holder only records callbacks, so surfaceCreated is fired by hand to give the
        // screen its surface.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(c.get().mSvVideo)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        idle();
        return c;
    }

    @Test
    public void incomingCallRingsAnswersOpensTheDoorAndHangsUp() {
        Intent intent = ring("D10000001");
        assertEquals(VideoIntercomActivity.class.getName(), intent.getComponent().getClassName());
        VideoIntercomActivity a = open(intent).get();
        assertTrue(shows(a, "阳光花园1幢1单元门口机"));
        assertTrue(a.playing);
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.beep));

        click(a.mLayoutAnswer);
        await(() -> "接听成功".equals(toast()));
        assertTrue(a.answered);
        assertEquals("onCall", Store.str(station("D10000001"), "callStatus"));

        click(a.mTvOpen);
        await(() -> "开门成功".equals(toast()));
        // This call's door log carries actId "2".
        assertEquals("2", Store.str(server.store.all("doorLogs").get(0), "actId"));

        click(a.mLayoutScreenshot);
        String shot = toast();
        assertTrue(shot, shot.startsWith("截图成功，地址:"));
        // The toast text after the prefix is the path of the saved screenshot, which must exist as
        // a file.
        assertTrue(new File(shot.substring("截图成功，地址:".length())).isFile());

        click(a.mLayoutHangUp);
        await(a::isFinishing);
        assertEquals("挂断成功", toast());
        assertEquals("idle", Store.str(station("D10000001"), "callStatus"));
        assertEquals("hangUp", Store.str(station("D10000001"), "lastSignal"));
    }

    @Test
    public void hangingUpBeforeAnsweringRejectsTheCall() {
        VideoIntercomActivity a = open(ring("D10000001")).get();
        click(a.mLayoutHangUp);
        await(a::isFinishing);
        // Hanging up before answering sends "reject" rather than "hangUp".
        assertEquals("reject", Store.str(station("D10000001"), "lastSignal"));
        assertEquals("idle", Store.str(station("D10000001"), "callStatus"));
    }

    @Test
    public void aSecondCallIsRefusedWhileTheFirstRings() {
        ActivityController<VideoIntercomActivity> c = open(ring("D10000001"));
        // The second ring reaches the open screen as a new intent. It is rejected, while the first
        // station keeps ringing and the screen stays open.
        c.newIntent(ring("D10000002"));
        await(() -> "reject".equals(Store.str(station("D10000002"), "lastSignal")));
        assertEquals("idle", Store.str(station("D10000002"), "callStatus"));
        assertEquals("ring", Store.str(station("D10000001"), "callStatus"));
        assertFalse(c.get().isFinishing());
    }

    @Test
    public void callAnsweredElsewhereClosesAtTheNextStatusCheck() {
        VideoIntercomActivity a = open(ring("D10000001")).get();
        station("D10000001").addProperty("callStatus", "onCall");
        // Five seconds of looper time is enough for the screen's status check to see "onCall" and
        // close with "设备正在通话中".
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        await(a::isFinishing);
        assertEquals("设备正在通话中", toast());
    }

    @Test
    public void unansweredCallClosesAfterSixtySeconds() {
        VideoIntercomActivity a = open(ring("D10000001")).get();
        // The test clock moves 50 seconds without closing the screen. Another 10 seconds, 60 in
        // total, does close it.
        clock.advanceTimeBy(50, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyDeviceSerialClosesAtOnce() {
        // An empty deviceSerial makes the screen finish during setup, before any player is
        // created.
        Intent intent = new Intent(app, VideoIntercomActivity.class).putExtra("data", new AccessControl()).putExtra("deviceSerial", "");
        VideoIntercomActivity a = Robolectric.buildActivity(VideoIntercomActivity.class, intent).setup().get();
        assertTrue(a.isFinishing());
        assertNull(a.player);
    }
}
