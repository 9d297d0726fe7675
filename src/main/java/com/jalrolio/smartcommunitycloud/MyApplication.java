/*
 * Keeps process-wide session state in static fields and sets up shared services when the process
 * starts. Other screens read the user, phone, ids and community from here. These values last only
 * as long as the process and start out null, empty or zero.
 */
package com.jalrolio.smartcommunitycloud;

import android.app.Application;
import android.content.Context;

import com.jalrolio.smartcommunitycloud.bean.AppUser;
import com.jalrolio.smartcommunitycloud.bean.Community;
import com.jalrolio.smartcommunitycloud.bean.FunctionBean;

import com.clj.fastble.BleManager;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用入口：保存登录用户与当前小区等全局状态
 */
public class MyApplication extends Application {
    private static Context context;
    /** 当前登录用户 */
    public static AppUser currentUser;
    /** 登录手机号（loginName） */
    public static String phone;
    public static String token;
    /** 登录用户id（aacId） */
    public static int userId;
    /** 当前小区id（tcId） */
    public static int communityId;
    public static Community currentCommunity;
    /** 小区功能菜单：zhzl、zhfw、zhdj */
    public static Map<String, List<FunctionBean>> functionMap = new HashMap<>();
    public static ExecutorService threadPool;
    /** 视频云SDK是否已初始化 */
    public static boolean sdkInitialized;

    /**
     * Null until onCreate() has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A cached pool creates threads on demand and reuses idle ones for background work.
        threadPool = Executors.newCachedThreadPool();
        // LitePal must be initialised before any LitePal model, such as the saved system messages,
        // is read or written.
        LitePal.initialize(this);
        BleManager.getInstance().init(this);
    }
}
