// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): connection events
// of one device, delivered on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

public abstract class BleConnectCallback<T> {

    /** The device's state changed: see its isConnected / isConnecting / isDisconnected. */
    public abstract void onConnectionChanged(T device);

    public void onConnectCancel(T device) {
    }

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /** Services are known: notifications and writes may start. */
    public void onReady(T device) {
    }
}
