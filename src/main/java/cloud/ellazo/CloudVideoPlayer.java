/*
 * Wraps one EZPlayer for a single device serial and channel, and forwards live play, playback,
 * sound, capture, recording and voice-talk calls to it. Player events arrive as Message objects on
 * msgHandler, and messageCallback turns each known what code into a call on the live-play,
 * playback or voice-talk listener. It also records whether talk is active. stopVoiceTalk arms a
 * second handler that reports a timeout failure if no stop confirmation clears it within ten
 * seconds. release detaches and drops the player and the pending messages on both handlers, so
 * player-backed methods then return false or null, or do nothing.
 */
package cloud.ellazo;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

/**
 * 播放控制器
 */

public class CloudVideoPlayer implements PlayerControl {
    /**
     * These are the two values talkState can hold. messageCallback switches between them, and
     * timeoutCallback checks for VOICE_TALKING.
     */
    private static final int VOICE_TALK_STOPPED = 257;
    private static final int VOICE_TALKING = 258;

    private String deviceSerial;
    private int channelNo;
    private EZPlayer player;

    private RealPlayListener realPlayListener;
    private BackPlayAdapter backPlayListener;
    private Handler msgHandler;
    private VoiceTalkListener voiceTalkListener;
    /**
     * Starts stopped. Message 113 sets it to talking and message 115 sets it back. timeoutCallback
     * reads it to decide whether a stop request has timed out.
     */
    private volatile int talkState = VOICE_TALK_STOPPED;
    /**
     * True only while timeoutCallback is inside its failure report. While it is set, message 115
     * does not call onStopVoiceTalkSuccess.
     */
    private volatile boolean stopping = false;
    /**
     * Created lazily by getDelayHandler, so it binds to the looper of the first thread that calls
     * it. It carries only the talk-stop timeout message.
     */
    private Handler delayHandler;
    /**
     * The what code of the timeout message. Message 115 removes it and timeoutCallback matches on
     * it.
     */
    private static final int MSG_DELAY_SET_WHAT = 0x1001;

    /**
     * new Handler(Callback) binds to the current thread's Looper, so the constructor must run on a
     * thread that has one. If EZOpenSDK.getInstance() returns null, it throws before any player is
     * created.
     */
    public CloudVideoPlayer(String deviceSerial, int channelNo) {
        EZOpenSDK ezOpenSDK = EZOpenSDK.getInstance();
        if (ezOpenSDK == null) {
            throw new IllegalStateException("请初始化CloudOpenSDK");
        }
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        this.player = ezOpenSDK.createPlayer(deviceSerial, channelNo);
        msgHandler = new Handler(messageCallback);
        // Registering the handler routes player events into messageCallback. release unregisters
        // it before releasing the player.
        player.setHandler(msgHandler);
    }

