/*
 * Holds a message's contents as a tree of mutable value objects: the root carries a code, a
 * message type, a VS string, a ResultBean with an error code and description, and a DataBean that
 * groups fourteen optional sections. Values go in through setters, or through direct writes to the
 * public fields of FormulaCfgBean, FormulaBean, BackTankCfg and BTankCfgBean. They come out
 * through getters that return the stored references, not copies. The only behaviour besides
 * accessors is FormulaBean's shallow clone. Many sections pair an int count with a list, and no
 * method keeps the two in step. Object references start null at every level, so each step of a
 * chain such as getData().getSourceCfg().getBackTankCfg() needs its own null check.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

/**
 * Code and Result are separate fields, so nothing here derives one from the other or checks that
 * they agree.
 */
public class GetOperatParmTopic {

    /**
     * A primitive int, so a fresh instance reads 0, and an unset Code cannot be told apart from a
     * stored 0.
     */
    private int Code;
    /**
     * Null until set, and every nested section below it can also be null on its own.
     */
    private DataBean Data;
    /**
     * Stored exactly as given, with no check against any fixed set of values.
     */
    private String MsgType;
    /**
     * A separate object from Data, also null on a fresh instance, so having Data set says nothing
     * about Result being present.
     */
    private ResultBean Result;
    private String VS;

    public int getCode() { return Code; }
    /**
     * Accepts any int, negatives included; nothing here limits the range.
     */
    public void setCode(int Code) { this.Code = Code; }

    /**
     * Returns the held DataBean itself, so setters called on the returned object change this
     * instance's contents as well.
     */
    public DataBean getData() { return Data; }
    public void setData(DataBean Data) { this.Data = Data; }

    public String getMsgType() { return MsgType; }
    /**
     * No trimming or validation; null is stored as readily as text.
     */
    public void setMsgType(String MsgType) { this.MsgType = MsgType; }

    public ResultBean getResult() { return Result; }
    public void setResult(ResultBean Result) { this.Result = Result; }

    public String getVS() { return VS; }
    public void setVS(String VS) { this.VS = VS; }

    /**
     * Each section field is independent and may be null by itself, so one populated section says
     * nothing about the others.
     */
    public static class DataBean {

        private AdvanceCfgBean AdvanceCfg;

        /**
         * COList, DINList, ECList, FWList, LVList, PHList, PSList and VF5List all share one shape,
         * an int count next to a list of strings.
         */
        private COListBean COList;

        private DINListBean DINList;

        private ECListBean ECList;

        private FWListBean FWList;

        /**
         * Holds a nested tree: a list of FCCFGBean entries, each of which holds its own list of
         * TANKBean entries.
         */
        private FertChCfgBean FertChCfg;

        /**
         * Points to a bean whose fields are public, so its contents can change without any setter
         * on this class running.
         */
        private FormulaCfgBean FormulaCfg;

        private HostCfgBean HostCfg;

        private LVListBean LVList;

        private PHListBean PHList;

        private PSListBean PSList;

        /**
         * The only section here that also points to a BackTankCfg, two levels below DataBean.
         */
        private SourceCfgBean SourceCfg;

        /**
         * Holds a count plus a list of STankCfgBean entries rather than plain strings.
         */
        private StorageTankCfgBean StorageTankCfg;

        private VF5ListBean VF5List;

        public AdvanceCfgBean getAdvanceCfg() {
            return AdvanceCfg;
        }

        /**
         * Stores the argument by reference; passing null clears the section, and no check is made.
         */
        public void setAdvanceCfg(AdvanceCfgBean AdvanceCfg) {
            this.AdvanceCfg = AdvanceCfg;
        }

        public COListBean getCOList() {
            return COList;
        }

        public void setCOList(COListBean COList) {
            this.COList = COList;
        }

        public DINListBean getDINList() {
            return DINList;
        }

        public void setDINList(DINListBean DINList) {
            this.DINList = DINList;
        }

        public ECListBean getECList() {
            return ECList;
        }

        public void setECList(ECListBean ECList) {
            this.ECList = ECList;
        }

        public FWListBean getFWList() {
            return FWList;
        }

        public void setFWList(FWListBean FWList) {
            this.FWList = FWList;
        }

        public FertChCfgBean getFertChCfg() {
            return FertChCfg;
        }

        public void setFertChCfg(FertChCfgBean FertChCfg) {
            this.FertChCfg = FertChCfg;
        }

        public FormulaCfgBean getFormulaCfg() {
            return FormulaCfg;
        }

        public void setFormulaCfg(FormulaCfgBean FormulaCfg) {
            this.FormulaCfg = FormulaCfg;
        }

        public HostCfgBean getHostCfg() {
            return HostCfg;
        }

        public void setHostCfg(HostCfgBean HostCfg) {
            this.HostCfg = HostCfg;
        }

        public LVListBean getLVList() {
            return LVList;
        }

