/*
 * Holds a MsgType, an int Reslut and a Pump list of boxed Integers. An element may be null, and
 * unboxing such an element into an int throws NullPointerException.
 */
package com.dorbevia.device.bean.bw;

import java.util.List;

public class ControlTopic {

    private String MsgType;
    private int Reslut;
    private List<Integer> Pump;

    public String getMsgType() {
        return MsgType;
    }

    public int getReslut() {
        return Reslut;
    }

    public List<Integer> getPump() {
        return Pump;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setReslut(int reslut) {
        Reslut = reslut;
    }

    public void setPump(List<Integer> pump) {
        Pump = pump;
    }
}
