/*
 * Holds three date strings, S_Date, E_Date and Date, plus an int Zone, with plain getters and
 * setters. The dates are kept as raw Strings, so nothing here parses them or checks that S_Date
 * comes before E_Date.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

public class A_AreaPower {

    private String S_Date;
    private String E_Date;
    private String Date;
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
