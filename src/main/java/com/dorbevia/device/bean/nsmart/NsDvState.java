/*
 * Models one message as a mutable object tree: the top level keeps an int Code, two strings
 * MsgType and VS, and a single DataBean, and DataBean groups three lists (alarms, programs,
 * sensors) with four single records (host, source, storage, sys). Each member is a private field
 * with a plain getter and setter that stores or returns the value as given, so values enter only
 * through setters and leave only through getters, with no validation or conversion on the way.
 * Every nested class implements Serializable, but the outermost class does not.
 */
package com.dorbevia.device.bean.nsmart;

import java.io.Serializable;
import java.util.List;

/**
 * NsDvState itself does not implement Serializable, so writing an instance with ObjectOutputStream
 * fails with NotSerializableException; its DataBean can still be written alone because a static
 * nested class keeps no reference to an enclosing instance.
 */
public class NsDvState {

    /**
     * Being a primitive int, Code reads 0 until setCode is called, so an unset code and an
     * explicit 0 look the same to callers.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    private String VS;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    /**
     * Under the usual JavaBeans naming rule, a getter whose name after the prefix starts with two
     * capitals keeps that part as the property name, so getVS maps to property VS, while getCode
     * maps to code and getMsgType to msgType.
     */
    public String getVS() {
        return VS;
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

    public void setVS(String VS) {
        this.VS = VS;
    }

    /**
     * Standard serialization of DataBean writes every field, so each list held here must be a
     * serializable implementation such as ArrayList, and every element must be one of the
     * Serializable beans below; no serialVersionUID is declared, so the runtime derives one from
     * the class shape, and adding or removing a field makes earlier written streams unreadable.
     */
    public static class DataBean implements Serializable {

        /**
         * Alarm, Program and Sensor stay null until their setters run, and the getters do not
         * substitute an empty list, so callers must check for null before iterating.
         */
        private List<AlarmBean> Alarm;
        private HostBean Host;
        private List<ProgramBean> Program;
        private List<SensorBean> Sensor;
        private SourceBean Source;
        private StorageBean Storage;
        private SysBean Sys;

        /**
         * Returns the stored list reference itself, so adding or removing elements through the
         * result changes this bean's contents.
         */
        public List<AlarmBean> getAlarm() {
            return Alarm;
        }

        public HostBean getHost() {
            return Host;
        }

        public List<ProgramBean> getProgram() {
            return Program;
        }

        public List<SensorBean> getSensor() {
            return Sensor;
        }

        public SourceBean getSource() {
            return Source;
        }

        public StorageBean getStorage() {
            return Storage;
        }

        public SysBean getSys() {
            return Sys;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show through getAlarm, and passing null clears the field.
         */
        public void setAlarm(List<AlarmBean> Alarm) {
            this.Alarm = Alarm;
        }

        public void setHost(HostBean Host) {
            this.Host = Host;
        }

        public void setProgram(List<ProgramBean> Program) {
            this.Program = Program;
        }

        public void setSensor(List<SensorBean> Sensor) {
            this.Sensor = Sensor;
        }

        public void setSource(SourceBean Source) {
            this.Source = Source;
        }

        public void setStorage(StorageBean Storage) {
            this.Storage = Storage;
        }

        public void setSys(SysBean Sys) {
            this.Sys = Sys;
        }

        /**
         * Mixes five ints, two booleans, two strings and a nested list; the primitives read 0 or
         * false until set, while RN, VOL and DV read null.
         */
        public static class SensorBean implements Serializable {
            private int AD;
            private int AR;
            private List<DVBean> DV;
            private boolean LP;
            private boolean OL;
            private int PN;
            private String RN;
            private int SR;
            private int TP;
            private String VOL;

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

            /**
             * Boolean fields use the is prefix for their getters, which the JavaBeans convention
             * accepts only for primitive boolean; isLP and isOL therefore expose properties LP and
             * OL, while their setters keep the set prefix.
             */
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

            /**
             * Each DVBean pairs an int with a String; it must stay Serializable because
             * serializing a SensorBean also writes every element of its DV list.
             */
            public static class DVBean implements Serializable {
                private int T;
                private String V;

                public int getT() {
                    return T;
                }

                public String getV() {
                    return V;
                }

                public void setT(int T) {
                    this.T = T;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }
        }

        /**
         * Keeps four strings and two ints with no link between them; ET, ST and VL stay as text,
         * so any numeric use requires parsing by the caller, and parsing a null or malformed value
         * throws.
         */
        public static class ProgramBean implements Serializable {
            private String ET;
            private String NA;
            private int SC;
            private int SM;
            private String ST;
            private String VL;

            public String getET() {
                return ET;
            }

            public String getNA() {
                return NA;
            }

            public int getSC() {
                return SC;
            }

            public int getSM() {
                return SM;
            }

            public String getST() {
                return ST;
            }

            public String getVL() {
                return VL;
            }

            public void setET(String ET) {
                this.ET = ET;
            }

            public void setNA(String NA) {
                this.NA = NA;
            }

            public void setSC(int SC) {
                this.SC = SC;
            }

            public void setSM(int SM) {
                this.SM = SM;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public void setVL(String VL) {
                this.VL = VL;
            }
        }

        /**
         * The TP int here is its own field and has no tie to SensorBean's TP; A1, A2 and A3 are
         * three independent ints that each read 0 until set.
         */
        public static class AlarmBean implements Serializable {
            private int A1;
            private int A2;
            private int A3;
            private String DET;
            private String END;
            private String NM;
            private String STA;
            private int TP;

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

            public void setA1(int A1) {
                this.A1 = A1;
            }

            public void setA2(int A2) {
                this.A2 = A2;
            }

            public void setA3(int A3) {
                this.A3 = A3;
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
         * The three int fields read 0 until set and NT stays null, so a SysBean that was built but
         * never filled reports zeros rather than absence.
         */
        public static class SysBean implements Serializable {
            private String NT;
            private int RPF;
            private int SPT;
            private int SRF;

            public String getNT() {
                return NT;
            }

            public int getRPF() {
                return RPF;
            }

            public int getSPT() {
                return SPT;
            }

            public int getSRF() {
                return SRF;
            }

            public void setNT(String NT) {
                this.NT = NT;
            }

            public void setRPF(int RPF) {
                this.RPF = RPF;
            }

            public void setSPT(int SPT) {
                this.SPT = SPT;
            }

            public void setSRF(int SRF) {
                this.SRF = SRF;
            }
        }

        /**
         * Holds five lists that setters fill independently; nothing checks that they have equal
         * size, so reading index i from all five throws IndexOutOfBoundsException when one list is
         * shorter, for example get(2) on a two-element list.
         */
        public static class StorageBean implements Serializable {
            private List<String> EC;
            /**
             * Elements are boxed Integer values, so an element may be null, and assigning such an
             * element to an int unboxes it and throws NullPointerException.
             */
            private List<Integer> IN;
            private List<String> LE;
            private List<Integer> OUT;
            private List<String> PH;

            public List<String> getEC() {
                return EC;
            }

            public List<Integer> getIN() {
                return IN;
            }

            public List<String> getLE() {
                return LE;
            }

            public List<Integer> getOUT() {
                return OUT;
            }

            public List<String> getPH() {
                return PH;
            }

            public void setEC(List<String> EC) {
                this.EC = EC;
            }

            public void setIN(List<Integer> IN) {
                this.IN = IN;
            }

            public void setLE(List<String> LE) {
                this.LE = LE;
            }

            public void setOUT(List<Integer> OUT) {
                this.OUT = OUT;
            }

            public void setPH(List<String> PH) {
                this.PH = PH;
            }
        }

        /**
         * Repeats StorageBean's IN, LE and OUT lists with the same element types but shares no
         * supertype with it, so code that handles both must treat each class separately.
         */
        public static class SourceBean implements Serializable {
            private List<Integer> IN;
            private List<String> LE;
            private List<Integer> OUT;

            public List<Integer> getIN() {
                return IN;
            }

            public List<String> getLE() {
                return LE;
            }

            public List<Integer> getOUT() {
                return OUT;
            }

            public void setIN(List<Integer> IN) {
                this.IN = IN;
            }

            public void setLE(List<String> LE) {
                this.LE = LE;
            }

            public void setOUT(List<Integer> OUT) {
                this.OUT = OUT;
            }
        }

        /**
         * FP, SP and TS are ints that read 0 until set, while the remaining seven fields are
         * strings kept exactly as supplied.
         */
        public static class HostBean implements Serializable {
            private String CHNA;
            private int FP;
            private String FW;
            private String PH1;
            private String PH2;
            private String PHIN;
            private String PWM;
            private int SP;
            private String ST;
            private int TS;

            public String getCHNA() {
                return CHNA;
            }

            public int getFP() {
                return FP;
            }

            public String getFW() {
                return FW;
            }

            public String getPH1() {
                return PH1;
            }

            public String getPH2() {
                return PH2;
            }

            public String getPHIN() {
                return PHIN;
            }

            public String getPWM() {
                return PWM;
            }

            public int getSP() {
                return SP;
            }

            public String getST() {
                return ST;
            }

            public int getTS() {
                return TS;
            }

            public void setCHNA(String CHNA) {
                this.CHNA = CHNA;
            }

            public void setFP(int FP) {
                this.FP = FP;
            }

            public void setFW(String FW) {
                this.FW = FW;
            }

            public void setPH1(String PH1) {
                this.PH1 = PH1;
            }

            public void setPH2(String PH2) {
                this.PH2 = PH2;
            }

            public void setPHIN(String PHIN) {
                this.PHIN = PHIN;
            }

            public void setPWM(String PWM) {
                this.PWM = PWM;
            }

            public void setSP(int SP) {
                this.SP = SP;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public void setTS(int TS) {
                this.TS = TS;
            }
        }
    }
}
