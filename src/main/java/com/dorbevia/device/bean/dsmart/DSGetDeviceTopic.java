/*
 * Holds one record as a mutable tree of plain beans. At the top sit Code, MsgType, VS and a
 * ResultBean with ECode and EDesc, beside a single DataBean that groups seven holders. Each holder
 * pairs an int count with a List of element beans, and the SenListBean elements carry a further DV
 * list. No method does more than read or write one field, so the tree is filled through setters or
 * a reflective mapper and read through getters in any order. Nothing checks that a count matches
 * its list's size, and unset ints read 0, booleans false and references null.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-arg one. A new instance starts
 * with every field at its default and is completed only through the setters.
 */
public class DSGetDeviceTopic {

    /**
     * An unset Code reads 0, so through this class a 0 sent by the source looks the same as no
     * value at all; the same holds for every other int field in this tree.
     */
    private int Code;
    /**
     * A single DataBean here, where DSGetFlowRecordTopic keeps a List<DataBean>. It stays null
     * until setData is called.
     */
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;
    /**
     * Field names differ from accessor-derived property names for some members:
     * java.beans.Introspector turns getCode into 'code' and getMsgType into 'msgType', but leaves
     * getVS as 'VS' because its first two letters are uppercase. Field-based and accessor-based
     * mapping therefore see different keys for Code, Data, MsgType and Result, but the same key
     * for VS.
     */
    private String VS;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored DataBean reference itself, so changes made through it alter this object's
     * tree. Callers must handle null before descending into the holders.
     */
    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getVS() {
        return VS;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field
     * without this.
     */
    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * Here the parameter has exactly the field's name and shadows it, so this.VS is required. A
     * bare VS = VS would assign the parameter to itself and leave the field null.
     */
    public void setVS(String VS) {
        this.VS = VS;
    }

    /**
     * Declared static, so an instance needs no enclosing DSGetDeviceTopic and can be created
     * through its implicit no-arg constructor. It is a separate type from
     * DSGetFlowRecordTopic.ResultBean despite identical fields, so one cannot be assigned to the
     * other.
     */
    public static class ResultBean {
        /**
         * Introspector keeps ECode and EDesc unchanged as property names because each begins with
         * two uppercase letters, so here field and accessor names agree.
         */
        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        /**
         * this. is needed because the parameter shadows the field; the same pattern holds in every
         * nested setter below.
         */
        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    /**
     * Groups seven holders that never refer to one another. Any of them may be null while others
     * are set, so code reading one list cannot assume the rest were filled.
     */
    public static class DataBean {
        private ECBoardListBean ECBoardList;
        private PHBoardListBean PHBoardList;
        private SensorListBean SensorList;
        private SignalListBean SignalList;
        private UVSignalListBean UVSignalList;
        private VLBoardListBean VLBoardList;
        private ValveListBean ValveList;

        public ECBoardListBean getECBoardList() {
            return ECBoardList;
        }

        public PHBoardListBean getPHBoardList() {
            return PHBoardList;
        }

        public SensorListBean getSensorList() {
            return SensorList;
        }

        public SignalListBean getSignalList() {
            return SignalList;
        }

        public UVSignalListBean getUVSignalList() {
            return UVSignalList;
        }

        public VLBoardListBean getVLBoardList() {
            return VLBoardList;
        }

        public ValveListBean getValveList() {
            return ValveList;
        }

        public void setECBoardList(ECBoardListBean ECBoardList) {
            this.ECBoardList = ECBoardList;
        }

        public void setPHBoardList(PHBoardListBean PHBoardList) {
            this.PHBoardList = PHBoardList;
        }

        public void setSensorList(SensorListBean SensorList) {
            this.SensorList = SensorList;
        }

        public void setSignalList(SignalListBean SignalList) {
            this.SignalList = SignalList;
        }

        public void setUVSignalList(UVSignalListBean UVSignalList) {
            this.UVSignalList = UVSignalList;
        }

        public void setVLBoardList(VLBoardListBean VLBoardList) {
            this.VLBoardList = VLBoardList;
        }

        public void setValveList(ValveListBean ValveList) {
            this.ValveList = ValveList;
        }

        /**
         * VCNT is stored apart from VList, and no code here ties the two. After setVList with
         * three elements, VCNT still reads whatever setVCNT stored, or 0 if it was never called,
         * so a loop bounded by VCNT can run past the list's end when the two disagree.
         */
        public static class ValveListBean {
            private int VCNT;
            private List<VListBean> VList;

            public int getVCNT() {
                return VCNT;
            }

            /**
             * Returns the held list reference, not a copy. Adding or removing through it changes
             * this bean and leaves VCNT as it was.
             */
            public List<VListBean> getVList() {
                return VList;
            }

            public void setVCNT(int VCNT) {
                this.VCNT = VCNT;
            }

            public void setVList(List<VListBean> VList) {
                this.VList = VList;
            }

            /**
             * Used is a primitive boolean, so an element whose Used was never set reads false
             * rather than signalling absence.
             */
            public static class VListBean {
                private String ID;
                private String NA;
                private boolean Used;

                public String getID() {
                    return ID;
                }

                public String getNA() {
                    return NA;
                }

                /**
                 * The is-prefix form is the JavaBeans accessor for a primitive boolean.
                 * Introspector derives the property 'used' from it, while getID and getNA keep
                 * 'ID' and 'NA' because both start with two capitals.
                 */
                public boolean isUsed() {
                    return Used;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setNA(String NA) {
                    this.NA = NA;
                }

                public void setUsed(boolean Used) {
                    this.Used = Used;
                }
            }
        }

        /**
         * Has the same count-and-list pairing as ValveListBean: VLCNT and VLList are set by
         * separate calls and never checked against each other.
         */
        public static class VLBoardListBean {
            private int VLCNT;
            private List<VLListBean> VLList;

            public int getVLCNT() {
                return VLCNT;
            }

            public List<VLListBean> getVLList() {
                return VLList;
            }

            public void setVLCNT(int VLCNT) {
                this.VLCNT = VLCNT;
            }

            public void setVLList(List<VLListBean> VLList) {
                this.VLList = VLList;
            }

            /**
             * ONLine defaults to false. isONLine yields the property 'ONLine', unchanged, because
             * its first two letters are uppercase.
             */
            public static class VLListBean {
                private String INNA1;
                private String INNA2;
                private boolean ONLine;

                public String getINNA1() {
                    return INNA1;
                }

                public String getINNA2() {
                    return INNA2;
                }

                public boolean isONLine() {
                    return ONLine;
                }

                public void setINNA1(String INNA1) {
                    this.INNA1 = INNA1;
                }

                public void setINNA2(String INNA2) {
                    this.INNA2 = INNA2;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }

        /**
         * Its SList holds SListBeanX, not the SListBean used by SignalListBean. The two holders
         * share the names SCNT and SList, but their lists are not interchangeable, so code
         * handling both must treat each element type separately.
         */
        public static class UVSignalListBean {
            private int SCNT;
            private List<SListBeanX> SList;

            public int getSCNT() {
                return SCNT;
            }

            public List<SListBeanX> getSList() {
                return SList;
            }

            public void setSCNT(int SCNT) {
                this.SCNT = SCNT;
            }

            public void setSList(List<SListBeanX> SList) {
                this.SList = SList;
            }

            /**
             * Fields come in pairs numbered 1 and 2 for CN, CR, CT, CU, FD, FF, FN, FT, FU, VN,
             * VR, VT and VU, plus unpaired CIP, COP and ONLine. Compared with SListBean, it adds
             * CIP, COP and the V-prefixed pairs, but its C-prefixed groups stop at 2.
             */
            public static class SListBeanX {
                /**
                 * CIP, COP and the CT, FD, FT and VT pairs are ints that read 0 when unset. The
                 * remaining pairs are Strings that read null, so check a field's type before
                 * deciding whether 0 or null means absent.
                 */
                private int CIP;
                private String CN1;
                private String CN2;
                private int COP;
                private String CR1;
                private String CR2;
                private int CT1;
                private int CT2;
                private String CU1;
                private String CU2;
                private int FD1;
                private int FD2;
                private String FF1;
                private String FF2;
                private String FN1;
                private String FN2;
                private int FT1;
                private int FT2;
                private String FU1;
                private String FU2;
                private boolean ONLine;
                private String VN1;
                private String VN2;
                private String VR1;
                private String VR2;
                private int VT1;
                private int VT2;
                private String VU1;
                private String VU2;

                /**
                 * Getters here return the field unchanged, with no conversion between the int and
                 * String members.
                 */
                public int getCIP() {
                    return CIP;
                }

                public String getCN1() {
                    return CN1;
                }

                public String getCN2() {
                    return CN2;
                }

                public int getCOP() {
                    return COP;
                }

                public String getCR1() {
                    return CR1;
                }

                public String getCR2() {
                    return CR2;
                }

                public int getCT1() {
                    return CT1;
                }

                public int getCT2() {
                    return CT2;
                }

                public String getCU1() {
                    return CU1;
                }

                public String getCU2() {
                    return CU2;
                }

                public int getFD1() {
                    return FD1;
                }

                public int getFD2() {
                    return FD2;
                }

                public String getFF1() {
                    return FF1;
                }

                public String getFF2() {
                    return FF2;
                }

                public String getFN1() {
                    return FN1;
                }

                public String getFN2() {
                    return FN2;
                }

                public int getFT1() {
                    return FT1;
                }

                public int getFT2() {
                    return FT2;
                }

                public String getFU1() {
                    return FU1;
                }

                public String getFU2() {
                    return FU2;
                }

                public boolean isONLine() {
                    return ONLine;
                }

                public String getVN1() {
                    return VN1;
                }

                public String getVN2() {
                    return VN2;
                }

                public String getVR1() {
                    return VR1;
                }

                public String getVR2() {
                    return VR2;
                }

                public int getVT1() {
                    return VT1;
                }

                public int getVT2() {
                    return VT2;
                }

                public String getVU1() {
                    return VU1;
                }

                public String getVU2() {
                    return VU2;
                }

                /**
                 * Each setter overwrites one field and leaves its numbered partner untouched.
                 * Setting CIP alone, for example, leaves COP at 0.
                 */
                public void setCIP(int CIP) {
                    this.CIP = CIP;
                }

                public void setCN1(String CN1) {
                    this.CN1 = CN1;
                }

                public void setCN2(String CN2) {
                    this.CN2 = CN2;
                }

                public void setCOP(int COP) {
                    this.COP = COP;
                }

                public void setCR1(String CR1) {
                    this.CR1 = CR1;
                }

                public void setCR2(String CR2) {
                    this.CR2 = CR2;
                }

                public void setCT1(int CT1) {
                    this.CT1 = CT1;
                }

                public void setCT2(int CT2) {
                    this.CT2 = CT2;
                }

                public void setCU1(String CU1) {
                    this.CU1 = CU1;
                }

                public void setCU2(String CU2) {
                    this.CU2 = CU2;
                }

                public void setFD1(int FD1) {
                    this.FD1 = FD1;
                }

                public void setFD2(int FD2) {
                    this.FD2 = FD2;
                }

                public void setFF1(String FF1) {
                    this.FF1 = FF1;
                }

                public void setFF2(String FF2) {
                    this.FF2 = FF2;
                }

                public void setFN1(String FN1) {
                    this.FN1 = FN1;
                }

                public void setFN2(String FN2) {
                    this.FN2 = FN2;
                }

                public void setFT1(int FT1) {
                    this.FT1 = FT1;
                }

                public void setFT2(int FT2) {
                    this.FT2 = FT2;
                }

                public void setFU1(String FU1) {
                    this.FU1 = FU1;
                }

                public void setFU2(String FU2) {
                    this.FU2 = FU2;
                }

                /**
                 * ONLine is the only boolean in this bean and stays false until set.
                 */
                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }

                public void setVN1(String VN1) {
                    this.VN1 = VN1;
                }

                public void setVN2(String VN2) {
                    this.VN2 = VN2;
                }

                public void setVR1(String VR1) {
                    this.VR1 = VR1;
                }

                public void setVR2(String VR2) {
                    this.VR2 = VR2;
                }

                public void setVT1(int VT1) {
                    this.VT1 = VT1;
                }

                public void setVT2(int VT2) {
                    this.VT2 = VT2;
                }

                public void setVU1(String VU1) {
                    this.VU1 = VU1;
                }

                /**
                 * The last of the V-prefixed setters; no setter in this bean validates or converts
                 * its argument.
                 */
                public void setVU2(String VU2) {
                    this.VU2 = VU2;
                }
            }
        }

        /**
         * SCNT and SList are set separately, as in the other holders, and the list's element type
         * is SListBean.
         */
        public static class SignalListBean {
            private int SCNT;
            private List<SListBean> SList;

            public int getSCNT() {
                return SCNT;
            }

            public List<SListBean> getSList() {
                return SList;
            }

            public void setSCNT(int SCNT) {
                this.SCNT = SCNT;
            }

            public void setSList(List<SListBean> SList) {
                this.SList = SList;
            }

            /**
             * Carries C-prefixed groups numbered 1 to 4 but F-prefixed groups only 1 and 2, and
             * has no V groups, CIP or COP. A helper looping 1 to 4 over both prefixes would find
             * no FN3 or FT3 accessor.
             */
            public static class SListBean {
                private String CN1;
                private String CN2;
                private String CN3;
                private String CN4;
                private String CR1;
                private String CR2;
                private String CR3;
                private String CR4;
                /**
                 * CT1 to CT4, FD1, FD2, FT1 and FT2 are ints defaulting to 0; every other numbered
                 * field is a String defaulting to null.
                 */
                private int CT1;
                private int CT2;
                private int CT3;
                private int CT4;
                private String CU1;
                private String CU2;
                private String CU3;
                private String CU4;
                private int FD1;
                private int FD2;
                private String FF1;
                private String FF2;
                private String FN1;
                private String FN2;
                private int FT1;
                private int FT2;
                private String FU1;
                private String FU2;
                private boolean ONLine;

                public String getCN1() {
                    return CN1;
                }

                public String getCN2() {
                    return CN2;
                }

                public String getCN3() {
                    return CN3;
                }

                public String getCN4() {
                    return CN4;
                }

                public String getCR1() {
                    return CR1;
                }

                public String getCR2() {
                    return CR2;
                }

                public String getCR3() {
                    return CR3;
                }

                public String getCR4() {
                    return CR4;
                }

                public int getCT1() {
                    return CT1;
                }

                public int getCT2() {
                    return CT2;
                }

                public int getCT3() {
                    return CT3;
                }

                public int getCT4() {
                    return CT4;
                }

                public String getCU1() {
                    return CU1;
                }

                public String getCU2() {
                    return CU2;
                }

                public String getCU3() {
                    return CU3;
                }

                public String getCU4() {
                    return CU4;
                }

                public int getFD1() {
                    return FD1;
                }

                public int getFD2() {
                    return FD2;
                }

                public String getFF1() {
                    return FF1;
                }

                public String getFF2() {
                    return FF2;
                }

                public String getFN1() {
                    return FN1;
                }

                public String getFN2() {
                    return FN2;
                }

                public int getFT1() {
                    return FT1;
                }

                public int getFT2() {
                    return FT2;
                }

                public String getFU1() {
                    return FU1;
                }

                public String getFU2() {
                    return FU2;
                }

                public boolean isONLine() {
                    return ONLine;
                }

                /**
                 * Setters for the four C groups follow; each writes only its own numbered field.
                 */
                public void setCN1(String CN1) {
                    this.CN1 = CN1;
                }

                public void setCN2(String CN2) {
                    this.CN2 = CN2;
                }

                public void setCN3(String CN3) {
                    this.CN3 = CN3;
                }

                public void setCN4(String CN4) {
                    this.CN4 = CN4;
                }

                public void setCR1(String CR1) {
                    this.CR1 = CR1;
                }

                public void setCR2(String CR2) {
                    this.CR2 = CR2;
                }

                public void setCR3(String CR3) {
                    this.CR3 = CR3;
                }

                public void setCR4(String CR4) {
                    this.CR4 = CR4;
                }

                public void setCT1(int CT1) {
                    this.CT1 = CT1;
                }

                public void setCT2(int CT2) {
                    this.CT2 = CT2;
                }

                public void setCT3(int CT3) {
                    this.CT3 = CT3;
                }

                public void setCT4(int CT4) {
                    this.CT4 = CT4;
                }

                public void setCU1(String CU1) {
                    this.CU1 = CU1;
                }

                public void setCU2(String CU2) {
                    this.CU2 = CU2;
                }

                public void setCU3(String CU3) {
                    this.CU3 = CU3;
                }

                public void setCU4(String CU4) {
                    this.CU4 = CU4;
                }

                public void setFD1(int FD1) {
                    this.FD1 = FD1;
                }

                public void setFD2(int FD2) {
                    this.FD2 = FD2;
                }

                public void setFF1(String FF1) {
                    this.FF1 = FF1;
                }

                public void setFF2(String FF2) {
                    this.FF2 = FF2;
                }

                public void setFN1(String FN1) {
                    this.FN1 = FN1;
                }

                public void setFN2(String FN2) {
                    this.FN2 = FN2;
                }

                public void setFT1(int FT1) {
                    this.FT1 = FT1;
                }

                public void setFT2(int FT2) {
                    this.FT2 = FT2;
                }

                public void setFU1(String FU1) {
                    this.FU1 = FU1;
                }

                public void setFU2(String FU2) {
                    this.FU2 = FU2;
                }

                /**
                 * Writes the only boolean in SListBean; it reads false until this is called.
                 */
                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }

        /**
         * Unlike the other holders, the count here is named SensorNum. Introspector therefore
         * exposes it as 'sensorNum' and SenList as 'senList', lowercasing the first letter because
         * the second is lowercase, while VCNT or PHCNT elsewhere stay unchanged.
         */
        public static class SensorListBean {
            private int SensorNum;
            private List<SenListBean> SenList;

            public int getSensorNum() {
                return SensorNum;
            }

            public List<SenListBean> getSenList() {
                return SenList;
            }

            public void setSensorNum(int SensorNum) {
                this.SensorNum = SensorNum;
            }

            public void setSenList(List<SenListBean> SenList) {
                this.SenList = SenList;
            }

            /**
             * The only element bean with its own nested list. Reaching a single value goes
             * DataBean, then SensorList, then a SenList element, then a DV element, and each step
             * can be null. LP and OL default to false, AD, AR, PN, SR and TP to 0, and RN and VOL
             * to null.
             */
            public static class SenListBean {
                private int AD;
                private int AR;
                private boolean LP;
                private boolean OL;
                private int PN;
                private String RN;
                private int SR;
                private int TP;
                private String VOL;
                private List<DVBean> DV;

                public int getAD() {
                    return AD;
                }

                public int getAR() {
                    return AR;
                }

                public boolean isLP() {
                    return LP;
                }

                public boolean isOL() {
                    return OL;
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
                 * Returns the held DV list reference, so edits through it change this element
                 * directly.
                 */
                public List<DVBean> getDV() {
                    return DV;
                }

                public void setAD(int AD) {
                    this.AD = AD;
                }

                public void setAR(int AR) {
                    this.AR = AR;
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

                public void setDV(List<DVBean> DV) {
                    this.DV = DV;
                }

                /**
                 * Pairs an int T with a String V; an unset T reads 0 and an unset V reads null.
                 * Introspector lowercases single-letter names, so getT and getV give properties
                 * 't' and 'v' while the fields stay T and V.
                 */
                public static class DVBean {
                    private int T;
                    private String V;

                    public int getT() {
                        return T;
                    }

                    public String getV() {
                        return V;
                    }

                    /**
                     * this. is required because the parameter T shadows the field of the same
                     * name.
                     */
                    public void setT(int T) {
                        this.T = T;
                    }

                    public void setV(String V) {
                        this.V = V;
                    }
                }
            }
        }

        /**
         * PHCNT and PHList follow the same unchecked count-and-list pairing as the other holders.
         */
        public static class PHBoardListBean {
            private int PHCNT;
            private List<PHListBean> PHList;

            public int getPHCNT() {
                return PHCNT;
            }

            public List<PHListBean> getPHList() {
                return PHList;
            }

            public void setPHCNT(int PHCNT) {
                this.PHCNT = PHCNT;
            }

            public void setPHList(List<PHListBean> PHList) {
                this.PHList = PHList;
            }

            /**
             * Matches ECListBean field for field, with CALS, NA1, NA2 and ONLine, but is a
             * separate type, so a method written for one will not accept the other.
             */
            public static class PHListBean {
                private int CALS;
                private String NA1;
                private String NA2;
                private boolean ONLine;

                public int getCALS() {
                    return CALS;
                }

                public String getNA1() {
                    return NA1;
                }

                public String getNA2() {
                    return NA2;
                }

                public boolean isONLine() {
                    return ONLine;
                }

                public void setCALS(int CALS) {
                    this.CALS = CALS;
                }

                public void setNA1(String NA1) {
                    this.NA1 = NA1;
                }

                public void setNA2(String NA2) {
                    this.NA2 = NA2;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }

        /**
         * ECCNT and ECList are independent: replacing ECList does not update ECCNT.
         */
        public static class ECBoardListBean {
            private int ECCNT;
            private List<ECListBean> ECList;

            public int getECCNT() {
                return ECCNT;
            }

            public List<ECListBean> getECList() {
                return ECList;
            }

            public void setECCNT(int ECCNT) {
                this.ECCNT = ECCNT;
            }

            public void setECList(List<ECListBean> ECList) {
                this.ECList = ECList;
            }

            /**
             * CALS reads 0 and ONLine reads false when unset. A bean with only NA1 and NA2 set
             * therefore looks the same as one that was given 0 and false explicitly.
             */
            public static class ECListBean {
                private int CALS;
                private String NA1;
                private String NA2;
                private boolean ONLine;

                public int getCALS() {
                    return CALS;
                }

                public String getNA1() {
                    return NA1;
                }

                public String getNA2() {
                    return NA2;
                }

                public boolean isONLine() {
                    return ONLine;
                }

                public void setCALS(int CALS) {
                    this.CALS = CALS;
                }

                public void setNA1(String NA1) {
                    this.NA1 = NA1;
                }

                public void setNA2(String NA2) {
                    this.NA2 = NA2;
                }

                /**
                 * Last setter in the tree; like the rest, it only stores its argument.
                 */
                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }
    }
}
