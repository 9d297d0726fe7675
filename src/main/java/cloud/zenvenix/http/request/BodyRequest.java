/*
 * Builder for POST requests that can carry a form body; body() fills the params that the shared
 * request builder turns into the request body.
 */
package cloud.zenvenix.http.request;

import cloud.zenvenix.http.RequestParams;

/**
 * @Description : 带请求体（表单）的网络请求
 */
public class BodyRequest {

    public static class Api extends HttpRequest.HttpRequestBuilder {

        public Api(String url) {
            super(url, "POST");
        }

        public Api body(RequestParams params) {
            this.params = params;
            return this;
        }
    }
}
