/*
 * Collects request settings in a builder and dispatches them. build() constructs a QueuedRequest
 * whose constructor immediately turns the settings into a RequestTask, wraps it in a FutureTask
 * and submits it to the shared RequestQueue. Calling build() twice therefore sends the request
 * twice.
 */
package app.api.request;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.FutureTask;

public class QueuedRequest {

    public static class RequestBuilder<R> {
        public String url;
        public Type responseType;
        public ResponseListener<R> listener;
        /**
         * Defaults apply unless overridden: GET, an empty params map, no headers (there is no
         * setter for them) and a 20 s timeout.
         */
        public String method = "GET";
        public HashMap<String, Object> params = new HashMap<String, Object>();
        public HashMap<String, String> headers = new HashMap<String, String>();
        public int timeout = 20 * 1000;

        public RequestBuilder(String url, Type responseType, ResponseListener<R> l) {
            this.url = url;
            this.responseType = responseType;
            this.listener = l;
        }

        public RequestBuilder setParams(HashMap<String, Object> params) {
            // Keeps the caller's map itself, not a copy.
            this.params = params;
            return this;
        }

        public RequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public QueuedRequest build() {
            return new QueuedRequest(this);
        }

        /**
         * These static accessors read the builder's fields for the QueuedRequest constructor; they
         * use raw types, so generic checks stop here.
         */
        public static HashMap getParams(RequestBuilder builder) {
            return builder.params;
        }

        public static HashMap getHeaders(RequestBuilder builder) {
            return builder.headers;
        }

        public static String getUrl(RequestBuilder r) {
            return r.url;
        }

        public static Type getType(RequestBuilder r) {
            return r.responseType;
        }

        public static ResponseListener getListener(RequestBuilder r) {
            return r.listener;
        }

        public static int getTimeout(RequestBuilder r) {
            return r.timeout;
        }

        public static String getMethod(RequestBuilder r) {
            return r.method;
        }
    }

    public QueuedRequest(RequestBuilder builder) {
        RequestTask task = new RequestTask(
                RequestBuilder.getUrl(builder),
                RequestBuilder.getType(builder),
                RequestBuilder.getListener(builder),
                RequestBuilder.getHeaders(builder),
                RequestBuilder.getParams(builder),
                RequestBuilder.getMethod(builder),
                RequestBuilder.getTimeout(builder));
        // The FutureTask's result is null and the Future is not kept, so the caller gets no handle
        // to cancel or await the request.
        RequestQueue.getInstance().submit(
                new FutureTask(task, null));
    }
}