        public void setLVList(LVListBean LVList) {
            this.LVList = LVList;
        }

        public PHListBean getPHList() {
            return PHList;
        }

        public void setPHList(PHListBean PHList) {
            this.PHList = PHList;
        }

        public PSListBean getPSList() {
            return PSList;
        }

        public void setPSList(PSListBean PSList) {
            this.PSList = PSList;
        }

        public SourceCfgBean getSourceCfg() {
            return SourceCfg;
        }

        public void setSourceCfg(SourceCfgBean SourceCfg) {
            this.SourceCfg = SourceCfg;
        }

        public StorageTankCfgBean getStorageTankCfg() {
            return StorageTankCfg;
        }

        public void setStorageTankCfg(StorageTankCfgBean StorageTankCfg) {
            this.StorageTankCfg = StorageTankCfg;
        }

        public VF5ListBean getVF5List() {
            return VF5List;
        }

        public void setVF5List(VF5ListBean VF5List) {
            this.VF5List = VF5List;
        }

        /**
         * Twenty-five String fields with no nested objects and no initializers, so all are null on
         * a fresh instance; any number kept here is text and must be parsed by the caller before
         * arithmetic.
         */
        public static class AdvanceCfgBean {
            private String BF;
            private String AF;
            private String CF;
            private String DF;
            private String EF;
            private String FF;
            private String GF;
            private String HF;
            /**
             * The EC-prefixed and PH-prefixed fields come in matching pairs (ECD/PHD, ECI/PHI,
             * ECM/PHM, ECT/PHT, ECMA/PHMA, ECN/PHN, ECS/PHS, ECP/PHP); nothing ties a pair
             * together, so setting one leaves its partner unchanged.
             */
            private String ECD;
            private String ECI;
            private String PHD;
            private String PHI;
            private String MinP;
            private String ECM;
            private String ECT;
            private String PHM;
            private String PHT;
            /**
             * ECMA and PHMA reuse names also found in FormulaBean; the two classes keep separate
             * values and nothing here copies between them.
             */
            private String ECMA;
            private String PHMA;
            private String ECN;
            private String PHN;
            private String ECS;
            private String PHS;
            private String ECP;
            private String PHP;

            public String getBF() {
                return BF;
            }

            public void setBF(String BF) {
                this.BF = BF;
            }

            public String getAF() {
                return AF;
            }

            public void setAF(String AF) {
                this.AF = AF;
            }

            public String getCF() {
                return CF;
            }

            public void setCF(String CF) {
                this.CF = CF;
            }

            public String getDF() {
                return DF;
            }

            public void setDF(String DF) {
                this.DF = DF;
            }

            public String getEF() {
                return EF;
            }

            public void setEF(String EF) {
                this.EF = EF;
            }

            public String getFF() {
                return FF;
            }

            public void setFF(String FF) {
                this.FF = FF;
            }

            public String getGF() {
                return GF;
            }

            public void setGF(String GF) {
                this.GF = GF;
            }

            public String getHF() {
                return HF;
            }

            public void setHF(String HF) {
                this.HF = HF;
            }

            public String getECD() {
                return ECD;
            }

            public void setECD(String ECD) {
                this.ECD = ECD;
            }

            public String getECI() {
                return ECI;
            }

            public void setECI(String ECI) {
                this.ECI = ECI;
            }

            public String getPHD() {
                return PHD;
            }

            public void setPHD(String PHD) {
                this.PHD = PHD;
            }

            public String getPHI() {
                return PHI;
            }

            public void setPHI(String PHI) {
                this.PHI = PHI;
            }

            public String getMinP() {
                return MinP;
            }

            public void setMinP(String MinP) {
                this.MinP = MinP;
            }

            public String getECM() {
                return ECM;
            }

            public void setECM(String ECM) {
                this.ECM = ECM;
            }

            public String getECT() {
                return ECT;
            }

            public void setECT(String ECT) {
                this.ECT = ECT;
            }

            public String getPHM() {
                return PHM;
            }

            public void setPHM(String PHM) {
                this.PHM = PHM;
            }

            public String getPHT() {
                return PHT;
            }

            public void setPHT(String PHT) {
                this.PHT = PHT;
            }

            public String getECMA() {
                return ECMA;
            }

            public void setECMA(String ECMA) {
                this.ECMA = ECMA;
            }

            public String getPHMA() {
                return PHMA;
            }

            public void setPHMA(String PHMA) {
                this.PHMA = PHMA;
            }

            public String getECN() {
                return ECN;
            }

            public void setECN(String ECN) {
                this.ECN = ECN;
            }

            public String getPHN() {
                return PHN;
            }

            public void setPHN(String PHN) {
                this.PHN = PHN;
            }

            public String getECS() {
                return ECS;
            }

            public void setECS(String ECS) {
                this.ECS = ECS;
            }

