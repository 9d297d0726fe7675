package app.device.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Event logs go to the store and, with an access token, to addEventLog at the base_url setting. */
@RunWith(RobolectricTestRunner.class)
public class RecordUploaderTest {
    HttpServer server;
    final List<String> posts = new ArrayList<>();
    SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appBluetoothSdk/addEventLog", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) body.write(b);
            synchronized (posts) { posts.add(ex.getRequestURI().getQuery() + " " + body.toString("UTF-8")); }
            byte[] reply = "{\"code\":0,\"msg\":\"ok\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("parts", Context.MODE_PRIVATE);
        prefs.edit().putString("base_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static void awaitWorker() throws InterruptedException {
        for (int i = 0; i < 200 && !RecordUploader.uploadIdle; i++) Thread.sleep(50);
        assertTrue(RecordUploader.uploadIdle);
    }

    @Test
    public void pendingLogsAreUploadedOnceThereIsATokenAndMarked() throws Exception {
        // no access token: the record is kept but nothing is sent
        RecordUploader.enqueue(new EventLog("SN-001", 1, "2024-01-01 08:00:00"));
        awaitWorker();
        assertTrue(posts.isEmpty());
        assertEquals(1, RecordUploader.getRecordStore().loadPending(true, 50).size());

        // with a token, a new run (even with no new record) sends the pending one and marks it
        prefs.edit().putString("doormaster_sdk_accesstoken", "tok-9").commit();
        RecordUploader.enqueue(null);
        awaitWorker();
        assertEquals(1, posts.size());
        String post = posts.get(0);
        assertTrue(post, post.startsWith("accessToken=tok-9 "));
        JSONArray sent = new JSONArray(post.substring(post.indexOf(' ') + 1));
        assertEquals("SN-001", sent.getJSONObject(0).getString("devSn"));
        assertEquals(1, sent.getJSONObject(0).getInt("terminalApplyType"));
        assertEquals(0, RecordUploader.getRecordStore().loadPending(true, 50).size());
    }
}
