/*
 * Holds one state message as plain fields. The top level has a Code, a MsgType and a device
 * string, then a DataBean of grouped values, then a sensor count next to a list of SensorListBean
 * entries. Each member is a getter or setter over a single field, with no checks, conversions or
 * derived values, so the code that fills an instance decides what the values mean. Setters keep
 * the reference they are given. A list passed in, or one handed out by a getter, therefore stays
 * shared with the caller, and later edits to it show through the bean.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class ZyggStateTopic {

    /**
     * dvNum is the only top-level field with an initializer. A fresh instance therefore reports an
     * empty string, not null, until setDvNum is called, while MsgType, Data and SensorList start
     * null.
     */
    private String dvNum = "";

    /**
     * Code and SensorNumber are primitive ints. A message that never sets them reads 0, which
     * cannot be told apart from an explicit 0.
     */
    private int Code;
    private String MsgType;
    private DataBean Data;
    /**
     * SensorNumber is stored on its own and is never compared with SensorList, so the two can
     * disagree; the list's own size gives the entries actually present.
     */
    private int SensorNumber;
    private List<SensorListBean> SensorList;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getDvNum() {
        return dvNum;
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

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * setDvNum accepts null and replaces the empty-string default with it. getDvNum is only sure
     * to be non-null when nothing has passed null here.
     */
    public void setDvNum(String dvNum) {
        this.dvNum = dvNum;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setSensorList(List<SensorListBean> sensorList) {
        SensorList = sensorList;
    }

    public void setSensorNumber(int sensorNumber) {
        SensorNumber = sensorNumber;
    }

    /**
     * Groups the Data part of the message: three int fields, one String, one PumpStausBean, a list
     * of ProgramStausBean entries and a list of the outer AlarmingList type. All of them are
     * stored as given.
     */
    public static class DataBean {

        private PumpStausBean S5;

        private String S4;
        /**
         * S1 and S2 start at 0 like any int field, but S3 starts at -1. A value never set reads -1
         * and stays distinct from a received 0.
         */
        private int S1;
        private int S2;
        private int S3 = -1;

        /**
         * The field has the same name as its element type. In the generic argument the name
         * resolves to the type ZyggStateTopic.AlarmingList, and in the accessors it resolves to
         * the field.
         */
        private List<AlarmingList> AlarmingList;

        private List<ProgramStausBean> S6;

        public List<AlarmingList> getAlarmingList() {
            return AlarmingList;
        }

        public int getS1() {
            return S1;
        }

        public int getS2() {
            return S2;
        }

        public int getS3() {
            return S3;
        }

        public String getS4() {
            return S4;
        }

        public PumpStausBean getS5() {
            return S5;
        }

        public List<ProgramStausBean> getS6() {
            return S6;
        }

        public void setAlarmingList(List<AlarmingList> alarmingList) {
            AlarmingList = alarmingList;
        }

        public void setS1(int s1) {
            S1 = s1;
        }

        public void setS2(int s2) {
            S2 = s2;
        }

        public void setS3(int s3) {
            S3 = s3;
        }

        public void setS4(String s4) {
            S4 = s4;
        }

        public void setS5(PumpStausBean s5) {
            S5 = s5;
        }

        public void setS6(List<ProgramStausBean> s6) {
            S6 = s6;
        }

        /**
         * One entry of the S6 list: three String fields and a primitive float VL, so an entry
         * built without VL reads 0.0.
         */
        public static class ProgramStausBean {

            private String NA;
            private String ST;
            private float VL;
            private String ET;

            public String getET() {
                return ET;
            }

            public String getNA() {
                return NA;
            }

            public String getST() {
                return ST;
            }

            public float getVL() {
                return VL;
            }

            public void setET(String ET) {
                this.ET = ET;
            }

            public void setNA(String NA) {
                this.NA = NA;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public void setVL(float VL) {
                this.VL = VL;
            }
        }

        /**
         * Every field here is a list, so each group can carry several values at once. Each list
         * starts null until its setter runs.
         */
        public static class PumpStausBean {

            /**
             * 水泵开关红绿
             */
            private List<Integer> ON;
            /**
             * 流量
             */
            private List<Float> F;
            /**
             * FU is kept apart from F. Nothing in this class ties their lengths or orders
             * together, so any pairing by index belongs to the code that fills and reads them. The
             * same holds for P with PU.
             */
            private List<String> FU;
            /**
             * 一级压力 二级压力
             */
            private List<Float> P;
            private List<String> PU;


            /**
             * L and LU follow the same split as F and FU, a Float list beside a String list, with
             * no check that they match in size.
             */
            private List<Float> L;
            private List<String> LU;

            public List<Float> getF() {
                return F;
            }

            public List<String> getFU() {
                return FU;
            }

            public List<Float> getL() {
                return L;
            }

            public List<String> getLU() {
                return LU;
            }

            public List<Integer> getON() {
                return ON;
            }

            public List<Float> getP() {
                return P;
            }

            public List<String> getPU() {
                return PU;
            }

            public void setF(List<Float> f) {
                F = f;
            }

            public void setFU(List<String> FU) {
                this.FU = FU;
            }

            public void setL(List<Float> l) {
                L = l;
            }

            public void setLU(List<String> LU) {
                this.LU = LU;
            }

            public void setON(List<Integer> ON) {
                this.ON = ON;
            }

            public void setP(List<Float> p) {
                P = p;
            }

            public void setPU(List<String> PU) {
                this.PU = PU;
            }
        }

    }

    /**
     * Unlike the other nested types, this one is not static, so each instance is bound to an
     * enclosing ZyggStateTopic. Code outside the class needs an outer instance to build one, as in
     * outer.new AlarmingList().
     */
    public class AlarmingList {

        /**
         * The four int fields default to 0 and the four String fields to null when a value is
         * absent.
         */
        private int A1;
        private int A2;
        private int A3;
        private String STA;
        private String DET;
        private String NM;
        private int TP;
        private String END;

        public int getA1() {
            return A1;
        }

        public int getA2() {
            return A2;
        }

        public int getA3() {
            return A3;
        }

        public String getDET() {
            return DET;
        }

        public String getEND() {
            return END;
        }

        public String getNM() {
            return NM;
        }

        public String getSTA() {
            return STA;
        }

        public int getTP() {
            return TP;
        }

        public void setA1(int a1) {
            A1 = a1;
        }

        public void setA2(int a2) {
            A2 = a2;
        }

        public void setA3(int a3) {
            A3 = a3;
        }

        public void setDET(String DET) {
            this.DET = DET;
        }

        public void setEND(String END) {
            this.END = END;
        }

        public void setNM(String NM) {
            this.NM = NM;
        }

        public void setSTA(String STA) {
            this.STA = STA;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }
    }

    /**
     * One sensor entry: ints TP, AR, AD, SR and PN, a String RN, a float VOL, two booleans and a
     * list of DVBean values.
     */
    public static class SensorListBean {

        private int TP;
        private String RN;
        private int AR;
        private int AD;
        private int SR;
        private int PN;
        private float VOL;
        /**
         * LP and OL are primitive booleans, read through isLP and isOL, so an entry that omits
         * them reads false.
         */
        private boolean LP;
        private boolean OL;
        /**
         * DV stays null until setDV runs, so callers iterating it need a null check.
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

        public float getVOL() {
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

        public void setVOL(float VOL) {
            this.VOL = VOL;
        }

        /**
         * A pair of an int T and a float V, both defaulting to 0 when unset.
         */
        public static class DVBean {

            private int T;
            private float V;

            public int getT() {
                return T;
            }

            public float getV() {
                return V;
            }

            public void setT(int T) {
                this.T = T;
            }

            public void setV(float V) {
                this.V = V;
            }
        }
    }
}
