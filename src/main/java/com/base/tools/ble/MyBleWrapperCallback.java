/*
 * Turns each connection change and each notification into one log line keyed by the device
 * address; it keeps no state and changes nothing.
 */
package com.base.tools.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

/**
 * App-wide BLE listener set at start (MyApplication.initBluetooth): logs every device's connection
 * changes and notifications.
 */
public class MyBleWrapperCallback extends BleWrapperCallback<BleRssiDevice> {

    @Override
    public void onConnectionChanged(BleRssiDevice device) {
        // Called on both connect and disconnect; isConnected tells which one happened.
        BleLog.e("蓝牙连接", device.getBleAddress() + " 已连接=" + device.isConnected());
    }

    @Override
    public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
        // The notified value is logged as a hex string; both callbacks log at error level.
        BleLog.e("蓝牙通知", device.getBleAddress() + " " + ByteUtils.bytes2HexStr(characteristic.getValue()));
    }
}
