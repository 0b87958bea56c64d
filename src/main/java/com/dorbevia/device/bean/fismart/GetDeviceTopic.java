/*
 * Models one nested message as a tree of plain holder objects: a top-level int Code, MsgType and
 * VS strings, a ResultBean with an int ECode and a text EDesc, and a DataBean that groups eleven
 * device categories. Each category is a wrapper that pairs an int count with a List of entry
 * objects, and the sensor, VW and VB entries each nest a further list of their own. Every method
 * is a getter or setter that returns or assigns one field directly, so there is no validation, no
 * shared state beyond the object graph and no required call order. Unset reference fields stay
 * null, ints stay 0 and booleans stay false.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

/**
 * A fresh instance has Code 0 and all four reference fields null, and nothing here supplies
 * defaults. A caller walking into the tree, for example getData().getSensorList().getSenList(),
 * must null-check at each step, because any level may never have been set.
 */
public class GetDeviceTopic {
    /**
     * A primitive int, so an explicit 0 and a value that was never set both read back as 0 and
     * cannot be told apart from this object alone.
     */
    private int Code;
    /**
     * Holds the whole device tree. getData hands back this same reference, so changes made through
     * it are seen by every other holder of this object.
     */
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;
    /**
     * Kept as a String with no parsing or format check; any rules about its content are enforced
     * outside this class, if at all.
     */
    private String VS;

    /**
     * Each getter in this file, including those of the nested classes, returns its field exactly
     * as stored. None copies, defaults or checks, so a returned List is the live list held by the
     * bean.
     */
    public int getCode() {
        return Code;
    }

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
     * Each setter in this file assigns its argument directly, null included, and never rejects or
     * normalizes a value. Any range or consistency checks must happen in the calling code.
     */
    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    /**
     * ECode and EDesc are independent fields and neither setter looks at the other. A non-zero
     * ECode therefore does not guarantee a non-null EDesc, and the reverse is not guaranteed
     * either.
     */
    public static class ResultBean {
        /**
         * Defaults to 0 when never set, so a caller cannot tell "no result code" from an explicit
         * 0 using this field alone.
         */
        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    /**
     * Each of the eleven categories is its own wrapper object, and setting one never touches the
     * others. Any subset may be null, so code that handles only some categories must still guard
     * each getter it calls.
     */
    public static class DataBean {
        /**
         * This field and the ten after it reference separate wrapper types, even where two
         * wrappers have matching field layouts, so each needs its own handling code.
         */
        private ECBoardListBean ECBoardList;
        private PHBoardListBean PHBoardList;
        private RSBoardListBean RSBoardList;
        private SensorListBean SensorList;
        private SignalListBean SignalList;
        private UVSignalListBean UVSignalList;
        private VBBoardListBean VBBoardList;
        private VF5BoardListBean VF5BoardList;
        private VLBoardListBean VLBoardList;
        private VWBoardListBean VWBoardList;
        private ValveListBean ValveList;

        public ECBoardListBean getECBoardList() {
            return ECBoardList;
        }

        public PHBoardListBean getPHBoardList() {
            return PHBoardList;
        }

