/*
 * Holds a Code, a MsgType and one DataBean with an int PumpId and start and end time strings, all
 * set and read through plain accessors. Unlike GetFlowRecordTopic it has no Result, and its Data
 * is a single object rather than a list.
 */
package com.dorbevia.device.bean.controlzygg.mqtt;

public class GetFlowRecord {

    private int Code;
    private String MsgType;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public static class DataBean {

        /**
         * EndTime and StartTime are plain Strings with no parsing, so their format and order are
         * never checked here.
         */
        private String EndTime;
        private int PumpId;
        private String StartTime;

        public String getEndTime() {
            return EndTime;
        }

        public int getPumpId() {
            return PumpId;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setPumpId(int PumpId) {
            this.PumpId = PumpId;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
