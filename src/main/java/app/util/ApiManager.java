/*
 * Lazily creates one shared manager that hands out a Retrofit ApiService. It caches the service
 * together with the URL it was built for. Every service it builds uses the same OkHttp client.
 */
package app.util;

import android.text.TextUtils;

import com.jalrolio.smartcommunitycloud.MyApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：按当前ApiConfig.baseUrl创建ApiService，地址改变时重建；请求头token为当前登录用户的MyApplication.token
 */
public class ApiManager {
    /**
     * volatile lets the double-checked creation in getManager publish a fully built instance.
     */
    private static volatile ApiManager manager;
    private ApiService apiService;
    private String serviceUrl;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        // The token is read when each request is sent, so a changed token applies without
        // rebuilding the service. An empty token sends no header.
        String token = MyApplication.token;
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }).build();

    public static ApiManager getManager() {
        if (manager == null) {
            synchronized (ApiManager.class) {
                if (manager == null) {
                    manager = new ApiManager();
                }
            }
        }
        return manager;
    }

    public synchronized ApiService getUrlRequest() {
        // Adds the trailing slash that Retrofit requires of a base URL, so "x" and "x/" count as
        // the same address.
        String url = ApiConfig.baseUrl.endsWith("/") ? ApiConfig.baseUrl : ApiConfig.baseUrl + "/";
        if (apiService == null || !url.equals(serviceUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return apiService;
    }
}
