/*
 * Holds a Code, a MsgType, a ResultBean and a list of DataBean groups. Each group is a Date string
 * with a list of FlowInforListBean rows. Each row has an int Id, start and stop time strings, an
 * int Time and a float Volum. Nothing here computes, sorts or checks the rows, so the grouping by
 * Date and the order of rows are whatever the filler supplied.
 */
package com.dorbevia.device.bean.controlzygg.mqtt;

import java.util.List;

public class GetFlowRecordTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * Data is a list here, while GetFlowRecord.Data is a single object. It is null until setData
     * is called.
     */
    private List<DataBean> Data;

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

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * A separate copy of the same two-field result type used by the other message classes. Being
     * its own nested class, it is not interchangeable with them.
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

    public static class DataBean {

        /**
         * Date is stored as a plain String, and nothing checks that two groups do not repeat the
         * same Date.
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

            private int Id;
            private String StartTime;
            /**
             * This class names the end of a row StopTime, while GetFlowRecord names its bound
             * EndTime.
             */
            private String StopTime;
            /**
             * Time and Volum are stored as given, not derived from StartTime and StopTime, so they
             * can disagree with those strings.
             */
            private int Time;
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
