package com.dorbevia.device.bean.bw.jxl;

/**
 * One Excel row: time and one value. The exporter writes the fields as columns in declaration order, read through their
 * getters.
 */
public class ExcelBean0 {

    private String time;
    private String value;

    public ExcelBean0(String time, String value) {
        this.time = time;
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
