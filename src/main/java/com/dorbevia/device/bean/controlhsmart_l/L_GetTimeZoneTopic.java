/*
 * Holds a reply of Code, MsgType, a ResultBean error pair and a DataBean with an int TimeZone,
 * float Longitude and Latitude and a boolean Summer. Each accessor reads or writes one field
 * directly; nothing converts or range-checks the values, so whatever a setter receives is what its
 * getter returns.
 */
package com.dorbevia.device.bean.controlhsmart_l;

public class L_GetTimeZoneTopic {

    private int Code;

    private ResultBean Result;

    private DataBean Data;
    private String MsgType;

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

    /**
     * Primitive fields default to 0 and false, so a DataBean built without setters reports
     * TimeZone 0, Longitude 0.0, Latitude 0.0 and Summer false, which reads the same as real zero
     * values.
     */
    public static class DataBean {
        private int TimeZone;
        /**
         * Longitude and Latitude are floats, so their values keep only about seven significant
         * digits.
         */
        private float Longitude;
        private boolean Summer;
        private float Latitude;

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
