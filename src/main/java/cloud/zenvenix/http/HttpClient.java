/*
 * Entry point for building requests; both factories run their calls on one shared OkHttpClient, so
 * every request here uses the same connection pool and settings.
 */
package cloud.zenvenix.http;

import cloud.zenvenix.http.request.BodyRequest;
import cloud.zenvenix.http.request.HttpRequest;

import okhttp3.OkHttpClient;

/**
 * @Description : 网络请求入口
 */
public class HttpClient {

    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static HttpRequest.HttpRequestBuilder get(String url) {
        return new HttpRequest.HttpRequestBuilder(url, "GET");
    }

    public static BodyRequest.Api post(String url) {
        return new BodyRequest.Api(url);
    }
}
