// Stand-in for the EZVIZ camera SDK's EZPlayer (com.videogo): a camera player with no real stream. Each
// operation changes its state and posts to the handler the message the SDK posts (102/103 live play ok/fail,
// 134 video size "w:h", 133 live play stopped, 113/114/115 talk started/failed/stopped, 205/206 playback
// ok/fail, 221 playback stopped); capturePicture returns a plain frame while playing.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class EZPlayer {
    public static final int WIDTH = 640;
    public static final int HEIGHT = 360;

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private SurfaceTexture surfaceTexture;
    private String verifyCode;
    private boolean realPlaying;
    private boolean playingBack;
    private boolean talking;
    private boolean soundOn;
    private boolean speakerOn;
    private boolean voiceTalkEnabled = true;
    private EZConstants.EZPlaybackRate rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;
    private File recordFile;
    private Calendar playbackTime;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    private void post(int what, Object obj) {
        if (handler != null) handler.obtainMessage(what, obj).sendToTarget();
    }

    private ErrorInfo check() {
        if (TextUtils.isEmpty(sdk.getAccessToken())) {
            return new ErrorInfo(EZOpenSDK.ERROR_NO_ACCESS_TOKEN, "player", "accessToken为空", "请先设置accessToken");
        }
        if (TextUtils.isEmpty(deviceSerial) || cameraNo < 1) {
            return new ErrorInfo(120002, "player", "设备不存在", "检查设备序列号和通道号");
        }
        if (surfaceHolder == null && surfaceTexture == null) {
            return new ErrorInfo(380003, "player", "没有播放窗口", "先设置播放窗口");
        }
        return null;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Kept but never read: this stub decodes no stream, while the SDK uses the code to decrypt
     * encrypted video.
     */
    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setSurfaceEx(SurfaceTexture surface) {
        this.surfaceTexture = surface;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public boolean startRealPlay() {
        ErrorInfo error = check();
        if (error != null) {
            post(103, error);
            return false;
        }
        realPlaying = true;
        post(102, null);
        post(134, WIDTH + ":" + HEIGHT);
        return true;
    }

    public boolean stopRealPlay() {
        if (talking) stopVoiceTalk();
        realPlaying = false;
        post(133, null);
        return true;
    }

    public boolean openSound() {
        soundOn = true;
        return true;
    }

    public boolean closeSound() {
        soundOn = false;
        return true;
    }

    /** A frame of the stream; null when nothing plays. */
    public Bitmap capturePicture() {
        if (!realPlaying && !playingBack) return null;
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 90, 160));
        return frame;
    }

    /**
     * Only an empty file is created; the SDK writes the recorded video into it.
     */
    public boolean startLocalRecordWithFile(String path) {
        if (!realPlaying && !playingBack) return false;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            if (!file.exists() && !file.createNewFile()) return false;
            recordFile = file;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean stopLocalRecord() {
        boolean wasRecording = recordFile != null;
        recordFile = null;
        return wasRecording;
    }

    public boolean startVoiceTalk() {
        if (!voiceTalkEnabled || !realPlaying) {
            post(114, new ErrorInfo(360001, "talk", "对讲开启失败", "先开始实时播放"));
            return false;
        }
        talking = true;
        post(113, null);
        return true;
    }

    public boolean stopVoiceTalk() {
        if (!talking) return false;
        talking = false;
        post(115, null);
        return true;
    }

    public void setSpeakerphoneOn(boolean on) {
        speakerOn = on;
    }

    public void setVoiceTalkStatus(boolean enable) {
        voiceTalkEnabled = enable;
    }

    public void setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        this.rate = rate;
    }

    public boolean startPlayback(EZCloudRecordFile file) {
        return startPlayback(file.startTime, file.stopTime);
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        return startPlayback(file.startTime, file.stopTime);
    }

    public boolean startPlayback(Calendar startTime, Calendar stopTime) {
        ErrorInfo error = check();
        if (error == null && startTime != null && stopTime != null && !startTime.before(stopTime)) {
            error = new ErrorInfo(380101, "playback", "回放时间段无效", "开始时间须早于结束时间");
        }
        if (error != null) {
            post(206, error);
            return false;
        }
        playingBack = true;
        playbackTime = startTime;
        post(205, null);
        post(134, WIDTH + ":" + HEIGHT);
        return true;
    }

    public boolean stopPlayback() {
        playingBack = false;
        post(221, null);
        return true;
    }

    /**
     * Only the time is kept; no stream moves.
     */
    public boolean seekPlayback(Calendar offsetTime) {
        if (!playingBack) return false;
        playbackTime = offsetTime;
        return true;
    }

    public void release() {
        realPlaying = false;
        playingBack = false;
        talking = false;
        recordFile = null;
        handler = null;
    }
}
