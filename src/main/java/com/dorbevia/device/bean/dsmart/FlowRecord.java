/*
 * Holds one message whose single DataBean carries an int PumpId between two time strings, with a
 * code and a message type beside it. Every member only reads or writes one field.
 */
package com.dorbevia.device.bean.dsmart;

public class FlowRecord {

    private DataBean Data;
    /**
     * Unlike DSRunPro, Code and MsgType have no initializers, so they read 0 and null until set.
     */
    private int Code;
    private String MsgType;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    public static class DataBean {

        /**
         * StartTime and EndTime are raw Strings with no format check, and nothing checks that one
         * comes before the other.
         */
        private String EndTime;
        private int    PumpId;
        private String StartTime;

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getPumpId() {
            return PumpId;
        }

        public void setPumpId(int PumpId) {
            this.PumpId = PumpId;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
