/*
 * Holds one reply with an int Code, a MsgType string, a ResultBean, and a single DataBean carrying
 * four lists of Float: EC, MIXE, OTHER and PH. The holders only assign and return references, and
 * nothing checks list lengths or contents.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetRunParamTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;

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

    public static class DataBean {

        /**
         * Elements are boxed Float, so a list may hold null entries. Unboxing such an entry, as in
         * float v = getEC().get(0), throws NullPointerException.
         */
        private List<Float> EC;
        private List<Float> MIXE;
        private List<Float> OTHER;
        private List<Float> PH;

        /**
         * The list is stored without copying, and the getter returns the same object. The other
         * three setters work the same way, so callers share whatever list they pass in.
         */
        public void setEC(List<Float> EC) {
            this.EC = EC;
        }

        public void setMIXE(List<Float> MIXE) {
            this.MIXE = MIXE;
        }

        public void setOTHER(List<Float> OTHER) {
            this.OTHER = OTHER;
        }

        public void setPH(List<Float> PH) {
            this.PH = PH;
        }

        public List<Float> getEC() {
            return EC;
        }

        public List<Float> getMIXE() {
            return MIXE;
        }

        public List<Float> getOTHER() {
            return OTHER;
        }

        public List<Float> getPH() {
            return PH;
        }
    }

    public static class ResultBean {

        private int ErrorCode;
        private String ErrorDescribe;

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }
    }
}
