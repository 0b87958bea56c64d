/*
 * Mutable message with a type string and an int Code beside a static nested DataBean that holds
 * two ints, optcode and ControlWay. Every value passes through its setter and getter unchanged.
 */
package com.dorbevia.device.bean.cq.publish;

public class ManualStopTopic {

    private String MsgType;
    private int Code;
    /**
     * This is null until setData is called, and on a fresh DataBean both ints read 0.
     */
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

        private int optcode;
        private int ControlWay;

        public int getOptcode() {
            return optcode;
        }

        public void setOptcode(int optcode) {
            this.optcode = optcode;
        }

        public int getControlWay() {
            return ControlWay;
        }

        public void setControlWay(int ControlWay) {
            this.ControlWay = ControlWay;
        }
    }
}
