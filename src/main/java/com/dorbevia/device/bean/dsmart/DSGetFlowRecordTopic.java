/*
 * Holds a mutable bean tree whose Data is a list of DataBean entries. Each entry is a Date string
 * with its own list of FlowInforListBean records of ID, StartTime, StopTime, Time and Volum. These
 * sit beside the same Code, VS, MsgType and ResultBean fields as DSGetDeviceTopic, and every
 * method reads or writes one field with no checks.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSGetFlowRecordTopic {

    private int Code;
    private String VS;
    private String MsgType;
    private ResultBean Result;
    /**
     * A List here, where DSGetDeviceTopic holds a single DataBean. It stays null until setData is
     * called, and getData returns it without copying.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getVS() {
        return VS;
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

    public void setVS(String VS) {
        this.VS = VS;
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

    /**
     * Has the same fields as DSGetDeviceTopic.ResultBean but is a distinct type.
     */
    public static class ResultBean {
        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    public static class DataBean {
        /**
         * Date, StartTime and StopTime are Strings, so this bean neither parses nor orders them.
         */
        private String Date;
        private List<FlowInforListBean> FlowInforList;

        public String getDate() {
            return Date;
        }

        public List<FlowInforListBean> getFlowInforList() {
            return FlowInforList;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setFlowInforList(List<FlowInforListBean> FlowInforList) {
            this.FlowInforList = FlowInforList;
        }

        public static class FlowInforListBean {
            private int ID;
            private String StartTime;
            private String StopTime;
            /**
             * Time is an int and Volum a String. Nothing here derives Time from StartTime and
             * StopTime, so the values can disagree.
             */
            private int Time;
            private String Volum;

            public int getID() {
                return ID;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getStopTime() {
                return StopTime;
            }

            public int getTime() {
                return Time;
            }

            public String getVolum() {
                return Volum;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setStopTime(String StopTime) {
                this.StopTime = StopTime;
            }

            public void setTime(int Time) {
                this.Time = Time;
            }

            public void setVolum(String Volum) {
                this.Volum = Volum;
            }
        }
    }
}
