/*
 * Keeps one shared instance that stores the app context and lazily builds a single LBSTraceClient.
 * initBaiDu sets that context and the map SDK's coordinate type. It has to run before
 * getmTraceClient, because the client is constructed from the stored context.
 */
package app.util;

import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.model.ProtocolType;

public class TraceManager {
    public static  TraceManager instance;
    public LBSTraceClient traceClient;
    public Context context;

    public  static  TraceManager getManager() {
        if (instance == null) {
            //同步锁
            synchronized (ApiManager.class){
                //再次检查instance是否已经创建
                if (instance == null) {
                    instance = new TraceManager();
                }
            }
        }
        return instance;
    }

    public LBSTraceClient getmTraceClient() {
        if (traceClient == null) {
            // Created on the first call with HTTP and the interval pair 10, 25, then reused on
            // every later call; a context stored afterwards does not reach it.
            traceClient = new LBSTraceClient(context);

            traceClient.setProtocolType(ProtocolType.HTTP);
            traceClient.setInterval(10, 25);
        }
        return traceClient;
    }

    //初始化百度地图
    public void initBaiDu(Context context) {
        this.context = context;
        SDKInitializer.initialize(context);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
}
