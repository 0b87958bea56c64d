/*
 * Holds an outgoing message made of an int code, a type string and an untyped payload, each stored
 * and returned with no checks.
 */
package com.dorbevia.device.bean.controlsf.qmtt;

@SuppressWarnings("WeakerAccess")
public class BasePublishObject {
    private int Code;
    /**
     * Typed as Object, so any payload fits, and callers must cast it when they read it back.
     */
    private Object Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public Object getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(Object data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

}
