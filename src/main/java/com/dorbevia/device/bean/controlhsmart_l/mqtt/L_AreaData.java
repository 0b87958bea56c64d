/*
 * Carries a Zone and Id pair as two ints; both read 0 until set.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

public class L_AreaData {

    private int Zone;
    private int Id;

    public int getId() {
        return Id;
    }

    public int getZone() {
        return Zone;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setZone(int zone) {
        Zone = zone;
    }
}
