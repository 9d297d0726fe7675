// Stand-in for FastBle's BleManager (com.clj.fastble), the BLE device service: no radio is used.
// A scan finds only the devices a test hands over with setNearbyDevices(...) and ends after
// SCAN_TIMEOUT ms (or when cancelled); connecting opens the GATT of the device's BluetoothDevice
// and fails for a device without one. Bluetooth counts as supported and switched on unless a test
// says otherwise with setBluetoothState(...).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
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
    private static final BleManager instance = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> nearbyDevices = new ArrayList<>();
    private final Map<BleDevice, BluetoothGatt> connections = new HashMap<>();
    private final Map<BleDevice, BleGattCallback> connectCallbacks = new HashMap<>();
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
        if (gatt != null) {
            gatt.disconnect();
            if (callback != null) {
                callback.onDisConnected(true, device, gatt, BluetoothGatt.GATT_SUCCESS);
            }
        }
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        BluetoothGatt gatt = connections.get(device);
        BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(102, "this characteristic not support write"));
            return;
        }
        characteristic.setValue(data);
        if (gatt.writeCharacteristic(characteristic)) {
            callback.onWriteSuccess(1, 1, data);
        } else {
            callback.onWriteFailure(new BleException(102, "gatt writeCharacteristic fail"));
        }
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
    }
}
