/*
 * Holds a reply made of a numeric Code, an int Data value, a ResultBean with an error code and
 * description, and a MsgType string. Every accessor reads or writes one field with no checks, so
 * unset ints read 0 and unset references read null.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

public class StopTankRunTopic {

    private int Code;
    private int Data;
    private ResultBean Result;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public int getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(int data) {
        Data = data;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    /**
     * Error pair carried in Result. Both fields are stored exactly as given, including a null
     * description.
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
