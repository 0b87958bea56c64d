/*
 * Holds a reply with Code, MsgType, an int Data and a nested Result holding ErrorCode and
 * ErrorDescribe; it mirrors ModifyTankParamTopic field for field. Nothing is checked or derived.
 * Callers must handle a null Result and keep in mind that Code 0 is also the unset value.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

/**
 * TOPIC接收返回的信息，都是以此为模型，也就是说，TOPIC返回一定有这几个key
 */
public class StopTankRunTopic {

    /**
     * Code : 0
     * MsgType : 水箱停止运行命令
     * Data : 4
     * Result : {"ErrorCode":0,"ErrorDescribe":"ok"}
     */

    private int Code;
    private String MsgType;
    /**
     * An int, 4 in the sample, stored as given with no range check.
     */
    private int Data;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public int getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * This reply has its own error holder class, so code handling both this reply and
     * ModifyTankParamTopic must read each ResultBean type separately.
     */
    public static class ResultBean {
        /**
         * ErrorCode : 0
         * ErrorDescribe : ok
         */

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
