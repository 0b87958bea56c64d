/*
 * Has the same MsgType and Code pair as BasePublish, with Data typed as Object so any value fits.
 * Callers reading getData must cast, and a wrong cast fails only at runtime.
 */
package com.dorbevia.device.bean.base;

public class BasePublishObj {
    private String MsgType;
    private int Code;
    private Object Data;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public Object getData() {
        return Data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(Object data) {
        Data = data;
    }
}
