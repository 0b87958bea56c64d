/*
 * Holds one export row as five strings behind getters and setters, with the constructor filling
 * every field so a row is complete from the moment it is built.
 */
package com.dorbevia.device.bean.bw.jxl;

/**
 * One Excel row: time and four values. The exporter writes the fields as columns in declaration order, read through their
 * getters.
 */
public class ExcelBean2 {

    /**
     * The first column of the row; value1 to value4 follow it in that order, so reordering these
     * declarations reorders the sheet's columns.
     */
    private String time;
    private String value1;
    private String value2;
    private String value3;
    private String value4;

    /**
     * The arguments map one to one onto the fields in the same order; nothing is checked, so a
     * null argument stays null in its column.
     */
    public ExcelBean2(String time, String value1, String value2, String value3, String value4) {
        this.time = time;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    public String getTime() {
        return time;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue4() {
        return value4;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }
}