            public String getPHS() {
                return PHS;
            }

            public void setPHS(String PHS) {
                this.PHS = PHS;
            }

            public String getECP() {
                return ECP;
            }

            public void setECP(String ECP) {
                this.ECP = ECP;
            }

            public String getPHP() {
                return PHP;
            }

            public void setPHP(String PHP) {
                this.PHP = PHP;
            }
        }

        /**
         * The count and the list are set through separate setters with no cross-check, so COCNT
         * can read 3 while CO holds 2 entries; a loop bounded by COCNT then calls get(2) and
         * throws IndexOutOfBoundsException, while one bounded by CO.size() stops after two.
         */
        public static class COListBean {
            /**
             * Primitive, so it reads 0 on a fresh instance while CO is still null.
             */
            private int COCNT;
            private List<String> CO;

            public int getCOCNT() {
                return COCNT;
            }

            public void setCOCNT(int COCNT) {
                this.COCNT = COCNT;
            }

            /**
             * Returns the stored list itself; adding to it changes this bean without touching
             * COCNT.
             */
            public List<String> getCO() {
                return CO;
            }

            /**
             * Keeps the caller's list by reference, so later changes the caller makes to that list
             * show up here too.
             */
            public void setCO(List<String> CO) {
                this.CO = CO;
            }
        }

        /**
         * Same count-plus-list shape as COListBean, with no check between DINCNT and the size of
         * DIN.
         */
        public static class DINListBean {
            private int DINCNT;
            private List<String> DIN;

            public int getDINCNT() {
                return DINCNT;
            }

            public void setDINCNT(int DINCNT) {
                this.DINCNT = DINCNT;
            }

            /**
             * Returns null until setDIN runs, even though getDINCNT already returns 0 at that
             * point.
             */
            public List<String> getDIN() {
                return DIN;
            }

            public void setDIN(List<String> DIN) {
                this.DIN = DIN;
            }
        }

        /**
         * An empty list with ECCNT 0 and a null list with ECCNT 0 look the same through getECCNT
         * but differ through getEC, which returns null in the second case.
         */
        public static class ECListBean {
            private int ECCNT;
            private List<String> EC;

            public int getECCNT() {
                return ECCNT;
            }

            public void setECCNT(int ECCNT) {
                this.ECCNT = ECCNT;
            }

            public List<String> getEC() {
                return EC;
            }

            public void setEC(List<String> EC) {
                this.EC = EC;
            }
        }

        /**
         * Replacing FW does not update FWCNT; swapping a 4-entry list for a 6-entry one leaves
         * FWCNT at 4 unless setFWCNT(6) is also called.
         */
        public static class FWListBean {
            private int FWCNT;
            private List<String> FW;

            public int getFWCNT() {
                return FWCNT;
            }

            public void setFWCNT(int FWCNT) {
                this.FWCNT = FWCNT;
            }

            public List<String> getFW() {
                return FW;
            }

            public void setFW(List<String> FW) {
                this.FW = FW;
            }
        }

        /**
         * FCCNT is a separate int that nothing keeps equal to the size of FCCFG, and the entries
         * in FCCFG each carry their own TANK list.
         */
        public static class FertChCfgBean {
            private int FCCNT;
            /**
             * Null until set; an entry's own TANK list can also be null regardless of whether this
             * list is present.
             */
            private List<FCCFGBean> FCCFG;

            public int getFCCNT() {
                return FCCNT;
            }

            public void setFCCNT(int FCCNT) {
                this.FCCNT = FCCNT;
            }

            public List<FCCFGBean> getFCCFG() {
                return FCCFG;
            }

            public void setFCCFG(List<FCCFGBean> FCCFG) {
                this.FCCFG = FCCFG;
            }

            /**
             * Unlike the outer beans, an entry has no count field, so the number of tanks comes
             * only from the size of TANK, and a null TANK has no size to read.
             */
            public static class FCCFGBean {
                private String CHN;
                private String CHVN;
                private List<TANKBean> TANK;

                public String getCHN() {
                    return CHN;
                }

                public void setCHN(String CHN) {
                    this.CHN = CHN;
                }

                public String getCHVN() {
                    return CHVN;
                }

                public void setCHVN(String CHVN) {
                    this.CHVN = CHVN;
                }

                public List<TANKBean> getTANK() {
                    return TANK;
                }

                public void setTANK(List<TANKBean> TANK) {
                    this.TANK = TANK;
                }

                /**
                 * Nine String fields with no defaults; LLV, D, H and M also appear in
                 * STankCfgBean, but the two classes share no code or base type and nothing copies
                 * values between them.
                 */
                public static class TANKBean {
                    private String NA;
                    private String D;
                    private String H;
                    private String M;
                    private String LV;
                    private String MV;
                    private String PH;
                    private String EC;
                    private String LLV;

                    public String getNA() {
                        return NA;
                    }

