/*
 * Holds a message made of an integer code, a message-type string and a nested Data block that
 * carries a time window (start and end as strings) plus either a single valve id or a list of ids.
 * It only stores and returns values, with no checks or defaults, so every field starts as 0 or
 * null.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class GetValveRecordTopic {

    private int Code;
    private Data Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class Data {

        private String EndTime;
        private String StartTime;
        private String ValveId;
        /**
         * Sits beside the single ValveId, and nothing here requires one or the other to be set, so
         * readers must handle both being null.
         */
        private List<String> ValveIdList;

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

        public String getValveId() {
            return ValveId;
        }

        public void setValveId(String ValveId) {
            this.ValveId = ValveId;
        }

        public List<String> getValveIdList() {
            return ValveIdList;
        }

        public void setValveIdList(List<String> ValveIdList) {
            this.ValveIdList = ValveIdList;
        }
    }
}
