/*
 * Holds a reply with a code, a message type, an error result and one data object carrying SumTime,
 * TimeZone, Latitude and Longitude. Data is a single object here, not a list.
 */
package com.dorbevia.device.bean.cq;

public class CQGetTimeZoneTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * Data starts null, and only setData fills it.
     */
    private DataBean Data;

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

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * This result uses the property names ECode and EDesc, not ErrorCode and ErrorDescribe as the
     * other reply classes do. Code written against those names will not find these accessors.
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
        private int SumTime;
        private int TimeZone;
        /**
         * Latitude and Longitude are floats, and TimeZone and SumTime are ints. Each reads as 0
         * when never set.
         */
        private float Latitude;
        private float Longitude;

        public float getLatitude() {
            return Latitude;
        }

        public float getLongitude() {
            return Longitude;
        }

        public int getSumTime() {
            return SumTime;
        }

        public int getTimeZone() {
            return TimeZone;
        }

        public void setLatitude(float latitude) {
            Latitude = latitude;
        }

        public void setLongitude(float longitude) {
            Longitude = longitude;
        }

        public void setSumTime(int sumTime) {
            SumTime = sumTime;
        }

        public void setTimeZone(int timeZone) {
            TimeZone = timeZone;
        }
    }


}
