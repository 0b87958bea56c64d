/*
 * Holds a reply message as a mutable object: an int code, an int data value, a message-type string
 * and a nested ResultBean with an error code and description. Setters overwrite fields unchecked,
 * and unset fields read as 0 or null.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

public class ModifyFormulaTopic {

    private int Code;
    private int Data;
    private String MsgType;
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

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * This nested ResultBean shadows the package-level ResultBean within this class, so the Result
     * field uses this type, which is not assignable to or from the top-level one.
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
