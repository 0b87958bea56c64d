/*
 * Holds a nested tree of plain data beans and has no logic of its own. The outer class carries an
 * int Code, the Strings MsgType and VS, a ResultBean with an int ECode and a String EDesc, and a
 * DataBean that groups twelve sub-beans. Nine of those pair an int count with a List<String>,
 * HostCfg is a flat set of scalar fields, and two pair an int count with a list of per-item config
 * beans. Every setter stores its argument as given and every getter returns the stored reference,
 * so callers share the same objects and lists. No method depends on another having been called
 * first.
 */
package com.dorbevia.device.bean.dsmart;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested ResultBean and DataBean, this outer class does not implement Serializable.
 * Java serialization can therefore be applied to those nested beans, but writing an instance of
 * this class itself with ObjectOutputStream throws NotSerializableException.
 */
public class DSGetOperatParmTopic {

    /**
     * Code is a primitive int, so a bean whose setter was never called reports 0; getCode alone
     * cannot tell that apart from an explicit 0.
     */
    private int Code;
    /**
     * Data and Result start null and stay null until their setters run, so a chain such as
     * getData().getHostCfg().getPS() needs a null check at each level.
     */
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;
    /**
     * VS is kept as the String it was set to; nothing here parses or checks it.
     */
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

    public ResultBean getResult() {
        return Result;
    }

    public String getVS() {
        return VS;
    }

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

    public void setVS(String VS) {
        this.VS = VS;
    }

    /**
     * Pairs an int ECode, 0 when unset, with a String EDesc, null when unset. Each other topic
     * bean in this package repeats the same two-field shape as its own nested class, so a change
     * here does not carry over to them.
     */
    public static class ResultBean implements Serializable {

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
     * Each of the twelve fields is an independent sub-bean that starts null. Setting one neither
     * creates nor touches any other, so a DataBean filled from partial input can hold any mix of
     * present and absent sections.
     */
    public static class DataBean implements Serializable {

        private COListBean COList;
        private DINListBean DINList;
        private ECListBean ECList;
        private FWListBean FWList;
        private HostCfgBean HostCfg;
        private LTListBean LTList;
        private LVListBean LVList;
        private PHListBean PHList;
        private PSListBean PSList;
        private SourceCfgBean SourceCfg;
        private StorageTankCfgBean StorageTankCfg;
        private TPListBean TPList;

        public COListBean getCOList() {
            return COList;
        }

        public DINListBean getDINList() {
            return DINList;
        }

        public ECListBean getECList() {
            return ECList;
        }

        public FWListBean getFWList() {
            return FWList;
        }

        public HostCfgBean getHostCfg() {
            return HostCfg;
        }

        public LTListBean getLTList() {
            return LTList;
        }

        public LVListBean getLVList() {
            return LVList;
        }

        public PHListBean getPHList() {
            return PHList;
        }

        public PSListBean getPSList() {
            return PSList;
        }

        public SourceCfgBean getSourceCfg() {
            return SourceCfg;
        }

        public StorageTankCfgBean getStorageTankCfg() {
            return StorageTankCfg;
        }

        public TPListBean getTPList() {
            return TPList;
        }

        public void setCOList(COListBean COList) {
            this.COList = COList;
        }

        public void setDINList(DINListBean DINList) {
            this.DINList = DINList;
        }

        public void setECList(ECListBean ECList) {
            this.ECList = ECList;
        }

        public void setFWList(FWListBean FWList) {
            this.FWList = FWList;
        }

        public void setHostCfg(HostCfgBean HostCfg) {
            this.HostCfg = HostCfg;
        }

        public void setLTList(LTListBean LTList) {
            this.LTList = LTList;
        }

        public void setLVList(LVListBean LVList) {
            this.LVList = LVList;
        }

        public void setPHList(PHListBean PHList) {
            this.PHList = PHList;
        }

        public void setPSList(PSListBean PSList) {
            this.PSList = PSList;
        }

        public void setSourceCfg(SourceCfgBean SourceCfg) {
            this.SourceCfg = SourceCfg;
        }

        public void setStorageTankCfg(StorageTankCfgBean StorageTankCfg) {
            this.StorageTankCfg = StorageTankCfg;
        }

