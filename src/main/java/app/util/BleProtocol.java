/*
 * Thin static wrappers over the BleManager singleton for scanning, connecting, disconnecting,
 * writing and notifications. It also builds the door-open frame that callers pass to writeData.
 * Callbacks handed to each wrapper receive the library's results.
 */
package app.util;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;

/**
 * 低功耗蓝牙门禁通讯：扫描、连接、写数据及开门帧
 */
public class BleProtocol {
    /**
     * 开始扫描
     */
    public static void scanBle(BleScanCallback callback) {
        BleManager.getInstance().scan(callback);
    }

    /**
     * 停止扫描
     */
    public static void cancleScan() {
        BleManager.getInstance().cancelScan();
    }

    /**
     * 连接设备
     */
    public static void connectBle(BleDevice bleDevice, BleGattCallback callback) {
        BleManager.getInstance().connect(bleDevice, callback);
    }

    /**
     * 断开设备
     */
    public static void disconnectconnectBle(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    /**
     * 释放所有扫描和连接
     */
    public static void destroy() {
        BleManager.getInstance().destroy();
    }

    /**
     * 向设备的特征值写数据
     */
    public static void writeData(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        // The two UUID strings select the service and characteristic on the connected device. The
        // write outcome goes to callback.
        BleManager.getInstance().write(bleDevice, serviceUuid, characteristicUuid, data, callback);
    }

    /**
     * 打开特征值的通知，设备的应答由callback收到
     */
    public static void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BleManager.getInstance().notify(bleDevice, serviceUuid, characteristicUuid, callback);
    }

    /**
     * 开门帧：帧头 0xA5、开门命令 0x01、数据长度、4字节开锁秘钥、异或校验（前面所有字节）
     */
    public static byte[] openData(byte[] key) {
        // Three header bytes, then the key, then one checksum byte. Example: a 4-byte key gives an
        // 8-byte frame.
        byte[] frame = new byte[3 + key.length + 1];
        frame[0] = (byte) 0xA5;
        frame[1] = 0x01;
        // Only the low eight bits of the key length are stored.
        frame[2] = (byte) key.length;
        System.arraycopy(key, 0, frame, 3, key.length);
        byte check = 0;
        // XOR of every byte before the last one. Example: key 01 02 03 04 gives
        // A5^01^04^01^02^03^04 = A4 as the final byte.
        for (int i = 0; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        frame[frame.length - 1] = check;
        return frame;
    }
}
