/*
 * Holds one message made of a string MsgType, an int Type and a double Value. The accessors only
 * store and return these, so nothing restricts which Type values are allowed.
 */
package com.dorbevia.device.bean.bw.mqtt;

public class AdjustTopic  {

    private String MsgType;
    private int Type;
    private double Value;

    public String getMsgType() {
        return MsgType;
    }

    public int getType() {
        return Type;
    }

    public double getValue() {
        return Value;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setValue(double Value) {
        this.Value = Value;
    }
}
