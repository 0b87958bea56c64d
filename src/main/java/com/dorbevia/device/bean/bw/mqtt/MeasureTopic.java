/*
 * Holds a MsgType, a list of int time values and two grids, data and irri, each a list of string
 * lists. Every cell stays a string, since this class converts nothing.
 */
package com.dorbevia.device.bean.bw.mqtt;

import java.util.List;

public class MeasureTopic {

    /**
     * Rows of a grid may differ in length, because List<List<String>> enforces none, so check each
     * row's size before indexing it.
     */
    private List<List<String>> data;
    private List<List<String>> irri;
    private String MsgType;
    private List<Integer> time;

    public List<List<String>> getData() {
        return data;
    }

    public List<List<String>> getIrri() {
        return irri;
    }

    public String getMsgType() {
        return MsgType;
    }

    public List<Integer> getTime() {
        return time;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }

    public void setIrri(List<List<String>> irri) {
        this.irri = irri;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setTime(List<Integer> time) {
        this.time = time;
    }
}
