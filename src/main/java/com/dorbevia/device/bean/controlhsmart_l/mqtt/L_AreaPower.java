/*
 * Carries a Zone number with three date strings, Date, S_Date and E_Date, kept as text, so
 * whatever format the caller passes is stored and returned unchanged; Zone reads 0 until set.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

public class L_AreaPower {

    private String Date;
    private String E_Date;
    private int Zone;
    private String S_Date;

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

    public void setDate(String date) {
        Date = date;
    }

    public void setE_Date(String e_Date) {
        E_Date = e_Date;
    }

    public void setS_Date(String s_Date) {
        S_Date = s_Date;
    }

    public void setZone(int zone) {
        Zone = zone;
    }
}
