/*
 * Holds an Id and Zone integer pair, both 0 until set; same shape as the DataBean in GetParamId0
 * and GetParamId1.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

public class AreaData {

    private int Id;
    private int Zone;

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
