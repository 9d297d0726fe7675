package cloud.zenvenix.config;

/**
 * @Description : 云端接口地址
 * The root comes from the system property "cloud.baseUrl"; by default it is the backend's root
 * (system property "stub.baseUrl", else this machine).
 */
public class ApiUrls {

    public static String BASE_URL = System.getProperty("cloud.baseUrl", System.getProperty("stub.baseUrl", "http://127.0.0.1:8080/"));

    /**
     * 获取萤石账号信息（accessToken、appKey）
     */
    public static String GET_EZ_ACCOUNT_INFO = BASE_URL + "cloud/ezAccountInfo";

    /**
     * 查询视频对讲呼叫状态
     */
    public static String intercomCallStatusUrl = BASE_URL + "cloud/intercom/callStatus";

    /**
     * 发送视频对讲呼叫信令
     */
    public static String intercomCallSignalUrl = BASE_URL + "cloud/intercom/callSignal";

    /**
     * 云台控制开始
     */
    public static String ptzStartUrl = BASE_URL + "cloud/ptz/start";

    /**
     * 云台控制停止
     */
    public static String ptzStopUrl = BASE_URL + "cloud/ptz/stop";
}
