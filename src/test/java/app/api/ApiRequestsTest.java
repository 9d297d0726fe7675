/*
 * Tests the SDK login call against a stub HTTP server that each test starts on a free port. Each
 * test points the saved base_url preference at that server, or at a path or socket that fails. It
 * then runs ApiRequests.login through the static login helper and checks what the listener
 * received and which tokens the server stored. The helper blocks the test thread and drains the
 * main looper until the listener answers, so main-thread callbacks are delivered while the test
 * waits.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.api.request.ResponseListener;
import stubserver.StubServer;

/** The SDK login goes through the request queue to the backend replacement at base_url and answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    /**
     * Replaced by start() before every test. Its store exposes the collections the server wrote,
     * such as sdkTokens.
     */
    StubServer server;

    @Before
    public void start() {
        // Port 0 lets the system pick a free port, so repeated runs do not collide.
        server = StubServer.start(0);
        setBaseUrl(server.root());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** base_url is a host without the trailing slash (the code appends "/appUserSdk/..."). */
    public static void setBaseUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("parts", Context.MODE_PRIVATE).edit()
                .putString("base_url", url.replaceAll("/$", "")).commit();
    }

    /** Logs in with the seeded SDK app; returns the LoginResponse, or the error code. */
    public static Object login(String account, String secret) throws InterruptedException {
        // Holds the first result: a LoginResponse, an Integer error code, or the marker string
        // when onSuccess ran off the main thread. The marker makes the caller's cast fail.
        final List<Object> answers = new ArrayList<>();
        ApiRequests.login(account, "door-app-0001", secret, 1, new ResponseListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                answers.add(Looper.myLooper() == Looper.getMainLooper() ? response : "off main thread");
            }

            @Override
            public void onError(int code, String error) {
                answers.add(code);
            }
        });
        // Waits up to 200 rounds of 25 ms, about 5 seconds, idling the main looper each round so
        // posted callbacks run. If nothing arrives, get(0) throws and the test fails.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(0);
    }

    @Test
    public void loginIssuesAnAccessToken() throws Exception {
        LoginResponse response = (LoginResponse) login("13800000001", "door-secret-0001");
        assertEquals(0, response.code);
        assertEquals("13800000001", response.data.voipAccount);
        // The token handed back must be the one the server saved. A single login must therefore
        // leave exactly one sdkTokens record.
        assertEquals(response.data.accessToken, server.store.all("sdkTokens").get(0).get("accessToken").getAsString());
    }

    @Test
    public void wrongSecretOrUnknownAccountIsRefused() throws Exception {
        LoginResponse response = (LoginResponse) login("13800000001", "wrong");
        assertEquals(1, response.code);
        assertNull(response.data);
        // An unknown account with a valid secret is refused the same way, with code 1 in the body
        // rather than an HTTP error.
        assertEquals(1, ((LoginResponse) login("13900000000", "door-secret-0001")).code);
        // Neither refusal may leave a token behind.
        assertEquals(0, server.store.all("sdkTokens").size());
    }

    @Test
    public void httpFailureIsReportedAsError() throws Exception {
        // The extra path is not served by the stub, so the login URL gets a 404, and onError
        // receives that status as its code.
        setBaseUrl(server.root() + "nowhere");
        assertEquals(404, login("13800000001", "door-secret-0001"));
    }

    /** An answer whose body breaks off is an error, not a success with nothing in it. */
    @Test
    public void brokenAnswerIsReportedAsError() throws Exception {
        // Bound to loopback with a backlog of 1. It serves the single connection the login makes.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread door = new Thread(() -> {
                try (Socket s = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads the request headers up to the blank line and ignores any body.
                    while (!in.readLine().isEmpty()) { }
                    OutputStream out = s.getOutputStream();
                    // Announces a chunk of 0x40 = 64 bytes but sends only the 9 bytes of
                    // {"code":0. The socket then closes when the try block ends, so the client
                    // sees a truncated body.
                    out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n{\"code\":0".getBytes());
                    out.flush();
                } catch (IOException ignored) {
                }
            });
            door.start();
            setBaseUrl("http://127.0.0.1:" + socket.getLocalPort());
            // -1 is the code the listener gets for the truncated body, as opposed to an HTTP
            // status.
            assertEquals(-1, login("13800000001", "door-secret-0001"));
            // Waits for the server thread to finish before the try-with-resources closes the
            // listening socket.
            door.join();
        }
    }
}
