/*
 * Holds an incoming reply with series data: five single double readings, a start time string and
 * five lists that together describe a series. It also carries the code, type string and error
 * result. Everything is stored as given and returned as the same references, with no parsing or
 * checks.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetIrriCurveTopic {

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

    public void setCode(int code) {
        this.Code = code;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public void setMsgType(String msgType) {
        this.MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        this.Result = result;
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
        private double EcObjValue;
        private double EcRealValue;
        private double FlowRealValue;
        private double PhObjValue;
        private double PhRealValue;
        /**
         * Kept as text; nothing here parses it or checks its format.
         */
        private String StartTime;
        /**
         * The five lists are set independently and nothing enforces equal lengths, so code reading
         * index i across them should bound i by the shortest list. With lists of 10 and 9 items,
         * for example, index 9 is valid in only one of them.
         */
        private List<Integer> AxisList;
        /**
         * Elements are boxed Doubles and may be null; unboxing a null element into a double throws
         * NullPointerException.
         */
        private List<Double> EcList;
        private List<Double> FlowList;
        private List<Double> PhList;
        private List<String> TimeList;

        public double getEcObjValue() {
            return EcObjValue;
        }

        public double getEcRealValue() {
            return EcRealValue;
        }

        public double getFlowRealValue() {
            return FlowRealValue;
        }

        public double getPhObjValue() {
            return PhObjValue;
        }

        public double getPhRealValue() {
            return PhRealValue;
        }

        public String getStartTime() {
            return StartTime;
        }

        /**
         * Returns the stored list, not a copy, so edits made through it change this object's data.
         */
        public List<Integer> getAxisList() {
            return AxisList;
        }

        public List<Double> getEcList() {
            return EcList;
        }

        public List<Double> getFlowList() {
            return FlowList;
        }

        public List<Double> getPhList() {
            return PhList;
        }

        public List<String> getTimeList() {
            return TimeList;
        }

        public void setEcObjValue(double EcObjValue) {
            this.EcObjValue = EcObjValue;
        }

        public void setEcRealValue(double EcRealValue) {
            this.EcRealValue = EcRealValue;
        }

        public void setFlowRealValue(double FlowRealValue) {
            this.FlowRealValue = FlowRealValue;
        }

        public void setPhObjValue(double PhObjValue) {
            this.PhObjValue = PhObjValue;
        }

        public void setPhRealValue(double PhRealValue) {
            this.PhRealValue = PhRealValue;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setAxisList(List<Integer> AxisList) {
            this.AxisList = AxisList;
        }

        public void setEcList(List<Double> EcList) {
            this.EcList = EcList;
        }

        public void setFlowList(List<Double> FlowList) {
            this.FlowList = FlowList;
        }

        public void setPhList(List<Double> PhList) {
            this.PhList = PhList;
        }

        public void setTimeList(List<String> TimeList) {
            this.TimeList = TimeList;
        }
    }
}
