/*
 * Holds an incoming reply with an int code, an int payload, a type string and a nested result that
 * carries an error code and its description. Fields are only stored and returned, and nothing here
 * checks them.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

public class BaseSubscribe {

    private int Code;
    private int Data;
    private String MsgType;
    /**
     * Stays null until set, so callers must check it before they read the error fields.
     */
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public int getData() {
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

    public void setData(int data) {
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

        /**
         * The parameter shares the field's name, so this. is what sends the value to the field;
         * without it the line would assign the parameter to itself.
         */
        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }
}
