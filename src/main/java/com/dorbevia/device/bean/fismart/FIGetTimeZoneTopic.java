/*
 * Holds a time-zone message: Code, MsgType, a ResultBean and a DataBean with latitude and
 * longitude strings and two ints. Unlike the other topic classes it has no VS field.
 */
package com.dorbevia.device.bean.fismart;

/**
 * 时区更新
 */
public class FIGetTimeZoneTopic {

    /**
     * 0 until set, so an unset code and a real 0 look the same.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Error part: ECode is 0 and EDesc is null until set.
     */
    public static class ResultBean {

        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    public static class DataBean {

        /**
         * Coordinates stay strings; callers must parse them and handle null.
         */
        private String Latitude;
        private String Longitude;
        /**
         * SumTime and TimeZone both default to 0, and nothing here bounds their range.
         */
        private int SumTime;
        private int TimeZone;

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public int getSumTime() {
            return SumTime;
        }

        public int getTimeZone() {
            return TimeZone;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public void setSumTime(int SumTime) {
            this.SumTime = SumTime;
        }

        public void setTimeZone(int TimeZone) {
            this.TimeZone = TimeZone;
        }
    }
}
