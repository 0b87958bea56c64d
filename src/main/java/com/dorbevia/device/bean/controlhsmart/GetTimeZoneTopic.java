/*
 * Holds a time-zone message: MsgType and Code at the top, a DataBean with an integer TimeZone, a
 * Summer flag and float Longitude and Latitude, and a ResultBean with ErrorCode and ErrorDescribe.
 * The getters return stored values unchanged and the setters overwrite them.
 */
package com.dorbevia.device.bean.controlhsmart;

public class GetTimeZoneTopic {

    private String MsgType;
    private int Code;
    private DataBean Data;
    private ResultBean Result;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class DataBean {

        /**
         * Held as an int, so only whole numbers can be stored here, and no range is enforced.
         */
        private int TimeZone;
        /**
         * Unset, Summer reads false and the numeric fields read 0 and 0.0f, with no way to tell
         * these from values that were set to the same thing.
         */
        private boolean Summer;
        private float Longitude;
        private float Latitude;

        public int getTimeZone() {
            return TimeZone;
        }

        public boolean isSummer() {
            return Summer;
        }

        public float getLongitude() {
            return Longitude;
        }

        public float getLatitude() {
            return Latitude;
        }

        public void setTimeZone(int TimeZone) {
            this.TimeZone = TimeZone;
        }

        public void setSummer(boolean Summer) {
            this.Summer = Summer;
        }

        public void setLongitude(float Longitude) {
            this.Longitude = Longitude;
        }

        public void setLatitude(float Latitude) {
            this.Latitude = Latitude;
        }
    }

    public static class ResultBean {

        private String ErrorDescribe;
        private int ErrorCode;

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }
    }
}
