/*
 * Holds a status message as a tree of plain mutable objects. The top level carries a code, a
 * message type, a VS string and one DataBean. DataBean groups three lists (Alarm, Program and
 * Sensor entries) with four single sections (Host, Source, Storage and Sys). Every member only
 * reads or writes its own field, so nothing is checked, computed or copied. No field has an
 * initializer, so any section never set reads as null, every int as 0 and every boolean as false.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSState {
    /**
     * Unlike DSRunPro, no top-level field is preset: Code reads 0 and MsgType and VS read null
     * until their setters run.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    private String VS;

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

    public String getVS() {
        return VS;
    }

    /**
     * VS is stored exactly as passed, with no format check, and may be null.
     */
    public void setVS(String VS) {
        this.VS = VS;
    }

    /**
     * The seven sections are independent of one another, and any of them may be null while the
     * others are filled, so a reader must check each section before walking into it.
     */
    public static class DataBean {
        /**
         * Each list field holds the reference the caller supplied, and each getter returns that
         * same object, so adding to or removing from a returned list changes this bean.
         */
        private List<AlarmBean> Alarm;
        private HostBean Host;
        private List<ProgramBean> Program;
        private List<SensorBean> Sensor;
        private SourceBean Source;
        private StorageBean Storage;
        private SysBean Sys;

        public List<AlarmBean> getAlarm() {
            return Alarm;
        }

        /**
         * Passing null clears the section, and an empty list is kept as empty; the two states stay
         * distinct for readers.
         */
        public void setAlarm(List<AlarmBean> Alarm) {
            this.Alarm = Alarm;
        }

        public HostBean getHost() {
            return Host;
        }

        public void setHost(HostBean Host) {
            this.Host = Host;
        }

        public List<ProgramBean> getProgram() {
            return Program;
        }

        /**
         * Replaces the whole Program list reference; entries are not merged with any earlier list.
         */
        public void setProgram(List<ProgramBean> Program) {
            this.Program = Program;
        }

        public List<SensorBean> getSensor() {
            return Sensor;
        }

        public void setSensor(List<SensorBean> Sensor) {
            this.Sensor = Sensor;
        }

        public SourceBean getSource() {
            return Source;
        }

        public void setSource(SourceBean Source) {
            this.Source = Source;
        }

        public StorageBean getStorage() {
            return Storage;
        }

        public void setStorage(StorageBean Storage) {
            this.Storage = Storage;
        }

        public SysBean getSys() {
            return Sys;
        }

        public void setSys(SysBean Sys) {
            this.Sys = Sys;
        }

        /**
         * One sensor entry: six ints and Strings of its own, two boolean flags and a nested DV
         * list of DVBean entries, each with an int T and a String V.
         */
        public static class SensorBean {

            private int AD;
            private int AR;
            /**
             * LP and OL are primitive booleans read through isLP and isOL, not get methods, and
             * they read false until set.
             */
            private boolean LP;
            private boolean OL;
            private int PN;
            private String RN;
            private int SR;
            private int TP;
            /**
             * VOL is kept as a String, so any arithmetic on it needs a parse, which can fail on
             * text that is not a number.
             */
            private String VOL;
            /**
             * DV starts null and stays null unless setDV is called, so code that iterates it must
             * handle null.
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
             * An unset T reads 0, which a reader cannot tell apart from a real value of 0.
             */
            public static class DVBean {

                private int T;
                private String V;

                public int getT() {
                    return T;
                }

                public void setT(int T) {
                    this.T = T;
                }

                public String getV() {
                    return V;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }
        }

        /**
         * One program entry: ET, NA, ST and VL are Strings and SC and SM are ints. Each is set
         * independently, with nothing checking that they agree with one another.
         */
        public static class ProgramBean {

            private String ET;
            private String NA;
            private int SC;
            private int SM;
            private String ST;
            private String VL;

            public String getET() {
                return ET;
            }

            public void setET(String ET) {
                this.ET = ET;
            }

            public String getNA() {
                return NA;
            }

            public void setNA(String NA) {
                this.NA = NA;
            }

            public int getSC() {
                return SC;
            }

            public void setSC(int SC) {
                this.SC = SC;
            }

            public int getSM() {
                return SM;
            }

            public void setSM(int SM) {
                this.SM = SM;
            }

            public String getST() {
                return ST;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public String getVL() {
                return VL;
            }

            public void setVL(String VL) {
                this.VL = VL;
            }
        }

        /**
         * Has the same eight field names and types as
         * FIGetAlarmRecordTopic.DataBean.AlarmedListBean, but the two are separate classes, so
         * moving an entry from one to the other means copying each field.
         */
        public static class AlarmBean {

            private int A1;
            private int A2;
            private int A3;
            /**
             * DET, END and STA hold text exactly as given, with no format check; any comparison
             * between them must parse the text first.
             */
            private String DET;
            private String END;
            private String NM;
            private String STA;
            /**
             * This TP is a separate field from SensorBean's TP; the two only share a name.
             */
            private int TP;

            public int getA1() {
                return A1;
            }

            public void setA1(int A1) {
                this.A1 = A1;
            }

            public int getA2() {
                return A2;
            }

            public void setA2(int A2) {
                this.A2 = A2;
            }

            public int getA3() {
                return A3;
            }

            public void setA3(int A3) {
                this.A3 = A3;
            }

            public String getDET() {
                return DET;
            }

            public void setDET(String DET) {
                this.DET = DET;
            }

            public String getEND() {
                return END;
            }

            public void setEND(String END) {
                this.END = END;
            }

            public String getNM() {
                return NM;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public String getSTA() {
                return STA;
            }

            public void setSTA(String STA) {
                this.STA = STA;
            }

            public int getTP() {
                return TP;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }
        }

        /**
         * System section: one String NT and four ints, each of which reads 0 until set.
         */
        public static class SysBean {

            private String NT;
            private int RPF;
            private int SPT;
            private int SRF;
            private int UVC;

            public String getNT() {
                return NT;
            }

            public void setNT(String NT) {
                this.NT = NT;
            }

            public int getRPF() {
                return RPF;
            }

            public void setRPF(int RPF) {
                this.RPF = RPF;
            }

            public int getSPT() {
                return SPT;
            }

            public void setSPT(int SPT) {
                this.SPT = SPT;
            }

            public int getSRF() {
                return SRF;
            }

            public void setSRF(int SRF) {
                this.SRF = SRF;
            }

            public int getUVC() {
                return UVC;
            }

            public void setUVC(int UVC) {
                this.UVC = UVC;
            }
        }

        /**
         * Four independent lists, three of Strings and one of Integers. Nothing ties their lengths
         * together, so code that reads them index by index must check each list's size.
         */
        public static class StorageBean {
            private List<String> EC;
            /**
             * An element of a List<Integer> can be null, and unboxing such an element into an int
             * throws NullPointerException.
             */
            private List<Integer> IN;
            private List<String> LE;
            private List<String> PH;

            public List<String> getEC() {
                return EC;
            }

            public void setEC(List<String> EC) {
                this.EC = EC;
            }

            public List<Integer> getIN() {
                return IN;
            }

            public void setIN(List<Integer> IN) {
                this.IN = IN;
            }

            public List<String> getLE() {
                return LE;
            }

            public void setLE(List<String> LE) {
                this.LE = LE;
            }

            public List<String> getPH() {
                return PH;
            }

            public void setPH(List<String> PH) {
                this.PH = PH;
            }
        }

        /**
         * Source section: IN and OUT are Integer lists and LE is a String list, each stored and
         * returned by reference.
         */
        public static class SourceBean {
            private List<Integer> IN;
            private List<String> LE;
            private List<Integer> OUT;

            public List<Integer> getIN() {
                return IN;
            }

            public void setIN(List<Integer> IN) {
                this.IN = IN;
            }

            public List<String> getLE() {
                return LE;
            }

            public void setLE(List<String> LE) {
                this.LE = LE;
            }

            public List<Integer> getOUT() {
                return OUT;
            }

            public void setOUT(List<Integer> OUT) {
                this.OUT = OUT;
            }
        }

        /**
         * The widest section, with fourteen fields: LA, MP and TS are ints and the other eleven
         * are Strings, each with a plain getter and setter.
         */
        public static class HostBean {

            private String AP;
            private String EC1;
            private String EC2;
            private String FW;
            private String HP;
            private int LA;
            private String LU;
            private int MP;
            private String PH1;
            private String PH2;
            private String PSV;
            /**
             * This ST is separate from ProgramBean's ST; both are Strings but belong to different
             * sections.
             */
            private String ST;
            private int TS;
            private String WTV;

            public String getAP() {
                return AP;
            }

            public void setAP(String AP) {
                this.AP = AP;
            }

            public String getEC1() {
                return EC1;
            }

            public void setEC1(String EC1) {
                this.EC1 = EC1;
            }

            public String getEC2() {
                return EC2;
            }

            public void setEC2(String EC2) {
                this.EC2 = EC2;
            }

            public String getFW() {
                return FW;
            }

            public void setFW(String FW) {
                this.FW = FW;
            }

            public String getHP() {
                return HP;
            }

            public void setHP(String HP) {
                this.HP = HP;
            }

            public int getLA() {
                return LA;
            }

            public void setLA(int LA) {
                this.LA = LA;
            }

            public String getLU() {
                return LU;
            }

            public void setLU(String LU) {
                this.LU = LU;
            }

            public int getMP() {
                return MP;
            }

            public void setMP(int MP) {
                this.MP = MP;
            }

            public String getPH1() {
                return PH1;
            }

            public void setPH1(String PH1) {
                this.PH1 = PH1;
            }

            public String getPH2() {
                return PH2;
            }

            public void setPH2(String PH2) {
                this.PH2 = PH2;
            }

            public String getPSV() {
                return PSV;
            }

            public void setPSV(String PSV) {
                this.PSV = PSV;
            }

            public String getST() {
                return ST;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public int getTS() {
                return TS;
            }

            public void setTS(int TS) {
                this.TS = TS;
            }

            public String getWTV() {
                return WTV;
            }

            public void setWTV(String WTV) {
                this.WTV = WTV;
            }
        }
    }
}
