/*
 * Holds a small mutable record: a MsgType string, an int Code and a nested DataBean carrying
 * PumpId, type, StartTime and EndTime. No constructor is declared, so a new instance starts with
 * null strings, Code 0 and Data null until the setters fill them in.
 */
package com.dorbevia.device.bean.nsmart;

public class NSFlowRecord {

    private String MsgType;
    private int Code;
    private DataBean Data;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Nested part holding two ints and two time strings. StartTime and EndTime are kept as text,
     * so any parsing or ordering check between them is left to callers.
     */
    public static class DataBean {

        private int PumpId;
        private int type;
        private String EndTime;
        private String StartTime;

        public int getPumpId() {
            return PumpId;
        }

        public void setPumpId(int PumpId) {
            this.PumpId = PumpId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
