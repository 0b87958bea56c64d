/*
 * Has the same MsgType and Code pair as BasePublish, with Data as a boolean. Its getter is isData,
 * so bean tools see a property named data.
 */
package com.dorbevia.device.bean.base;

public class BasePublishBoolean {
    private String MsgType;
    private int Code;
    private boolean Data;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public boolean isData() {
        return Data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(boolean data) {
        Data = data;
    }
}
