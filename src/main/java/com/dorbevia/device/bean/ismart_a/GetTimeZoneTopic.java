/*
 * Holds a reply made of a code, a message type, an error result and a data section with two
 * doubles and an int. Each accessor only reads or assigns one field.
 */
package com.dorbevia.device.bean.ismart_a;

public class GetTimeZoneTopic {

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
     * Has the same fields as the other replies' ResultBean types but is its own class, so
     * instances cannot be passed between them.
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
         * Latitude and Longitude accept any double, including NaN or values beyond ±90 and ±180,
         * since the setters only assign.
         */
        private double Latitude;
        private double Longitude;
        /**
         * TimeZone is an int, so only whole numbers can be stored, and an unset value reads 0, the
         * same as an explicit 0.
         */
        private int TimeZone;

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public int getTimeZone() {
            return TimeZone;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setTimeZone(int TimeZone) {
            this.TimeZone = TimeZone;
        }
    }
}
