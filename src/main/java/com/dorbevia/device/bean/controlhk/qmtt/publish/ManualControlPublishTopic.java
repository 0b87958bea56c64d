/*
 * Request envelope whose Data is a single String, stored and returned as given; Code defaults to
 * 0, and Data and MsgType to null until their setters run.
 */
package com.dorbevia.device.bean.controlhk.qmtt.publish;

/**
 * 请求体 手动设置开关阀门
 */

public class ManualControlPublishTopic {

    private int Code;
    private String Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }
}
