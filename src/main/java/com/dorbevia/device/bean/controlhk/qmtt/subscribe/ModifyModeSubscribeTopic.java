/*
 * Holds a reply of Code, MsgType and a boolean Data, read through isData(); the sample's MsgType
 * is ModifyModel. An unset Data reads false, the same as an explicit false.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

public class ModifyModeSubscribeTopic {

    /**
     * Code : 0
     * MsgType : ModifyModel
     * Data : true
     */

    private int Code;
    private String MsgType;
    private boolean Data;

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public boolean isData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