        public RSBoardListBean getRSBoardList() {
            return RSBoardList;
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

        public VBBoardListBean getVBBoardList() {
            return VBBoardList;
        }

        public VF5BoardListBean getVF5BoardList() {
            return VF5BoardList;
        }

        public VLBoardListBean getVLBoardList() {
            return VLBoardList;
        }

        public VWBoardListBean getVWBoardList() {
            return VWBoardList;
        }

        public ValveListBean getValveList() {
            return ValveList;
        }

        /**
         * Stores the wrapper reference as given. Later changes made through that reference to its
         * count or list show up when this DataBean is read.
         */
        public void setECBoardList(ECBoardListBean ECBoardList) {
            this.ECBoardList = ECBoardList;
        }

        public void setPHBoardList(PHBoardListBean PHBoardList) {
            this.PHBoardList = PHBoardList;
        }

        public void setRSBoardList(RSBoardListBean RSBoardList) {
            this.RSBoardList = RSBoardList;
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

        public void setVBBoardList(VBBoardListBean VBBoardList) {
            this.VBBoardList = VBBoardList;
        }

        public void setVF5BoardList(VF5BoardListBean VF5BoardList) {
            this.VF5BoardList = VF5BoardList;
        }

        public void setVLBoardList(VLBoardListBean VLBoardList) {
            this.VLBoardList = VLBoardList;
        }

        public void setVWBoardList(VWBoardListBean VWBoardList) {
            this.VWBoardList = VWBoardList;
        }

        public void setValveList(ValveListBean ValveList) {
            this.ValveList = ValveList;
        }

        /**
         * ECCNT and ECList are set separately and nothing here compares them, so the count can
         * disagree with ECList.size(). With ECCNT 3 and a two-element list, a loop from 0 to
         * ECCNT-1 calling get(i) throws IndexOutOfBoundsException at index 2. Iterating the list
         * itself avoids depending on the count.
         */
        public static class ECBoardListBean {
            private int ECCNT;
            private List<ECListBean> ECList;

            public int getECCNT() {
                return ECCNT;
            }

            /**
             * Returns null if setECList was never called. Otherwise it returns the live list, so
             * adding or removing through it changes this bean.
             */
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
             * Has the same four fields and types as PHListBean, but the two are distinct classes.
             * A List<ECListBean> cannot be passed where a List<PHListBean> is expected, so shared
             * processing needs separate code for each.
             */
            public static class ECListBean {
                /**
                 * A plain int with default 0; nothing here bounds its range.
                 */
                private int CALS;
                private String NA1;
                private String NA2;
                /**
                 * A primitive boolean, so an entry whose flag was never set reads as false rather
                 * than as unknown.
                 */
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
         * Like the EC wrapper, PHCNT is independent of PHList and no code here keeps them equal.
         * Size loops on the list, not on the count, to avoid running past its end when the two
         * differ.
         */
        public static class PHBoardListBean {
            private int PHCNT;
            private List<PHListBean> PHList;

            public int getPHCNT() {
                return PHCNT;
            }

            /**
             * May return null when unset. When set, it returns the same list object held by the
             * bean, not a copy.
             */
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
             * Mirrors ECListBean field for field: CALS as an int, NA1 and NA2 as strings, and
             * ONLine as a boolean.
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
         * RSCNT and RSList follow the same rule as the other wrappers: both are set independently
         * and may disagree.
         */
        public static class RSBoardListBean {
            private int RSCNT;
            private List<RSListBean> RSList;

            public int getRSCNT() {
                return RSCNT;
            }

            public List<RSListBean> getRSList() {
                return RSList;
            }

            public void setRSCNT(int RSCNT) {
                this.RSCNT = RSCNT;
            }

            public void setRSList(List<RSListBean> RSList) {
                this.RSList = RSList;
            }

            /**
             * Carries only two fields: the ONLine flag and the RFW string. It has no CALS or name
             * fields, so code shared with the EC and PH entries cannot read those here.
             */
            public static class RSListBean {
                private boolean ONLine;
                private String RFW;

                public boolean isONLine() {
                    return ONLine;
                }

                public String getRFW() {
                    return RFW;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }

                public void setRFW(String RFW) {
                    this.RFW = RFW;
                }
            }
        }

        /**
         * Unlike the other wrappers, the count is named SensorNum rather than ending in CNT, and
         * the list is SenList. As elsewhere, the count and the list are set separately and nothing
         * checks that they match.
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
             * Each sensor entry adds a third level of lists, DataBean to SensorListBean to
             * SenListBean to DVBean, so full traversal needs a nested loop and a null check on the
             * DV list of every entry.
             */
            public static class SenListBean {
                private int AD;
                private int AR;
                /**
                 * LP and OL below are primitive booleans, both false until set; an entry built
                 * without them reads false for each.
                 */
                private boolean LP;
                private boolean OL;
                private int PN;
                /**
                 * RN and VOL are the only String fields in this entry; the other scalars are ints
                 * or booleans.
                 */
                private String RN;
                private int SR;
                private int TP;
                private String VOL;
                /**
                 * Left null unless setDV is called. An entry with a null DV and one with an empty
                 * list both have no values, but only the null one throws on iteration.
                 */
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
                 * Returns the live DV list, so a caller that sorts or filters it in place changes
                 * what every other reader of this entry sees.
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
                 * Pairs an int T with a String V. V is kept as text, so converting it to a number,
                 * for example with Integer.parseInt, and handling a NumberFormatException for
                 * non-numeric text is up to the caller.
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
         * VCNT and VList are independent like the other wrapper pairs, so the count is not a safe
         * bound for indexing the list.
         */
        public static class ValveListBean {
            private int VCNT;
            private List<VListBean> VList;

            public int getVCNT() {
                return VCNT;
            }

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
             * Unlike the board entries, a valve entry has no ONLine flag. Its only boolean is
             * Used, ST and ZN are its only ints, and ID, FW, LS, NA and SO are all strings, so ID
             * comparisons are string comparisons.
             */
            public static class VListBean {
                private String FW;
                /**
                 * A String, so equality checks must use equals rather than ==. A null ID on an
                 * unset entry would make id.equals(...) throw NullPointerException.
                 */
                private String ID;
                private String LS;
                private String NA;
                private String SO;
                private int ST;
                /**
                 * A primitive boolean defaulting to false, so an entry that never had Used set is
                 * indistinguishable from one explicitly marked false.
                 */
                private boolean Used;
                private int ZN;

                public String getFW() {
                    return FW;
                }

                public String getID() {
                    return ID;
                }

                public String getLS() {
                    return LS;
                }

                public String getNA() {
                    return NA;
                }

                public String getSO() {
                    return SO;
                }

                public int getST() {
                    return ST;
                }

                public boolean isUsed() {
                    return Used;
                }

                public int getZN() {
                    return ZN;
                }

                public void setFW(String FW) {
                    this.FW = FW;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setLS(String LS) {
                    this.LS = LS;
                }

                public void setNA(String NA) {
                    this.NA = NA;
                }

                public void setSO(String SO) {
                    this.SO = SO;
                }

                public void setST(int ST) {
                    this.ST = ST;
                }

                public void setUsed(boolean Used) {
                    this.Used = Used;
                }

                public void setZN(int ZN) {
                    this.ZN = ZN;
                }
            }
        }

        /**
         * VWCNT and VWList are stored independently. A VW entry's decoders live one level deeper,
         * in each VWListBean's Decoder list.
         */
        public static class VWBoardListBean {
            private int VWCNT;
            private List<VWListBean> VWList;

            public int getVWCNT() {
                return VWCNT;
            }

            public List<VWListBean> getVWList() {
                return VWList;
            }

            public void setVWCNT(int VWCNT) {
                this.VWCNT = VWCNT;
            }

            public void setVWList(List<VWListBean> VWList) {
                this.VWList = VWList;
            }

            /**
             * The Decoder list here holds DecoderBeanX, a different type from VBListBean's
             * DecoderBean despite the shared field name. Code reading decoders must know which
             * wrapper it came from.
             */
            public static class VWListBean {
                private boolean ONLine;
                private List<DecoderBeanX> Decoder;

                public boolean isONLine() {
                    return ONLine;
                }

                public List<DecoderBeanX> getDecoder() {
                    return Decoder;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }

                public void setDecoder(List<DecoderBeanX> Decoder) {
                    this.Decoder = Decoder;
                }

                /**
                 * Holds four numbered AD values and four numbered PW values as separate int fields
                 * rather than arrays. Code that works by index must map each index to its getters
                 * itself, for example index 3 to getAD3 and getPW3, and there is no index 0 or 5.
                 */
                public static class DecoderBeanX {
                    private int AD1;
                    private int AD2;
                    private int AD3;
                    private int AD4;
                    /**
                     * A primitive boolean, false until set. TP below is a single int shared by the
                     * decoder, not numbered per channel.
                     */
                    private boolean OL;
                    private int PW1;
                    private int PW2;
                    private int PW3;
                    private int PW4;
                    private int TP;

                    public int getAD1() {
                        return AD1;
                    }

                    public int getAD2() {
                        return AD2;
                    }

                    public int getAD3() {
                        return AD3;
                    }

                    public int getAD4() {
                        return AD4;
                    }

                    public boolean isOL() {
                        return OL;
                    }

                    public int getPW1() {
                        return PW1;
                    }

                    public int getPW2() {
                        return PW2;
                    }

                    public int getPW3() {
                        return PW3;
                    }

                    public int getPW4() {
                        return PW4;
                    }

                    public int getTP() {
                        return TP;
                    }

                    public void setAD1(int AD1) {
                        this.AD1 = AD1;
                    }

                    public void setAD2(int AD2) {
                        this.AD2 = AD2;
                    }

                    public void setAD3(int AD3) {
                        this.AD3 = AD3;
                    }

                    public void setAD4(int AD4) {
                        this.AD4 = AD4;
                    }

                    public void setOL(boolean OL) {
                        this.OL = OL;
                    }

                    public void setPW1(int PW1) {
                        this.PW1 = PW1;
                    }

                    public void setPW2(int PW2) {
                        this.PW2 = PW2;
                    }

                    public void setPW3(int PW3) {
                        this.PW3 = PW3;
                    }

                    public void setPW4(int PW4) {
                        this.PW4 = PW4;
                    }

                    public void setTP(int TP) {
                        this.TP = TP;
                    }
                }
            }
        }

        /**
         * VLCNT and VLList are independent like the other count and list pairs, with no check that
         * they agree.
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
             * The name fields are INNA1 and INNA2, not NA1 and NA2 as in the EC and PH entries.
             * Code that reads names generically across entry types needs a separate branch for
             * this class.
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
         * VF5CNT is stored apart from VF5List and is not kept in step with its size.
         */
        public static class VF5BoardListBean {
            private int VF5CNT;
            private List<VF5ListBean> VF5List;

            public int getVF5CNT() {
                return VF5CNT;
            }

            public List<VF5ListBean> getVF5List() {
                return VF5List;
            }

            public void setVF5CNT(int VF5CNT) {
                this.VF5CNT = VF5CNT;
            }

            public void setVF5List(List<VF5ListBean> VF5List) {
                this.VF5List = VF5List;
            }

            /**
             * Carries five name strings numbered 1 to 5 as separate fields, so per-index access,
             * such as index 4 to getNA4, has to be mapped by hand. Any of the five may be null.
             */
            public static class VF5ListBean {
                private String NA1;
                private String NA2;
                private String NA3;
                private String NA4;
                private String NA5;
                private boolean ONLine;

                public String getNA1() {
                    return NA1;
                }

                public String getNA2() {
                    return NA2;
                }

                public String getNA3() {
                    return NA3;
                }

                public String getNA4() {
                    return NA4;
                }

                public String getNA5() {
                    return NA5;
                }

                public boolean isONLine() {
                    return ONLine;
                }

                public void setNA1(String NA1) {
                    this.NA1 = NA1;
                }

                public void setNA2(String NA2) {
                    this.NA2 = NA2;
                }

                public void setNA3(String NA3) {
                    this.NA3 = NA3;
                }

                public void setNA4(String NA4) {
                    this.NA4 = NA4;
                }

                public void setNA5(String NA5) {
                    this.NA5 = NA5;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }

        /**
         * VBCNT and VBList are independent as in the other wrappers. Decoder data for each VB
         * entry sits in its own Decoder list.
         */
        public static class VBBoardListBean {
            private int VBCNT;
            private List<VBListBean> VBList;

            public int getVBCNT() {
                return VBCNT;
            }

            public List<VBListBean> getVBList() {
                return VBList;
            }

            public void setVBCNT(int VBCNT) {
                this.VBCNT = VBCNT;
            }

            public void setVBList(List<VBListBean> VBList) {
                this.VBList = VBList;
            }

            /**
             * Its Decoder list holds DecoderBean, the single-channel form. VWListBean uses
             * DecoderBeanX, which has four numbered channels.
             */
            public static class VBListBean {
                private boolean ONLine;
                private List<DecoderBean> Decoder;

                public boolean isONLine() {
                    return ONLine;
                }

                public List<DecoderBean> getDecoder() {
                    return Decoder;
                }

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }

                public void setDecoder(List<DecoderBean> Decoder) {
                    this.Decoder = Decoder;
                }

                /**
                 * Has a single AD and a single PW, unlike DecoderBeanX. Here PW is a String while
                 * there the PW fields are ints, so a value copied between the two types needs
                 * explicit conversion.
                 */
                public static class DecoderBean {
                    private int AD;
                    private boolean OL;
                    /**
                     * A String where DecoderBeanX uses ints. Numeric use requires parsing, which
                     * throws NumberFormatException on non-numeric text.
                     */
                    private String PW;
                    private int RP;
                    private int RT;
                    private int TP;

                    public int getAD() {
                        return AD;
                    }

                    public boolean isOL() {
                        return OL;
                    }

                    public String getPW() {
                        return PW;
                    }

                    public int getRP() {
                        return RP;
                    }

                    public int getRT() {
                        return RT;
                    }

                    public int getTP() {
                        return TP;
                    }

                    public void setAD(int AD) {
                        this.AD = AD;
                    }

                    public void setOL(boolean OL) {
                        this.OL = OL;
                    }

                    public void setPW(String PW) {
                        this.PW = PW;
                    }

                    public void setRP(int RP) {
                        this.RP = RP;
                    }

                    public void setRT(int RT) {
                        this.RT = RT;
                    }

                    public void setTP(int TP) {
                        this.TP = TP;
                    }
                }
            }
        }

        /**
         * SCNT and SList are set independently. The same field names appear in UVSignalListBean,
         * but there they belong to a separate class with a different entry type.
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
             * Fields come in numbered sets: CN, CR, CT and CU for channels 1 to 4, and FD, FF, FN,
             * FT and FU for channels 1 and 2. CT and FT are ints, FD is an int and the rest are
             * strings, so channel 2, for example, is read through getCN2, getCR2, getCT2 and
             * getCU2.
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
                 * CT1 to CT4 are ints defaulting to 0, so an unset channel reads the same as an
                 * explicit 0.
                 */
                private int CT1;
                private int CT2;
                private int CT3;
                private int CT4;
                private String CU1;
                private String CU2;
                private String CU3;
                private String CU4;
                /**
                 * FD1 and FD2 are ints, while their companion FF, FN and FU fields are strings.
                 */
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

                /**
                 * Uses the is prefix for the boolean ONLine. The UV signal entry uses getONLine
                 * instead, so generic code reading both types must call different method names.
                 */
                public boolean isONLine() {
                    return ONLine;
                }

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

                public void setONLine(boolean ONLine) {
                    this.ONLine = ONLine;
                }
            }
        }

        /**
         * Declared without static, so this is an inner class of DataBean. Each instance holds a
         * reference to an enclosing DataBean and can be created in Java only through one, for
         * example data.new UVSignalListBean(), unlike the static wrappers above.
         */
        public class UVSignalListBean {
            private int SCNT;
            /**
             * SListBean here names UVSignalListBean.SListBean, declared below, not
             * SignalListBean.SListBean. Outside code must qualify it as
             * DataBean.UVSignalListBean.SListBean to pick this type.
             */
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
             * Also declared without static, so an instance needs an enclosing UVSignalListBean,
             * which in turn needs a DataBean. Creating one reads uv.new SListBean() after data.new
             * UVSignalListBean().
             */
            public class SListBean {
                /**
                 * CIP and COP are ints found only in this entry type. The C and F channel sets
                 * here run only from 1 to 2, not 1 to 4 as in SignalListBean's entry.
                 */
                private int CIP;
                private String CN1;
                private String CN2;
                private int COP;
                private String CR1;
                private String CR2;
                /**
                 * CT1 and CT2 are ints, while CN, CR and CU for the same channel are strings,
                 * matching the layout of the plain signal entry for those two channels.
                 */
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
                /**
                 * A third numbered set, VN, VR, VT and VU for channels 1 and 2, that the plain
                 * signal entry lacks. VT1 and VT2 are ints and the others strings.
                 */
                private String VN1;
                private String VN2;
                private String VR1;
                private String VR2;
                private int VT1;
                private int VT2;
                private String VU1;
                private String VU2;

                /**
                 * Returns 0 when unset, like every int getter in the file.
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

                /**
                 * The boolean is exposed as getONLine rather than isONLine. Code written against
                 * SignalListBean's entry must switch to this name when handling UV entries.
                 */
                public boolean getONLine() {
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
                 * The setter keeps the usual set prefix, so only the getter's name differs from
                 * the other entry types.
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

                /**
                 * VT1 and VT2 take any int; nothing here checks them against the matching VR or VU
                 * strings.
                 */
                public void setVT1(int VT1) {
                    this.VT1 = VT1;
                }

                public void setVT2(int VT2) {
                    this.VT2 = VT2;
                }

                /**
                 * VU1 and VU2 accept null like every other String field here, so readers must
                 * guard before calling methods on them.
                 */
                public void setVU1(String VU1) {
                    this.VU1 = VU1;
                }

                public void setVU2(String VU2) {
                    this.VU2 = VU2;
                }
            }
        }
    }
}
