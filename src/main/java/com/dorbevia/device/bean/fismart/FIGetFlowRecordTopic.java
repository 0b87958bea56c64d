/*
 * Holds a flow-record message. The top level carries a code, a message type, a VS string and a
 * Result with an int ECode and a String EDesc. Data here is a list of DataBean entries, each
 * pairing a Date string with a list of FlowInforListBean records, so records are grouped one level
 * per date. Every member only reads or writes its own field.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FIGetFlowRecordTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private String VS;
    /**
     * Data is a list here, unlike the single DataBean in FIGetAlarmConfig, so a reader must handle
     * both null and an empty list, which are different states.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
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

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A separate type from the ResultBean classes in the other FIGet classes, though its fields
     * match.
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

    public static class DataBean {

        /**
         * Date is a plain String; nothing checks that dates are unique or ordered across the
         * entries of the outer list.
         */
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
         * One record: an int ID, start and stop Strings, an int Time and a String Volum.
         */
        public static class FlowInforListBean {

            private int    ID;
            private String StartTime;
            private String StopTime;
            /**
             * Time is stored, not derived from StartTime and StopTime, so it can disagree with
             * them; nothing here reconciles the two.
             */
            private int    Time;
            /**
             * Volum is text, so any sum across records needs a parse that can fail on text that is
             * not a number.
             */
            private String Volum;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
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

            public String getVolum() {
                return Volum;
            }

            public void setVolum(String Volum) {
                this.Volum = Volum;
            }
        }
    }
}
