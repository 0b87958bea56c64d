/*
 * Holds a Code, a MsgType and a Result error pair, with Data as a list rather than a single block.
 * Each Data entry groups records under a Date string. Each record in its FlowInforList has an int
 * Id, start and stop time strings, an int Time and a float Volum. Getters return the stored lists
 * directly, so edits made through them change this object.
 */
package com.dorbevia.device.bean.ismart_a.mqtt;

import java.util.List;

/**
 * @Description 返回流量记录
 */
public class GetFlowRecordTopic {
    private int Code;
    /**
     * Null until set; a non-null empty list and null are distinct, and code iterating it must
     * handle both.
     */
    private List<DataBean> Data;
    private String MsgType;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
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

        private String Date;

        /**
         * Forms a nested list per date, so reading every record takes two loops, first over Data
         * and then over each FlowInforList, and either level may be null.
         */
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

            private int Id;
            private String StartTime;
            private String StopTime;
            /**
             * Time is kept as an int separately from StartTime and StopTime; nothing recomputes it
             * from them, so the three can disagree.
             */
            private int Time;
            /**
             * As a float, a volume keeps its fractional part but only about seven significant
             * decimal digits.
             */
            private float Volum;

            public int getId() {
                return Id;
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

            public float getVolum() {
                return Volum;
            }

            public void setId(int Id) {
                this.Id = Id;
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

            public void setVolum(float Volum) {
                this.Volum = Volum;
            }
        }
    }
}
