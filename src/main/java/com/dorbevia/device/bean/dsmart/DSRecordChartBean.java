/*
 * Holds one chart point: a time String, a boxed Float value, a typeName and an int realP. Four
 * constructors set successively more of these fields.
 */
package com.dorbevia.device.bean.dsmart;

public class DSRecordChartBean {

    private String time;
    /**
     * value is a Float object, so it can be null. Assigning getValue() to a float unboxes it and
     * throws NullPointerException when it is null.
     */
    private Float value;
    private String typeName="";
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

    public DSRecordChartBean() {
    }

    /**
     * Leaves typeName at its empty initial String and realP at 0. For example, new
     * DSRecordChartBean("t", 1.5f) gives getTypeName() as "" and getRealP() as 0.
     */
    public DSRecordChartBean(String time, Float value) {
        this.time = time;
        this.value = value;
    }

    public DSRecordChartBean(String time, Float value, String typeName) {
        this.time = time;
        this.value = value;
        this.typeName = typeName;
    }

    public DSRecordChartBean(String time, Float value, String typeName, int realP) {
        this.time = time;
        this.value = value;
        this.typeName = typeName;
        this.realP = realP;
    }
}
