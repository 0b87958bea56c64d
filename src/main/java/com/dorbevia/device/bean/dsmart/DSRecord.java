/*
 * Holds an int Code, a MsgType String and a DataBean whose only field is a Date String. It has
 * neither the Result nor the VS field that most beans in this package carry.
 */
package com.dorbevia.device.bean.dsmart;

public class DSRecord {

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
         * Date is stored exactly as set; no format is checked or parsed.
         */
        private String Date;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
