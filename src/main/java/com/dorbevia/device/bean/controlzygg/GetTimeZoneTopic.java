/*
 * Holds a reply with a time zone and a location: Code and MsgType, a ResultBean with an error code
 * and text, and a DataBean with an int TimeZone and double Latitude and Longitude. All accessors
 * read or write one private field directly.
 */
package com.dorbevia.device.bean.controlzygg;

public class GetTimeZoneTopic {

    private int Code;
    private DataBean Data;
    private ResultBean Result;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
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

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {

        /**
         * Stored as an int with no range check. Latitude and Longitude below are doubles, also
         * unchecked, and all three read 0 until set.
         */
        private int TimeZone;
        private double Latitude;
        private double Longitude;

        public int getTimeZone() {
            return TimeZone;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setTimeZone(int TimeZone) {
            this.TimeZone = TimeZone;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }
    }

    /**
     * Error pair of the reply, with no validation of either field.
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
}
