/*
 * Carries an outgoing message whose payload is a single boolean, beside an int code and a type
 * string.
 */
package com.dorbevia.device.bean.controlsf.qmtt.publish;

public class SystemRunTopic {

    private int Code;
    private boolean Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    /**
     * Named isData to follow the JavaBeans rule for boolean getters, so bean tools see a data
     * property.
     */
    public boolean isData() {
        return Data;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(boolean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }
}
