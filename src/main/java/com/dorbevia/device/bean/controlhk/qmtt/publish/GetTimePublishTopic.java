/*
 * Request envelope whose Data is a list of Integer values rather than a bean. The list is kept by
 * reference and is null until setData, so an empty list and no list are different states.
 */
package com.dorbevia.device.bean.controlhk.qmtt.publish;

import java.util.List;

/**
 * 请求头 读取设备系统时间
 */

public class GetTimePublishTopic {

    private int Code;
    private String MsgType;
    private List<Integer> Data;

    public int getCode() {
        return Code;
    }

    public List<Integer> getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<Integer> Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }
}
