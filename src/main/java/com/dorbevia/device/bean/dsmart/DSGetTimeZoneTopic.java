/*
 * Holds location and time-zone fields behind an envelope of an int Code, MsgType and a Result
 * bean. DataBean keeps Latitude and Longitude as Strings and SumTime and TimeZone as ints. Unlike
 * the other topic beans in this package, this one has no VS field.
 */
package com.dorbevia.device.bean.dsmart;

public class DSGetTimeZoneTopic {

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
         * Latitude and Longitude are kept as text, so numeric use needs Double.parseDouble, which
         * throws on null or non-numeric input.
         */
        private String Latitude;
        private String Longitude;
        private int SumTime;
        /**
         * TimeZone and SumTime are ints defaulting to 0, so an unset bean reads the same as one
         * explicitly set to zero.
         */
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
