/*
 * Handles JPush custom-message broadcasts. Each message body is first parsed as a door-station
 * call: a call that names a device opens the video intercom screen with the call's fields as
 * extras. Anything else, including a body that fails to parse, is saved as a system message record
 * for the phone stored in MyApplication.
 */
package com.jalrolio.smartcommunitycloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.bean.AccessControl;
import com.jalrolio.smartcommunitycloud.bean.SystemMsgBean;
import com.jalrolio.smartcommunitycloud.community.VideoIntercomActivity;

import app.util.LogUtils;
import app.util.TimeFormatUtil;
import cn.jpush.android.api.JPushInterface;

/**
 * 推送自定义消息接收
 * A door-station call carries a JSON message with deviceSerial, channelNo, actId, address and the
 * access-control record as data; it opens the video intercom page.
 * Any other message is a system message, stored for the logged-in phone.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    public String tag = "PushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom messages are handled; any other action delivered to this receiver returns at
        // once.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        LogUtils.i(tag, "收到推送，title=" + title + ",message=" + message);
        CallMessage call = null;
        try {
            // A body that is not a JSON object throws and is caught below, leaving call null; a
            // null body also yields null, so both end up as system messages.
            call = new Gson().fromJson(message, CallMessage.class);
        } catch (Exception e) {
            LogUtils.e(tag, e.toString());
        }
        // A call needs a non-empty deviceSerial: {"actId":"5"} parses, but it is stored as a
        // system message whose content is that raw JSON.
        if (call != null && !TextUtils.isEmpty(call.deviceSerial)) {
            // 门口机来电，打开视频对讲页面
            startVideoIntercom(context, call);
        } else {
            // 系统消息：保存给当前登录手机号，消息中心(SystemMsgFragment)读取
            SystemMsgBean msg = new SystemMsgBean();
            msg.phone = MyApplication.phone;
            msg.title = title;
            msg.content = message;
            msg.addTime = TimeFormatUtil.getDateTime(System.currentTimeMillis());
            msg.save();
        }
    }

    private void startVideoIntercom(Context context, CallMessage call) {
        Intent intent = new Intent(context, VideoIntercomActivity.class);
        // Starting an activity from a receiver's Context, which is not an Activity, requires a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", call.data);
        intent.putExtra("deviceSerial", call.deviceSerial);
        intent.putExtra("actId", call.actId);
        intent.putExtra("address", call.address);
        // channelNo is an Integer so an absent JSON key stays null, and the extra is then left out
        // rather than sent as 0.
        if (call.channelNo != null) {
            intent.putExtra("channelNo", call.channelNo.intValue());
        }
        context.startActivity(intent);
    }

    /**
     * 门口机呼叫消息
     */
    public static class CallMessage {
        /**
         * Gson fills these fields from JSON keys of the same names.
         */
        public String deviceSerial;
        public Integer channelNo;
        public String actId;
        public String address;
        public AccessControl data;
    }
}
