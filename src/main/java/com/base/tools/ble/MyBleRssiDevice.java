/*
 * Android BLE device model that adds a signal strength and its update time to BleDevice. It has no
 * scan record field, and callers set both values.
 */
package com.base.tools.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class MyBleRssiDevice extends BleDevice {
     private int rssi;
     /**
      * Stays 0 until a caller sets it.
      */
     private long rssiUpdateTime;

     public int getRssi() {
          return rssi;
     }

     public long getRssiUpdateTime() {
          return rssiUpdateTime;
     }

     public void setRssi(int rssi) {
          this.rssi = rssi;
     }

     public void setRssiUpdateTime(long rssiUpdateTime) {
          this.rssiUpdateTime = rssiUpdateTime;
     }

     public MyBleRssiDevice(String name, String mac) {
          super(name,mac);
     }
}
