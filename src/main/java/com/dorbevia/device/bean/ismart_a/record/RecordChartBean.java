/*
 * Carries one chart point made of a time string, a boxed value, an optional type name and an int.
 * Whichever of the four constructors matches the data at hand fills it, and accessors read or
 * change it afterwards.
 */
package com.dorbevia.device.bean.ismart_a.record;

public class RecordChartBean {
    private String time;
    /**
     * Boxed Float, so it can be null, as the no-argument constructor leaves it; unboxing a null
     * value into a float throws NullPointerException.
     */
    private Float value;
    /**
     * Stays "" unless the three- or four-argument constructor or the setter supplies a name, so
     * objects made by the shorter constructors return "" rather than null until setTypeName is
     * called.
     */
    private String typeName = "";
    /**
     * Left at 0 by every constructor except the four-argument one.
     */
    private int realP = 0;

    public RecordChartBean() {
    }

    public RecordChartBean(String time, Float value) {
        this.time = time;
        this.value = value;
    }

    public RecordChartBean(String time, Float value, String typeName) {
        this.time = time;
        this.value = value;
        this.typeName = typeName;
    }

    public RecordChartBean(String time, Float value, String typeName, int realP) {
        this.time = time;
        this.value = value;
        this.typeName = typeName;
        this.realP = realP;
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
}
