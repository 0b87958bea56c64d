package com.dorbevia.device.bean.bw.jxl;

/**
 * One Excel row of the daily report: day, irrigation volume, return volume and return percent. The exporter writes the fields as columns in declaration order, read through their
 * getters.
 */
public class ExcelBean3 {

    private String day;
    private String irrVolume;
    private String backVolume;
    private String percent;

    public ExcelBean3(String day, String irrVolume, String backVolume, String percent) {
        this.day = day;
        this.irrVolume = irrVolume;
        this.backVolume = backVolume;
        this.percent = percent;
    }

    public String getDay() {
        return day;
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

    public void setDay(String day) {
        this.day = day;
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