                    public void setNA(String NA) {
                        this.NA = NA;
                    }

                    public String getD() {
                        return D;
                    }

                    public void setD(String D) {
                        this.D = D;
                    }

                    public String getH() {
                        return H;
                    }

                    public void setH(String H) {
                        this.H = H;
                    }

                    public String getM() {
                        return M;
                    }

                    public void setM(String M) {
                        this.M = M;
                    }

                    public String getLV() {
                        return LV;
                    }

                    public void setLV(String LV) {
                        this.LV = LV;
                    }

                    public String getMV() {
                        return MV;
                    }

                    public void setMV(String MV) {
                        this.MV = MV;
                    }

                    public String getPH() {
                        return PH;
                    }

                    public void setPH(String PH) {
                        this.PH = PH;
                    }

                    public String getEC() {
                        return EC;
                    }

                    public void setEC(String EC) {
                        this.EC = EC;
                    }

                    public String getLLV() {
                        return LLV;
                    }

                    public void setLLV(String LLV) {
                        this.LLV = LLV;
                    }
                }
            }
        }

        /**
         * Unlike most beans here, both fields are public, so callers can read or write FCNT and
         * Formula directly and bypass the accessors; both routes reach the same fields.
         */
        public static class FormulaCfgBean {
            /**
             * Public and primitive, so it reads 0 on a fresh instance and is not updated when
             * entries are added to Formula.
             */
            public int FCNT;
            /**
             * Null until set; getFormula returns this same list, so edits through either route are
             * shared.
             */
            public List<FormulaBean> Formula;

            public int getFCNT() {
                return FCNT;
            }

            public void setFCNT(int FCNT) {
                this.FCNT = FCNT;
            }

            public List<FormulaBean> getFormula() {
                return Formula;
            }

            public void setFormula(List<FormulaBean> Formula) {
                this.Formula = Formula;
            }

            /**
             * All fields are public and also have accessors; implementing Cloneable lets clone()
             * below call Object.clone, which copies each field's value into a new instance.
             */
            public static class FormulaBean implements Cloneable {
                public String NA;
                public String STR;
                public String Detail;
                public int MT;
                public int MD;
                public String ECD;
                public String PHD;
                public String PHDF;
                public String ECDF;
                public String OPH;
                public String PHMI;
                public String PHMA;
                public String PHF;
                public String OEC;
                public String ECMI;
                public String ECMA;
                public String ECF;
                /**
                 * PCH, FCH and FTK hold Integer objects, so an element can be null, and unboxing
                 * such an element into an int throws NullPointerException.
                 */
                public List<Integer> PCH;
                public List<Integer> FCH;
                public String DR;
                public String DFR;
                public int FWS;
                public String FDW;
                /**
                 * A list of strings that, like the Integer lists, clone() shares rather than
                 * copies.
                 */
                public List<String> PVA;
                public List<Integer> FTK;
                public String PAT;
                /**
                 * A primitive boolean, so false both when never set and when set to false.
                 */
                public boolean PID;
                /**
                 * Starts at -1 rather than the int default 0; a fresh instance, and any clone of
                 * an instance that never had it set, reads -1.
                 */
                public int LBT = -1;
                public String LV1;
                public String LV2;

                public String getNA() {
                    return NA;
                }

                public void setNA(String NA) {
                    this.NA = NA;
                }

                public String getSTR() {
                    return STR;
                }

                public void setSTR(String STR) {
                    this.STR = STR;
                }

                public String getDetail() {
                    return Detail;
                }

                /**
                 * The parameter name differs in case from the field, so the plain assignment needs
                 * no this. prefix.
                 */
                public void setDetail(String detail) {
                    Detail = detail;
                }

                public int getMT() {
                    return MT;
                }

                public void setMT(int MT) {
                    this.MT = MT;
                }

                public int getMD() {
                    return MD;
                }

                public void setMD(int MD) {
                    this.MD = MD;
                }

                public String getECD() {
                    return ECD;
                }

                public void setECD(String ECD) {
                    this.ECD = ECD;
                }

                public String getPHD() {
                    return PHD;
                }

                public void setPHD(String PHD) {
                    this.PHD = PHD;
                }

                public String getPHDF() {
                    return PHDF;
                }

                public void setPHDF(String PHDF) {
                    this.PHDF = PHDF;
                }

                public String getECDF() {
                    return ECDF;
                }

                public void setECDF(String ECDF) {
                    this.ECDF = ECDF;
                }

                public String getOPH() {
                    return OPH;
                }

                public void setOPH(String OPH) {
                    this.OPH = OPH;
                }

                public String getPHMI() {
                    return PHMI;
                }

                public void setPHMI(String PHMI) {
                    this.PHMI = PHMI;
                }

                public String getPHMA() {
                    return PHMA;
                }

                public void setPHMA(String PHMA) {
                    this.PHMA = PHMA;
                }

