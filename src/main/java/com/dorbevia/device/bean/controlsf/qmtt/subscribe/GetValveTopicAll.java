/*
 * Holds a reply with the same fields as GetValveTopic except that Data is a list of DataBean
 * rather than one object. Its DataBean and ResultBean match those in GetValveTopic field for field
 * but are separate nested types. A GetValveTopic.DataBean cannot be added to this Data list
 * without copying its fields into a new instance.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetValveTopicAll {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * Null until setData runs. Because the reference is stored as given, an empty list and a
     * missing one stay distinct for callers.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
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

        private int ValveIndex;
        /**
         * These are boxed Integer lists, as in the single-valve form, so a null element fails when
         * unboxed to int. The three lists carry no length constraint between them, and the setters
         * below keep the caller's references without copying.
         */
        private List<Integer> ValveRunTime;
        private List<Integer> ValveSoakTime;
        private List<Integer> ValveType;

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

        public void setValveIndex(int ValveIndex) {
            this.ValveIndex = ValveIndex;
        }

        public void setValveRunTime(List<Integer> ValveRunTime) {
            this.ValveRunTime = ValveRunTime;
        }

        public void setValveSoakTime(List<Integer> ValveSoakTime) {
            this.ValveSoakTime = ValveSoakTime;
        }

        public void setValveType(List<Integer> ValveType) {
            this.ValveType = ValveType;
        }
    }
}
