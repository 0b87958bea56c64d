/*
 * Holds a device state report as a tree of mutable beans. The top level keeps a device number,
 * code, message type, a VS string and a sensor list. Data groups alarms, host values, programs,
 * sensors, source, storage and system values. Nothing here computes or validates; every getter
 * returns the stored reference, so a caller that edits a returned list edits the bean's state.
 * Most references start as null, but a few strings get empty or fixed starting values, so null
 * checks differ from field to field.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FISmartState {

    /**
     * dvNum starts as the empty string rather than null, so string methods called on it in a fresh
     * instance do not throw; Data, SensorList, MsgType and VS start as null.
     */
    private String dvNum = "";

    private DataBean Data;
    /**
     * SensorList uses the same SensorBean type as Data's Sensor list but is a separate field;
     * filling one does not fill the other.
     */
    private List<DataBean.SensorBean> SensorList;//DOS3/DOS4/DIS9/DIS10 的状态获得，发送了轮询那么FM不可能再发消息过来了
    private int Code;
    private String MsgType;
    private String VS;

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

    public List<DataBean.SensorBean> getSensorList() {
        return SensorList;
    }

    public String getVS() {
        return VS;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setDvNum(String dvNum) {
        this.dvNum = dvNum;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setSensorList(List<DataBean.SensorBean> SensorList) {
        this.SensorList = SensorList;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    /**
     * DataBean is only a container whose seven parts all start as null; for example,
     * getData().getHost() throws NullPointerException when Data was never set, and getHost()
     * returns null when only Data was set.
     */
    public static class DataBean {
        /**
         * Alarm, Program and Sensor are lists, while Host, Source, Storage and Sys are single
         * beans, one of each per DataBean.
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
         * AlarmBean keeps four ints (A1, A2, A3, TP) and four strings; an unset int reads as 0, so
         * a stored 0 cannot be told apart from a missing value, while unset strings read as null.
         */
        public static class AlarmBean {

            private int A1;
            private int A2;
            private int A3;
            /**
             * These four are plain strings; nothing here parses them, so any ordering or numeric
             * use must convert them first.
             */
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
         * Six string fields (FAM, FFW, WTP, BFV, BIV, BLF) start as the empty string, while the
         * other strings and both lists start as null, so a null check alone does not show whether
         * one of those six was filled in.
         */
        public static class HostBean {

            private String CF;//cooling fan
            /**
             * CP, FL, FP and SP are ints and read as 0 when never set.
             */
            private int CP;//cooling pump
            private String EC1;//电导率吗
            private String EC2;
            /**
             * FAM is one string whose meaning the note beside it ties to a mode, but nothing in
             * HostBean records which mode applies.
             */
            private String FAM = "";//在CMF模式下表示流量传感器0234?在BMF模式下表示pH1
            private int FL;//filling time
            /**
             * The setter stores any int, so values outside 0 to 100 are kept as given.
             */
            private int FP;//sensor filling speed %
            private String FW;
            private String FFW = "";//PIC版本
            private String PH1;
            private String PH2;
            private String PS;//精灵内部的循环水泵
            /**
             * PWML and CHNAL stay null until set, so an empty list and an absent list are
             * different states.
             */
            private List<String> PWML;//下位机的错误消息
            private int SP;//Storage pump
            private String WTP = "";//水泵?
            private String BFV = "";//bare pcbA FW version
            private String BIV = "";//bare pcbA Iob Version
            private String BLF = "";//bare pcbA Load FW
            private List<String> CHNAL;//容器列表
            public String getBFV() {
                return BFV;
            }

            public String getBIV() {
                return BIV;
            }

            public String getBLF() {
                return BLF;
            }

            public String getCF() {
                return CF;
            }

            public List<String> getCHNAL() {
                return CHNAL;
            }

            public int getCP() {
                return CP;
            }

            public String getEC1() {
                return EC1;
            }

            public String getEC2() {
                return EC2;
            }

            public String getFAM() {
                return FAM;
            }

            public String getFFW() {
                return FFW;
            }

            public int getFL() {
                return FL;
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

            public String getPS() {
                return PS;
            }

            public List<String> getPWML() {
                return PWML;
            }

            public int getSP() {
                return SP;
            }

            public String getWTP() {
                return WTP;
            }

            public void setBFV(String BFV) {
                this.BFV = BFV;
            }

            public void setBIV(String BIV) {
                this.BIV = BIV;
            }

            public void setBLF(String BLF) {
                this.BLF = BLF;
            }

            public void setCF(String CF) {
                this.CF = CF;
            }

            public void setCHNAL(List<String> CHNAL) {
                this.CHNAL = CHNAL;
            }

            public void setCP(int CP) {
                this.CP = CP;
            }

            public void setEC1(String EC1) {
                this.EC1 = EC1;
            }

            public void setEC2(String EC2) {
                this.EC2 = EC2;
            }

            public void setFAM(String FAM) {
                this.FAM = FAM;
            }

            public void setFFW(String FFW) {
                this.FFW = FFW;
            }

            public void setFL(int FL) {
                this.FL = FL;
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

            public void setPS(String PS) {
                this.PS = PS;
            }

            public void setPWML(List<String> PWML) {
                this.PWML = PWML;
            }

            public void setSP(int SP) {
                this.SP = SP;
            }

            public void setWTP(String WTP) {
                this.WTP = WTP;
            }
        }

        /**
         * ProgramBean keeps ET, ST, NA and VL as strings and FID, SC and SM as ints; this FID is
         * not linked to the FID of the run-valve message type.
         */
        public static class ProgramBean {

            private String ET;
            private int FID;
            /**
             * HasValve is read through isHasValve, the boolean getter form, and reads as false
             * when never set.
             */
            private boolean HasValve;
            private String NA;
            private int SC;
            private int SM;
            private String ST;
            private String VL;

            public String getET() {
                return ET;
            }

            public int getFID() {
                return FID;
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

            public boolean isHasValve() {
                return HasValve;
            }

            public void setET(String ET) {
                this.ET = ET;
            }

            public void setFID(int FID) {
                this.FID = FID;
            }

            public void setHasValve(boolean HasValve) {
                this.HasValve = HasValve;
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
         * SensorBean holds one sensor entry; AD, AR, PN, SR and TP read as 0 and LP and OL as
         * false when never set, while RN, VOL and the DV list start as null.
         */
        public static class SensorBean {

            private int AD;//actuator device
            private int AR;
            private List<DVBean> DV;
            private boolean LP;//loop = true?
            private boolean OL;//offline = true
            /**
             * The class stores any int for PN; the 8*n + 1 form noted beside it (1, 9, 17, ...) is
             * not checked or filtered here.
             */
            private int PN;//port num 物理端口 8*n + 1不显示，其他都是通信端口号
            private String RN;//alias name
            /**
             * SR has no range check, so it can hold values outside a percentage range.
             */
            private int SR;//sensor ratio%
            /**
             * This TP is a separate field from AlarmBean's TP; the two share only a name.
             */
            private int TP;//type 端口号
            /**
             * VOL is a string, so numeric use needs parsing, which throws NumberFormatException
             * for non-numeric text.
             */
            private String VOL;//volume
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

            /**
             * DVBean pairs an int type code T with a string value V whatever the type, so reading
             * V as a number is left to the caller; for example, Float.parseFloat(getV()) throws
             * NumberFormatException if V is not numeric and NullPointerException if V was never
             * set.
             */
            public static class DVBean {

                /**
                 * setT does no check, so a code outside the list beside it is stored as given.
                 */
                private int T;//type	代码 0：温度；1：水电导率，2：电导率，3：次氯酸，4：液面模拟量；5：压力 6：重量 7:继电器 8：含水率 9：土壤EC 10：土壤温度 11：土壤含水率 12：空气CO2 13 酸碱度；14：空气温度15：空气相对湿度 16：土壤pH 17: Soil Ec 18 pH 19 Air Pressure 20 Light 21数字量 22 电动球阀状态
                private String V;//Value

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
         * StorageBean's six lists all start as null; IN and OUT hold boxed Integer elements, so
         * unboxing a null element, as in int v = getIN().get(0), throws NullPointerException.
         */
        public static class StorageBean {

            /**
             * Nothing here keeps the six lists the same length, so code that indexes them side by
             * side must check each size.
             */
            private List<String> EC;
            private List<String> FW;
            private List<Integer> IN;
            private List<String> LE;
            private List<Integer> OUT;
            private List<String> PH;

            public List<String> getEC() {
                return EC;
            }

            public List<String> getFW() {
                return FW;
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

            public void setFW(List<String> FW) {
                this.FW = FW;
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
         * BL starts as the string "-1" rather than null, unlike CL, MVEC and MVV, so a fresh
         * SourceBean returns "-1" from getBL; BM and CM read 0 when unset.
         */
        public static class SourceBean {

            private String BL = "-1";
            private int BM;
            private String CL;
            private int CM;
            private String MVEC;
            private String MVV;

            public String getBL() {
                return BL;
            }

            public int getBM() {
                return BM;
            }

            public String getCL() {
                return CL;
            }

            public int getCM() {
                return CM;
            }

            public String getMVEC() {
                return MVEC;
            }

            public String getMVV() {
                return MVV;
            }

            public void setBL(String BL) {
                this.BL = BL;
            }

            public void setBM(int BM) {
                this.BM = BM;
            }

            public void setCL(String CL) {
                this.CL = CL;
            }

            public void setCM(int CM) {
                this.CM = CM;
            }

            public void setMVEC(String MVEC) {
                this.MVEC = MVEC;
            }

            public void setMVV(String MVV) {
                this.MVV = MVV;
            }
        }

        /**
         * SysBean keeps NT as a string and RPF, SPT and SRF as ints that read 0 when never set;
         * its setters store values without checks.
         */
        public static class SysBean {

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
    }
}
