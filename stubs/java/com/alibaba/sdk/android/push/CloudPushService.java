// Stand-in for the Aliyun push SDK's CloudPushService (com.alibaba.sdk.android.push): the calls the
// app makes on the push service.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    void bindAccount(String account, CommonCallback callback);

    String getDeviceId();
}