                public String getPHF() {
                    return PHF;
                }

                public void setPHF(String PHF) {
                    this.PHF = PHF;
                }

                public String getOEC() {
                    return OEC;
                }

                public void setOEC(String OEC) {
                    this.OEC = OEC;
                }

                public String getECMI() {
                    return ECMI;
                }

                public void setECMI(String ECMI) {
                    this.ECMI = ECMI;
                }

                public String getECMA() {
                    return ECMA;
                }

                public void setECMA(String ECMA) {
                    this.ECMA = ECMA;
                }

                public String getECF() {
                    return ECF;
                }

                public void setECF(String ECF) {
                    this.ECF = ECF;
                }

                public List<Integer> getPCH() {
                    return PCH;
                }

                public void setPCH(List<Integer> PCH) {
                    this.PCH = PCH;
                }

                public List<Integer> getFCH() {
                    return FCH;
                }

                public void setFCH(List<Integer> FCH) {
                    this.FCH = FCH;
                }

                public String getDR() {
                    return DR;
                }

                public void setDR(String DR) {
                    this.DR = DR;
                }

                public String getDFR() {
                    return DFR;
                }

                public void setDFR(String DFR) {
                    this.DFR = DFR;
                }

                public int getFWS() {
                    return FWS;
                }

                public void setFWS(int FWS) {
                    this.FWS = FWS;
                }

                public String getFDW() {
                    return FDW;
                }

                public void setFDW(String FDW) {
                    this.FDW = FDW;
                }

                public List<String> getPVA() {
                    return PVA;
                }

                public void setPVA(List<String> PVA) {
                    this.PVA = PVA;
                }

                public List<Integer> getFTK() {
                    return FTK;
                }

                public void setFTK(List<Integer> FTK) {
                    this.FTK = FTK;
                }

                public String getPAT() {
                    return PAT;
                }

                public void setPAT(String PAT) {
                    this.PAT = PAT;
                }

                /**
                 * Uses the is prefix that the JavaBeans convention gives boolean getters rather
                 * than get.
                 */
                public boolean isPID() {
                    return PID;
                }

                public void setPID(boolean PID) {
                    this.PID = PID;
                }

                /**
                 * Returns -1 until setLBT or a direct write to the public field stores another
                 * value.
                 */
                public int getLBT() {
                    return LBT;
                }

                public void setLBT(int LBT) {
                    this.LBT = LBT;
                }

                public String getLV1() {
                    return LV1;
                }

                public void setLV1(String LV1) {
                    this.LV1 = LV1;
                }

                public String getLV2() {
                    return LV2;
                }

                public void setLV2(String LV2) {
                    this.LV2 = LV2;
                }

                /**
                 * Shallow copy through Object.clone: primitives and String references are copied,
                 * and sharing Strings is harmless since they are immutable, but PCH, FCH, PVA and
                 * FTK point to the same list objects in both beans, so adding to the copy's PCH
                 * also changes the original's. Because FormulaBean implements Cloneable,
                 * super.clone() does not throw here; the catch only meets the checked-exception
                 * rule and would return null.
                 */
                @Override
                public FormulaBean clone() {
                    // Starts null so the method still has a value to return if the catch path
                    // runs.
                    FormulaBean formulaBean = null;
                    try {
                        // Object.clone returns Object, and the copy has the same runtime class as
                        // this instance, so the cast to FormulaBean succeeds.
                        formulaBean = (FormulaBean) super.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    return formulaBean;
                }
            }
        }

        /**
         * Mixes String and int settings with different unset values: most ints start at 0, FPSD
         * starts at -1, three Strings start empty, and the remaining Strings start null.
         */
        public static class HostCfgBean {
            private String FLVSR;
            private String FCMF;
            private String FPV;
            private String SPV;
            private String EXPV;
            private String FECN1;
            private String FPHN1;
            private String FECN2;
            private String FPHN2;
            private String FPS;
            private String FFWR;
            /**
             * FECM, FPHM, FLVTP, FPD, IWPS, PCT, HCSP and HT read 0 until set, so a stored 0 and
             * an unset field look the same.
             */
            private int FECM;
            private int FPHM;
            private int FLVTP;
            private int FPD;
            private int IWPS;
            private int PCT;
            /**
             * Defaults to -1, so an unset FPSD differs from a stored 0; a check such as getFPSD()
             * >= 0 is false on a fresh instance.
             */
            private int FPSD = -1;
            private int HCSP;
            private int HT;
            /**
             * LFWM, MFO and SPS start as empty strings, so a fresh instance returns "" rather than
             * null; a setter can still store null, after which the getter returns null.
             */
            private String LFWM = "";
            private String MFO = "";
            private String SPS = "";

            public String getFLVSR() {
                return FLVSR;
            }

            public void setFLVSR(String FLVSR) {
                this.FLVSR = FLVSR;
            }

