/*
 * Holds a reply made of a code, a message type, an error result and a list of records. Each record
 * stores date, time, OpenPicture and PictureAddress as strings and Type as an int. Nothing is
 * initialized, so Result and Data are null and Code is 0 until set.
 */
package com.dorbevia.device.bean.cq;

import java.util.List;

public class CQGetOperateRecordTopic {
    private int Code;
    private String MsgType;
    private ResultBean Result;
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

    /**
     * Stores the caller's list reference as given, so later changes to that list are seen here.
     */
    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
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

        public void setErrorCode(int errorCode) {
            ErrorCode = errorCode;
        }

        public void setErrorDescribe(String errorDescribe) {
            ErrorDescribe = errorDescribe;
        }
    }

    /**
     * Date and Time are separate strings. No parsing or checking is done, so their format is
     * whatever the setter received.
     */
    public static class DataBean {
        private String Date;
        private String Time;
        private String OpenPicture;
        /**
         * Type is a primitive int, so a record whose Type was never set reads as 0 rather than
         * absent.
         */
        private int    Type;
        private String PictureAddress;

        public String getDate() {
            return Date;
        }

        public String getOpenPicture() {
            return OpenPicture;
        }

        public String getPictureAddress() {
            return PictureAddress;
        }

        public String getTime() {
            return Time;
        }

        public int getType() {
            return Type;
        }

        public void setDate(String date) {
            Date = date;
        }

        public void setOpenPicture(String openPicture) {
            OpenPicture = openPicture;
        }

        public void setPictureAddress(String pictureAddress) {
            PictureAddress = pictureAddress;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setType(int type) {
            Type = type;
        }
    }


}
