/*
 * Holds a sensor status message made of a message type, a sensor count, and a list of
 * SensorInforListBean entries, each carrying its own DV list of DVBean values. Fields are public
 * as well as wrapped by getters and setters, so code may read or write them directly and skip the
 * accessors. Nothing here validates the values or links them to each other.
 */
package com.dorbevia.device.bean.qxz;

import java.util.List;

public class QxzDeviceStatus {
    public String MsgType;//消息类型
    public List<SensorInforListBean> SensorInforList;
    /**
     * SensorNumber is not derived from SensorInforList, and no method compares the two, so a count
     * of 5 can sit beside a list that is empty or null.
     */
    public int SensorNumber;//传感器数量

    public String getMsgType() {
        return MsgType;
    }

    public List<SensorInforListBean> getSensorInforList() {
        return SensorInforList;
    }

    public int getSensorNumber() {
        return SensorNumber;
    }

    /**
     * The parameter is lowercase while the field is capitalized, so the plain assignment reaches
     * the field without a this. prefix.
     */
    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setSensorInforList(List<SensorInforListBean> sensorInforList) {
        SensorInforList = sensorInforList;
    }

    public void setSensorNumber(int sensorNumber) {
        SensorNumber = sensorNumber;
    }

    /**
     * In each entry, the booleans LP and OL default to false, the ints to 0 and VOL to 0.0, so an
     * unset field looks the same as a real false or zero.
     */
    public static class SensorInforListBean {
        public int AD;
        public int AR;
        /**
         * DV is null until it is set, and its list reference is shared with whatever supplied it.
         */
        public List<DVBean> DV;
        public boolean LP;
        public boolean OL;
        public int PN;
        public String RN;
        public int SR;
        public int TM;
        public int TP;
        public double VOL;

        public int getAD() {
            return AD;
        }

        public int getAR() {
            return AR;
        }

        public List<DVBean> getDV() {
            return DV;
        }

        public int getPN() {
            return PN;
        }

        public String getRN() {
            return RN;
        }

        public int getSR() {
            return SR;
        }

        public int getTM() {
            return TM;
        }

        public int getTP() {
            return TP;
        }

        public double getVOL() {
            return VOL;
        }

        public boolean isLP() {
            return LP;
        }

        public boolean isOL() {
            return OL;
        }

        public void setAD(int AD) {
            this.AD = AD;
        }

        public void setAR(int AR) {
            this.AR = AR;
        }

        public void setDV(List<DVBean> DV) {
            this.DV = DV;
        }

        public void setLP(boolean LP) {
            this.LP = LP;
        }

        public void setOL(boolean OL) {
            this.OL = OL;
        }

        public void setPN(int PN) {
            this.PN = PN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public void setSR(int SR) {
            this.SR = SR;
        }

        public void setTM(int TM) {
            this.TM = TM;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }

        public void setVOL(double VOL) {
            this.VOL = VOL;
        }

        /**
         * DVBean's setters take lowercase parameters, so assigning to the capitalized fields needs
         * no this. prefix; nothing relates its int to its double.
         */
        public static class DVBean {
            public int T;
            public double V;

            public int getT() {
                return T;
            }

            public double getV() {
                return V;
            }

            public void setT(int t) {
                T = t;
            }

            public void setV(double v) {
                V = v;
            }
        }
    }
}
