// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): UUID helper.
package cn.com.heaton.blelibrary.ble.utils;

public class UuidUtils {

    /** Bluetooth base UUID with the 16-bit short id in place, e.g. "fff0" gives 0000fff0-0000-1000-8000-00805f9b34fb. */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16.toLowerCase() + "-0000-1000-8000-00805f9b34fb";
    }
}
