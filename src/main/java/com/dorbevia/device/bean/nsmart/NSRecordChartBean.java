/*
 * Holds a time string, a boxed Float value, a typeName and an int realP, filled through setters or
 * one of four constructors. Fields a constructor does not take keep their initial values. For
 * example, new NSRecordChartBean("t", 2.5f) yields typeName "" and realP 0.
 */
package com.dorbevia.device.bean.nsmart;

/**
 * 数据对应表示类型
 */
public class NSRecordChartBean {

    private String typeName = "";
    private String time;
    /**
     * value is a Float object, so it may be null, and unboxing a null into a float throws
     * NullPointerException.
     */
    private Float value;

    private int realP = 0;

    public NSRecordChartBean() {
    }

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

    public NSRecordChartBean(String time, Float value) {
        this.time = time;
        this.value = value;
    }

    public NSRecordChartBean(String time, Float value, String typeName) {
        this.time = time;
        this.value = value;
        this.typeName = typeName;
    }

    public NSRecordChartBean(String time, Float value, String typeName, int realP) {
        this.time = time;
        this.value = value;
        this.typeName = typeName;
        this.realP = realP;
    }

}
