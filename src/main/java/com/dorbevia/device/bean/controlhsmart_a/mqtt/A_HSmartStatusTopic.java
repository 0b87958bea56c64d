/*
 * Holds a status snapshot as plain data. It has an int code and mode, a message-type string, a
 * sensor count, and a list of per-sensor beans each with its own DV readings. Data groups alarm
 * entries, float lists and per-zone beans. The only behaviour is in the field defaults, which set
 * what the getters return before any setter runs.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import com.dorbevia.device.bean.controlhsmart_a.A_GetAlarmRecordTopic;

import java.util.List;

public class A_HSmartStatusTopic {
    private int Code;
    private DataBean Data;
    /**
     * Mode starts at -1, so getMode() returns -1 until setMode is called, while Code and
     * SensorNumber start at 0.
     */
    private int Mode = -1;
    private String MsgType;
    /**
     * SensorNumber is stored apart from SensorList; setting one does not change the other, so
     * getSensorNumber() can differ from getSensorList().size(), for example 3 against a list of 2.
     */
    private int SensorNumber;
    private List<SensorListBean> SensorList;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public int getMode() {
        return Mode;
    }

    public String getMsgType() {
        return MsgType;
    }

    public List<SensorListBean> getSensorList() {
        return SensorList;
    }

    public int getSensorNumber() {
        return SensorNumber;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMode(int Mode) {
        this.Mode = Mode;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setSensorList(List<SensorListBean> SensorList) {
        this.SensorList = SensorList;
    }

    public void setSensorNumber(int SensorNumber) {
        this.SensorNumber = SensorNumber;
    }

    public static class DataBean {
        /**
         * The element type is the nested AlarmedListBean of A_GetAlarmRecordTopic, so any change
         * to that nested class changes what this list holds.
         */
        private List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> AlarmingList;
        /**
         * DevList and RunList hold boxed Float values, so entries may be null and throw
         * NullPointerException if unboxed to float.
         */
        private List<Float> DevList;
        private List<List<Float>> RunList;
        private List<ZoneListBean> ZoneList;

        public List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> getAlarmingList() {
            return AlarmingList;
        }

        public List<Float> getDevList() {
            return DevList;
        }

        public List<List<Float>> getRunList() {
            return RunList;
        }

        public List<ZoneListBean> getZoneList() {
            return ZoneList;
        }

        public void setAlarmingList(List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> AlarmingList) {
            this.AlarmingList = AlarmingList;
        }

        public void setDevList(List<Float> DevList) {
            this.DevList = DevList;
        }

        public void setRunList(List<List<Float>> RunList) {
            this.RunList = RunList;
        }

        public void setZoneList(List<ZoneListBean> ZoneList) {
            this.ZoneList = ZoneList;
        }

        public static class ZoneListBean {
            /**
             * A fresh ZoneListBean returns -100 from getC1, getC2 and getT and "" from getN, getS1
             * and getS2. The strings stay non-null until a setter passes null.
             */
            private float C1 = -100;
            private float C2 = -100;
            private String N = "";
            private String S1 = "";
            private String S2 = "";
            private float T = -100;

            public float getC1() {
                return C1;
            }

            public float getC2() {
                return C2;
            }

            public String getN() {
                return N;
            }

            public String getS1() {
                return S1;
            }

            public String getS2() {
                return S2;
            }

            public float getT() {
                return T;
            }

            public void setC1(float C1) {
                this.C1 = C1;
            }

            public void setC2(float C2) {
                this.C2 = C2;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setS1(String S1) {
                this.S1 = S1;
            }

            public void setS2(String S2) {
                this.S2 = S2;
            }

            public void setT(float T) {
                this.T = T;
            }
        }
    }

    /**
     * Per-sensor entry of int, boolean and string fields plus its own DV list; the int fields read
     * 0 until set.
     */
    public static class SensorListBean {
        private int AD;
        private int AR;
        /**
         * LP and OL default to false and are read through isLP() and isOL().
         */
        private boolean LP;
        private boolean OL;
        private int PN;
        private String RN;
        private int SR;
        private int TP;
        /**
         * VOL is kept as a String, not a number, so any arithmetic on it needs parsing first.
         */
        private String VOL;
        private List<DVBean> DV;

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

        public int getTP() {
            return TP;
        }

        public String getVOL() {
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

        public void setTP(int TP) {
            this.TP = TP;
        }

        public void setVOL(String VOL) {
            this.VOL = VOL;
        }

        public static class DVBean {
            private int T;
            /**
             * V is a boxed Float that can be null, while T is an int defaulting to 0, so float v =
             * dv.getV() throws NullPointerException when V was never set.
             */
            private Float V;

            public int getT() {
                return T;
            }

            public Float getV() {
                return V;
            }

            public void setT(int T) {
                this.T = T;
            }

            public void setV(Float V) {
                this.V = V;
            }
        }
    }
}
