/*
 * Holds a valve record message with Code, MsgType and a nested Data object that gives a single
 * ValveId, a list of ValveIds, and StartTime and EndTime strings. Unlike the other classes here it
 * has no Result part, and every accessor reads or assigns one private field.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class GetValveRecordTopic {

    private int Code;
    /**
     * The field, its type and the nested class all share the name Data. Where Data appears as a
     * type it means the nested class, and where it appears as an expression, as in getData(), it
     * means the field.
     */
    private Data Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public Data getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class Data {

        private String ValveId;
        private String StartTime;
        private String EndTime;
        private List<String> ValveIdList;

        public String getValveId() {
            return ValveId;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public List<String> getValveIdList() {
            return ValveIdList;
        }

        public void setValveId(String ValveId) {
            this.ValveId = ValveId;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setValveIdList(List<String> ValveIdList) {
            this.ValveIdList = ValveIdList;
        }
    }
}
