// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service: nothing is paid.
// payV2 answers as Alipay does when the user leaves the payment: resultStatus "6001", memo
// "用户中途取消". Only a test's own call to answerNextPayWith(...) makes the next payV2 answer
// another resultStatus (e.g. "9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus the next payV2 call answers with (once). */
    public static synchronized void answerNextPayWith(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * Returns at once on any thread, while Alipay's payV2 blocks until its payment page closes.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }
}
