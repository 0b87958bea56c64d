/*
 * Carries an outgoing message with an int code, an int Data field, a type string and a separate
 * float value, all stored exactly as given.
 */
package com.dorbevia.device.bean.controlsf.qmtt.publish;

public class SetMixeTopic {

    private int Code;
    private int Data;
    private String MsgType;
    /**
     * Kept apart from Data, so an int and a float travel side by side; it reads 0.0 when never
     * set.
     */
    private float value;

    public int getCode() {
        return Code;
    }

    public int getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public float getValue() {
        return value;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(int data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
