/*
 * Reads a response stream into a value of the caller-supplied type with Gson and delivers it, or
 * an error code and message, to the listener through ThreadUtils.onUiSync. The constructor fixes
 * the listener and type, and both delivery paths read them.
 */
package app.api.request;

import app.device.protocol.thread.ThreadUtils;
import app.device.protocol.thread.callback.UiTask;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Type;

public class ResponseHandler<R> {

    public ResponseListener<R> listener;
    public Type type;

    public ResponseHandler(ResponseListener<R> l, Type type) {
        this.listener = l;
        this.type = type;
    }

    private String readStream(InputStream is) {
        byte[] buffer = new byte[1024];
        int len;
        StringBuffer responseDataBuffer = new StringBuffer();
        try {
            while ((len = is.read(buffer)) != -1) {
                responseDataBuffer.append(new String(buffer, 0, len));
            }
        } catch (Exception e) {
            // A broken stream is no answer: the caller reports it through onError.
            throw new RuntimeException(e);
        }
        return responseDataBuffer.toString();
    }

    private R parseResponse(java.io.InputStream is) {
        String jsonData = readStream(is);
        Gson gson = new Gson();
        // An empty body yields null here, which onSuccess then receives.
        return gson.fromJson(jsonData, type);
    }

    public void notifyError(final int errorCode, final String error) {
        ThreadUtils.onUiSync(new UiTask() {
            @Override
            public void call() {
                listener.onError(errorCode, error);
            }
        });
    }

    public void handleResponse(InputStream is) {
        // Reading and parsing run on the calling thread before anything is posted, so a stream or
        // JSON failure propagates to this method's caller and the listener is never called.
        final R response = parseResponse(is);
        ThreadUtils.onUiSync(new UiTask() {
            @Override
            public void call() {
                listener.onSuccess(response);
            }
        });
    }

}
