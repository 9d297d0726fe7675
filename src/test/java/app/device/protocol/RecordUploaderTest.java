package app.device.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiRequestsTest;
import app.api.LoginResponse;
import stubserver.StubServer;

/** Event logs go to the store and, with an access token the backend issued, to its addEventLog route. */
@RunWith(RobolectricTestRunner.class)
public class RecordUploaderTest {
    StubServer server;
    SharedPreferences prefs;

    @Before
    public void start() {
        server = StubServer.start(0);
        ApiRequestsTest.setBaseUrl(server.root());
        // This is the same "parts" file that setBaseUrl writes. The access token is read from it
        // under doormaster_sdk_accesstoken.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("parts", Context.MODE_PRIVATE);
    }

    @After
    public void stop() {
        server.stop();
    }

    void runWorker(EventLog log) throws InterruptedException {
        RecordUploader.enqueue(log);
        // The worker runs on its own thread, so uploadIdle is polled for up to 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && !RecordUploader.uploadIdle; i++) Thread.sleep(50);
        // The test fails if the worker is still busy after the wait.
        assertTrue(RecordUploader.uploadIdle);
    }

    @Test
    public void pendingLogsAreUploadedWithAValidTokenAndMarked() throws Exception {
        // no access token: the record is kept but nothing is sent
        runWorker(new EventLog("SN-001", 1, "2024-01-01 08:00:00"));
        assertEquals(1, RecordUploader.getRecordStore().loadPending(true, 50).size());

        // a token the backend never issued is refused: the record stays pending
        prefs.edit().putString("doormaster_sdk_accesstoken", "tok-unknown").commit();
        // null adds no record; it only makes the worker retry what is pending.
        runWorker(null);
        // The refused upload must leave nothing on the backend.
        assertEquals(0, server.store.all("eventLogs").size());
        assertEquals(1, RecordUploader.getRecordStore().loadPending(true, 50).size());

        // with the token from login, a new run (even with no new record) sends it and marks it
        LoginResponse login = (LoginResponse) ApiRequestsTest.login("13800000001", "door-secret-0001");
        prefs.edit().putString("doormaster_sdk_accesstoken", login.data.accessToken).commit();
        // The pending record from the first run is sent now, though no new one is enqueued.
        runWorker(null);
        JsonObject stored = server.store.all("eventLogs").get(0);
        assertEquals(1, server.store.all("eventLogs").size());
        assertEquals("SN-001", stored.get("devSn").getAsString());
        assertEquals(1, stored.get("terminalApplyType").getAsInt());
        assertEquals(1, stored.get("aacId").getAsInt());
        // Sent records are marked, so none stays pending.
        assertEquals(0, RecordUploader.getRecordStore().loadPending(true, 50).size());
    }
}
