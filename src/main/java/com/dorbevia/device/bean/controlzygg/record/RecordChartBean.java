/*
 * Carries one chart point: a time string, a boxed Float value that may be null, a type name and an
 * integer realP.
 */
package com.dorbevia.device.bean.controlzygg.record;

public class RecordChartBean {
    private String time;
    private Float value;
    /**
     * typeName starts as an empty string, not null, and keeps that value when a constructor
     * without it is used.
     */
    private String typeName = "";
    private int realP = 0;

    public int getRealP() {
        return realP;
    }

    public String getTime() {
        return time;
    }

    public String getTypeName() {
        return typeName;
    }

    public Float getValue() {
        return value;
    }

    public void setRealP(int realP) {
        this.realP = realP;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public RecordChartBean() {

    }

    /**
     * Each shorter constructor leaves the fields it omits at their defaults; for example, realP
     * stays 0.
     */
    public RecordChartBean(String time, Float value) {
        this.time = time;
        this.value = value;
    }

    public RecordChartBean(String time, Float value, String typeName) {
        this.time = time;
        this.value = value;
        this.typeName = typeName;
    }

    public RecordChartBean(String time, Float value, String typeName,int p) {
        this.time = time;
        this.value = value;
        this.typeName = typeName;
        this.realP = p;
    }


}
