package com.jalrolio.smartcommunitycloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrolio.smartcommunitycloud.bean.AppUser;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.ApiConfig;
import app.util.ApiManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

/**
 * Shared test support: the backend replacement on a free port, the signed-in state the login screen
 * leaves, Rx time under test control (ViewEvents' 1 s click throttle and text debounce), the main
 * looper idled while replies arrive, and lookups of what a screen shows.
 */
public final class TestSupport {
    public static StubServer server;
    public static TestScheduler clock;

    /** Starts a fresh server (seeded store) and points the app at it. Call from @Before. */
    public static StubServer start() {
        controlTime();
        // Port 0 lets the system pick a free port. root() then gives the address actually bound.
        server = StubServer.start(0);
        ApiConfig.baseUrl = server.root();
        return server;
    }

    /** Rx computation time follows the test clock; io work runs at once on the calling thread. */
    public static void controlTime() {
        clock = new TestScheduler();
        // Resetting first clears hooks left by an earlier test before the new ones are set.
        RxJavaPlugins.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // With io on the trampoline, work subscribed on io runs synchronously on the subscribing
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    public static void stop() {
        if (server != null) server.stop();
        // Reset so later tests get the real schedulers back.
        RxJavaPlugins.reset();
    }

    /** Signs in through the login call and keeps what LoginFragment and CommunityFragment keep. */
    public static AppUser signIn(String phone, String psw) {
        // A reply without a bean fails below with a NullPointerException.
        BaseReturnBean<AppUser> reply = ApiManager.getManager().getUrlRequest().loginAppData(phone, psw).blockingFirst();
        AppUser user = reply.getBean();
        MyApplication.currentUser = user;
        MyApplication.phone = user.getPhone();
        MyApplication.token = user.getToken();
        MyApplication.userId = user.getId();
        // A user with no communities keeps the previous currentCommunity and communityId, because
        // only this branch writes them.
        if (user.getCommunitys() != null && !user.getCommunitys().isEmpty()) {
            MyApplication.currentCommunity = user.getCommunitys().get(0);
            MyApplication.communityId = MyApplication.currentCommunity.getTcId();
        }
        return user;
    }

    /** Fills the login form of the screen with the account and taps 登录. */
    public static void login(Activity screen, String phone, String psw) {
        ((TextView) screen.findViewById(R.id.edt_username)).setText(phone);
        ((TextView) screen.findViewById(R.id.edt_password)).setText(psw);
        click(screen.findViewById(R.id.btn_login));
    }

    /** Calls a route of the backend replacement directly (stub-only routes, checks of what it stored). */
    public static JsonObject call(String path, String postBody) {
        try {
            // Talks to the stub directly, bypassing the app's clients. A status of 400 or above
            // makes getInputStream throw, which ends up as an AssertionError.
            HttpURLConnection c = (HttpURLConnection) new URL(server.root() + path).openConnection();
            if (postBody != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(postBody.getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs posted main-thread work until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, not the Rx test clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Drains the main looper before each check, so work posted from background callbacks
            // runs first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                // The pause gives background threads time to deliver replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        // 1100 ms is just past the 1 s throttle and debounce windows, so anything waiting on them
        // fires.
        clock.advanceTimeBy(1100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click past the 1 s throttle window of ViewEvents. */
    public static void click(View view) {
        // Idling before the click moves past the previous click's 1 s window, and idling after it
        // runs what the click scheduled.
        idle();
        view.performClick();
        idle();
    }

    /** Types text, then lets the 1 s debounce pass. */
    public static void type(TextView view, String text) {
        view.setText(text);
        idle();
    }

    /** Text of the latest toast, plain or with a custom view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with a custom TextView has its text read from that view. Otherwise the shadow's
        // recorded text is used.
        if (toast.getView() instanceof TextView) return ((TextView) toast.getView()).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Builds the activity that the given one started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // This takes the intent off the queue, so a second call returns the activity started
        // before it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether any visible TextView under the view shows text containing the given part. */
    public static boolean shows(View root, String part) {
        // A view that is not VISIBLE hides its whole subtree, even children marked visible.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    public static boolean shows(Activity activity, String part) {
        return shows(activity.getWindow().getDecorView(), part);
    }
}
