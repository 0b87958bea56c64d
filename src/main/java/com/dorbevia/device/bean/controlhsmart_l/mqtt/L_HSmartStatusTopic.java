/*
 * Holds one status message as mutable objects. The top level carries Code, MsgType, a Mode that
 * starts at -1, a SensorNumber and a SensorList. Its Data part has no Id or Zone. Instead it
 * groups four lists: AlarmingList, whose entries are the AlarmedListBean type nested in
 * L_GetAlarmRecordTopic.DataBean; DevList and RunList as Float values; and ZoneList as
 * ZoneListBean entries. Unlike the fields in the sibling messages, some fields here have set
 * starting values, so a getter can return -1, -100 or an empty string before any setter runs.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import com.dorbevia.device.bean.controlhsmart_l.L_GetAlarmRecordTopic;

import java.util.List;

public class L_HSmartStatusTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Starts at -1 rather than 0, so getMode returns -1 until setMode runs; a stored -1 cannot be
     * told apart from a Mode that was never set.
     */
    private int Mode = -1;
    /**
     * Stored apart from SensorList: nothing here keeps this count equal to the list's size.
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
         * The entries reuse L_GetAlarmRecordTopic.DataBean.AlarmedListBean, so changing that
         * nested type changes what this list holds.
         */
        private List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> AlarmingList;
        /**
         * The elements are boxed Floats; a null element throws NullPointerException when it is
         * unboxed to float.
         */
        private List<Float> DevList;
        /**
         * Rows of boxed Floats, held as given; row lengths are not checked.
         */
        private List<List<Float>> RunList;
        private List<ZoneListBean> ZoneList;

        public List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> getAlarmingList() {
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

        public void setAlarmingList(List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> AlarmingList) {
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
             * C1, C2 and T start at -100 instead of 0. For example, a new ZoneListBean returns
             * -100 from getT until setT stores another value.
             */
            private float C1 = -100;
            private float C2 = -100;
            /**
             * N, S1 and S2 start as empty strings, so their getters return a non-null value unless
             * a setter stores null.
             */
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

    public static class SensorListBean {

        /**
         * LP and OL are primitive booleans that read false until set; their getters use the is
         * prefix.
         */
        private boolean LP;
        private boolean OL;
        private int PN;
        private String RN;
        private int SR;
        private int TP;
        private String VOL;
        /**
         * AD and AR, like PN, SR and TP, are primitive ints and read 0 when unset.
         */
        private int AD;
        private int AR;
        /**
         * Null until setDV runs. Each DVBean pairs an int T with a Float V.
         */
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
             * V is a boxed Float, so it can be null unlike the int T. Calling floatValue on it, or
             * unboxing it, throws NullPointerException if it was never set.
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
