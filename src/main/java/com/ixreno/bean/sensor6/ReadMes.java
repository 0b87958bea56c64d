/*
 * Holds a message type, a BatRev number, a VS string and a list of DataBean readings. Each value
 * can be reached both as a public field and through its getter and setter, and both routes read
 * and write the same field.
 */
package com.ixreno.bean.sensor6;

import java.util.List;

public class ReadMes {

    public String MsgType;
    public int BatRev;
    public String VS;
    public List<DataBean> Data;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public int getBatRev() {
        return BatRev;
    }

    public void setBatRev(int batRev) {
        BatRev = batRev;
    }

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One reading: a name, a unity text, a double value V and an integer T.
     */
    public static class DataBean {

        public String name;
        public String unity;
        public double V;
        public int T;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnity() {
            return unity;
        }

        public void setUnity(String unity) {
            this.unity = unity;
        }

        public double getV() {
            return V;
        }

        public void setV(double v) {
            V = v;
        }

        public int getT() {
            return T;
        }

        public void setT(int t) {
            T = t;
        }
    }
}
