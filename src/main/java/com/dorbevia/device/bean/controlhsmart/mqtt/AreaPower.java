/*
 * Holds three date strings and a Zone number; the dates stay plain text, with no parsing and no
 * ordering check between S_Date and E_Date, and unset strings read as null.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

public class AreaPower {

    private String Date;
    private String E_Date;
    private String S_Date;
    private int Zone;

    public String getDate() {
        return Date;
    }

    public String getE_Date() {
        return E_Date;
    }

    public String getS_Date() {
        return S_Date;
    }

    public int getZone() {
        return Zone;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setE_Date(String E_Date) {
        this.E_Date = E_Date;
    }

    public void setS_Date(String S_Date) {
        this.S_Date = S_Date;
    }

    public void setZone(int Zone) {
        this.Zone = Zone;
    }
}
