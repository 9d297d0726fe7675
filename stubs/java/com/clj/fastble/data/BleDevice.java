// Stand-in for FastBle's BleDevice (com.clj.fastble): a device a scan found, with its name and
// advertising record. Tests make one (around a BluetoothDevice, so it can be connected) and hand it
// to BleManager.getInstance().setNearbyDevices(...).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final String name;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, String name, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.scanRecord = scanRecord;
    }

    /**
     * FastBle's getName asks the BluetoothDevice; here it returns the name passed to the
     * constructor.
     */
    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
