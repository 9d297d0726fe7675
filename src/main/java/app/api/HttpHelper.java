/*
 * Creates a fresh Apache HttpClient on each call and uses it to POST a JSON array, parsing the
 * reply as a JSON object. Plain HTTP and HTTPS are registered with their own socket factories, and
 * the HTTPS factory comes from DefaultTrustSocketFactory.
 */
package app.api;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App的通用网络请求工具
 */
public class HttpHelper {

	/**Http请求*/
	public static HttpClient createHttpClient() {
		BasicHttpParams params = new BasicHttpParams();

		//设置一些 基本参数
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "ISO-8859-1");

		HttpProtocolParams.setUseExpectContinue(params, true);

		// Connection setup may take up to 10 s, and each wait for response data up to 20 s.
		HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
		HttpConnectionParams.setSoTimeout(params, 20 * 1000);

		SchemeRegistry schReg = new SchemeRegistry();
		schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schReg.register(new Scheme("https", DefaultTrustSocketFactory.createSocketFactory(), 9099));

		ThreadSafeClientConnManager conMgr = new ThreadSafeClientConnManager(params, schReg);
		return new DefaultHttpClient(conMgr, params);
	}

	/**发送POST请求*/
	public static JSONObject postJson(String andress,JSONArray json) {
		JSONObject jsonObject = null;
		// A null address or body returns null before any client is created.
		if(andress == null || json == null){
			return jsonObject;
		}
		HttpClient httpClient = createHttpClient();
		HttpPost httpPost = new HttpPost(andress);
		try {
			StringEntity customEntity = new StringEntity(json.toString(), "UTF-8");
			httpPost.setEntity(customEntity);
			HttpResponse response =  httpClient.execute(httpPost);
			String jsonStr = EntityUtils.toString(response.getEntity());
			jsonObject = new JSONObject(jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
