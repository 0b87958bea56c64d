/*
 * Holds one chart point: a time string, a boxed Float value, a type name and an int realP, filled
 * in through setters or one of four constructors.
 */
package com.dorbevia.device.bean.fismart;

public class FIRecordChartBean {
    private String time;
    /**
     * Boxed Float, so it can be null, and unboxing a null value to float throws
     * NullPointerException.
     */
    private Float value;
    /**
     * Starts as an empty string, so constructors that omit typeName leave "" rather than null;
     * realP likewise stays 0 unless the four-argument constructor sets it.
     */
    private String typeName ="";
    private int realP =0;

    public int getRealP() {return realP;}

    public String getTime() {return time;}

    public String getTypeName() {return typeName;}

    public Float getValue() {return value;}

    public void setRealP(int realP) {this.realP = realP;}

    public void setTime(String time) {this.time = time;}

    public void setTypeName(String typeName) {this.typeName = typeName;}

    public void setValue(Float value) {this.value = value;}

    public FIRecordChartBean() {
    }

    public FIRecordChartBean(String time, Float value) {
        this.time = time;
        this.value = value;
    }
    public FIRecordChartBean(String time, Float value,String typeName) {
        this.time = time;
        this.value = value;
        this.typeName =typeName;
    }
    public FIRecordChartBean(String time, Float value,String typeName,int realP) {
        this.time = time;
        this.value = value;
        this.typeName =typeName;
        this.realP =realP;
    }
}
