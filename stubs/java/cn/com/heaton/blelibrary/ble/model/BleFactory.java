// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): makes the app's
// own device class for every device the library creates.
package cn.com.heaton.blelibrary.ble.model;

public abstract class BleFactory<T extends BleDevice> {

    public abstract T create(String address, String name);
}
