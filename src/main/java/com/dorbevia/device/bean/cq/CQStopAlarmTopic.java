/*
 * Holds a code, a message type and a plain string Data field, with no error result and no nested
 * data type.
 */
package com.dorbevia.device.bean.cq;

public class CQStopAlarmTopic {

    private int Code;
    private String MsgType;
    private String Data;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }


}
