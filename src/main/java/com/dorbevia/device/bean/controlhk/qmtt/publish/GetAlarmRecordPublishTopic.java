/*
 * Request envelope whose Data is a single int instead of a nested bean; Code and Data start at 0
 * and MsgType at null.
 */
package com.dorbevia.device.bean.controlhk.qmtt.publish;

/**
 * 请求头 读取当前的报警记录
 */

public class GetAlarmRecordPublishTopic {

    private int Code;
    private int Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public int getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }
}
