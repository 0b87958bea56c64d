/*
 * Envelope whose Data is a boolean, read through isData rather than getData; with no setter call
 * it reads false, Code reads 0 and MsgType null.
 */
package com.dorbevia.device.bean.controlhk.qmtt.publish;

public class ModifyAlarmConfigPublishTopic {

    private int Code;
    private boolean Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public boolean isData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }
}
