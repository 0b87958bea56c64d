/*
 * Groups one MsgType string with nine lists, two of Float and seven of Integer, each set and
 * returned by reference with no checks. Like AdjustTopicResult it has EcAdj, PhAdj, ScAdj and
 * Measure, but here Measure holds Float rather than Double, so values moved between the two
 * classes need converting.
 */
package com.dorbevia.device.bean.bw.mqtt;

import java.util.List;

public class StatusTopic {

    private List<Float> DevF;
    private List<Integer> DevI;
    private List<Integer> EcAdj;
    /**
     * A boxed Float element may be null, and unboxing it to float then throws a
     * NullPointerException. Widening a value to double can also show extra digits: for example,
     * 0.1f becomes 0.10000000149011612.
     */
    private List<Float> Measure;
    private String MsgType;
    private List<Integer> PhAdj;
    private List<Integer> Pump;
    private List<Integer> ScAdj;
    private List<Integer> Time;
    private List<Integer> Wire;

    public List<Float> getDevF() {
        return DevF;
    }

    public List<Integer> getDevI() {
        return DevI;
    }

    public List<Integer> getEcAdj() {
        return EcAdj;
    }

    public List<Float> getMeasure() {
        return Measure;
    }

    public String getMsgType() {
        return MsgType;
    }

    public List<Integer> getPhAdj() {
        return PhAdj;
    }

    public List<Integer> getPump() {
        return Pump;
    }

    public List<Integer> getScAdj() {
        return ScAdj;
    }

    public List<Integer> getTime() {
        return Time;
    }

    public List<Integer> getWire() {
        return Wire;
    }

    public void setDevF(List<Float> DevF) {
        this.DevF = DevF;
    }

    public void setDevI(List<Integer> DevI) {
        this.DevI = DevI;
    }

    public void setEcAdj(List<Integer> EcAdj) {
        this.EcAdj = EcAdj;
    }

    public void setMeasure(List<Float> Measure) {
        this.Measure = Measure;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setPhAdj(List<Integer> PhAdj) {
        this.PhAdj = PhAdj;
    }

    public void setPump(List<Integer> Pump) {
        this.Pump = Pump;
    }

    public void setScAdj(List<Integer> ScAdj) {
        this.ScAdj = ScAdj;
    }

    public void setTime(List<Integer> Time) {
        this.Time = Time;
    }

    public void setWire(List<Integer> Wire) {
        this.Wire = Wire;
    }
}
