/*
 * Holds a minimal mutable record: MsgType, Code and a DataBean carrying only a Date string. Data
 * is null until setData, so getData().getDate() throws NullPointerException on a fresh instance.
 */
package com.dorbevia.device.bean.nsmart;

public class NSRecord {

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

    public static class DataBean {

        private String Date;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
