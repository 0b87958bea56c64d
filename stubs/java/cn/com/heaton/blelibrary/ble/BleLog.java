// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): its log helper,
// switched on and tagged through Ble.options().
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {

    public static void e(String tag, String msg) {
        if (Ble.options().logBleEnable) {
            Log.e(Ble.options().logTag + ":" + tag, msg);
        }
    }
}
