/*
 * Holds a reply made of Code, MsgType and a plain int Data. Unset ints read as 0 and MsgType reads
 * as null, so an unfilled bean cannot be told apart from a reply with Code 0 and Data 0.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

public class GetAlarmConfigSubscribeTopic {

    /**
     * Code : 0
     * Data : 0 //是否启用报警（暂时就是这个用处）
     * MsgType : GetAlarmConfig
     */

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
