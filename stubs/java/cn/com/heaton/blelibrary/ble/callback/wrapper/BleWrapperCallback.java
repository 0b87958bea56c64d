// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): the app-wide
// listener set in Ble.options(), told of every device's connection changes and notifications.
package cn.com.heaton.blelibrary.ble.callback.wrapper;

import android.bluetooth.BluetoothGattCharacteristic;

public class BleWrapperCallback<T> {

    public void onConnectionChanged(T device) {
    }

    public void onChanged(T device, BluetoothGattCharacteristic characteristic) {
    }
}
