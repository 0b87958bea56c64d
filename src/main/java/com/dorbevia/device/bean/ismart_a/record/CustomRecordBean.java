/*
 * Holds seven string values for one record, each read and written only through a plain getter and
 * setter pair with no parsing, checks or defaults, so every field stays null until its setter is
 * called.
 */
package com.dorbevia.device.bean.ismart_a.record;

public class CustomRecordBean {

    /**
     * Field names start with an uppercase letter, so each setter here assigns without "this."
     * because its lowercase parameter does not shadow the field.
     */
    private String Name;
    private String PpowerListV;
    private String RtimeListV;
    private String SpowerListV;
    private String StimeListV;
    private String PtimeListV;
    private String VolumListV;

    public String getName() {
        return Name;
    }

    public String getPpowerListV() {
        return PpowerListV;
    }

    public String getPtimeListV() {
        return PtimeListV;
    }

    public String getRtimeListV() {
        return RtimeListV;
    }

    public String getSpowerListV() {
        return SpowerListV;
    }

    public String getStimeListV() {
        return StimeListV;
    }

    public String getVolumListV() {
        return VolumListV;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPpowerListV(String ppowerListV) {
        PpowerListV = ppowerListV;
    }

    public void setPtimeListV(String ptimeListV) {
        PtimeListV = ptimeListV;
    }

    public void setRtimeListV(String rtimeListV) {
        RtimeListV = rtimeListV;
    }

    public void setSpowerListV(String spowerListV) {
        SpowerListV = spowerListV;
    }

    public void setStimeListV(String stimeListV) {
        StimeListV = stimeListV;
    }

    public void setVolumListV(String volumListV) {
        VolumListV = volumListV;
    }
}
