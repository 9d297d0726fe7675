/*
 * Runs an incoming door-intercom call screen: it reads the caller device serial and room data from
 * the launching Intent, builds a TalkCallInfo, rings, and shows live video on a SurfaceView.
 * Answer, hang-up, screenshot and open-door taps go through onClick, and each SDK status query or
 * call signal reports its outcome by posting a numeric code to handler, which shows a toast,
 * finishes the page, or re-polls. The shared flags answered and playing change how later hang-up,
 * polling and screenshot behave. A second call arriving while the page is open comes in through
 * onNewIntent and is rejected. The page closes after 60 seconds unanswered, when an unanswered
 * device reports onCall, or when live play stops.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.BaseObserver;
import app.util.ApiManager;
import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.TimerHelper;
import app.util.ViewEvents;
import app.util.PrefsStore;
import app.util.SoundPlayer;
import app.view.ClickAction;
import cloud.ellazo.CloudVideoPlayer;
import cloud.ellazo.ResultCallback;
import cloud.ellazo.ValueCallback;
import cloud.ellazo.VideoIntercomApi;
import cloud.zenvenix.CloudSdk;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AccessControl;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.hikvision.cloud.sdk.core.TalkCallInfo;

/**
 * 门禁视频对讲页面
 */

public class VideoIntercomActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.svVideo)
    public SurfaceView mSvVideo;
    @BindView(R.id.tvAddress)
    public TextView mTvAddress;
    @BindView(R.id.layoutScreenshot)
    public LinearLayout mLayoutScreenshot;
    @BindView(R.id.layoutAnswer)
    public LinearLayout mLayoutAnswer;
    @BindView(R.id.layoutHangUp)
    public LinearLayout mLayoutHangUp;
    @BindView(R.id.tvOpen)
    public TextView mTvOpen;

    public CloudVideoPlayer player;

    /**
     * Counts ticks of the one-second interval started in initData; reaching 60 closes the page.
     */
    public int elapsedSeconds; // 流逝的时间
    public TimerHelper timer;
    public String deviceSerial;
    public String address;
    public String actId;
    /**
     * Set only after the answer signal succeeds; it makes callOver send "hangUp" instead of
     * "reject" and stops getDeviceState from treating "onCall" as busy.
     */
    public boolean answered = false; // 是否接听电话

    /**
     * Result of startRealPlay from surfaceCreated; screenshots are allowed only while it is true.
     */
    public boolean playing;

    public TalkCallInfo talkCallInfo;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showToast("接听成功");
                    break;
                case 2:
                    showToast("接听失败");
                    break;
                case 3:
                    showToast("挂断成功");
                    break;
                case 4:
                    showToast("挂断失败");
                    break;
                case 5:
                    showToast("设备正在通话中");
                    finish();
                    break;
                case 6:
                    getDeviceState();
                    break;
            }
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent here means another call arrived while this page is open; its data builds a
        // separate TalkCallInfo, so the current call's state is left untouched and only the
        // newcomer is rejected.
        if (intent != null) {
            AccessControl data = (AccessControl) intent.getSerializableExtra("data");
            LogUtils.i(tag, data.toString());
            String incomingSerial = intent.getStringExtra("deviceSerial");
            TalkCallInfo incomingCall = new TalkCallInfo();
            incomingCall.setDeviceSerial(incomingSerial);
            incomingCall.setRoomNum(data.getRoomNumber());
            incomingCall.setPeriodNumber(data.getPeriodNumber());
            incomingCall.setBuildingNumber(data.getBuildingNumber());
            incomingCall.setUnitNumber(data.getUnitNumber());
            incomingCall.setFloorNumber(data.getFloorNumber());
            incomingCall.setUnitType(data.getUnitType());
            incomingCall.setDevIndex(data.getDevIndex());
            rejectCall(incomingCall);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Together with the flags above, lets the call screen appear over the lock screen and wake
        // the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_video_intercom);
        // Binding must follow setContentView, and initViews must follow binding because it
        // registers clicks on the bound fields.
        ButterKnife.bind(this);
        initViews();
        initData();
    }


    @Override
    public void initViews() {
        // The sound pool and timer are created here because initData uses both, so initViews must
        // run first.
        SoundPlayer.initSoundPool(this);
        timer = new TimerHelper();
        ViewEvents.viewClick(mLayoutScreenshot, this);
        ViewEvents.viewClick(mLayoutAnswer, this);
        ViewEvents.viewClick(mLayoutHangUp, this);
        ViewEvents.viewClick(mTvOpen, this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        AccessControl data = (AccessControl) intent.getSerializableExtra("data");
        // The "data" extra is required; its room, period, building, unit, floor, unit type and
        // device index fields fill the TalkCallInfo used by every later call signal.
        LogUtils.i(tag, data.toString());
        deviceSerial = intent.getStringExtra("deviceSerial");
        actId = intent.getStringExtra("actId");
        address = intent.getStringExtra("address");
        talkCallInfo = new TalkCallInfo();
        talkCallInfo.setDeviceSerial(deviceSerial);
        talkCallInfo.setRoomNum(data.getRoomNumber());
        talkCallInfo.setPeriodNumber(data.getPeriodNumber());
        talkCallInfo.setBuildingNumber(data.getBuildingNumber());
        talkCallInfo.setUnitNumber(data.getUnitNumber());
        talkCallInfo.setFloorNumber(data.getFloorNumber());
        talkCallInfo.setUnitType(data.getUnitType());
        talkCallInfo.setDevIndex(data.getDevIndex());
        TextViewUtils.setText(mTvAddress, address);
        // Without a device serial there is no call to show, so the page closes at once.
        if (!TextUtils.isEmpty(deviceSerial)) {
            timer.timer(500, new TimerHelper.TickListener() {
                @Override
                public void action(long tick) {
                    // 振铃
                    SoundPlayer.play(1, -1);
                }
            });
            // -100 is a sentinel for a missing extra; in that case channel 1 is used, e.g. no
            // "channelNo" extra gives initPlayer(deviceSerial, 1).
            int channelNo = intent.getIntExtra("channelNo", -100);
            if (channelNo != -100) {
                // 使用设备序列号和通道号初始化播放器
                initPlayer(deviceSerial, channelNo);
            } else {
                // 默认通道1
                initPlayer(deviceSerial, 1);
            }
            // 超过60秒自动关闭页面
            timer.interval(1000, new TimerHelper.TickListener() {
                @Override
                public void action(long tick) {
                    // Ticks every 1000 ms, so 60 ticks is about a minute; the equality check
                    // finishes once. Answer and hang-up taps call timer.cancel(), which is how
                    // this countdown is stopped.
                    elapsedSeconds++;
                    if (elapsedSeconds == 60) {
                        finish();
                    }
                }
            });
            // Starts the status poll: message 6 calls getDeviceState, which re-posts 6 every 5 s
            // until the device reports onCall while unanswered.
            handler.sendEmptyMessageDelayed(6, 5000);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Capture needs a player and a started real play; otherwise the tap does nothing.
        if (v == mLayoutScreenshot) {
            // 截图并保存
            if (player != null && playing) {
                String path = ImageUtils.saveImage(this, player.capturePicture());
                showToast("截图成功，地址:" + path);
            }
        } else if (v == mLayoutAnswer) {
            // 接听
            handler.removeCallbacksAndMessages(null);
            timer.cancel();
            SoundPlayer.stopPlay();
            answerCall();
        } else if (v == mLayoutHangUp) {
            // 挂断
            timer.cancel();
            SoundPlayer.stopPlay();
            callOver();
        } else if (v == mTvOpen) {
            if (!TextUtils.isEmpty(actId)) {
                openDoor(actId);
            } else {
                showToast("设备id不能为空");
            }
        }
    }

    /**
     * 接听
     */
    private void answerCall() {
        // Queries the call status before answering; a failed query is only logged, and statuses
        // other than "ring" and "onCall" do nothing.
        CloudSdk.getInstance().getVideoIntercomCallStatus(deviceSerial, new ValueCallback<String>() {
            @Override
            public void onFailed(Exception e) {
                LogUtils.e(tag, "获取设备状态失败，e=" + e.toString());
            }

            @Override
            public void onSuccess(String status) {
                if (TextUtils.equals(status, "ring")) {
                    // Voice talk starts before the answer signal is confirmed; the player may be
                    // null if initPlayer failed.
                    if (player != null) {
                        // 开启对讲
                        player.startVoiceTalk();
                    }
                    // The answer signal carries a bearer token read from the "sdk_token"
                    // preference.
                    VideoIntercomApi.sendVideoIntercomCallSignal("bearer " + PrefsStore.getStringData(VideoIntercomActivity.this, "sdk_token"), talkCallInfo, "answer", new ResultCallback() {
                        @Override
                        public void onFailed(Exception e) {
                            handler.sendEmptyMessage(2);
                            LogUtils.e(tag, "接听失败，e=" + e.toString());
                        }

                        @Override
                        public void onSuccess() {
                            // Flipping this changes later hang-up to "hangUp" and lets polling
                            // accept "onCall" as this call.
                            answered = true;
                            handler.sendEmptyMessage(1);
                            LogUtils.i(tag, "接听成功");
                        }
                    });
                } else if (TextUtils.equals(status, "onCall")) {
                    // The device is already on another call, so code 5 shows the busy toast and
                    // closes the page.
                    handler.sendEmptyMessage(5);
                }
            }
        });

    }

    /**
     * 挂断
     */
    private void callOver() {
        // Hang-up also begins with a status query; if it fails, play is still stopped and code 4
        // is posted.
        CloudSdk.getInstance().getVideoIntercomCallStatus(deviceSerial, new ValueCallback<String>() {
            @Override
            public void onFailed(Exception e) {
                stopPlayer();
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onSuccess(String status) {
                // For "ring" or "idle" the signal is "reject" before answering and "hangUp" after;
                // other statuses send nothing.
                if (TextUtils.equals(status, "ring") || TextUtils.equals(status, "idle")) {
                    CloudSdk.getInstance().sendVideoIntercomCallSignal(talkCallInfo, answered ? "hangUp" : "reject", new ResultCallback() {
                        @Override
                        public void onFailed(Exception e) {
                            LogUtils.e(tag, e.toString());
                            handler.sendEmptyMessage(4);
                        }

                        @Override
                        public void onSuccess() {
                            // stopPlayer leads to onStopRealPlaySuccess, which finishes the page,
                            // so a successful hang-up closes the screen through the player
                            // listener.
                            stopPlayer();
                            handler.sendEmptyMessage(3);
                        }
                    });
                } else if (TextUtils.equals(status, "onCall")) {
                    // "onCall" sends the same answered-dependent signal as the branch above.
                    CloudSdk.getInstance().sendVideoIntercomCallSignal(talkCallInfo, answered ? "hangUp" : "reject", new ResultCallback() {
                        @Override
                        public void onFailed(Exception e) {
                            LogUtils.e(tag, e.toString());
                            handler.sendEmptyMessage(4);
                        }

                        @Override
                        public void onSuccess() {
                            stopPlayer();
                            handler.sendEmptyMessage(3);
                        }
                    });
                }
            }
        });
    }

    /**
     * 拒绝
     */
    private void rejectCall(TalkCallInfo incomingCall) {
        // The status value is not inspected; any successful query leads to a "reject" for the new
        // call, while a failed query sends no signal.
        CloudSdk.getInstance().getVideoIntercomCallStatus(incomingCall.getDeviceSerial(), new ValueCallback<String>() {
            @Override
            public void onFailed(Exception e) {
                LogUtils.e(tag, "获取新来电状态失败，e=" + e.toString());
            }

            @Override
            public void onSuccess(String status) {
                // 拒绝新来电
                CloudSdk.getInstance().sendVideoIntercomCallSignal(incomingCall, "reject", new ResultCallback() {
                    @Override
                    public void onFailed(Exception e) {
                        LogUtils.e(tag, "新来电拒接失败，e=" + e.toString());
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i(tag, "新来电拒接成功");
                    }
                });
            }
        });
    }

    /**
     * 停止播放
     */
    private void stopPlayer() {
        // Stopping play is what triggers the finish in onStopRealPlaySuccess.
        if (player != null) {
            player.stopRealPlay();
        }
    }

    /**
     * 获取设备状态
     */
    private void getDeviceState() {
        CloudSdk.getInstance().getVideoIntercomCallStatus(deviceSerial, new ValueCallback<String>() {
            @Override
            public void onFailed(Exception e) {
                LogUtils.e(tag, "获取设备状态失败，e=" + e.toString());
            }

            @Override
            public void onSuccess(String status) {
                // Example: unanswered and status "onCall" posts 5 and closes; after answering,
                // "onCall" is this call, so polling continues every 5 s. A failed query logs and
                // stops the polling chain.
                if (TextUtils.equals(status, "onCall") && !answered) {
                    // 设备正在通话中
                    handler.sendEmptyMessage(5);
                } else {
                    handler.sendEmptyMessageDelayed(6, 5000);
                }
            }
        });

    }

    /**
     * 初始化播放器
     */
    private void initPlayer(final String deviceSerial, final int chanNo) {
        // Any failure creating or wiring the player is only logged; player may stay null, which
        // callers check before use.
        try {
            player = CloudSdk.getInstance().createPlayer(deviceSerial, chanNo);
            mSvVideo.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // Real play can only start once the SurfaceView's surface exists, so it begins
                    // here instead of right after createPlayer.
                    player.setSurfaceHolder(holder);
                    playing = player.startRealPlay();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
            player.setOnRealPlayListener(new CloudVideoPlayer.RealPlayListener() {
                @Override
                public void onVideoSizeChanged(int width, int height) {

                }

                @Override
                public void onRealPlaySuccess() {
                    LogUtils.i(tag, "播放成功");
                }

                @Override
                public void onRealPlayFailed(int errorCode, String moduleCode, String desc, String suggest) {
                    LogUtils.e(tag, "errorCode=" + errorCode);
                }

                @Override
                public void onStopRealPlaySuccess() {
                    LogUtils.i(tag, "停止播放成功");
                    // Finishing on stop ties the page's closing to stopPlayer in callOver.
                    finish();
                }
            });
            player.setOnVoicTalkListener(new CloudVideoPlayer.VoiceTalkListener() {
                @Override
                public void onVoiceTalkFail(int errorCode, String moduleCode, String desc, String suggest) {
                    LogUtils.e(tag, "errorCode=" + errorCode);
                }

                @Override
                public void onStartVoiceTalkSuccess() {
                    LogUtils.i(tag, "开启对讲成功");
                }

                @Override
                public void onStopVoiceTalkSuccess() {
                    LogUtils.i(tag, "停止对讲成功");
                }
            });

        } catch (Exception e) {
            LogUtils.e(tag, e.toString());
        }
    }

    //开门
    private void openDoor(String actId) {
        // The dialog is dismissed on both the error and result paths.
        showDialog("数据上传中");
        // Requests a door open for the signed-in phone number and the actId from the Intent.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().oneOpenDoor(MyApplication.phone, actId), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("开门失败");
            }

            @Override
            public void onNext(BaseReturnBean response) {
                dismissDialog();
                response.isSuccess();
                // The server's message is shown as returned, whether the open succeeded or not.
                showToast(response.getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // player is null if initPlayer was never reached or failed.
        if (player != null) {
            player.release();
        }
        timer.cancel();
        // Removing messages stops a delayed code 6 from polling status after the page is gone.
        handler.removeCallbacksAndMessages(null);
        SoundPlayer.release();
        super.onDestroy();
    }
}
