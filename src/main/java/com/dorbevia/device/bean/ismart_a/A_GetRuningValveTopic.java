/*
 * Holds a reply made of a numeric code, a message type string, an error result and a data section
 * whose nested bean carries four string lists. Every method only reads or assigns one field, so
 * these objects are plain holders that other code fills through the setters and reads through the
 * getters. Nothing here builds, checks or links the lists. Unset fields stay at Java defaults:
 * Code reads 0, and each object or list reads null.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class A_GetRuningValveTopic {

    /**
     * Defaults to 0 when never set, so callers cannot tell a missing value from an explicit 0.
     */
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

        private ValveStausBean ValveStaus;

        public ValveStausBean getValveStaus() {
            return ValveStaus;
        }

        public void setValveStaus(ValveStausBean ValveStaus) {
            this.ValveStaus = ValveStaus;
        }

        public static class ValveStausBean {
            /**
             * Nothing ties the four lists together. Each may be null or of any length, so a caller
             * reading them at one index must check every list's size first.
             */
            private List<String> ModelList;
            private List<String> ProNameList;
            private List<String> TimeList;
            private List<String> ValveNameList;

            public List<String> getModelList() {
                return ModelList;
            }

            public List<String> getProNameList() {
                return ProNameList;
            }

            public List<String> getTimeList() {
                return TimeList;
            }

            public List<String> getValveNameList() {
                return ValveNameList;
            }

            /**
             * Stores the caller's list reference as is, so later edits to that list show through
             * getModelList. The other list setters and getters share references the same way.
             */
            public void setModelList(List<String> ModelList) {
                this.ModelList = ModelList;
            }

            public void setProNameList(List<String> ProNameList) {
                this.ProNameList = ProNameList;
            }

            public void setTimeList(List<String> TimeList) {
                this.TimeList = TimeList;
            }

            public void setValveNameList(List<String> ValveNameList) {
                this.ValveNameList = ValveNameList;
            }
        }
    }
}