            public String getFCMF() {
                return FCMF;
            }

            public void setFCMF(String FCMF) {
                this.FCMF = FCMF;
            }

            public String getFPV() {
                return FPV;
            }

            public void setFPV(String FPV) {
                this.FPV = FPV;
            }

            public String getSPV() {
                return SPV;
            }

            public void setSPV(String SPV) {
                this.SPV = SPV;
            }

            public String getEXPV() {
                return EXPV;
            }

            public void setEXPV(String EXPV) {
                this.EXPV = EXPV;
            }

            public String getFECN1() {
                return FECN1;
            }

            public void setFECN1(String FECN1) {
                this.FECN1 = FECN1;
            }

            public String getFPHN1() {
                return FPHN1;
            }

            public void setFPHN1(String FPHN1) {
                this.FPHN1 = FPHN1;
            }

            public String getFECN2() {
                return FECN2;
            }

            public void setFECN2(String FECN2) {
                this.FECN2 = FECN2;
            }

            public String getFPHN2() {
                return FPHN2;
            }

            public void setFPHN2(String FPHN2) {
                this.FPHN2 = FPHN2;
            }

            public String getFFWR() {
                return FFWR;
            }

            public void setFFWR(String FFWR) {
                this.FFWR = FFWR;
            }

            public int getFECM() {
                return FECM;
            }

            public void setFECM(int FECM) {
                this.FECM = FECM;
            }

            public int getFPHM() {
                return FPHM;
            }

            public void setFPHM(int FPHM) {
                this.FPHM = FPHM;
            }

            public int getFLVTP() {
                return FLVTP;
            }

            public void setFLVTP(int FLVTP) {
                this.FLVTP = FLVTP;
            }

            public int getFPD() {
                return FPD;
            }

            public void setFPD(int FPD) {
                this.FPD = FPD;
            }

            public int getIWPS() {
                return IWPS;
            }

            public void setIWPS(int IWPS) {
                this.IWPS = IWPS;
            }

            public int getPCT() {
                return PCT;
            }

            public void setPCT(int PCT) {
                this.PCT = PCT;
            }

            public String getFPS() {
                return FPS;
            }

            public void setFPS(String FPS) {
                this.FPS = FPS;
            }

            /**
             * Returns -1 on a fresh instance because of the field's initializer.
             */
            public int getFPSD() {
                return FPSD;
            }

            public void setFPSD(int FPSD) {
                this.FPSD = FPSD;
            }

            public int getHCSP() {
                return HCSP;
            }

            public void setHCSP(int HCSP) {
                this.HCSP = HCSP;
            }

            public int getHT() {
                return HT;
            }

            public void setHT(int HT) {
                this.HT = HT;
            }

            public String getLFWM() {
                return LFWM;
            }

            public void setLFWM(String LFWM) {
                this.LFWM = LFWM;
            }

            public String getMFO() {
                return MFO;
            }

            public void setMFO(String MFO) {
                this.MFO = MFO;
            }

            public String getSPS() {
                return SPS;
            }

            public void setSPS(String SPS) {
                this.SPS = SPS;
            }
        }

        public static class LVListBean {
            private int LVCNT;
            private List<String> LV;

            public int getLVCNT() {
                return LVCNT;
            }

            public void setLVCNT(int LVCNT) {
                this.LVCNT = LVCNT;
            }

            public List<String> getLV() {
                return LV;
            }

            public void setLV(List<String> LV) {
                this.LV = LV;
            }
        }

        public static class PHListBean {
            private int PHCNT;
            private List<String> PH;

            public int getPHCNT() {
                return PHCNT;
            }

            public void setPHCNT(int PHCNT) {
                this.PHCNT = PHCNT;
            }

            public List<String> getPH() {
                return PH;
            }

            public void setPH(List<String> PH) {
                this.PH = PH;
            }
        }

        public static class PSListBean {
            private int PSCNT;
            private List<String> PS;

            public int getPSCNT() {
                return PSCNT;
            }

            public void setPSCNT(int PSCNT) {
                this.PSCNT = PSCNT;
            }

            public List<String> getPS() {
                return PS;
            }

            public void setPS(List<String> PS) {
                this.PS = PS;
            }
        }

        /**
         * Mixes String, int and boolean fields with a reference to a separate BackTankCfg; the
         * BT-prefixed fields here and those in each BTankCfgBean are distinct values, and nothing
         * here keeps them in step.
         */
        public static class SourceCfgBean {
            private String CTD;
            private String CTH;
            private String CTM;
            private String BTD;
            private String BTM;
            /**
             * The only int field in this class, reading 0 until set.
             */
            private int MXAMD;
            private String MXFXV;
            private String MXLCON;
            private String MXLECN;
            private String CTLLV;
            private String CTLIV;

