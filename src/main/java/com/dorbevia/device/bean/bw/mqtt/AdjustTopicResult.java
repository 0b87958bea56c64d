/*
 * Carries a MsgType, an int Reslut and four lists, three of Integer and one of Double, each kept
 * as the exact reference handed to its setter.
 */
package com.dorbevia.device.bean.bw.mqtt;

import java.util.List;

public class AdjustTopicResult {

    /**
     * The lists have no fixed length here and default to null, so callers must check before
     * indexing. An Integer element may also be null, and unboxing it to int then throws a
     * NullPointerException.
     */
    private List<Integer> EcAdj;
    private List<Double> Measure;
    private String MsgType;
    private List<Integer> PhAdj;
    private int Reslut;
    private List<Integer> ScAdj;

    public List<Integer> getEcAdj() {
        return EcAdj;
    }

    public List<Double> getMeasure() {
        return Measure;
    }

    public String getMsgType() {
        return MsgType;
    }

    public List<Integer> getPhAdj() {
        return PhAdj;
    }

    public int getReslut() {
        return Reslut;
    }

    public List<Integer> getScAdj() {
        return ScAdj;
    }

    public void setEcAdj(List<Integer> EcAdj) {
        this.EcAdj = EcAdj;
    }

    public void setMeasure(List<Double> Measure) {
        this.Measure = Measure;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setPhAdj(List<Integer> PhAdj) {
        this.PhAdj = PhAdj;
    }

    public void setReslut(int Reslut) {
        this.Reslut = Reslut;
    }

    public void setScAdj(List<Integer> ScAdj) {
        this.ScAdj = ScAdj;
    }
}
