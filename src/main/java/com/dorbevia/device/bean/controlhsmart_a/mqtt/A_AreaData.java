/*
 * Stores a device Id and a Zone id as two ints with plain getters and setters, both 0 until set.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

public class A_AreaData {

    private int Id;   //设备ID
    private int Zone; //区域ID

    public int getId() {
        return Id;
    }

    public int getZone() {
        return Zone;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setZone(int Zone) {
        this.Zone = Zone;
    }
}
