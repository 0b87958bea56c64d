/*
 * Holds a mutable object tree: top-level VS, MsgType and Code, a ResultBean with ECode and EDesc,
 * and Data as a List of DataBean entries. Each DataBean holds a Date string and a list of
 * FlowInforListBean entries. Unlike NSFlowRecord's single Data object, Data here is a list, so
 * readers iterate it and must handle null when it was never set. Lists are stored and returned as
 * the references given.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

public class NSGetFlowRecordTopic {

    private String VS;
    private String MsgType;
    private ResultBean Result;
    private int Code;
    private List<DataBean> Data;

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Has the same two fields as the ResultBean types in the sibling classes but is a separate
     * nested class, so values move between them only by copying field by field.
     */
    public static class ResultBean {

        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    /**
     * Groups entries under one Date string. The class does not check that the entries' StartTime
     * or StopTime fall on that date, and FlowInforList is null until set.
     */
    public static class DataBean {

        private String Date;
        private List<FlowInforListBean> FlowInforList;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public List<FlowInforListBean> getFlowInforList() {
            return FlowInforList;
        }

        public void setFlowInforList(List<FlowInforListBean> FlowInforList) {
            this.FlowInforList = FlowInforList;
        }

        /**
         * Time and ID are ints that read 0 when never set, while Volum, StartTime and StopTime are
         * strings. Time is stored independently, so nothing recomputes it from the two time
         * strings or checks it against them.
         */
        public static class FlowInforListBean {

            private String Volum;
            private String StopTime;
            private int Time;
            private String StartTime;
            private int ID;

            public String getVolum() {
                return Volum;
            }

            public void setVolum(String Volum) {
                this.Volum = Volum;
            }

            public String getStopTime() {
                return StopTime;
            }

            public void setStopTime(String StopTime) {
                this.StopTime = StopTime;
            }

            public int getTime() {
                return Time;
            }

            public void setTime(int Time) {
                this.Time = Time;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }
        }
    }
}
