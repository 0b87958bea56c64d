/*
 * Carries a message with a MsgType string, an int Code and an int Data. The BasePublish classes in
 * this package share this shape and differ only in the type of Data.
 */
package com.dorbevia.device.bean.base;

public class BasePublish {
    private String MsgType;
    private int Code;
    private int Data;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public int getData() {
        return Data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(int data) {
        Data = data;
    }
}
