/*
 * The central URL is read once at class load. baseUrl starts equal to it and can be reassigned at
 * runtime.
 */
package app.util;

/**
 * 服务器地址：BASE_URL为中心服务器（系统属性 stub.baseUrl，默认本机），baseUrl为当前选择的小区服务器
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("stub.baseUrl", "http://127.0.0.1:8080/");
    public static String baseUrl = BASE_URL;
}
