package cloud.ellazo;

import android.graphics.Bitmap;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

/**
 * 播放控制器接口
 */

public interface PlayerControl {

    /**
     * 开始实时流播放
     */
    boolean startRealPlay();

    /**
     * 停止实时流播放
     */
    boolean stopRealPlay();

    /**
     * 开启声音
     */
    boolean openSound();

    /**
     * 关闭声音
     */
    boolean closeSound();

    /**
     * 截图
     */
    Bitmap capturePicture();

    /**
     * 设置视频清晰度
     * @param level 清晰度
     */
    boolean setVideoLevel(int level) throws BaseException;

    /**
     * 开始本地录像
     * @param recordFile 录像文件路径及文件名
     */
    boolean startLocalRecordWithFile(String recordFile);

    /**
     * 停止本地录像
     */
    boolean stopLocalRecord();

    /**
     * 设置扬声器开关
     */
    void setSpeakerphoneOn(boolean bOn);

    /**
     * 设置语音对讲状态
     * @param isEnable 是否启用
     */
    void setVoiceTalkStatus(boolean isEnable);

    /**
     * 启动语音对讲
     */
    boolean startVoiceTalk();

    /**
     * 停止语音对讲
     */
    boolean stopVoiceTalk();

    /**
     * 设置播放速率
     * @param rate 播放速率
     */
    boolean setPlaybackRate(EZConstants.EZPlaybackRate rate);

    /**
     * 开始回放
     * @param cloudFile 云录像映射对象
     */
    boolean startPlayback(EZCloudRecordFile cloudFile);

    /**
     * 开始回放
     * @param deviceFile 设备录像回放文件
     */
    boolean startPlayback(EZDeviceRecordFile deviceFile);

    /**
     * 开始回放
     * @param startTime 开始时间
     * @param stopTime  结束时间
     */
    boolean startPlayback(Calendar startTime, Calendar stopTime);

    /**
     * 停止回放
     */
    boolean stopPlayback();

    /**
     * 重新进入回放界面时，播放的起始时间
     * @param offsetTime 起始时间
     */
    boolean seekPlayback(Calendar offsetTime);

    /**
     * 释放资源
     */
    void release();
}