        public void setTPList(TPListBean TPList) {
            this.TPList = TPList;
        }

        /**
         * COCNT is stored apart from the CO list, and nothing here keeps the two in step. Setting
         * CO does not update COCNT, and COCNT may differ from CO.size() or be nonzero while CO is
         * null. The DIN, EC, FW, LT, LV, PH, PS and TP beans below use the same count-plus-list
         * layout with the same lack of linkage.
         */
        public static class COListBean implements Serializable {

            private int COCNT;
            /**
             * getCO returns this same list reference, so adding to or clearing the returned list
             * changes the bean's contents directly.
             */
            private List<String> CO;

            public int getCOCNT() {
                return COCNT;
            }

            public List<String> getCO() {
                return CO;
            }

            public void setCOCNT(int COCNT) {
                this.COCNT = COCNT;
            }

            public void setCO(List<String> CO) {
                this.CO = CO;
            }
        }

        /**
         * Same count-plus-list layout as COListBean. A loop bounded by DIN.size() stays inside the
         * list even when DINCNT disagrees with it, whereas a loop bounded by DINCNT can throw
         * IndexOutOfBoundsException.
         */
        public static class DINListBean implements Serializable {

            private int DINCNT;
            private List<String> DIN;

            public int getDINCNT() {
                return DINCNT;
            }

            public List<String> getDIN() {
                return DIN;
            }

            public void setDINCNT(int DINCNT) {
                this.DINCNT = DINCNT;
            }

            public void setDIN(List<String> DIN) {
                this.DIN = DIN;
            }
        }

        /**
         * Same count-plus-list layout. ECCNT defaults to 0 and EC to null, so an unset section
         * gives a zero count and a null list, not an empty list.
         */
        public static class ECListBean implements Serializable {

            private int ECCNT;
            private List<String> EC;

            public int getECCNT() {
                return ECCNT;
            }

            public List<String> getEC() {
                return EC;
            }

            public void setECCNT(int ECCNT) {
                this.ECCNT = ECCNT;
            }

            public void setEC(List<String> EC) {
                this.EC = EC;
            }
        }

        /**
         * Same count-plus-list layout. FWCNT and FW are set by separate calls, so between those
         * calls the count may describe a list that has not been stored yet.
         */
        public static class FWListBean implements Serializable {

            private int FWCNT;
            private List<String> FW;

            public int getFWCNT() {
                return FWCNT;
            }

            public List<String> getFW() {
                return FW;
            }

            public void setFWCNT(int FWCNT) {
                this.FWCNT = FWCNT;
            }

            public void setFW(List<String> FW) {
                this.FW = FW;
            }
        }

        /**
         * Mixes three int fields (FECM, FPHM, HT) with fifteen String fields. The ints default to
         * 0 and the Strings to null, except Pp, which starts empty. The String fields hold text
         * exactly as set, so a caller wanting a number must parse it, for example with
         * Integer.parseInt or Float.parseFloat; both fail on null or non-numeric text.
         */
        public static class HostCfgBean implements Serializable {

            private String ACV;
            /**
             * FECM is an int while its neighbours FECN1 and FECN2 are Strings, and FPHM pairs with
             * FPHN1 and FPHN2 the same way. Each member of these groups is set on its own, and no
             * setter updates its neighbours.
             */
            private int FECM;
            private String FECN1;
            private String FECN2;
            private int FPHM;
            private String FPHN1;
            private String FPHN2;
            private String FR;
            private String HOV;
            private int HT;
            private String LS;
            private String MF;
            /**
             * This PS is a single String. It is separate from the PS list inside PSListBean; the
             * two share a name but neither type nor storage.
             */
            private String PS;
            /**
             * Pp is the only field in this bean with an initialiser, so getPp returns a non-null
             * empty String on a fresh bean. setPp(null) still stores null, and a later
             * getPp().length() would then throw NullPointerException.
             */
            private String Pp="";
            private String TCV;
            private String TOV;
            private String UV;
            private String WT;

            public String getACV() {
                return ACV;
            }

            public int getFECM() {
                return FECM;
            }

            public String getFECN1() {
                return FECN1;
            }

            public String getFECN2() {
                return FECN2;
            }

