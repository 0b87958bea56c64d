/*
 * Holds a state reply whose values are spread over three places: the outer object, a data section
 * and a sensor list. There are also three fields that start with set values. The outer object
 * carries the code, message type, sensor count and sensor list beside the DataBean. DataBean holds
 * three ints and a string, a PumpStausBean in S5, a ProgramStausBean list in S6, an alarm list and
 * a string list. Every accessor only reads or assigns one field, so any agreement between these
 * parts is left to the code that fills them.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class A_ZyggStateTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Stored apart from SensorList, and setting one never updates the other. After setSensorList
     * with three entries, getSensorNumber still returns whatever was last set, or 0 if nothing
     * was.
     */
    private int SensorNumber;

    private List<SensorListBean> SensorList;

    /**
     * 灌溉是否异常
     */
    private boolean IrriLose = false;
    /**
     * 外部接入的传感器类型
     */
    private int ExterType = -1;
    /**
     * 当前控制器的设备号
     */
    private String dvNum = "";


    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public int getSensorNumber() {
        return SensorNumber;
    }

    public void setSensorNumber(int sensorNumber) {
        SensorNumber = sensorNumber;
    }

    public List<SensorListBean> getSensorList() {
        return SensorList;
    }

    public void setSensorList(List<SensorListBean> sensorList) {
        SensorList = sensorList;
    }

    public boolean isIrriLose() {
        return IrriLose;
    }

    public int getExterType() {
        return ExterType;
    }

    public void setExterType(int exterType) {
        ExterType = exterType;
    }

    public void setIrriLose(boolean irriLose) {
        IrriLose = irriLose;
    }

    public String getDvNum() {
        return dvNum;
    }

    public void setDvNum(String dvNum) {
        this.dvNum = dvNum;
    }

    /**
     * Static nested, so it can be created without an A_ZyggStateTopic instance. AlarmingList,
     * whose instances its alarm field holds, is not static and cannot be created that way.
     */
    public static class DataBean {

        private int S1;
        private int S2;
        private int S3;
        private String S4;
        /**
         * Holds one PumpStausBean and is null until setS5 is called, so callers must null-check it
         * before reading its lists.
         */
        private PumpStausBean S5;

        /**
         * The field shares its name with the inner type AlarmingList. Java keeps field and type
         * names apart, so the declaration compiles and the accessors below refer to the field.
         */
        private List<AlarmingList> AlarmingList;
        private List<String> AlarmStopIrri;
        /**
         * Null until setS6 is called, and getS6 returns the same list object that was set.
         */
        private List<ProgramStausBean> S6;

        public List<ProgramStausBean> getS6() {
            return S6;
        }

        public void setS6(List<ProgramStausBean> s6) {
            S6 = s6;
        }

        public int getS1() {
            return S1;
        }

        public void setS1(int S1) {
            this.S1 = S1;
        }

        public int getS2() {
            return S2;
        }

        public void setS2(int S2) {
            this.S2 = S2;
        }

        public int getS3() {
            return S3;
        }

        public void setS3(int S3) {
            this.S3 = S3;
        }

        public String getS4() {
            return S4;
        }

        public void setS4(String S4) {
            this.S4 = S4;
        }

        public PumpStausBean getS5() {
            return S5;
        }

        public void setS5(PumpStausBean S5) {
            this.S5 = S5;
        }

        public List<AlarmingList> getAlarmingList() {
            return AlarmingList;
        }

        public void setAlarmingList(List<AlarmingList> alarmingList) {
            AlarmingList = alarmingList;
        }

        /**
         * All eight lists are independent references. Nothing here checks that they are non-null
         * or of equal length.
         */
        public static class PumpStausBean {
            /**
             * Boxed Float elements may be null, and unboxing a null element to float throws
             * NullPointerException.
             */
            private List<Float> F;
            private List<String> FU;
            private List<Float> L;
            private List<String> LU;
            /**
             * Integer elements, like those of SR, can be null too; reading one into an int unboxes
             * it and then throws.
             */
            private List<Integer> ON;
            private List<Float> P;
            private List<String> PU;
            private List<Integer> SR;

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

            public List<Integer> getSR() {
                return SR;
            }

            public void setF(List<Float> F) {
                this.F = F;
            }

            public void setFU(List<String> FU) {
                this.FU = FU;
            }

            public void setL(List<Float> L) {
                this.L = L;
            }

            public void setLU(List<String> LU) {
                this.LU = LU;
            }

            public void setON(List<Integer> ON) {
                this.ON = ON;
            }

            public void setP(List<Float> P) {
                this.P = P;
            }

            public void setPU(List<String> PU) {
                this.PU = PU;
            }

            public void setSR(List<Integer> SR) {
                this.SR = SR;
            }
        }

        public List<String> getAlarmStopIrri() {
            return AlarmStopIrri;
        }

        public void setAlarmStopIrri(List<String> alarmStopIrri) {
            AlarmStopIrri = alarmStopIrri;
        }

        /**
         * Each element of S6 is one of these. A field never set reads null for ET, NA and ST, 0
         * for M and 0.0f for VL.
         */
        public static class ProgramStausBean {
            private String ET;
            private int M;
            private String NA;
            private String ST;
            /**
             * As a float, VL keeps about seven significant digits: 123456.78 is stored as
             * 123456.78125.
             */
            private float VL;

            public String getET() {
                return ET;
            }

            public int getM() {
                return M;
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

            public void setM(int M) {
                this.M = M;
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
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing A_ZyggStateTopic and
     * must be made as outer.new AlarmingList(). Its fields are declared between the getters, which
     * has no effect on behaviour.
     */
    public class AlarmingList {

        public int getA1() {
            return A1;
        }

        private int A1;
        private int A2;

        public int getA2() {
            return A2;
        }

        private int A3;

        public int getA3() {
            return A3;
        }

        private String DET;

        public String getDET() {
            return DET;
        }

        private String END;

        public String getEND() {
            return END;
        }

        private String NM;

        public String getNM() {
            return NM;
        }

        private String STA;

        public String getSTA() {
            return STA;
        }

        private int TP;

        public int getTP() {
            return TP;
        }

        /**
         * Setters store the argument directly with no range check, and an int field left unset
         * reads 0.
         */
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
     * Holds one entry of SensorList. Its DV list nests DVBean objects, each pairing an int with a
     * float.
     */
    public static class SensorListBean {

        private int TP;
        private int AD;
        private int AR;
        /**
         * Primitive booleans read false when never set, so an absent flag and an explicit false
         * look the same.
         */
        private boolean LP;
        private boolean OL;
        private int PN;
        private String RN;
        private int SR;
        private float VOL;
        private List<DVBean> DV;

        public int getTP() {
            return TP;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }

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

        public float getVOL() {
            return VOL;
        }

        public void setVOL(float VOL) {
            this.VOL = VOL;
        }

        public List<DVBean> getDV() {
            return DV;
        }

        public void setDV(List<DVBean> DV) {
            this.DV = DV;
        }

        /**
         * Each DV element pairs the int T with the float V, and both default to 0 when unset.
         */
        public static class DVBean {
            private int T;
            private float V;

            public int getT() {
                return T;
            }

            public void setT(int T) {
                this.T = T;
            }

            public float getV() {
                return V;
            }

            public void setV(float V) {
                this.V = V;
            }
        }
    }
}
