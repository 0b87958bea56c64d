/*
 * Holds a run-record reply: a code, a message type, an error result and a list of records whose
 * nine fields are all strings. A new instance has Code 0 and null for everything else. Nothing
 * checks or converts the values passed to the setters.
 */
package com.dorbevia.device.bean.cq;

import java.util.List;

public class CQGetRunRecordTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * Data stays null until setData runs, so callers that loop over getData must check for null
     * first.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * Every field is a String, including PictureNum, CollectBoxNumber and WromNum. Any arithmetic
     * on them needs parsing by the caller, and a value that is not a number fails there, not here.
     */
    public static class DataBean {
        private String Date;
        /**
         * CameraDateTime and CameraTime are kept separately from Date, and no field is derived
         * from another.
         */
        private String CameraDateTime;
        private String PictureNum;
        private String CollectBoxNumber;
        private String WromNum;
        private String CameraTime;
        /**
         * StarTime, StartHeatTime and StartLampTime are distinct fields. Each name matches its
         * getter and setter, so renaming one means renaming its accessor pair too.
         */
        private String StarTime;
        private String StartHeatTime;
        private String StartLampTime;

        public String getCameraDateTime() {
            return CameraDateTime;
        }

        public String getCameraTime() {
            return CameraTime;
        }

        public String getCollectBoxNumber() {
            return CollectBoxNumber;
        }

        public String getDate() {
            return Date;
        }

        public String getPictureNum() {
            return PictureNum;
        }

        public String getStarTime() {
            return StarTime;
        }

        public String getStartHeatTime() {
            return StartHeatTime;
        }

        public String getStartLampTime() {
            return StartLampTime;
        }

        public String getWromNum() {
            return WromNum;
        }

        public void setCameraDateTime(String cameraDateTime) {
            CameraDateTime = cameraDateTime;
        }

        public void setCameraTime(String cameraTime) {
            CameraTime = cameraTime;
        }

        public void setCollectBoxNumber(String collectBoxNumber) {
            CollectBoxNumber = collectBoxNumber;
        }

        public void setDate(String date) {
            Date = date;
        }

        public void setPictureNum(String pictureNum) {
            PictureNum = pictureNum;
        }

        public void setStarTime(String starTime) {
            StarTime = starTime;
        }

        public void setStartHeatTime(String startHeatTime) {
            StartHeatTime = startHeatTime;
        }

        public void setStartLampTime(String startLampTime) {
            StartLampTime = startLampTime;
        }

        public void setWromNum(String wromNum) {
            WromNum = wromNum;
        }
    }

    /**
     * Error result with ErrorCode and ErrorDescribe, defaulting to 0 and null.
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

        public void setErrorCode(int errorCode) {
            ErrorCode = errorCode;
        }

        public void setErrorDescribe(String errorDescribe) {
            ErrorDescribe = errorDescribe;
        }
    }


}
