/*
 * Android BLE device model that adds a signal strength, its update time and a scan record to the
 * library's BleDevice. The fields are plain values that callers set; nothing in the class fills or
 * refreshes them.
 */
package com.base.tools.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;

public class BleRssiDevice extends BleDevice {
     private int rssi;
     private ScanRecord scanRecord;
     /**
      * Holds whatever time value the caller passes in, and stays 0 until setRssiUpdateTime is
      * called.
      */
     private long rssiUpdateTime;

     public int getRssi() {
          return rssi;
     }

     public long getRssiUpdateTime() {
          return rssiUpdateTime;
     }

     public ScanRecord getScanRecord() {
          return scanRecord;
     }

     public void setRssi(int rssi) {
          this.rssi = rssi;
     }

     public void setRssiUpdateTime(long rssiUpdateTime) {
          this.rssiUpdateTime = rssiUpdateTime;
     }

     public void setScanRecord(ScanRecord scanRecord) {
          this.scanRecord = scanRecord;
     }
     public BleRssiDevice(String name,String mac) {
          super(name,mac);
     }
}
