/*
 * Home screen shown after login. It sets up three tabs and binds the logged-in phone number to two
 * push services. It starts the cloud SDK with a server token when this process has not started it
 * yet, and it checks for an app update. It relies on LoginActivity having filled
 * MyApplication.phone before it opens. The activity itself is the callback for the push account
 * binding, and two back presses within two seconds close every activity in ActivityStack.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import app.util.ToastUtil;
import app.util.ApiService;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.PrefsStore;
import app.activity.ActivityStack;
import cloud.zenvenix.CloudSdk;
import cloud.ellazo.ResultCallback;
import common.updater.core.UpdateManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.fragment.CommunityFragment;
import com.jalrolio.smartcommunitycloud.fragment.MyselfFragment;
import com.jalrolio.smartcommunitycloud.fragment.SmartHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends TabFragmentActivity implements CommonCallback {
    /**
     * bindAccount reports through onSuccess or onFailed below, because this activity is passed in
     * as the callback; the device id is only logged.
     */
    private void bindPushAccount(String phone) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.bindAccount(phone, this);
        String deviceId = pushService.getDeviceId();
        LogUtils.i(tag, "deviceId=" + deviceId);
    }

    private void bindJiguangAccount(String phone) {
        // The alias set here is the phone number; the int argument is the JPush sequence value.
        JPushInterface.setAlias(this, 1, phone);
    }

    @Override
    public void onSuccess(String response) {
        LogUtils.i(tag, "绑定成功，s=" + response);
        // The bound phone is stored under "account" only after the push service confirms the
        // binding.
        PrefsStore.saveStringData(this, "account", MyApplication.phone);
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        LogUtils.e(tag, "绑定失败，s=" + errorCode + ",s1=" + errorMessage);
    }

    private void getToken() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getHkToken(), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                // The token arrives in the reply's msg field. A failed reply or an empty msg
                // leaves the SDK uninitialized, and the next creation of MainActivity asks for a
                // token again.
                if (baseReturnBean.isSuccess() && !TextUtils.isEmpty(baseReturnBean.getMsg())) {
                    LogUtils.e(tag, "token=" + baseReturnBean.getMsg());
                    initHKCloud(baseReturnBean.getMsg());
                }
            }
        });
    }

    private void initFragment(Bundle savedInstanceState) {
        List<Fragment> allFragments = new ArrayList<>();
        // After recreation initTabs keeps the restored tabs and takes these only for the tabs never
        // opened.
        allFragments.add(new CommunityFragment());
        allFragments.add(new SmartHomeFragment());
        allFragments.add(new MyselfFragment());

        //找到按钮
        List<Integer> tabButtonIds = new ArrayList<>();
        // Button ids are paired with fragments by list index, so both lists must keep the same
        // order; button one goes with CommunityFragment.
        tabButtonIds.add(R.id.main_fragment_button_one);
        tabButtonIds.add(R.id.main_fragment_button_two);
        tabButtonIds.add(R.id.main_fragment_button_three);
        for (int i = 0; i < tabButtonIds.size(); i++) {
            CheckedTextView textView = (CheckedTextView) findViewById(tabButtonIds.get(i));
            textView.setOnClickListener(this);
            // Only the first tab starts checked.
            if (i == 0) {
                textView.setChecked(true);
            } else {
                textView.setChecked(false);
            }
        }
        // initTabs takes a plain int array, so the boxed ids are copied over in the same order.
        int[] clickIds = new int[tabButtonIds.size()];
        for (int i = 0; i < tabButtonIds.size(); i++) {
            clickIds[i] = tabButtonIds.get(i).intValue();
        }
        initTabs(allFragments, clickIds, R.id.tabcontent);
    }


    @Override
    public void initData() {
        bindPushAccount(MyApplication.phone);
        bindJiguangAccount(MyApplication.phone);
        // sdkInitialized is set only by the success callback in initHKCloud, so once the SDK has
        // started, later creations of this activity skip the token request.
        if (!MyApplication.sdkInitialized) {
            getToken();
        }
        // The update check runs in non-automatic mode and uses the app's primary color for its
        // prompt.
        UpdateManager.newBuild(this)
                .updateUrl(ApiService.newEditionUrl)
                .promptThemeColor(getResources().getColor(R.color.colorPrimary))
                .isAutoMode(false)
                .update();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initFragment(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void initViews() {

    }

    /**
     * Millisecond timestamps for the double-press exit. lastBackPressTime starts at 0, so the
     * first press only shows the toast.
     */
    public long lastBackPressTime;
    public long backPressTime;

    private void initHKCloud(final String token) {
        CloudSdk.getInstance()
                //               是否打印sdk的log调试信息
                .setLogDebugMode(false)
                .init(getApplication(), token, new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        // The token is saved as "sdk_token" and the flag is set only after the SDK
                        // reports success; a failure is only logged.
                        PrefsStore.saveStringData(MainActivity.this, "sdk_token", token);
                        MyApplication.sdkInitialized = true;
                        LogUtils.i(tag, "初始化成功");
                    }

                    @Override
                    public void onFailed(Exception e) {
                        LogUtils.e(tag, "初始化失败,e=" + e.toString());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        backPressTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms are 1500 apart, which is under 2000, so all
        // activities finish. If the second press came at 12500 instead, the gap would be 2500, so
        // lastBackPressTime becomes 12500 and the toast shows again.
        if (backPressTime - lastBackPressTime < 2000) {
            ActivityStack.getInstance().finishAll();
        } else {
            lastBackPressTime = backPressTime;
            ToastUtil.toast(MainActivity.this, "再按一次退出程序");
        }
    }
}
