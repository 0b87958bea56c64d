/*
 * Holds a status message as mutable objects: Code, MsgType, an int SensorNumber, a list of
 * SensorListBean, and a DataBean that gathers device values, alarm entries, nested run values and
 * per-zone records. The alarm entries reuse GetAlarmRecordTopic.DataBean.AlarmedListBean instead
 * of declaring their own type, so any change to that class changes this message's shape too. Only
 * ZoneListBean sets its own field defaults; every other field starts at Java's zero, false or
 * null.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import com.dorbevia.device.bean.controlhsmart.GetAlarmRecordTopic;

import java.util.List;

public class HSmartStatusTopic {
    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Not derived from SensorList: setting one leaves the other alone, so a count of 3 can sit
     * beside a list of 2 entries or a null list.
     */
    private int SensorNumber;

    private List<SensorListBean> SensorList;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public int getSensorNumber() {
        return SensorNumber;
    }

    public void setSensorNumber(int SensorNumber) {
        this.SensorNumber = SensorNumber;
    }

    public List<SensorListBean> getSensorList() {
        return SensorList;
    }

    public void setSensorList(List<SensorListBean> SensorList) {
        this.SensorList = SensorList;
    }

    public static class DataBean {
        /**
         * Elements are boxed Float and may be null; unboxing a null element to float throws
         * NullPointerException.
         */
        private List<Float> DevList;
        /**
         * The element type comes from GetAlarmRecordTopic, so entries can be passed to code that
         * handles that class without conversion.
         */
        private List<GetAlarmRecordTopic.DataBean.AlarmedListBean> AlarmingList;
        /**
         * Each inner list is independent of the others, and nothing requires them to have equal
         * lengths.
         */
        private List<List<Float>> RunList;
        private List<ZoneListBean> ZoneList;

        public List<Float> getDevList() {
            return DevList;
        }

        public void setDevList(List<Float> DevList) {
            this.DevList = DevList;
        }

        public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> getAlarmingList() {
            return AlarmingList;
        }

        public void setAlarmingList(List<GetAlarmRecordTopic.DataBean.AlarmedListBean> AlarmingList) {
            this.AlarmingList = AlarmingList;
        }

        public List<List<Float>> getRunList() {
            return RunList;
        }

        public void setRunList(List<List<Float>> RunList) {
            this.RunList = RunList;
        }

        public List<ZoneListBean> getZoneList() {
            return ZoneList;
        }

        public void setZoneList(List<ZoneListBean> ZoneList) {
            this.ZoneList = ZoneList;
        }

        /**
         * N, S1 and S2 start empty rather than null, so their getters return a non-null string
         * unless a setter passes null.
         */
        public static class ZoneListBean {
            // -100 marks a value that has not been reported
            private String N="";
            private float T=-100f;
            private float C1=-100f;
            private float C2=-100f;
            private String S1 = "";
            private String S2 = "";

            public String getN() {
                return N;
            }

            public void setN(String N) {
                this.N = N;
            }

            public float getT() {
                return T;
            }

            /**
             * Accepts any float; a caller that sets -100 makes the value indistinguishable from
             * the unset default.
             */
            public void setT(float T) {
                this.T = T;
            }

            public float getC1() {
                return C1;
            }

            public void setC1(float C1) {
                this.C1 = C1;
            }

            public float getC2() {
                return C2;
            }

            public void setC2(float C2) {
                this.C2 = C2;
            }

            public String getS1() {
                return S1;
            }

            public void setS1(String S1) {
                this.S1 = S1;
            }

            public String getS2() {
                return S2;
            }

            public void setS2(String S2) {
                this.S2 = S2;
            }
        }
    }

    /**
     * Unlike ZoneListBean, this class sets no defaults. The ints read 0, LP and OL read false, and
     * RN, VOL and DV read null until set. VOL is held as text, not as a number.
     */
    public static class SensorListBean {
        private int AD;
        private int AR;
        private boolean LP;
        private boolean OL;
        private int PN;
        private String RN;
        private int SR;
        private int TP;
        private String VOL;

        /**
         * Null until setDV is called; the list is stored and returned by reference.
         */
        private List<DVBean> DV;

        public int getAD() {
            return AD;
        }

        public void setAD(int AD) {
            this.AD = AD;
        }

        public int getAR() {
            return AR;
        }

        public void setAR(int AR) {
            this.AR = AR;
        }

        public boolean isLP() {
            return LP;
        }

        public void setLP(boolean LP) {
            this.LP = LP;
        }

        public boolean isOL() {
            return OL;
        }

        public void setOL(boolean OL) {
            this.OL = OL;
        }

        public int getPN() {
            return PN;
        }

        public void setPN(int PN) {
            this.PN = PN;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public int getSR() {
            return SR;
        }

        public void setSR(int SR) {
            this.SR = SR;
        }

        public int getTP() {
            return TP;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }

        public String getVOL() {
            return VOL;
        }

        public void setVOL(String VOL) {
            this.VOL = VOL;
        }

        public List<DVBean> getDV() {
            return DV;
        }

        public void setDV(List<DVBean> DV) {
            this.DV = DV;
        }

        /**
         * V is a boxed Float and can be null, while T is an int that reads 0. Code that unboxes V
         * must handle the null case.
         */
        public static class DVBean {
            private Float V;
            private int T;

            public Float getV() {
                return V;
            }

            public void setV(Float V) {
                this.V = V;
            }

            public int getT() {
                return T;
            }

            public void setT(int T) {
                this.T = T;
            }
        }
    }
}
