/*
 * Holds a time settings reply: Code and MsgType, a ResultBean with ErrorCode and ErrorDescribe,
 * and a DataBean with latitude, longitude, a summer flag and an integer time zone. The types only
 * store values; no range check, conversion or time arithmetic happens here.
 */
package com.dorbevia.device.bean.controlhsmart_a;

public class A_GetTimeZoneTopic {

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
     * Has the same shape as the ResultBean in the alarm record reply but is a separate class, so a
     * field added to one is not seen by the other.
     */
    public static class ResultBean {

        private int ErrorCode;
        private String ErrorDescribe;

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }

    public static class DataBean {

        /**
         * Latitude and Longitude are float and start at 0.0, so a reply without them reads as the
         * point 0, 0 instead of failing.
         */
        private float Latitude;
        private float Longitude;
        /**
         * Summer is read through isSummer, the boolean bean pattern; it defaults to false and
         * TimeZone defaults to 0.
         */
        private boolean Summer;
        private int TimeZone;

        public float getLatitude() {
            return Latitude;
        }

        public float getLongitude() {
            return Longitude;
        }

        public int getTimeZone() {
            return TimeZone;
        }

        public boolean isSummer() {
            return Summer;
        }

        public void setLatitude(float Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(float Longitude) {
            this.Longitude = Longitude;
        }

        public void setSummer(boolean Summer) {
            this.Summer = Summer;
        }

        public void setTimeZone(int TimeZone) {
            this.TimeZone = TimeZone;
        }
    }
}
