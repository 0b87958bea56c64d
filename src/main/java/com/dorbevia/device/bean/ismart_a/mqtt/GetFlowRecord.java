/*
 * Holds a Code, a MsgType and a Data block naming a PumpId with StartTime and EndTime kept as
 * strings; no Result is carried, and nothing here parses or orders the times.
 */
package com.dorbevia.device.bean.ismart_a.mqtt;

public class GetFlowRecord {
    private int Code;
    private DataBean Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {

        /**
         * Because the times stay strings, an EndTime earlier than StartTime passes through
         * unchanged, and any ordering or format check belongs to the code that reads them.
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
