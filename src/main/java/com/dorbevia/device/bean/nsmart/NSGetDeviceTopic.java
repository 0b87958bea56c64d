/*
 * Holds a mutable object tree: top-level VS and MsgType strings and an int Code, a ResultBean with
 * ECode and EDesc, and a DataBean grouping seven sections. Each of the seven sections pairs an int
 * count with a list of entry beans, and SensorList entries nest a further DV list. Every object
 * reference in the tree starts null and every int starts at 0, so a read such as
 * getData().getSensorList().getSenList() needs a null check at each step. Counts and lists are
 * separate fields, and nothing in these classes keeps a count equal to its list's size.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

public class NSGetDeviceTopic {

    private String VS;
    private String MsgType;
    /**
     * Code is an int separate from Result's ECode. Setting either leaves the other unchanged, and
     * both read 0 when never set.
     */
    private int Code;
    private DataBean Data;
    /**
     * Result is the ResultBean nested in this class. It is a distinct type from the ResultBean
     * classes nested in the other classes of this package, even though the fields match.
     */
    private ResultBean Result;

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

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

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Container for the seven sections. Each is an independent reference, so any of them may be
     * null while others are set, and setting one neither creates nor changes another. The setters
     * store the given object itself, so later changes to that object show through the getters.
     */
    public static class DataBean {

        private ECBoardListBean ECBoardList;
        private PHBoardListBean PHBoardList;
        private SensorListBean SensorList;
        private SignalListBean SignalList;
        private VF5BoardListBean VF5BoardList;
        private VLBoardListBean VLBoardList;
        private ValveListBean ValveList;

        /**
         * Returns null until setECBoardList stores a section; the getters at this level never
         * create sections on demand.
         */
        public ECBoardListBean getECBoardList() {
            return ECBoardList;
        }

        public void setECBoardList(ECBoardListBean ECBoardList) {
            this.ECBoardList = ECBoardList;
        }

        public PHBoardListBean getPHBoardList() {
            return PHBoardList;
        }

        public void setPHBoardList(PHBoardListBean PHBoardList) {
            this.PHBoardList = PHBoardList;
        }

        public SensorListBean getSensorList() {
            return SensorList;
        }

        public void setSensorList(SensorListBean SensorList) {
            this.SensorList = SensorList;
        }

        public SignalListBean getSignalList() {
            return SignalList;
        }

        public void setSignalList(SignalListBean SignalList) {
            this.SignalList = SignalList;
        }

        public VF5BoardListBean getVF5BoardList() {
            return VF5BoardList;
        }

        public void setVF5BoardList(VF5BoardListBean VF5BoardList) {
            this.VF5BoardList = VF5BoardList;
        }

        public VLBoardListBean getVLBoardList() {
            return VLBoardList;
        }

        public void setVLBoardList(VLBoardListBean VLBoardList) {
            this.VLBoardList = VLBoardList;
        }

        public ValveListBean getValveList() {
            return ValveList;
        }

        public void setValveList(ValveListBean ValveList) {
            this.ValveList = ValveList;
        }

        /**
         * Pairs the int ECCNT with ECList. ECCNT defaults to 0 and ECList to null, and no method
         * here compares ECCNT with ECList.size(). A count of 3 beside a list of 2 entries is
         * therefore stored as given, so code that iterates should use the list and check it for
         * null.
         */
        public static class ECBoardListBean {

            private int ECCNT;
            private List<ECListBean> ECList;

            public int getECCNT() {
                return ECCNT;
            }

            public void setECCNT(int ECCNT) {
                this.ECCNT = ECCNT;
            }

            /**
             * Returns the stored list reference itself, not a copy, so adding to or removing from
             * the result changes this object's list.
             */
            public List<ECListBean> getECList() {
                return ECList;
            }

            public void setECList(List<ECListBean> ECList) {
                this.ECList = ECList;
            }

            /**
             * One entry holding an int CALS, two strings NA1 and NA2, and a boolean ONLine. The
             * int and the boolean cannot express absence, so an unset CALS reads as 0 and an unset
             * ONLine as false, the same as values set explicitly.
             */
            public static class ECListBean {
                private int CALS;
                private String NA1;
                private String NA2;
                private boolean ONLine;

                public int getCALS() {
                    return CALS;
                }

                public void setCALS(int CALS) {
                    this.CALS = CALS;
                }

                public String getNA1() {
                    return NA1;
                }

                public void setNA1(String NA1) {
                    this.NA1 = NA1;
                }

                public String getNA2() {
                    return NA2;
                }

                public void setNA2(String NA2) {
                    this.NA2 = NA2;
                }

                /**
                 * The boolean accessor follows the JavaBeans is-prefix, so the property pair is
                 * isONLine and setONLine rather than getONLine.
                 */
                public boolean isONLine() {
                    return ONLine;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }

        /**
         * Same arrangement as ECBoardListBean, with PHCNT as the count and PHList as the list. The
         * counts of the two sections are not linked to each other or to either list.
         */
        public static class PHBoardListBean {

            private int PHCNT;
            private List<PHListBean> PHList;

            public int getPHCNT() {
                return PHCNT;
            }

            public void setPHCNT(int PHCNT) {
                this.PHCNT = PHCNT;
            }

            public List<PHListBean> getPHList() {
                return PHList;
            }

            public void setPHList(List<PHListBean> PHList) {
                this.PHList = PHList;
            }

            /**
             * Has the same four fields as ECListBean but is a separate class, so a
             * List<PHListBean> cannot be passed where a List<ECListBean> is expected. Shared
             * handling has to be written per type or has to copy the four fields across.
             */
            public static class PHListBean {

                private int CALS;
                private String NA1;
                private String NA2;
                private boolean ONLine;

                public int getCALS() {
                    return CALS;
                }

                public void setCALS(int CALS) {
                    this.CALS = CALS;
                }

                public String getNA1() {
                    return NA1;
                }

                public void setNA1(String NA1) {
                    this.NA1 = NA1;
                }

                public String getNA2() {
                    return NA2;
                }

                public void setNA2(String NA2) {
                    this.NA2 = NA2;
                }

                public boolean isONLine() {
                    return ONLine;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }

        /**
         * Pairs SensorNum with SenList. Unlike the other sections the count has no CNT suffix, but
         * it behaves the same way: an int defaulting to 0 that no code here ties to the list's
         * size.
         */
        public static class SensorListBean {

            private int SensorNum;
            private List<SenListBean> SenList;

            public int getSensorNum() {
                return SensorNum;
            }

            public void setSensorNum(int SensorNum) {
                this.SensorNum = SensorNum;
            }

            public List<SenListBean> getSenList() {
                return SenList;
            }

            public void setSenList(List<SenListBean> SenList) {
                this.SenList = SenList;
            }

            /**
             * One entry with ten fields: RN and VOL as strings, AD, SR, PN, AR and TP as ints, OL
             * and LP as booleans, and DV as a list. The booleans use the getters isOL and isLP,
             * and the ints and booleans read 0 or false when never set.
             */
            public static class SenListBean {

                private String RN;
                private int AD;
                private int SR;
                private int PN;
                private int AR;
                private int TP;
                private boolean OL;
                /**
                 * VOL is kept as a String, so any arithmetic on it needs parsing by the caller.
                 * The caller must handle null when VOL was never set and text that does not parse.
                 */
                private String VOL;
                private boolean LP;
                /**
                 * DV is the only list at this level. It stays null until setDV, and getDV returns
                 * the stored list itself.
                 */
                private List<DVBean> DV;

                public String getRN() {
                    return RN;
                }

                public void setRN(String RN) {
                    this.RN = RN;
                }

                public int getAD() {
                    return AD;
                }

                public void setAD(int AD) {
                    this.AD = AD;
                }

                public int getSR() {
                    return SR;
                }

                public void setSR(int SR) {
                    this.SR = SR;
                }

                public int getPN() {
                    return PN;
                }

                public void setPN(int PN) {
                    this.PN = PN;
                }

                public int getAR() {
                    return AR;
                }

                public void setAR(int AR) {
                    this.AR = AR;
                }

                public int getTP() {
                    return TP;
                }

                public void setTP(int TP) {
                    this.TP = TP;
                }

                public boolean isOL() {
                    return OL;
                }

                public void setOL(boolean OL) {
                    this.OL = OL;
                }

                public String getVOL() {
                    return VOL;
                }

                public void setVOL(String VOL) {
                    this.VOL = VOL;
                }

                public boolean isLP() {
                    return LP;
                }

                public void setLP(boolean LP) {
                    this.LP = LP;
                }

                public List<DVBean> getDV() {
                    return DV;
                }

                public void setDV(List<DVBean> DV) {
                    this.DV = DV;
                }

                /**
                 * Pairs an int T with a String V. T defaults to 0, so a T of 0 cannot be told
                 * apart from a T never set; V is null until set.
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
        }

        /**
         * Pairs SCNT with SList in the same count-and-list form as the other sections. SCNT is
         * never derived from SList.
         */
        public static class SignalListBean {

            private int SCNT;
            private List<SListBean> SList;

            public int getSCNT() {
                return SCNT;
            }

            public void setSCNT(int SCNT) {
                this.SCNT = SCNT;
            }

            public List<SListBean> getSList() {
                return SList;
            }

            public void setSList(List<SListBean> SList) {
                this.SList = SList;
            }

            /**
             * One entry with 27 fields. FU, FN, FT, FD and FF appear with suffixes 1 and 2, and
             * CT, CN, CR and CU with suffixes 1 to 4. FT, FD and CT are ints, ONLine is a boolean,
             * and the rest are strings. Each numbered variant is its own field with its own
             * accessor pair, so code that handles slot n must call the getter for that suffix by
             * name, and adding a slot means adding a field, a getter and a setter.
             */
            public static class SListBean {

                private boolean ONLine;
                private String FU1;
                private String FN1;
                private int FT1;
                private String FU2;
                private String FN2;
                private int FT2;
                private int CT1;
                private String CN1;
                private String CR1;
                private int CT2;
                private String CN2;
                private String CR2;
                private int FD1;
                private String FF1;
                private int FD2;
                private String FF2;
                /**
                 * Only the C-prefixed fields go up to suffix 4; there are no F-prefixed fields
                 * with suffix 3 or 4.
                 */
                private int CT3;
                private String CN3;
                private String CR3;
                private int CT4;
                private String CN4;
                private String CR4;
                /**
                 * CU1 to CU4 are declared apart from the CT, CN and CR fields with the same
                 * suffix. The only link between CUn and those fields is the shared number, because
                 * the class holds them as unrelated members.
                 */
                private String CU1;
                private String CU2;
                private String CU3;
                private String CU4;

                public boolean isONLine() {
                    return ONLine;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }

                public String getFU1() {
                    return FU1;
                }

                public void setFU1(String FU1) {
                    this.FU1 = FU1;
                }

                public String getFN1() {
                    return FN1;
                }

                public void setFN1(String FN1) {
                    this.FN1 = FN1;
                }

                public int getFT1() {
                    return FT1;
                }

                public void setFT1(int FT1) {
                    this.FT1 = FT1;
                }

                public String getFU2() {
                    return FU2;
                }

                public void setFU2(String FU2) {
                    this.FU2 = FU2;
                }

                public String getFN2() {
                    return FN2;
                }

                public void setFN2(String FN2) {
                    this.FN2 = FN2;
                }

                public int getFT2() {
                    return FT2;
                }

                public void setFT2(int FT2) {
                    this.FT2 = FT2;
                }

                public int getCT1() {
                    return CT1;
                }

                public void setCT1(int CT1) {
                    this.CT1 = CT1;
                }

                public String getCN1() {
                    return CN1;
                }

                public void setCN1(String CN1) {
                    this.CN1 = CN1;
                }

                public String getCR1() {
                    return CR1;
                }

                public void setCR1(String CR1) {
                    this.CR1 = CR1;
                }

                public int getCT2() {
                    return CT2;
                }

                public void setCT2(int CT2) {
                    this.CT2 = CT2;
                }

                public String getCN2() {
                    return CN2;
                }

                public void setCN2(String CN2) {
                    this.CN2 = CN2;
                }

                public String getCR2() {
                    return CR2;
                }

                public void setCR2(String CR2) {
                    this.CR2 = CR2;
                }

                public int getFD1() {
                    return FD1;
                }

                public void setFD1(int FD1) {
                    this.FD1 = FD1;
                }

                public String getFF1() {
                    return FF1;
                }

                public void setFF1(String FF1) {
                    this.FF1 = FF1;
                }

                public int getFD2() {
                    return FD2;
                }

                public void setFD2(int FD2) {
                    this.FD2 = FD2;
                }

                public String getFF2() {
                    return FF2;
                }

                public void setFF2(String FF2) {
                    this.FF2 = FF2;
                }

                public int getCT3() {
                    return CT3;
                }

                public void setCT3(int CT3) {
                    this.CT3 = CT3;
                }

                public String getCN3() {
                    return CN3;
                }

                public void setCN3(String CN3) {
                    this.CN3 = CN3;
                }

                public String getCR3() {
                    return CR3;
                }

                public void setCR3(String CR3) {
                    this.CR3 = CR3;
                }

                public int getCT4() {
                    return CT4;
                }

                public void setCT4(int CT4) {
                    this.CT4 = CT4;
                }

                public String getCN4() {
                    return CN4;
                }

                public void setCN4(String CN4) {
                    this.CN4 = CN4;
                }

                public String getCR4() {
                    return CR4;
                }

                public void setCR4(String CR4) {
                    this.CR4 = CR4;
                }

                public String getCU1() {
                    return CU1;
                }

                public void setCU1(String CU1) {
                    this.CU1 = CU1;
                }

                public String getCU2() {
                    return CU2;
                }

                public void setCU2(String CU2) {
                    this.CU2 = CU2;
                }

                public String getCU3() {
                    return CU3;
                }

                public void setCU3(String CU3) {
                    this.CU3 = CU3;
                }

                public String getCU4() {
                    return CU4;
                }

                public void setCU4(String CU4) {
                    this.CU4 = CU4;
                }
            }
        }

        /**
         * Pairs VF5CNT with VF5List. As with the other sections, the count is stored as given and
         * never checked against the list.
         */
        public static class VF5BoardListBean {

            private int VF5CNT;
            private List<VF5ListBean> VF5List;

            public int getVF5CNT() {
                return VF5CNT;
            }

            public void setVF5CNT(int VF5CNT) {
                this.VF5CNT = VF5CNT;
            }

            public List<VF5ListBean> getVF5List() {
                return VF5List;
            }

            public void setVF5List(List<VF5ListBean> VF5List) {
                this.VF5List = VF5List;
            }

            /**
             * One entry with a boolean ONLine and five strings NA1 to NA5. It repeats the NA
             * naming of ECListBean and PHListBean with more slots but shares no type with them.
             */
            public static class VF5ListBean {

                private boolean ONLine;
                private String NA1;
                private String NA2;
                private String NA3;
                private String NA4;
                private String NA5;

                public boolean isONLine() {
                    return ONLine;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }

                public String getNA1() {
                    return NA1;
                }

                public void setNA1(String NA1) {
                    this.NA1 = NA1;
                }

                public String getNA2() {
                    return NA2;
                }

                public void setNA2(String NA2) {
                    this.NA2 = NA2;
                }

                public String getNA3() {
                    return NA3;
                }

                public void setNA3(String NA3) {
                    this.NA3 = NA3;
                }

                public String getNA4() {
                    return NA4;
                }

                public void setNA4(String NA4) {
                    this.NA4 = NA4;
                }

                public String getNA5() {
                    return NA5;
                }

                public void setNA5(String NA5) {
                    this.NA5 = NA5;
                }
            }
        }

        /**
         * Pairs VLCNT with VLList in the same unchecked count-and-list form.
         */
        public static class VLBoardListBean {

            private int VLCNT;
            private List<VLListBean> VLList;

            public int getVLCNT() {
                return VLCNT;
            }

            public void setVLCNT(int VLCNT) {
                this.VLCNT = VLCNT;
            }

            public List<VLListBean> getVLList() {
                return VLList;
            }

            public void setVLList(List<VLListBean> VLList) {
                this.VLList = VLList;
            }

            /**
             * One entry with the strings INNA1 and INNA2 and a boolean ONLine. INNA2 is declared
             * first, which changes nothing about the accessors.
             */
            public static class VLListBean {

                private String INNA2;
                private String INNA1;
                private boolean ONLine;

                public String getINNA2() {
                    return INNA2;
                }

                public void setINNA2(String INNA2) {
                    this.INNA2 = INNA2;
                }

                public String getINNA1() {
                    return INNA1;
                }

                public void setINNA1(String INNA1) {
                    this.INNA1 = INNA1;
                }

                public boolean isONLine() {
                    return ONLine;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }

        /**
         * Pairs VCNT with VList. VList stays null until setVList, even when VCNT has been set
         * above 0.
         */
        public static class ValveListBean {

            private int VCNT;
            private List<VListBean> VList;

            public int getVCNT() {
                return VCNT;
            }

            public void setVCNT(int VCNT) {
                this.VCNT = VCNT;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this section's
             * list.
             */
            public List<VListBean> getVList() {
                return VList;
            }

            public void setVList(List<VListBean> VList) {
                this.VList = VList;
            }

            /**
             * One entry with a String ID, a boolean Used and a String NA. Used defaults to false,
             * so a freshly created entry reads as not used until setUsed(true).
             */
            public static class VListBean {

                /**
                 * ID is a String here, while the ID in NSGetFlowRecordTopic's FlowInforListBean is
                 * an int, so comparing the two needs a conversion.
                 */
                private String ID;
                private boolean Used;
                private String NA;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public boolean isUsed() {
                    return Used;
                }

                public void setUsed(boolean Used) {
                    this.Used = Used;
                }

                public String getNA() {
                    return NA;
                }

                public void setNA(String NA) {
                    this.NA = NA;
                }
            }
        }
    }

    /**
     * Holds ECode and EDesc as independent fields. ECode reads 0 and EDesc reads null when never
     * set.
     */
    public static class ResultBean {

        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }
}
