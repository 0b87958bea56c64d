package com.dorbevia.device.bean.bw.jxl;

/**
 * One Excel row: time, irrigation volume, return volume and return percent. The exporter writes the fields as columns in declaration order, read through their
 * getters.
 */
public class ExcelBean1 {

    private String time;
    private String irrVolume;
    private String backVolume;
    private String percent;

    public ExcelBean1(String time, String irrVolume, String backVolume, String percent) {
        this.time = time;
        this.irrVolume = irrVolume;
        this.backVolume = backVolume;
        this.percent = percent;
    }

    public String getTime() {
        return time;
    }

    public String getIrrVolume() {
        return irrVolume;
    }

    public String getBackVolume() {
        return backVolume;
    }

    public String getPercent() {
        return percent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIrrVolume(String irrVolume) {
        this.irrVolume = irrVolume;
    }

    public void setBackVolume(String backVolume) {
        this.backVolume = backVolume;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
