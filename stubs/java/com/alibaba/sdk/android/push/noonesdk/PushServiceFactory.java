// Stand-in for the Aliyun push SDK's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk), a
// push service: there is no push server. Binding an account succeeds at once; the
// device id is a random id made once per run. (Tests hand push messages to the app through
// cn.jpush.android.api.JPushInterface.receiveMessage.)
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService() {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess(account);
            }
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    };

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
