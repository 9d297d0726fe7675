/*
 * Runs as a single test that walks the app's screens in order. Each next screen is built by follow
 * from the intent the previous screen started. await polls the main looper until asynchronous
 * replies from the server have landed. show draws each screen at 480x800 and numbers its image
 * through the shot counter. The server is stopped in finally, so the port is released even when a
 * step fails.
 */
package com.jalrolio.smartcommunitycloud;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jalrolio.smartcommunitycloud.base.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the backend replacement on this machine (port stub.port, default 8080, the app's default
 * server) and launches the app from its launcher under Robolectric: Welcome, server choice, login,
 * the main screen and its Myself tab. Prints what each screen shows and saves target/screens/NN-name.png.
 * Not named *Test, so `mvn test` skips it; the README has the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Incremented once per show call, so the file names sort in the order the screens were
     * visited.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Time is taken over before the activities start, so that the clicks, which advance the
        // test clock past the 1 s throttle, are not dropped.
        controlTime();
        // The port can be changed with -Dstub.port=9000; 0 is not used, so the app's default
        // server address reaches this server.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 8080));
        try {
            // The launcher intent starts WelcomeActivity the way a tap on the app icon does.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
            show(welcome);
            Activity choose = follow(welcome);
            RecyclerView list = choose.findViewById(R.id.rcv_community);
            // The list is filled from the server's reply, so the first row is tapped only once it
            // exists.
            await(() -> list.getChildCount() > 0);
            show(choose);
            click(list.getChildAt(0));
            click(choose.findViewById(R.id.tv_commit));
            Activity login = follow(choose);
            show(login);
            ((EditText) login.findViewById(R.id.edt_username)).setText("13800000001");
            ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
            click(login.findViewById(R.id.btn_login));
            // A successful login shows as a newly started activity; peek leaves that intent in
            // place for follow to take.
            await(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
            MainActivity main = follow(login);
            // idle advances Rx time and drains the main looper so the main screen's pending work
            // runs before it is drawn.
            idle();
            show(main);
            click(main.findViewById(R.id.main_fragment_button_three));
            show(main);
        } finally {
            server.stop();
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact specs fix the drawn size to the 480x800 bitmap below, whatever size the window
        // had.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // The third call, for example, gives the prefix "03-" followed by the activity's simple
        // name.
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // Subtrees that are hidden or gone are skipped, and empty texts are not collected, so the
        // printed list matches what is visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
