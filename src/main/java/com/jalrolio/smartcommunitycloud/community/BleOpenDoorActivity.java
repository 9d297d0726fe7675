/*
 * Runs a Bluetooth Low Energy door-opening screen. It scans for a device whose name starts with
 * "HIK", copies a four-byte key and a two-byte door code out of its 29-byte scan record, and
 * connects to it. Once connected it finds a writable characteristic, subscribes to its
 * notifications, and writes an open command built from the key when the open button is pressed.
 * The scan, connect and notify callbacks post numbered messages to the handler, which updates the
 * status text, icon and buttons and sets connected and bleDevice. Replies from the door arrive as
 * five-byte notifications whose fourth byte picks a result toast.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.BleProtocol;
import app.util.HexUtils;
import app.util.LogUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.List;

/**
 * 低功耗蓝牙开门
 */
public class BleOpenDoorActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.btn_scan)
    public Button mBtnScanBle;
    @BindView(R.id.tv_connect)
    public TextView mTvBle;
    @BindView(R.id.img_connect)
    public ImageView mImgBle;
    @BindView(R.id.btn_open)
    public Button mBtnBleOpen;
    /**
     * The device picked by the last scan. It is cleared on connect failure or disconnect (messages 2
     * and 4), so a later scan finish with no match shows "not found" again.
     */
    public BleDevice bleDevice;
    /**
     * Set to true only by handler message 3 and to false by messages 2 and 4; onClick checks it
     * before calling openDoor.
     */
    public boolean connected;
    //设置是否自动重连
    public boolean autoReconnect = true;

    /**
     * Filled from bytes 25 to 28 of a scan record only when that record is exactly 29 bytes long;
     * otherwise it keeps whatever an earlier scan left in it.
     */
    public byte[] openKey = new byte[4];
    /**
     * Built by joining HexUtils.byteToHex of scan record bytes 21 and 22, under the same 29-byte
     * length rule as openKey.
     */
    public String doorCode;

    /**
     * Both UUIDs are set in onConnectSuccess and are not cleared on disconnect, so they keep the
     * values from the most recent connection.
     */
    public String serviceUuid;
    public String characteristicUuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_opendoor);
        // Binding must come before initViews, because initViews reads the bound view fields.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {
        // On an unsupported device the activity finishes and returns, so no scan or enable request
        // is started.
        if (!BleManager.getInstance().isSupportBle()) {
            showToast("您的设备不支持低功耗蓝牙功能，请更换手机再使用本功能！");
            finish();
            return;
        }

        if (!BleManager.getInstance().isBlueEnable()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The request code 22 is matched again in onActivityResult, which starts the scan once
            // the user enables Bluetooth.
            startActivityForResult(intent, 22);
        } else {
            BleProtocol.scanBle(scanCallback);
        }
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "蓝牙开门");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnScanBle, this);
        ViewEvents.viewClick(mBtnBleOpen, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK starts a scan; a cancel is just logged, and other request codes are
        // ignored here.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            BleProtocol.scanBle(scanCallback);
        } else if (requestCode == 22 && resultCode == Activity.RESULT_CANCELED) {
            LogUtils.e(tag, "蓝牙打开失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnScanBle) {
            BleProtocol.scanBle(scanCallback);
        } else if (v == mBtnBleOpen) {
            // The device check comes before the connection check, so with no device the user is
            // told to scan rather than that the device is not connected.
            if (bleDevice == null) {
                showToast("请先扫描蓝牙设备");
                return;
            }
            if (!connected) {
                showToast("蓝牙设备未连接");
            } else {
                openDoor();
            }
        }
    }

    private void openDoor() {
        // Both UUIDs must be non-empty before writing. onConnectSuccess takes them from the door's
        // GATT.
        if (TextUtils.isEmpty(serviceUuid) || TextUtils.isEmpty(characteristicUuid)){
            showToast("设备必要参数不能为空");
            return;
        }
        // Success and failure of the write are only logged; the door's verdict arrives separately
        // through notifyCallback.onCharacteristicChanged.
        BleProtocol.writeData(bleDevice, serviceUuid, characteristicUuid,
                BleProtocol.openData(openKey), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.i(tag, "写入数据成功，长度" + justWrite.length);
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e(tag, exception.toString());
                    }
                });
    }

    /**
     * 扫描回调
     */
    public BleScanCallback scanCallback = new BleScanCallback() {
        // Each advertising device whose name starts with "HIK" replaces bleDevice and takes its
        // key and door code from the raw scan record.
        @Override
        public void onLeScan(BleDevice bleDevice) {
            //广播数据长度为29时：21-22 为门控代码，25-28 为开锁秘钥
            if (!TextUtils.isEmpty(bleDevice.getName()) && bleDevice.getName().startsWith("HIK")) {
                BleOpenDoorActivity.this.bleDevice = bleDevice;
                byte[] scanRecord = BleOpenDoorActivity.this.bleDevice.getScanRecord();
                LogUtils.e(tag, "scanRecord.length=" + scanRecord.length);
                // The whole scan record is logged as space-separated hex bytes, one byteToHex
                // value per byte.
                StringBuffer scanStr = new StringBuffer();
                for (int i = 0; i < scanRecord.length; i++) {
                    scanStr.append(HexUtils.byteToHex(scanRecord[i]));
                    scanStr.append(" ");
                }
                LogUtils.e(tag, scanStr.toString());
                if (scanRecord != null && scanRecord.length == 29) {
                    // Offset 25 with length 4 copies indices 25, 26, 27 and 28, which are the last
                    // four bytes of a 29-byte record.
                    System.arraycopy(scanRecord, 25, openKey, 0, 4);
                    String s1 = HexUtils.byteToHex(scanRecord[21]);
                    String s2 = HexUtils.byteToHex(scanRecord[22]);
                    doorCode = s1 + s2;
                }

                // Scanning stops once a match is found, and the connection is started 300 ms later
                // through message 12 instead of from inside this callback.
                BleProtocol.cancleScan();
                handler.sendEmptyMessageDelayed(12, 300);
            }
        }

        @Override
        public void onScanning(BleDevice result) {

        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            LogUtils.i(tag, "onScanFinished");
            // A null device here means no matching device was found in this scan, so message 5
            // resets the UI to "not found".
            if (bleDevice == null) {
                handler.sendEmptyMessage(5);
            }
        }

        @Override
        public void onScanStarted(boolean success) {
            LogUtils.i(tag, "onScanStarted");
            // Message 6 makes the scan button unclickable until message 2, 4 or 5 makes it
            // clickable again; message 3 hides it instead.
            handler.sendEmptyMessage(6);
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The handler is built with the no-argument constructor while the activity is being
            // created, so these cases run on the main thread and may change views.
            switch (msg.what) {
                case 1:
                    showToast("开始连接蓝牙设备");
                    break;
                // A failed connection resets both the UI and the state, so the user has to scan
                // again before opening.
                case 2:
                    showToast("蓝牙连接失败");
                    mImgBle.setImageResource(R.drawable.ic_ble_3_n);
                    TextViewUtils.setText(mTvBle, "蓝牙未连接");

                    mTvBle.setTextColor(getResources().getColor(R.color.text_grey));
                    mBtnScanBle.setVisibility(View.VISIBLE);
                    mBtnScanBle.setBackground(getResources().getDrawable(R.drawable.btn_scan_bg));
                    mBtnScanBle.setClickable(true);
                    connected = false;
                    bleDevice = null;
                    mBtnBleOpen.setBackgroundResource(R.drawable.switch_off);
                    break;
                case 3:
                    showToast("蓝牙连接成功");
                    mBtnScanBle.setVisibility(View.GONE);
                    mImgBle.setImageResource(R.drawable.ic_ble_3_s);
                    // This relies on bleDevice still being set, since messages 2 and 4 are the only
                    // places that clear it.
                    TextViewUtils.setText(mTvBle, "蓝牙已连接(" + bleDevice.getName() + ")");
                    mTvBle.setTextColor(getResources().getColor(R.color.text_green));
                    connected = true;
                    mBtnBleOpen.setBackgroundResource(R.drawable.switch_on);
                    break;
                // The state is always cleared here, but the scan button and status are restored
                // only when autoReconnect is true.
                case 4:
                    showToast("蓝牙已断开连接");
                    connected = false;
                    mBtnBleOpen.setBackgroundResource(R.drawable.switch_off);
                    bleDevice = null;
                    if (autoReconnect) {
                        mBtnScanBle.setVisibility(View.VISIBLE);
                        mBtnScanBle.setClickable(true);
                        mBtnScanBle.setBackground(getResources().getDrawable(R.drawable.btn_scan_bg));

                        mImgBle.setImageResource(R.drawable.ic_ble_3_n);
                        TextViewUtils.setText(mTvBle, "蓝牙已断开连接");
                        mTvBle.setTextColor(getResources().getColor(R.color.text_grey));
                    }
                    break;
                case 5:
                    showToast("未扫描到蓝牙设备");
                    mImgBle.setImageResource(R.drawable.ic_ble_3_n);
                    TextViewUtils.setText(mTvBle, "未扫描到蓝牙设备");
                    mTvBle.setTextColor(getResources().getColor(R.color.text_grey));
                    mBtnScanBle.setVisibility(View.VISIBLE);
                    mBtnScanBle.setBackground(getResources().getDrawable(R.drawable.btn_scan_bg));
                    mBtnScanBle.setClickable(true);
                    break;
                case 6:
                    showToast("开始扫描蓝牙设备");
                    mBtnScanBle.setBackground(getResources().getDrawable(R.drawable.btn_scanning_bg));
                    mBtnScanBle.setClickable(false);
                    break;
                // Posted by onDisConnected two seconds after a disconnect the app did not start
                // itself, which starts a new scan.
                case 7:
                    BleProtocol.scanBle(scanCallback);
                    break;
                // Messages 8 to 11 match status bytes 0 to 3 in a door notification.
                case 8:
                    showToast("开门成功");
                    break;
                case 9:
                    showToast("校验错误");
                    break;
                case 10:
                    showToast("帧格式不正确");
                    break;
                case 11:
                    showToast("认证失败");
                    break;
                case 12:
                    // Uses the bleDevice chosen in onLeScan, 300 ms after the scan was cancelled.
                    BleProtocol.connectBle(bleDevice, connectCallback);
                    break;
            }
        }
    };

    /**
     * 连接回调
     */
    public final BleGattCallback connectCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            LogUtils.e(tag, exception.toString());
            handler.sendEmptyMessage(2);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

            // Services and characteristics are logged here. The writable characteristic gives the
            // UUIDs used for writing, and its notifications carry the door's answer.
            List<BluetoothGattService> services = gatt.getServices();
            if (services != null && services.size() > 0) {
                for (int i = 0; i < services.size(); i++) {
                    LogUtils.e(tag, "services:" + services.get(i).getUuid().toString());
                    List<BluetoothGattCharacteristic> characteristics = services.get(i).getCharacteristics();
                    if (characteristics != null && characteristics.size() > 0) {
                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            LogUtils.e(tag, "characteristic:" + characteristic.getUuid().toString());
                            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                                serviceUuid = services.get(i).getUuid().toString();
                                characteristicUuid = characteristic.getUuid().toString();
                            }
                        }
                    }
                }
            }
            // Notifications are enabled on the same characteristic that openDoor writes to.
            if (!TextUtils.isEmpty(characteristicUuid)) {
                BleProtocol.notify(bleDevice, serviceUuid, characteristicUuid, notifyCallback);
            }

            LogUtils.i(tag, "蓝牙连接成功");
            // Message 3 is posted even if no writable characteristic was found; openDoor then
            // refuses to write while either UUID is empty.
            handler.sendEmptyMessage(3);
        }

        @Override
        public void onDisConnected(final boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // The GATT client is closed on every disconnect, whether or not autoReconnect is set.
            gatt.close();
            LogUtils.i(tag, "蓝牙断开连接");
            if (autoReconnect) {
                handler.sendEmptyMessage(4);
            }
            // A rescan is scheduled only when the disconnect was not started locally, and only if
            // autoReconnect is set.
            if (!isActiveDisConnected && autoReconnect) {
                handler.sendEmptyMessageDelayed(7, 2000);
            }
        }
    };

    /**
     * 读取数据回调
     */
    private BleReadCallback readCallback = new BleReadCallback() {
        @Override
        public void onReadSuccess(byte[] data) {
            LogUtils.i(tag, "读取数据成功，长度" + data.length);
        }

        @Override
        public void onReadFailure(final BleException exception) {
            LogUtils.e(tag, exception.toString());
        }
    };

    /**
     * 通知回调
     */
    private BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            LogUtils.i(tag, "打开通知操作成功");
        }

        @Override
        public void onNotifyFailure(final BleException exception) {
            LogUtils.e(tag, "打开通知操作失败");
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Only five-byte notifications are read, and byte index 3 is the status. For example,
            // {x, x, x, 2, x} posts message 10 ("frame format incorrect"). Any status byte other
            // than 0 to 3, or any other length, is ignored.
            if (data != null && data.length == 5) {
                if (data[3] == 0) {
                    handler.sendEmptyMessage(8);
                } else if (data[3] == 1) {
                    handler.sendEmptyMessage(9);
                } else if (data[3] == 2) {
                    handler.sendEmptyMessage(10);
                } else if (data[3] == 3) {
                    handler.sendEmptyMessage(11);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // The try block makes sure a failing BLE call is only logged, so clearing the handler and
        // super.onDestroy still run.
        try {
            if (BleManager.getInstance().getScanSate()==BleScanState.STATE_SCANNING){
                BleProtocol.cancleScan();
            }
            // The device is disconnected only if one was selected and the manager still reports it
            // as connected.
            if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
                BleProtocol.disconnectconnectBle(bleDevice);
            }
            BleProtocol.destroy();
        }catch (Exception e){
            LogUtils.e(tag,e.toString());
        }
        // Removing all pending messages stops delayed ones, such as 7 (rescan) or 12 (connect),
        // from firing after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
