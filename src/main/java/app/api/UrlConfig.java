/*
 * Resolves the server base URL from the stored base_url preference, and falls back to a built-in
 * default when it is missing or empty.
 */
package app.api;

import app.device.protocol.util.AppContextHolder;
import app.device.protocol.util.SpUtils;

/**
 * 
 *     desc   : 网络请求的URL配置
 * 
 */
public class UrlConfig {
	public static String getBaseUrl() {
		String baseUrl = SpUtils.getString("base_url",AppContextHolder.getApplicationContext());
		if (baseUrl == null || "".equals(baseUrl)) {

			baseUrl = "http://app-api.test.example";

		}
		return baseUrl;
	}

}
