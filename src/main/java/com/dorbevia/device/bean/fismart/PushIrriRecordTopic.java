/*
 * Wraps a one-day record request in the same Code, Data and MsgType envelope the replies use. Data
 * carries only the date and an int flag for plot data, and every field has a setter, so the
 * request is built by calling setters before it is sent.
 */
package com.dorbevia.device.bean.fismart;

/**
 * Request for the irrigation records of one day: Data holds the date ("yyyy.MM.dd") and whether
 * plot data is wanted.
 */
public class PushIrriRecordTopic {

    /**
     * Status field of the shared envelope, present in the request as well.
     */
    private int Code;
    private DataBean Data;
    /**
     * Names the kind of message, so the receiver knows how to read Data.
     */
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {

        /**
         * The day as text in yyyy.MM.dd form, with dots as separators; a date in another pattern
         * does not match that form.
         */
        private String Date;
        /**
         * An int rather than a boolean, so the flag is sent as a number.
         */
        private int PlotData;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getPlotData() {
            return PlotData;
        }

        public void setPlotData(int PlotData) {
            this.PlotData = PlotData;
        }
    }
}
