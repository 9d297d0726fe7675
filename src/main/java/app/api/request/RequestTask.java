/*
 * Adapts one configured RequestExecutor to Runnable so it can run on the request pool: the
 * constructor passes every setting into the executor, and run hands it the stored response type to
 * perform the call.
 */
package app.api.request;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RequestTask<R> implements Runnable {

    public RequestExecutor request = new RequestExecutor();
    public Type responseType;

    public RequestTask(String url, Type responseType, ResponseListener<R> l,
                       HashMap<String, String> headers,
                       HashMap<String, Object> params,
                       String method,
                       int timeout) {
        request.setUrl(url);
        request.setListener(l);
        request.setMethod(method);
        request.setHeaders(headers);
        request.setParams(params);
        request.setTimeout(timeout);
        this.responseType = responseType;
    }


    @Override
    public void run() {
        request.execute(responseType);
    }
}
