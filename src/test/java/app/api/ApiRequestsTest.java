package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.api.request.ResponseListener;

/** The SDK login goes through the request queue to base_url and answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    HttpServer server;
    final List<String> queries = new ArrayList<>();
    final List<Object> answers = new ArrayList<>();
    int status = 200;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appUserSdk/login", ex -> {
            synchronized (queries) { queries.add(ex.getRequestMethod() + " " + ex.getRequestURI().getQuery()); }
            byte[] reply = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"accessToken\":\"tok-1\",\"accSipVoipAccount\":\"8001\"}}".getBytes("UTF-8");
            ex.sendResponseHeaders(status, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("parts", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    void login() throws InterruptedException {
        ApiRequests.login("13800000000", "app1", "secret", 1, new ResponseListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                answers.add(Looper.myLooper() == Looper.getMainLooper() ? response : "off main thread");
            }

            @Override
            public void onError(int code, String error) {
                answers.add(code);
            }
        });
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loginAnswersWithTheParsedResponse() throws Exception {
        login();
        LoginResponse response = (LoginResponse) answers.get(0);
        assertEquals("tok-1", response.data.accessToken);
        assertEquals("8001", response.data.voipAccount);
        assertTrue(queries.get(0), queries.get(0).startsWith("POST "));
        assertTrue(queries.get(0), queries.get(0).contains("appSecret=secret"));
    }

    @Test
    public void httpFailureIsReportedAsError() throws Exception {
        status = 500;
        login();
        assertEquals(500, answers.get(0));
    }
}