            private String BTLLV;
            private String BTLIV;
            private String MXATEC;
            /**
             * Primitive, so false on a fresh instance until setBTE stores true.
             */
            private boolean BTE;//回流罐电导开关
            private String CTEC;
            private String CTPH;

            /**
             * Defaults to the text "-1", not null, while BTankCfgBean's BTH has no initializer and
             * starts null, so code reading both sees different unset values.
             */
            private String BTH = "-1";

            public String getCTPH() {
                return CTPH;
            }

            public void setCTPH(String CTPH) {
                this.CTPH = CTPH;
            }

            /**
             * The field has the same simple name as the nested type BackTankCfg declared later in
             * DataBean; Java keeps type and field names apart, and the type is visible here
             * because it is a member of the enclosing DataBean.
             */
            private BackTankCfg BackTankCfg;

            public String getCTEC() {
                return CTEC;
            }

            public void setCTEC(String CTEC) {
                this.CTEC = CTEC;
            }

            public String getCTLIV() {
                return CTLIV;
            }

            public void setCTLIV(String CTLIV) {
                this.CTLIV = CTLIV;
            }


            public String getBTLIV() {
                return BTLIV;
            }

            public void setBTLIV(String BTLIV) {
                this.BTLIV = BTLIV;
            }


            public boolean isBTE() {
                return BTE;
            }

            public void setBTE(boolean BTE) {
                this.BTE = BTE;
            }

            public String getCTD() {
                return CTD;
            }

            public void setCTD(String CTD) {
                this.CTD = CTD;
            }

            public String getCTH() {
                return CTH;
            }

            public void setCTH(String CTH) {
                this.CTH = CTH;
            }

            public String getCTM() {
                return CTM;
            }

            public void setCTM(String CTM) {
                this.CTM = CTM;
            }

            public String getBTD() {
                return BTD;
            }

            public void setBTD(String BTD) {
                this.BTD = BTD;
            }

            public String getBTM() {
                return BTM;
            }

            public void setBTM(String BTM) {
                this.BTM = BTM;
            }

            public int getMXAMD() {
                return MXAMD;
            }

            public void setMXAMD(int MXAMD) {
                this.MXAMD = MXAMD;
            }

            public String getMXFXV() {
                return MXFXV;
            }

            public void setMXFXV(String MXFXV) {
                this.MXFXV = MXFXV;
            }

            public String getMXLCON() {
                return MXLCON;
            }

            public void setMXLCON(String MXLCON) {
                this.MXLCON = MXLCON;
            }

            public String getMXLECN() {
                return MXLECN;
            }

            public void setMXLECN(String MXLECN) {
                this.MXLECN = MXLECN;
            }

            public String getCTLLV() {
                return CTLLV;
            }

            public void setCTLLV(String CTLLV) {
                this.CTLLV = CTLLV;
            }

            public String getBTLLV() {
                return BTLLV;
            }

            public void setBTLLV(String BTLLV) {
                this.BTLLV = BTLLV;
            }

            public String getMXATEC() {
                return MXATEC;
            }

            public void setMXATEC(String MXATEC) {
                this.MXATEC = MXATEC;
            }


            public String getBTH() {
                return BTH;
            }

            public void setBTH(String BTH) {
                this.BTH = BTH;
            }

            /**
             * Declared before the MXVE field below; where a field sits in the class body does not
             * limit which methods may use it.
             */
            public boolean isMXVE() {
                return MXVE;
            }

            public void setMXVE(boolean MXVE) {
                this.MXVE = MXVE;
            }

            /**
             * 混肥罐余量报警功能禁用标志启用-True禁用-False
             */
            private boolean MXVE;

            /**
             * Null until setBackTankCfg runs; the returned object is the held one, so writes to
             * its public fields change what this bean holds.
             */
            public BackTankCfg getBackTankCfg() {
                return BackTankCfg;
            }

            /**
             * The parameter's name matches its type's name; inside the method the plain name means
             * the parameter, and this. selects the field.
             */
            public void setBackTankCfg(BackTankCfg BackTankCfg) {
                this.BackTankCfg = BackTankCfg;
            }


        }

        /**
         * STCNT is not tied to the size of STankCfg; with STCNT 2 and a 3-entry list, a loop
         * bounded by STCNT skips the last entry.
         */
        public static class StorageTankCfgBean {
            private int STCNT;
            private List<STankCfgBean> STankCfg;

            public int getSTCNT() {
                return STCNT;
            }

            public void setSTCNT(int STCNT) {
                this.STCNT = STCNT;
            }

            public List<STankCfgBean> getSTankCfg() {
                return STankCfg;
            }

            public void setSTankCfg(List<STankCfgBean> STankCfg) {
                this.STankCfg = STankCfg;
            }

            /**
             * Ten String fields, all null until set; none is parsed or checked here.
             */
            public static class STankCfgBean {
                private String LLV;
                private String LFW;
                private String OV;
                private String IV;
                private String LPH;
                private String LEC;
                private String D;
                private String H;
                private String M;
                private String LPS;