    private Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Failure codes carry an ErrorInfo in msg.obj and the size-change code carries a
            // string. A null listener is skipped, but the talk-state updates still happen.
            switch (msg.what) {
                case 102: // 实时播放成功
                    if (realPlayListener != null) {
                        realPlayListener.onRealPlaySuccess();
                    }
                    break;
                case 103: { // 实时播放失败
                    ErrorInfo errRealPlayInfo = (ErrorInfo) msg.obj;
                    int errorCode = errRealPlayInfo.errorCode;
                    String moduleCode = errRealPlayInfo.moduleCode;
                    String description = errRealPlayInfo.description;
                    String sulution = errRealPlayInfo.sulution;
                    if (realPlayListener != null) {
                        realPlayListener.onRealPlayFailed(errorCode, moduleCode, description, sulution);
                    }
                    break;
                }
                case 133: // 停止实时播放成功
                    if (realPlayListener != null) {
                        realPlayListener.onStopRealPlaySuccess();
                    }
                    break;
                case 134: // 视频尺寸变化，obj 为 "宽:高"
                    String size = (String) msg.obj;
                    // Expects width:height, so "1280:720" gives 1280 and 720. A string with no
                    // colon, or with non-digits in either part, throws here.
                    String[] resolutions = size.split(":");
                    int resolutionX = Integer.parseInt(resolutions[0]);
                    int resolutionY = Integer.parseInt(resolutions[1]);
                    if (realPlayListener != null) realPlayListener.onVideoSizeChanged(resolutionX, resolutionY);
                    // One size event serves both live play and playback, so both listeners are
                    // told.
                    if (backPlayListener != null) backPlayListener.onVideoSizeChanged(resolutionX, resolutionY);
                    break;
                case 205: // 回放成功
                    if (backPlayListener != null) backPlayListener.onBackPlaySuccess();
                    break;
                case 206: { // 回放失败
                    ErrorInfo errPlayBackInfo = (ErrorInfo) msg.obj;
                    int errorCode = errPlayBackInfo.errorCode;
                    String moduleCode = errPlayBackInfo.moduleCode;
                    String description = errPlayBackInfo.description;
                    String sulution = errPlayBackInfo.sulution;
                    if (backPlayListener != null) {
                        backPlayListener.onBackPlayFailed(errorCode, moduleCode, description, sulution);
                    }
                    break;
                }
                case 221: // 停止回放成功
                    if (backPlayListener != null) backPlayListener.onStopBackPlaySuccess();
                    break;
                case 201: // 回放结束
                    if (backPlayListener != null) backPlayListener.onBackPlayFinish();
                    break;
                case 113: // 开启对讲成功
                    // Marks talk as active so that a later stopVoiceTalk can be timed out.
                    talkState = VOICE_TALKING;
                    if (voiceTalkListener != null) voiceTalkListener.onStartVoiceTalkSuccess();
                    break;
                case 114: // 开启对讲失败
                    // On a start failure, talkState is left as it was.
                    ErrorInfo errVoiceTalkInfo = (ErrorInfo) msg.obj;
                    int errorCode = errVoiceTalkInfo.errorCode;
                    String moduleCode = errVoiceTalkInfo.moduleCode;
                    String description = errVoiceTalkInfo.description;
                    String sulution = errVoiceTalkInfo.sulution;
                    if (voiceTalkListener != null) voiceTalkListener.onVoiceTalkFail(errorCode, moduleCode, description, sulution);
                    break;
                case 115: // 停止对讲成功
                    // A confirmed stop clears the state and removes the armed timeout, so
                    // timeoutCallback has nothing to report after a successful stop.
                    talkState = VOICE_TALK_STOPPED;
                    if (delayHandler != null) delayHandler.removeMessages(MSG_DELAY_SET_WHAT);
                    if (voiceTalkListener != null && !stopping) voiceTalkListener.onStopVoiceTalkSuccess();
                    break;
            }
            Log.d("CloudVideoPlayer", "msg.what=" + msg.what + ",msg.arg1=" + msg.arg1);
            // Returning false lets the Handler's own handleMessage run after this callback, as
            // Handler.Callback defines.
            return false;
        }
    };

    /**
     * 设置消息 Handler
     * @param messageHandler 消息 Handler
     */
    public void setMsgHandler(Handler messageHandler) {
        // This only replaces the field whose messages release clears. The player keeps the handler
        // that was registered in the constructor.
        this.msgHandler = messageHandler;
    }

    /**
     * 设置实时流播放回调监听
     */
    public void setOnRealPlayListener(RealPlayListener realPlayListener) {
        this.realPlayListener = realPlayListener;
    }

    /**
     * 设置回放播放回调监听
     */
    public void setOnBackPlayListener(BackPlayAdapter backPlayListener) {
        this.backPlayListener = backPlayListener;
    }

    /**
     * 设置语音通话状态回调监听
     */
    public void setOnVoicTalkListener(VoiceTalkListener voiceTalkListener) {
        this.voiceTalkListener = voiceTalkListener;
    }

    /**
     * 设置解密密钥
     * @param verifyCode 解密密钥
     */
    public void setPlayVerifyCode(String verifyCode) {
        if (player != null) player.setPlayVerifyCode(verifyCode);
    }

    /**
     * 设置视频渲染窗口
     * {@link android.graphics.SurfaceTexture}
     */
    public void setSurfaceTexture(SurfaceTexture surface) {
        if (player != null) player.setSurfaceEx(surface);
    }

    /**
     * 设置视频渲染控件
     * {@link android.view.SurfaceHolder}
     */
    public void setSurfaceHolder(SurfaceHolder surface) {
        if (player != null) player.setSurfaceHold(surface);
    }

    /**
     * 开启实时流播放
     */
    public boolean startRealPlay() {
        // Like the other forwarding methods, this returns false once release has set player to
        // null.
        if (player != null) {
            return player.startRealPlay();
        }
        return false;
    }

    /**
     * 停止实时流播放
     */
    public boolean stopRealPlay() {
        if (player != null) {
            return player.stopRealPlay();
        }
        return false;
    }

    /**
     * 开启声音
     */
    public boolean openSound() {
        if (player != null) {
            return player.openSound();
        }
        return false;
    }

    /**
     * 关闭声音
     */
    public boolean closeSound() {
        if (player != null) {
            return player.closeSound();
        }
        return false;
    }

    /**
     * 视频截图
     */
    public Bitmap capturePicture() {
        if (player != null) {
            return player.capturePicture();
        }
        return null;
    }

    /**
     * 设置视频清晰度
     * @param level 清晰度
     */
    @Override
    public boolean setVideoLevel(int level) throws BaseException {
        // Goes straight to the SDK with the stored serial and channel instead of through player.
        // It does not depend on player and can throw BaseException.
        return EZOpenSDK.getInstance().setVideoLevel(deviceSerial, channelNo, level);
    }

    /**
     * 开始本地视频录像
     * @param recordFile 视频录像文件存储路径及文件名
     */
    public boolean startLocalRecordWithFile(String recordFile) {
        // A null path throws even when the player has already been released.
        if (recordFile == null) throw new NullPointerException("recordFile参数不能为空");
        if (player != null) {
            return player.startLocalRecordWithFile(recordFile);
        }
        return false;
    }

    /**
     * 停止本地视频录像
     */
    public boolean stopLocalRecord() {
        if (player != null) {
            return player.stopLocalRecord();
        }
        return false;
    }

    /**
     * 打开语音对讲并开始录制音频，进入双向通话模式
     */
    public boolean startVoiceTalk() {
        if (player != null) return player.startVoiceTalk();
        return false;
    }

    /**
     * 停止语音对讲
     */
    public boolean stopVoiceTalk() {
        boolean flag = false;
        if (player != null) {
            flag = player.stopVoiceTalk();
            // Arms a 10000 ms timeout whatever the player returned. Message 115 removes it on a
            // confirmed stop; otherwise timeoutCallback checks talkState when it fires.
            getDelayHandler().sendEmptyMessageDelayed(MSG_DELAY_SET_WHAT, 10000);
        }
        return flag;
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        if (player != null) {
            // Surfaces and the event handler are cleared before the player itself is released. The
            // field is then set to null so later calls take the null branches.
            player.setSurfaceEx(null);
            player.setSurfaceHold(null);
            player.setHandler(null);
            player.release();
            player = null;
        }
        // Drops queued player events and any armed talk timeout, so neither fires after release.
        if (msgHandler != null) msgHandler.removeCallbacksAndMessages(null);
        if (delayHandler != null) delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setSpeakerphoneOn(boolean bOn) {
        if (player == null) {
            return;
        }
        player.setSpeakerphoneOn(bOn);
    }

    /**
     * 设置语音对讲状态
     */
    @Override
    public void setVoiceTalkStatus(boolean isEnable) {
        if (player != null) player.setVoiceTalkStatus(isEnable);
    }

    /**
     * 开始回放
     * @param cloudFile 云存储文件信息对象
     */
    public boolean startPlayback(EZCloudRecordFile cloudFile) {
        if (cloudFile == null) throw new NullPointerException("cloudFile参数不能为空");
        if (player != null) {
            return player.startPlayback(cloudFile);
        }
        return false;
    }

    /**
     * 开始回放
     * @param deviceFile 设备存储文件信息对象
     */
    public boolean startPlayback(EZDeviceRecordFile deviceFile) {
        if (deviceFile == null) throw new NullPointerException("deviceFile参数不能为空");
        if (player != null) {
            return player.startPlayback(deviceFile);
        }
        return false;
    }

    /**
     * 开始回放
     * @param startTime 开始时间
     * @param stopTime  结束时间
     */
    public boolean startPlayback(Calendar startTime, Calendar stopTime) {
        if (startTime == null || stopTime == null) throw new NullPointerException("startTime或stopTime不能为空");
        if (player != null) {
            return player.startPlayback(startTime, stopTime);
        }
        return false;
    }

    /**
     * 停止回放
     */
    public boolean stopPlayback() {
        if (player != null) return player.stopPlayback();
        return false;
    }

    /**
     * 设置播放速率
     * @param rate   播放速率
     */
    @Override
    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        if (player != null) {
            player.setPlaybackRate(rate);
        }
        return false;
    }

    /**
     * 重新进入回放界面时，播放的起始时间
     * @param offsetTime 回放起始时间
     */
    public boolean seekPlayback(Calendar offsetTime) {
        if (offsetTime == null) throw new NullPointerException("offsetTime参数不能为空");
        // Returns false without seeking when the player has been released.
        return player != null && player.seekPlayback(offsetTime);
    }

    /**
     * 实时流播放回调
     */
    public interface RealPlayListener {
        void onRealPlaySuccess();
        void onRealPlayFailed(int errorCode, String moduleCode, String description, String sulution);
        void onStopRealPlaySuccess();
        void onVideoSizeChanged(int width, int height);
    }

    /**
     * 语音通话回调
     */
    public interface VoiceTalkListener {
        /**
         * 开启双向语音通话失败
         * @param errorCode   错误码
         * @param moduleCode  模块码
         * @param description 错误描述
         * @param sulution    参考解决方案
         */
        void onVoiceTalkFail(int errorCode, String moduleCode, String description, String sulution);

        /**
         * 开启双向语音通话成功
         */
        void onStartVoiceTalkSuccess();

        /**
         * 关闭双向语音通话成功
         */
        void onStopVoiceTalkSuccess();
    }

    /**
     * 获取设备对象
     */
    public EZPlayer getEzPlayer() {
        // Returns null after release.
        return player;
    }

    // 停止对讲后超时仍处于对讲状态时，回调操作超时失败
    private Handler.Callback timeoutCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Reports only if talk is still active when the timeout fires, meaning no 115 arrived
            // in time. The failure goes through onVoiceTalkFail with OPERATION_TIME_OUT and null
            // module code and solution. stopping is set around the call.
            if (msg.what == MSG_DELAY_SET_WHAT &&
                    voiceTalkListener != null &&
                    talkState == VOICE_TALKING) {
                stopping = true;
                voiceTalkListener.onVoiceTalkFail(CloudErrorCode.OPERATION_TIME_OUT.getCode(), null, CloudErrorCode.OPERATION_TIME_OUT.getMsg(), null);
                stopping = false;
            }
            return false;
        }
    };

    public Handler getDelayHandler() {
        // Lazy creation means the handler binds to the looper of the first caller's thread, which
        // is the thread calling stopVoiceTalk if that is the first caller.
        if (delayHandler == null) delayHandler = new Handler(timeoutCallback);
        return delayHandler;
    }

    /**
     * 回放回调
     */
    public interface BackPlayListener {
        void onBackPlaySuccess();
        void onBackPlayFailed(int errorCode, String moduleCode, String description, String sulution);
        void onVideoSizeChanged(int width, int height);
    }

    /**
     * Empty implementations let callers override only what they need. The class adds
     * onBackPlayFinish and onStopBackPlaySuccess beyond BackPlayListener, which is why the field
     * and setter use this class rather than the interface.
     */
    public static class BackPlayAdapter implements BackPlayListener {
        @Override
        public void onBackPlaySuccess() {};
        @Override
        public void onBackPlayFailed(int errorCode, String moduleCode, String description, String sulution) {};
        @Override
        public void onVideoSizeChanged(int width, int height) {};
        public void onBackPlayFinish() {};
        public void onStopBackPlaySuccess() {};
    }
}
