/*
 * Makes one blocking HTTP call over HttpURLConnection, configured by the public fields, and passes
 * the outcome to a ResponseHandler built from the listener and the response type. Parameters are
 * form-encoded. For GET they go into the URL; for any other method they are written as the request
 * body. Only a 200 response body reaches handleResponse. Other statuses and all exceptions go to
 * notifyError.
 */
package app.api.request;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 执行一次HTTP请求，结果交给ResponseHandler：成功时解析为responseType，失败时回调onError
 */
public class RequestExecutor {

    public String url;
    public ResponseListener listener;
    public String method = "GET";
    public HashMap<String, String> headers = new HashMap<String, String>();
    public HashMap<String, Object> params = new HashMap<String, Object>();
    /**
     * In milliseconds, applied to both connecting and reading.
     */
    public int timeout = 20 * 1000;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Each key and value is URL-encoded as UTF-8, and a null value becomes "null". Example: {a=1,
     * b=x y} yields a=1&b=x+y, with pairs in HashMap iteration order.
     */
    public static String encodeParams(HashMap<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    public void execute(Type responseType) {
        ResponseHandler handler = new ResponseHandler(listener, responseType);
        HttpURLConnection conn = null;
        try {
            // A null params map gives an empty body, so nothing is appended to the URL or written.
            String body = params == null ? "" : encodeParams(params);
            boolean isGet = "GET".equalsIgnoreCase(method);
            String target = url;
            if (isGet && body.length() > 0) {
                // A URL that already ends in ?x=1 gets &a=2 appended rather than a second question
                // mark.
                target = url + (url.contains("?") ? "&" : "?") + body;
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Any method other than GET sends a form body, even an empty one.
            if (!isGet) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream os = conn.getOutputStream();
                os.write(body.getBytes("UTF-8"));
                os.close();
            }
            int code = conn.getResponseCode();
            // Only status 200 counts as success; a 204 or a 404, for example, goes to notifyError
            // with its code.
            if (code != HttpURLConnection.HTTP_OK) {
                handler.notifyError(code, conn.getResponseMessage());
                return;
            }
            InputStream is = conn.getInputStream();
            try {
                handler.handleResponse(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // Failures while encoding, connecting, writing or inside handleResponse are reported
            // with code -1 and the exception text.
            handler.notifyError(-1, e.toString());
        } finally {
            // The connection is released on every path, including the early return for a non-200
            // status.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