                public String getLLV() {
                    return LLV;
                }

                public void setLLV(String LLV) {
                    this.LLV = LLV;
                }

                public String getLFW() {
                    return LFW;
                }

                public void setLFW(String LFW) {
                    this.LFW = LFW;
                }

                public String getOV() {
                    return OV;
                }

                public void setOV(String OV) {
                    this.OV = OV;
                }

                public String getIV() {
                    return IV;
                }

                public void setIV(String IV) {
                    this.IV = IV;
                }

                public String getLPH() {
                    return LPH;
                }

                public void setLPH(String LPH) {
                    this.LPH = LPH;
                }

                public String getLEC() {
                    return LEC;
                }

                public void setLEC(String LEC) {
                    this.LEC = LEC;
                }

                public String getD() {
                    return D;
                }

                public void setD(String D) {
                    this.D = D;
                }

                public String getH() {
                    return H;
                }

                public void setH(String H) {
                    this.H = H;
                }

                public String getM() {
                    return M;
                }

                public void setM(String M) {
                    this.M = M;
                }

                public String getLPS() {
                    return LPS;
                }

                public void setLPS(String LPS) {
                    this.LPS = LPS;
                }
            }
        }

        /**
         * A fresh instance has VF5CNT 0 and VF5 null, so a caller treating null as empty must
         * check getVF5() before iterating.
         */
        public static class VF5ListBean {
            private int VF5CNT;
            private List<String> VF5;

            public int getVF5CNT() {
                return VF5CNT;
            }

            public void setVF5CNT(int VF5CNT) {
                this.VF5CNT = VF5CNT;
            }

            public List<String> getVF5() {
                return VF5;
            }

            public void setVF5(List<String> VF5) {
                this.VF5 = VF5;
            }
        }

        /**
         * Declared at DataBean level rather than inside SourceCfgBean, and reached in this code
         * only through SourceCfgBean's BackTankCfg field; its count and list are public and not
         * kept in step with each other.
         */
        public static class BackTankCfg {
            /**
             * Public int, 0 until set; replacing or editing BTankCfg does not change it.
             */
            public int BTCNT;

            public int getBTCNT() {
                return BTCNT;
            }

            public void setBTCNT(int BTCNT) {
                this.BTCNT = BTCNT;
            }

            public List<BTankCfgBean> getBTankCfg() {
                return BTankCfg;
            }

            public void setBTankCfg(List<BTankCfgBean> BTankCfg) {
                this.BTankCfg = BTankCfg;
            }

            /**
             * Public like BTCNT, so callers can replace the list without going through
             * setBTankCfg; it is declared after its accessors, which Java allows.
             */
            public List<BTankCfgBean> BTankCfg;

            /**
             * All fields are public Strings that start null; BTLOC and BTLOO are declared between
             * accessors, which Java allows anywhere in the class body.
             */
            public static class BTankCfgBean {


                /**
                 * LVV is the only field here whose name lacks the BT prefix shared by the others.
                 */
                public String LVV;
                public String BTM;
                public String BTD;
                public String BTH;
                public String BTLLV;
                public String BTLIV;

                public String getBTLOC() {
                    return BTLOC;
                }

                public void setBTLOC(String BTLOC) {
                    this.BTLOC = BTLOC;
                }

                public String BTLOC;

                public String getBTLOO() {
                    return BTLOO;
                }

                public void setBTLOO(String BTLOO) {
                    this.BTLOO = BTLOO;
                }

                public String BTLOO;

                public String getLVV() {
                    return LVV;
                }

                public void setLVV(String LVV) {
                    this.LVV = LVV;
                }

                public String getBTM() {
                    return BTM;
                }

                public void setBTM(String BTM) {
                    this.BTM = BTM;
                }

                public String getBTD() {
                    return BTD;
                }

                public void setBTD(String BTD) {
                    this.BTD = BTD;
                }

                public String getBTH() {
                    return BTH;
                }

                public void setBTH(String BTH) {
                    this.BTH = BTH;
                }

                public String getBTLLV() {
                    return BTLLV;
                }

                public void setBTLLV(String BTLLV) {
                    this.BTLLV = BTLLV;
                }

                public String getBTLIV() {
                    return BTLIV;
                }

                public void setBTLIV(String BTLIV) {
                    this.BTLIV = BTLIV;
                }

            }
        }
    }

    /**
     * An error code plus a description; ECode reads 0 on a fresh instance, and nothing here
     * requires EDesc to be set when ECode is nonzero.
     */
    public static class ResultBean {

        private int ECode;
        private String EDesc;

        /**
         * Returns the stored int directly, so with no setter call it returns 0.
         */
        public int getECode() {
            return ECode;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        /**
         * Accepts null or empty text without any check.
         */
        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }
}
