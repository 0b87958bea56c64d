/*
 * Has the same MsgType and Code pair as BasePublish, with Data as a list of strings. The list is
 * kept by reference, so later changes to the caller's list show through getData.
 */
package com.dorbevia.device.bean.base;

import java.util.List;

public class BasePublishTime {
    private String MsgType;
    private int Code;


    private List<String> Data;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public List<String> getData() {
        return Data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<String> data) {
        Data = data;
    }
}
