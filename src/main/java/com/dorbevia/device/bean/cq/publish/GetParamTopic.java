/*
 * Mutable message holding a type string and two int values, Code and Data, which read 0 until set;
 * each setter takes a lower-case parameter and assigns the capitalised field directly.
 */
package com.dorbevia.device.bean.cq.publish;

public class GetParamTopic {

    private String MsgType;
    private int Code;
    private int Data;


    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }
}
