/*
 * Holds one reply whose Data is a single DataBean with a ValveIndex and three Integer lists:
 * ValveRunTime, ValveSoakTime and ValveType. Code, MsgType and a ResultBean sit beside it. All
 * accessors assign or return directly with no checks.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetValveTopic {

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

        private int ValveIndex;
        /**
         * Three separate lists with no length check between them. Code that reads them side by
         * side by position must confirm each is non-null and long enough, since get with an index
         * past the end throws IndexOutOfBoundsException.
         */
        private List<Integer> ValveRunTime;
        private List<Integer> ValveSoakTime;
        private List<Integer> ValveType;

        public void setValveIndex(int ValveIndex) {
            this.ValveIndex = ValveIndex;
        }

        /**
         * Elements are boxed Integer, so a null element throws NullPointerException when unboxed
         * to int. The list itself is stored without copying, so later changes by the caller show
         * through the getter.
         */
        public void setValveRunTime(List<Integer> ValveRunTime) {
            this.ValveRunTime = ValveRunTime;
        }

        public void setValveSoakTime(List<Integer> ValveSoakTime) {
            this.ValveSoakTime = ValveSoakTime;
        }

        public void setValveType(List<Integer> ValveType) {
            this.ValveType = ValveType;
        }

        public int getValveIndex() {
            return ValveIndex;
        }

        public List<Integer> getValveRunTime() {
            return ValveRunTime;
        }

        public List<Integer> getValveSoakTime() {
            return ValveSoakTime;
        }

        public List<Integer> getValveType() {
            return ValveType;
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
