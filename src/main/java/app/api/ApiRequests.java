/*
 * Builds the app's server calls on top of the stored base URL. Login is asynchronous: its values
 * go into a query string, and the request is handed to the background request queue, which reports
 * to the caller's listener. Event-log upload is synchronous and posts a JSON array through
 * HttpHelper on the calling thread.
 */
package app.api;

import app.api.request.QueuedRequest;
import app.api.request.ResponseListener;
import app.device.protocol.EventLog;
import app.device.protocol.DeviceLogger;
import app.device.protocol.util.AppContextHolder;
import app.device.protocol.util.SpUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequests {

    /**
     * Always starts with "?" and ends each pair with "&", so {a=1, b=2} yields "?a=1&b=2&" in
     * HashMap iteration order, and an empty map yields just "?".
     */
    public static String buildQueryString(HashMap<String, Object> params) {
        StringBuffer sb = new StringBuffer();
        sb.append("?");
        for (Iterator i = params.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry)i.next();
            sb.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        return sb.toString();
    }

    public static void login(String userId, String appId, String appSecret,
                             int terminalOsType, ResponseListener<LoginResponse> l) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("account", userId);
        params.put("appId", appId);
        params.put("appSecret", appSecret);
        params.put("accountType", terminalOsType);

        String url = UrlConfig.getBaseUrl() + "/appUserSdk/login" + buildQueryString(params);
        // Clearing the map after the URL is built leaves the request body with no fields, so every
        // value travels only in the query string.
        params.clear();
        // the query string carries the app secret, so only the path is logged
        DeviceLogger.log("url:"+ UrlConfig.getBaseUrl() + "/appUserSdk/login");
        Type responseType = new TypeToken<LoginResponse>(){}.getType();
        // build() both creates and queues the request; its return value is not needed.
        new QueuedRequest.RequestBuilder<LoginResponse>(url, responseType, l)
                .setParams(params)
                .setMethod("POST")
                .setTimeout(10 * 1000)
                .build();
    }

    /**
     * 调用API保存log到服务器
     */
    public static JSONObject uploadEventLogs(List<EventLog> logs) throws JSONException {
        JSONArray data = new JSONArray();
        String accessToken = SpUtils.getString("doormaster_sdk_accesstoken", AppContextHolder.getApplicationContext());
        // Entries are collected only when there is at least one log and a non-empty stored access
        // token; otherwise the empty array makes the method return null without any network call.
        if (logs != null && logs.size() > 0 && accessToken != null && accessToken.length() > 0) {
            for (EventLog log: logs) {
                JSONObject json = new JSONObject();
                json.put("devSn", log.getDevSn());
                json.put("eventType", log.getEventType());
                json.put("terminalApplyType", 1);
                json.put("terminalOsType", 1);
                json.put("eventTime", log.getEventTime());
                data.put(json);
            }
        }
        if (data.length() == 0) {
            return null;
        }

        String address = UrlConfig.getBaseUrl() + "/appBluetoothSdk/addEventLog?accessToken="+accessToken;
        // Blocks until the round trip ends and returns the server's JSON reply, or null when
        // posting or parsing fails.
        return HttpHelper.postJson(address, data);
    }
}
