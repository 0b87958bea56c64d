/*
 * Has the same MsgType and Code pair as BasePublish, with Data held as a String. No format is
 * imposed on it, so the caller must parse any structure inside.
 */
package com.dorbevia.device.bean.base;

public class BasePublishStr {
    private String MsgType;
    private int Code;
    private String Data;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(String data) {
        Data = data;
    }
}
