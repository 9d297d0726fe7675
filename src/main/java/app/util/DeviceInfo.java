/*
 * Static helpers that read device and app facts from the Android framework and change the current
 * window or input method. Most getters wrap one platform read in try/catch and return a fixed
 * fallback ("0", "", 0 or "1.0.0") when it throws, so callers get a value instead of an exception.
 * showSystemParameter combines several of these getters into log lines. wakeUpAndUnlock is the
 * only instance method, and it takes its Context from AppContextHolder instead of a parameter.
 */
package app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.device.protocol.util.AppContextHolder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Sets the alpha of the whole activity window, from 0 (fully transparent) to 1 (opaque); for
     * example 0.5f dims it by half. It stays in effect until the method is called again with 1f.
     */
    public static void backgroundAlpha(Activity act, float bgAlpha)
    {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        act.getWindow().setAttributes(lp);
    }

    public static int getVersionCode(Context ctx){
        int versionCode = 0;
        try {
            // Reads this app's own package, so it fails only in unusual cases; when it does, 0 is
            // returned.
            versionCode =  ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0).versionCode;
        }catch (Exception e){
        }
        return versionCode;
    }

    public static String getVersionName(Context ctx){
        // The fallback is used only when the lookup throws; otherwise the value comes from the
        // package's declared version name.
        String versionName = "1.0.0";
        try {
            versionName =  ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0).versionName;
        }catch (Exception e){
        }
        return versionName;
    }
    public static String getPackageName(Context ctx){
        // "0" is returned only if getPackageName throws.
        String packageName = "0";
        try {
            packageName = ctx.getPackageName();
        }catch (Exception e){
        }
        return packageName;
    }

    /**
     * packageName is the package to look for. Returns true only when the package manager finds
     * that package.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // info stays null only when NameNotFoundException was caught, so false means the package
        // manager does not know the name.
        if (info == null) {
            return false;
        }
        return true;
    }


    /**
     * Logs at error level under one tag, so the lines show even with verbose logging filtered out.
     */
    public static void showSystemParameter(Context ctx){
        //----获取系统参数 -----------
        Log.e( "系统参数：", "手机厂商：" + DeviceInfo.getDeviceBrand());
        Log.e( "系统参数：", "手机型号：" + DeviceInfo.getSystemModel());
        Log.e( "系统参数：", "手机当前系统语言：" + DeviceInfo.getSystemLanguage());
        Log.e( "系统参数：", "Android系统版本号：" + DeviceInfo.getSystemVersion()+"  "+DeviceInfo.getSystemVersion_int());
        // Prints "0" when the IMEI cannot be read; see getIMEI.
        Log.e( "系统参数：", "手机IMEI："+getIMEI(ctx));
    }



    /**
     * 获取手机厂商
     * @return  手机厂商
     */
    public static String getDeviceBrand() {
        String brand="";
        try {
            brand =  android.os.Build.BRAND;
        }catch (Exception e){
        }
        return brand;
    }

    /**
     * 获取手机型号
     * @return  手机型号
     */
    public static String getSystemModel() {
        String systemModel="";
        try {
            systemModel =  android.os.Build.MODEL;
        }catch (Exception e){
        }

        return systemModel;
    }


    /**
     * 获取手机当前系统语言。
     * @return  手机当前系统语言代码
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取手机系统版本号
     * @return  手机系统版本号
     */
    public static String getSystemVersion() {
        String systemVersion="";
        try {
            systemVersion =  android.os.Build.VERSION.RELEASE;
        }catch (Exception e){
        }

        return systemVersion;
    }

    public static int getSystemVersion_int(){
        int systemVersion_int = 0;
        try {
            // The API level as an integer, for example 29 on Android 10, which suits numeric
            // comparisons better than the release string.
            systemVersion_int = android.os.Build.VERSION.SDK_INT;
        }catch (Exception e){
        }
        return systemVersion_int;
    }

    /**
     * 获取手机IMEI(需要“android.permission.READ_PHONE_STATE”权限)
     * @return  手机IMEI
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // tm is null when the service is missing. A SecurityException without the permission
            // is caught. A null device id is mapped. Each of these cases yields "0".
            if (tm != null) {
                if (tm.getDeviceId()==null)
                    return "0";
                  else
                    return tm.getDeviceId();
            }
        }catch (Exception e){

        }
        return "0";
    }

    /**
     * Returns 1 when pkgName owns the top activity of the first task returned, 2 when it owns the
     * top activity of another of the tasks returned, and 0 otherwise.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static int getAppSatus(Context ctx,String pkgName){
        int status=0;//0未找到，1在最前面的任务，2在其他运行中的任务。
        try {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            // Only up to 20 tasks are inspected, so a package in a deeper task reports 0.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
            // On an empty list, get(0) throws; the catch turns this into the status 0.
            if (list.get(0).topActivity.getPackageName().equals(pkgName)){
                return 1;
            }
            // Index 0 is checked again here, but it can no longer match, so any hit means a task
            // other than the first.
            for (ActivityManager.RunningTaskInfo taskInfo : list) {
                if (taskInfo.topActivity.getPackageName().equals(pkgName)){
                    return 2;
                }
            }

        }catch (Exception e){

        }
        return status;
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Context ctx, List<View> focus){

        // A null list is ignored. Each view's window token is used in turn, so views in different
        // windows are all covered.
        if (focus ==null) return;
        InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (int i = 0; i < focus.size(); i++) {
            imm.hideSoftInputFromWindow(focus.get(i).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }


    }

    /**
     * 隐藏输入法键盘
     */
    public static void hideSoftKeyboard(Activity ctx){
        try {
            InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            // When nothing has focus, getCurrentFocus returns null. The resulting exception is
            // caught and logged, not thrown.
            imm.hideSoftInputFromWindow(ctx.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){
            LogUtils.e("hideSoftKeyboard",e.toString());
        }
    }


    public  static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean getAppOps(Context context) {
        try {
            // Returns true only when the checkOp call made by reflection reports mode 0. A missing
            // service, a missing method or any exception returns false.
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            if (object == null) {
                return false;
            }
            Class opsClass = object.getClass();
            Class[] paramTypes = new Class[3];
            paramTypes[0] = Integer.TYPE;
            paramTypes[1] = Integer.TYPE;
            paramTypes[2] = String.class;
            // Class.getMethod throws when checkOp is absent, so that case ends in the catch.
            Method method = opsClass.getMethod("checkOp", paramTypes);
            if (method == null) {
                return false;
            }
            Object[] args = new Object[3];
            args[0] = Integer.valueOf(24);
            // Passes the op number as written, the uid from Binder.getCallingUid and this app's
            // package name.
            args[1] = Integer.valueOf(Binder.getCallingUid());
            args[2] = context.getPackageName();
            int mode = ((Integer) method.invoke(object, args)).intValue();
            // 0 is AppOpsManager.MODE_ALLOWED; every other mode counts as not granted.
            return mode == 0;
        } catch (Exception ignore) {

        }
        return false;
    }

    /**
     * Lights the screen if it is off and then disables the keyguard, using the application context
     * from AppContextHolder.
     */
    public void wakeUpAndUnlock() {
        //获取电源管理器对象
        PowerManager pm = (PowerManager) AppContextHolder.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        Log.d("WakeScreen0", "screenOn: "+screenOn);
        if(!screenOn){
            //获取PowerManager.WakeLock对象，后面的参数|表示同时传入两个值，最后的是LogCat里用的Tag
            PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, so the release
            // on the next line does not undo the wake-up. The 10000 ms timeout only bounds the
            // hold.
            wl.acquire(10000); //点亮屏幕
            wl.release(); //任务结束后释放
        }
        //得到键盘锁管理器
        KeyguardManager km = (KeyguardManager) AppContextHolder.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // The KeyguardLock is created under the tag "unLock" and disabled at once. It is only kept
        // in a local variable.
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard(); //解锁
    }
}
