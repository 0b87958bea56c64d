/*
 * Same code and message-type pair as StopBean, but Data is a flat list of strings instead of PN/VN
 * pairs; the fields are public and have no defaults.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class StopProBean {

    public int Code;
    public String MsgType;
    public List<String> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
