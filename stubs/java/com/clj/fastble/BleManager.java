// Stand-in for FastBle's BleManager (com.clj.fastble), the BLE device service: no radio is used.
// A scan finds only the devices a test hands over with setNearbyDevices(...) and ends after
// SCAN_TIMEOUT ms (or when cancelled); connecting opens the GATT of the device's BluetoothDevice
// and fails for a device without one. Bluetooth counts as supported and switched on unless a test
// says otherwise with setBluetoothState(...). Each device is a stand-in door: its GATT offers one
// service with one writable, notifying characteristic, and it answers a write through notify with
// a 5-byte frame whose status byte (index 3) is 0 for the open frame of the key it advertised
// (scan record bytes 25..28), 3 for another key, 1 for a bad check and 2 for a bad frame.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final long SCAN_TIMEOUT = 10000;
    private static final UUID DOOR_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID DOOR_CHARACTERISTIC = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final BleManager instance = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> nearbyDevices = new ArrayList<>();
    private final Map<BleDevice, BluetoothGatt> connections = new HashMap<>();
    private final Map<BleDevice, BleGattCallback> connectCallbacks = new HashMap<>();
    private final Map<BleDevice, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private Application context;
    private boolean supportBle = true;
    private boolean blueEnable = true;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            finishScan();
        }
    };

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.context = application;
    }

    /** Test hook: the devices the next scans find. */
    public void setNearbyDevices(BleDevice... devices) {
        nearbyDevices.clear();
        nearbyDevices.addAll(Arrays.asList(devices));
    }

    /** Test hook: whether the phone supports BLE and whether Bluetooth is on. */
    public void setBluetoothState(boolean supportBle, boolean blueEnable) {
        this.supportBle = supportBle;
        this.blueEnable = blueEnable;
    }

    public boolean isSupportBle() {
        return supportBle;
    }

    public boolean isBlueEnable() {
        return blueEnable;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public boolean isConnected(BleDevice device) {
        return connections.containsKey(device);
    }

    /** Reports the nearby devices one by one on the main thread, then finishes after the timeout. */
    public void scan(final BleScanCallback callback) {
        // Neither supportBle nor blueEnable is checked here, while FastBle's scan reports
        // onScanStarted(false) when Bluetooth is off.
        if (scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        callback.onScanStarted(true);
        for (final BleDevice device : new ArrayList<>(nearbyDevices)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanCallback == callback) {
                        scanResults.add(device);
                        callback.onLeScan(device);
                        callback.onScanning(device);
                    }
                }
            });
        }
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    public void cancelScan() {
        finishScan();
    }

    private void finishScan() {
        handler.removeCallbacks(scanTimeout);
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        if (scanState == BleScanState.STATE_SCANNING && callback != null) {
            scanState = BleScanState.STATE_IDLE;
            callback.onScanFinished(new ArrayList<>(scanResults));
        }
        scanState = BleScanState.STATE_IDLE;
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        // This stub reports success or failure before connect returns. FastBle reports success
        // later from the GATT callback, once services are discovered, and it also fails at once
        // when Bluetooth is off, which is not checked here.
        callback.onStartConnect();
        if (device == null || device.getDevice() == null || context == null) {
            callback.onConnectFail(device, new BleException(100, "the device cannot be reached"));
            return;
        }
        try {
            BluetoothGatt gatt = device.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            });
            if (gatt == null) {
                callback.onConnectFail(device, new BleException(100, "the device cannot be reached"));
                return;
            }
            offerDoorService(gatt);
            connections.put(device, gatt);
            connectCallbacks.put(device, callback);
            callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS);
        } catch (SecurityException e) {
            callback.onConnectFail(device, new BleException(101, e.toString()));
        }
    }

    /** Disconnects on the app's request: the connect callback hears an active disconnect. */
    public void disconnect(BleDevice device) {
        BluetoothGatt gatt = connections.remove(device);
        BleGattCallback callback = connectCallbacks.remove(device);
        notifyCallbacks.remove(device);
        if (gatt != null) {
            gatt.disconnect();
            if (callback != null) {
                callback.onDisConnected(true, device, gatt, BluetoothGatt.GATT_SUCCESS);
            }
        }
    }

    public void write(final BleDevice device, String serviceUuid, String characteristicUuid, final byte[] data, BleWriteCallback callback) {
        BluetoothGatt gatt = connections.get(device);
        BluetoothGattCharacteristic characteristic = characteristic(gatt, serviceUuid, characteristicUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(102, "this characteristic not support write"));
            return;
        }
        characteristic.setValue(data);
        // In this stub, onWriteSuccess fires before write returns and always as packet 1 of 1.
        // FastBle answers from the GATT callback and splits data longer than 20 bytes.
        if (gatt.writeCharacteristic(characteristic)) {
            callback.onWriteSuccess(1, 1, data);
            final BleNotifyCallback notify = notifyCallbacks.get(device);
            if (notify != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notify.onCharacteristicChanged(doorAnswer(device.getScanRecord(), data));
                    }
                });
            }
        } else {
            callback.onWriteFailure(new BleException(102, "gatt writeCharacteristic fail"));
        }
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(connections.get(device), serviceUuid, notifyUuid);
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onNotifyFailure(new BleException(103, "this characteristic not support notify"));
            return;
        }
        notifyCallbacks.put(device, callback);
        callback.onNotifySuccess();
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, String serviceUuid, String characteristicUuid) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    /** The door's GATT, found by service discovery; Robolectric (the host here) discovers what its shadow of the GATT offers. */
    private static void offerDoorService(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(DOOR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(DOOR_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
        } catch (ReflectiveOperationException e) {
            return;
        }
        gatt.discoverServices();
    }

    /** The door's reply frame: A5, 01, 1, status, then the XOR of the first four bytes. */
    private static byte[] doorAnswer(byte[] scanRecord, byte[] got) {
        byte check = 0;
        for (int i = 0; i < got.length - 1; i++) {
            check ^= got[i];
        }
        byte status;
        if (got.length != 8 || got[0] != (byte) 0xA5 || got[1] != 0x01 || got[2] != 4) {
            status = 2;
        } else if (got[7] != check) {
            status = 1;
        } else if (scanRecord == null || scanRecord.length < 29
                || !Arrays.equals(Arrays.copyOfRange(scanRecord, 25, 29), Arrays.copyOfRange(got, 3, 7))) {
            status = 3;
        } else {
            status = 0;
        }
        return new byte[]{(byte) 0xA5, 0x01, 1, status, (byte) (0xA5 ^ 0x01 ^ 1 ^ status)};
    }

    /** Ends the scan and closes every connection without callbacks. */
    public void destroy() {
        handler.removeCallbacks(scanTimeout);
        scanCallback = null;
        scanState = BleScanState.STATE_IDLE;
        for (BluetoothGatt gatt : connections.values()) {
            gatt.disconnect();
            gatt.close();
        }
        connections.clear();
        connectCallbacks.clear();
        notifyCallbacks.clear();
    }
}
