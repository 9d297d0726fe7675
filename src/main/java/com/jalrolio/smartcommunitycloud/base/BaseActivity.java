/*
 * Base class for the app's activities. In onCreate it removes the title bar, applies transparent
 * system bars if a subclass opts in through shouldUseImmersiveStatusBar, logs the start, and adds
 * the activity to the shared ActivityStack. onDestroy removes it again and dismisses any progress
 * dialog. Subclasses implement initViews and initData and call them themselves after setting their
 * content view. It also gives them a cancel-proof progress dialog and a toast helper.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.activity.ActivityStack;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 描述：Activity基础对象
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple name of the runtime subclass, used as the log tag and in the start and destroy
     * messages.
     */
    public String tag = this.getClass().getSimpleName();
    /**
     * Holds the dialog from the most recent showDialog call, so dismissDialog and onDestroy act on
     * that one.
     */
    public MaterialDialog dialog;

    static {
        // Runs once, when the class loads, so vector drawables from resources work for every
        // subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 初始化View
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 沉浸式状态栏
     */
    public void setImmersiveStatusBar() {
        Window window = getWindow();
        boolean useImmersive = shouldUseImmersiveStatusBar();
        if (useImmersive) {
            // On API 21 and up, content is laid out behind the status and navigation bars, and
            // both bars are painted with color 0, which is fully transparent.
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
                window.setNavigationBarColor(0);
            } else if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean shouldUseImmersiveStatusBar() {
        // Defaults to false, so setImmersiveStatusBar does nothing unless a subclass overrides
        // this.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before the subclass calls setContentView, which happens
        // after this super.onCreate returns.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setImmersiveStatusBar();
        LogUtils.i(tag, tag + "启动");
        ActivityStack.getInstance().addActivity(this);

    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        LogUtils.w(tag, tag + "销毁");
        // Closes the dialog before the window is torn down by super.onDestroy, so it does not
        // outlive the activity.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * 显示进度Dialog
     */
    public void showDialog(String message) {
        dialog = new MaterialDialog.Builder(this)
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /**
     * 关闭进度Dialog
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 消息提示
     */
    public void showToast(String text) {
        ToastUtil.toast(this, text);
    }
}