            public int getFPHM() {
                return FPHM;
            }

            public String getFPHN1() {
                return FPHN1;
            }

            public String getFPHN2() {
                return FPHN2;
            }

            public String getFR() {
                return FR;
            }

            public String getHOV() {
                return HOV;
            }

            public int getHT() {
                return HT;
            }

            public String getLS() {
                return LS;
            }

            public String getMF() {
                return MF;
            }

            public String getPS() {
                return PS;
            }

            public String getPp() {
                return Pp;
            }

            public String getTCV() {
                return TCV;
            }

            public String getTOV() {
                return TOV;
            }

            public String getUV() {
                return UV;
            }

            public String getWT() {
                return WT;
            }

            public void setACV(String ACV) {
                this.ACV = ACV;
            }

            public void setFECM(int FECM) {
                this.FECM = FECM;
            }

            public void setFECN1(String FECN1) {
                this.FECN1 = FECN1;
            }

            public void setFECN2(String FECN2) {
                this.FECN2 = FECN2;
            }

            public void setFPHM(int FPHM) {
                this.FPHM = FPHM;
            }

            public void setFPHN1(String FPHN1) {
                this.FPHN1 = FPHN1;
            }

            public void setFPHN2(String FPHN2) {
                this.FPHN2 = FPHN2;
            }

            public void setFR(String FR) {
                this.FR = FR;
            }

            public void setHOV(String HOV) {
                this.HOV = HOV;
            }

            public void setHT(int HT) {
                this.HT = HT;
            }

            public void setLS(String LS) {
                this.LS = LS;
            }

            public void setMF(String MF) {
                this.MF = MF;
            }

            public void setPS(String PS) {
                this.PS = PS;
            }

            public void setPp(String Pp) {
                this.Pp = Pp;
            }

            public void setTCV(String TCV) {
                this.TCV = TCV;
            }

            public void setTOV(String TOV) {
                this.TOV = TOV;
            }

            public void setUV(String UV) {
                this.UV = UV;
            }

            public void setWT(String WT) {
                this.WT = WT;
            }
        }

        /**
         * Same count-plus-list layout. LTCNT and LT are independent, so replacing LT through setLT
         * leaves the old count in place.
         */
        public static class LTListBean implements Serializable {

            private int LTCNT;
            private List<String> LT;

            public int getLTCNT() {
                return LTCNT;
            }

            public List<String> getLT() {
                return LT;
            }

            public void setLTCNT(int LTCNT) {
                this.LTCNT = LTCNT;
            }

            public void setLT(List<String> LT) {
                this.LT = LT;
            }
        }

        /**
         * Same count-plus-list layout. getLV hands out the stored list, so a caller that appends
         * to it makes LV.size() grow past LVCNT unless setLVCNT is also called.
         */
        public static class LVListBean implements Serializable {

            private int LVCNT;
            private List<String> LV;

            public int getLVCNT() {
                return LVCNT;
            }

            public List<String> getLV() {
                return LV;
            }

            public void setLVCNT(int LVCNT) {
                this.LVCNT = LVCNT;
            }

            public void setLV(List<String> LV) {
                this.LV = LV;
            }
        }

        /**
         * Same count-plus-list layout. PHCNT stays 0 and PH stays null until their setters run.
         */
        public static class PHListBean implements Serializable {

            private int PHCNT;
            private List<String> PH;

            public int getPHCNT() {
                return PHCNT;
            }

            public List<String> getPH() {
                return PH;
            }

            public void setPHCNT(int PHCNT) {
                this.PHCNT = PHCNT;
            }

            public void setPH(List<String> PH) {
                this.PH = PH;
            }
        }

        /**
         * Same count-plus-list layout. This PS is a List<String>, distinct from the String PS in
         * HostCfgBean.
         */
        public static class PSListBean implements Serializable {

            private int PSCNT;
            private List<String> PS;

            public int getPSCNT() {
                return PSCNT;
            }

            public List<String> getPS() {
                return PS;
            }

            public void setPSCNT(int PSCNT) {
                this.PSCNT = PSCNT;
            }

            public void setPS(List<String> PS) {
                this.PS = PS;
            }
        }

