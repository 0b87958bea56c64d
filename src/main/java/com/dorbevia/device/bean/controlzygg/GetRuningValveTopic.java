/*
 * Holds a reply on running valves: Code and MsgType, a ResultBean with an error code and text, and
 * a DataBean wrapping one ValveStausBean. That bean keeps four string lists: ValveNameList,
 * ModelList, TimeList and ProNameList. Every accessor reads or assigns one private field with no
 * checks.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class GetRuningValveTopic {

    private int Code;
    private DataBean Data;
    private ResultBean Result;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {

        /**
         * A single bean rather than a list, so getData().getValveStaus() may be null if either
         * level was never set.
         */
        private ValveStausBean ValveStaus;

        public ValveStausBean getValveStaus() {
            return ValveStaus;
        }

        public void setValveStaus(ValveStausBean ValveStaus) {
            this.ValveStaus = ValveStaus;
        }

        /**
         * All four lists hold strings, including ModelList and TimeList, so the caller must parse
         * any numeric or time value. Nothing here keeps the list sizes equal, so pairing entries
         * by index needs a size check.
         */
        public static class ValveStausBean {

            private List<String> ValveNameList;
            private List<String> ModelList;
            private List<String> TimeList;
            private List<String> ProNameList;

            public List<String> getValveNameList() {
                return ValveNameList;
            }

            public List<String> getModelList() {
                return ModelList;
            }

            public List<String> getTimeList() {
                return TimeList;
            }

            public List<String> getProNameList() {
                return ProNameList;
            }

            public void setValveNameList(List<String> ValveNameList) {
                this.ValveNameList = ValveNameList;
            }

            public void setModelList(List<String> ModelList) {
                this.ModelList = ModelList;
            }

            public void setTimeList(List<String> TimeList) {
                this.TimeList = TimeList;
            }

            public void setProNameList(List<String> ProNameList) {
                this.ProNameList = ProNameList;
            }
        }
    }

    /**
     * Error pair, stored exactly as given, with 0 and null as defaults.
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
