/*
 * Wraps one shared Baidu LocationClient. initLocation builds the client with high-accuracy,
 * address-resolving options, turns on foreground location with a notification, and registers the
 * static listener. startLocation and stopLocation then drive updates, and onDestroy stops them.
 * The listener turns each fix into a LocationBean with a joined address string and posts it on the
 * default EventBus as an EventMessage with code 18. Every method except initLocation,
 * getmLocationClient and setmLocationClient does nothing while no client exists, so initLocation
 * or setmLocationClient must run first.
 */
package app.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.EventMessage;
import com.jalrolio.smartcommunitycloud.bean.LocationBean;

public class BaiduLocationManager {

    /**
     * Created lazily by getInstance and returned on each later call.
     */
    public static BaiduLocationManager instance = null;

    /**
     * Null until initLocation or setmLocationClient runs; each initLocation call replaces it with
     * a new client.
     */
    public LocationClient locationClient;

    /**
     * 获得实例
     */
    public static BaiduLocationManager getInstance() {
        if (instance == null) {
            synchronized (BaiduLocationManager.class) {
                instance = new BaiduLocationManager();
            }
        }
        return instance;
    }

    /**
     * 注销监听
     */
    public void clearListner(BDAbstractLocationListener locationListener) {
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
        }

    }

    /**
     * 关闭后台定位
     */
    public void closeForegroundService() {
        if (locationClient != null) {
//关闭后台定位，参数为true时可以把通知栏移除，为false时不会移除
            locationClient.disableLocInForeground(true);
        }
    }

    public LocationClient getmLocationClient() {
        return locationClient;
    }

    /**
     * 百度地图初始化
     */
    public BaiduLocationManager initLocation(Context context) {
        // The application context is used, so the client holds no reference to the calling
        // component.
        locationClient = new LocationClient(context.getApplicationContext());

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();

        option.setIsNeedAddress(true); // 可选，设置是否需要地址信息

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); // 可选，设置返回经纬度坐标类型
        // 30000 ms means a new location request every 30 seconds while started.
        option.setScanSpan(30000); // 可选，设置发起定位请求的间隔，int类型，单位ms
        option.setOpenGps(true); // 可选，设置是否使用gps
        option.setLocationNotify(true); // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true); // 可选，设置为true时在stop的时候不杀死定位进程
        option.SetIgnoreCacheException(false); // 可选，设置是否收集Crash信息，参数为false时收集
        option.setIsNeedLocationPoiList(true); // 可选，设置是否需要POI结果，可以在BDLocation.getPoiList()中得到
        option.setEnableSimulateGps(false); // 可选，设置是否需要过滤GPS仿真结果，参数为false时过滤
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”

        // Options are set before foreground mode and the listener are attached, so both use this
        // configuration.
        locationClient.setLocOption(option);

        //开启后台定位
        openForegroundService(context);

        // Registers the static listener declared below, so every client built here reports through
        // EventBus.
        setListner(locationListener);

        return this;
    }

    /**
     * 注销监听并停止定位
     */
    public void onDestroy(BDAbstractLocationListener locationListener) {
        try {
            if (locationClient != null) {
                if (locationListener != null) {
                    locationClient.unRegisterLocationListener(locationListener);
                }
                // Stops the client whether or not a listener was passed in.
                locationClient.stop();
                LogUtils.i("BaiduMapManage", "结束定位");
            }
        } catch (Exception e) {
        }

    }

    /**
     * 开启后台定位
     */
    public void openForegroundService(Context context) {
        if (locationClient == null) {
            return;
        }
        //实例化一个通知，用于启动后台定位service
        Notification.Builder builder = new Notification.Builder(
                context.getApplicationContext());
        // The intent targets the class of the passed context, so tapping the notification opens
        // that same component.
        Intent nfIntent = new Intent(context.getApplicationContext(), context.getClass());

        builder.setContentIntent(PendingIntent.getActivity(context, 0, nfIntent, 0))
                .setContentTitle("正在进行后台定位") // 设置下拉列表里的标题
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentText("后台定位通知") // 设置上下文内容
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis()); // 设置该通知发生的时间

        Notification notification = builder.build();// 获取构建好的通知
        notification.defaults = Notification.DEFAULT_SOUND; //设置为默认的声音
        // 1001 is the notification id; closeForegroundService passes true so that this
        // notification is removed.
        locationClient.enableLocInForeground(1001, notification);
    }

    /**
     * 百度地图设置监听
     */
    public BaiduLocationManager setListner(BDAbstractLocationListener locationListener) {
        // A null listener is ignored, and the instance is still returned so calls can be chained.
        if (locationListener == null) {
            return this;
        }
        if (locationClient != null) {
            locationClient.registerLocationListener(locationListener);//注册监听函数
        }
        return this;
    }

    /**
     * 设置百度地图 LocationClient
     */
    public void setmLocationClient(LocationClient mLocationClient) {
        this.locationClient = mLocationClient;
    }

    /**
     * 百度地图开启定位
     */
    public BaiduLocationManager startLocation() {
        if (locationClient != null) {
            locationClient.start();
            // Asks for a fix right away instead of waiting for the first 30-second scan interval.
            locationClient.requestLocation();
            LogUtils.i("BaiduMapManage", "开始定位");
        }
        return this;
    }

    /**
     * 百度地图停止定位
     */
    public BaiduLocationManager stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
            LogUtils.i("BaiduMapManage", "结束定位");
        }
        return this;
    }

    /**
     * 监听器
     */
    public static BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(final BDLocation location) {

            // A null fix is dropped and no event is posted.
            if (location == null) {
                return;
            }
            try {
                // The address joins city, district, street, street number and description with no
                // separators, skipping empty parts; for example, city "A", district "B", no
                // street, and description "在C附近" gives "ABC附近".
                StringBuffer stringBuffer = new StringBuffer();
                LogUtils.i("BaiduMapManage", location.getAddrStr());
                String describe = location.getLocationDescribe();
                if (!TextUtils.isEmpty(location.getCity())) {
                    stringBuffer.append(location.getCity());
                }
                if (!TextUtils.isEmpty(location.getDistrict())) {
                    stringBuffer.append(location.getDistrict());
                }
                if (!TextUtils.isEmpty(location.getStreet())) {
                    stringBuffer.append(location.getStreet());
                }
                if (!TextUtils.isEmpty(location.getStreetNumber())) {
                    stringBuffer.append(location.getStreetNumber());
                }
                if (!TextUtils.isEmpty(describe)) {
                    // 去掉位置描述开头的“在”
                    if (describe.startsWith("在")) {
                        // Only one leading "在" is removed.
                        describe = describe.substring(1, describe.length());
                    }
                    stringBuffer.append(describe);
                }
                LocationBean bean = new LocationBean();
                bean.setAddress(stringBuffer.toString());
                // City and district are copied as given, even when empty or null.
                bean.setCity(location.getCity());
                bean.setArea(location.getDistrict());
                bean.setLongitude(location.getLongitude());
                bean.setLatitude(location.getLatitude());
                // Subscribers pick out location updates by code 18; the text is empty and the
                // payload is the bean.
                EventMessage eventMessage = new EventMessage(18, "");
                eventMessage.setT(bean);

                org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
            } catch (Exception e) {
                // Any failure while building or posting is only logged, so no event is posted for
                // that fix.
                LogUtils.e("BaiduMapManage", "e=" + e.toString());
            }

        }

    };
}