        /**
         * CTCNT sits alongside CTankCfg, a list of CTankCfgBean entries. As with the string lists,
         * the count and the list are set separately and nothing checks that CTCNT equals
         * CTankCfg.size(). DSGetStorageProTopic.DataBean has its own separate CTCNT field.
         */
        public static class SourceCfgBean implements Serializable {

            private int CTCNT;
            private List<CTankCfgBean> CTankCfg;

            public int getCTCNT() {
                return CTCNT;
            }

            public List<CTankCfgBean> getCTankCfg() {
                return CTankCfg;
            }

            public void setCTCNT(int CTCNT) {
                this.CTCNT = CTCNT;
            }

            public void setCTankCfg(List<CTankCfgBean> CTankCfg) {
                this.CTankCfg = CTankCfg;
            }

            /**
             * All seven fields are Strings that default to null. H, IV, LLV and M also appear on
             * STankCfgBean but are declared again there, so the two classes share no code and one
             * cannot be assigned to the other.
             */
            public static class CTankCfgBean implements Serializable {

                private String D;
                private String H;
                private String IV;
                private String LLV;
                private String M;
                private String OCV;
                private String OOV;

                public String getD() {
                    return D;
                }

                public String getH() {
                    return H;
                }

                public String getIV() {
                    return IV;
                }

                public String getLLV() {
                    return LLV;
                }

                public String getM() {
                    return M;
                }

                public String getOCV() {
                    return OCV;
                }

                public String getOOV() {
                    return OOV;
                }

                public void setD(String D) {
                    this.D = D;
                }

                public void setH(String H) {
                    this.H = H;
                }

                public void setIV(String IV) {
                    this.IV = IV;
                }

                public void setLLV(String LLV) {
                    this.LLV = LLV;
                }

                public void setM(String M) {
                    this.M = M;
                }

                public void setOCV(String OCV) {
                    this.OCV = OCV;
                }

                public void setOOV(String OOV) {
                    this.OOV = OOV;
                }
            }
        }

        /**
         * Same count-plus-list layout as SourceCfgBean, with STCNT beside a list of STankCfgBean.
         * The count and the list come from separate setter calls.
         */
        public static class StorageTankCfgBean implements Serializable {

            private int STCNT;
            private List<STankCfgBean> STankCfg;

            public int getSTCNT() {
                return STCNT;
            }

            public List<STankCfgBean> getSTankCfg() {
                return STankCfg;
            }

            public void setSTCNT(int STCNT) {
                this.STCNT = STCNT;
            }

            public void setSTankCfg(List<STankCfgBean> STankCfg) {
                this.STankCfg = STankCfg;
            }

            /**
             * Six String fields, all null until set. LEC and LPH appear only here, not on
             * CTankCfgBean, while D, OCV and OOV appear only there.
             */
            public static class STankCfgBean implements Serializable {

                private String H;
                private String IV;
                private String LEC;
                private String LLV;
                private String LPH;
                private String M;

                public String getH() {
                    return H;
                }

                public String getIV() {
                    return IV;
                }

                public String getLEC() {
                    return LEC;
                }

                public String getLLV() {
                    return LLV;
                }

                public String getLPH() {
                    return LPH;
                }

                public String getM() {
                    return M;
                }

                public void setH(String H) {
                    this.H = H;
                }

                public void setIV(String IV) {
                    this.IV = IV;
                }

                public void setLEC(String LEC) {
                    this.LEC = LEC;
                }

                public void setLLV(String LLV) {
                    this.LLV = LLV;
                }

                public void setLPH(String LPH) {
                    this.LPH = LPH;
                }

                public void setM(String M) {
                    this.M = M;
                }
            }
        }

        /**
         * Last of the count-plus-list beans. TPCNT defaults to 0 and TP to null, so a bean whose
         * TP section was never set reports a zero count and a null list rather than an empty one.
         */
        public static class TPListBean implements Serializable {

            private int TPCNT;
            private List<String> TP;

            public int getTPCNT() {
                return TPCNT;
            }

            public List<String> getTP() {
                return TP;
            }

            public void setTPCNT(int TPCNT) {
                this.TPCNT = TPCNT;
            }

            public void setTP(List<String> TP) {
                this.TP = TP;
            }
        }
    }
}
