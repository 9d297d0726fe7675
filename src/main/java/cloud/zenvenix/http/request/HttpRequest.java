/*
 * Turns a URL, method, ordered headers and optional form params into one OkHttp call, then runs it
 * either blocking or queued. The blocking perform() parses the body with Gson into the requested
 * class unless that class is String. The queued perform() passes raw body text to a
 * ResponseCallback. Both paths put the body of a 2xx reply in the success slot and the body of any
 * other reply in the failure slot.
 */
package cloud.zenvenix.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import cloud.zenvenix.http.HttpClient;
import cloud.zenvenix.http.RequestParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * @Description : 网络请求
 */
public class HttpRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static class HttpRequestBuilder {
        private final String url;
        private final String method;
        private final Map<String, String> headers = new LinkedHashMap<>();
        /**
         * Only the POST builder's body() sets this; for GET builders it stays null.
         */
        protected RequestParams params;

        public HttpRequestBuilder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        /**
         * A header with a null value is not sent.
         */
        public HttpRequestBuilder addHeader(String key, String value) {
            if (value != null) {
                headers.put(key, value);
            }
            return this;
        }

        private Call newCall() {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // A null params gives a body-less request, which is always the case for GET builders.
            builder.method(method, params == null ? null : params.toFormBody());
            return HttpClient.CLIENT.newCall(builder.build());
        }

        /**
         * 同步请求：2xx 的响应体转成 succeedClass，其它的转成 failedClass
         */
        public <S, F> Response<S, F> perform(Class<S> succeedClass, Class<F> failedClass) throws IOException {
            // Blocks until the reply arrives, so call it off the main thread; try-with-resources
            // closes the response even if parsing throws.
            try (okhttp3.Response response = newCall().execute()) {
                String body = response.body() == null ? null : response.body().string();
                if (response.isSuccessful()) {
                    return new Response<>(response.code(), convert(body, succeedClass), null);
                }
                return new Response<>(response.code(), null, convert(body, failedClass));
            }
        }

        /**
         * 异步请求，结果在主线程回调
         */
        public void perform(final ResponseCallback<String> callback) {
            // OkHttp runs these callbacks on its own worker thread, so results are posted to the
            // main-looper handler before the callback sees them.
            newCall().enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onException(e);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    final Response<String, String> result;
                    try {
                        String body = response.body() == null ? null : response.body().string();
                        result = response.isSuccessful()
                                ? new Response<String, String>(response.code(), body, null)
                                : new Response<String, String>(response.code(), null, body);
                    } catch (final IOException e) {
                        // A failure while reading the body is reported like a network failure, so
                        // the callback gets onException instead of a response.
                        onFailure(call, e);
                        return;
                    } finally {
                        // Runs before the result is posted, so the connection is freed whether or
                        // not reading succeeded.
                        response.close();
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                }
            });
        }

        private static <T> T convert(String body, Class<T> type) {
            // String targets get the raw text, and a missing body stays null for any type; e.g. a
            // 404 with body "{}" and failedClass String returns "{}" unchanged.
            if (type == String.class || body == null) {
                return type.cast(body);
            }
            return new Gson().fromJson(body, type);
        }
    }
}
