/*
 * Models one response message as mutable beans: the top level keeps an int Code, strings MsgType
 * and VS, a ResultBean pairing an int ECode with a string EDesc, and a DataBean of thirteen
 * configuration sections. Nine of those sections share one shape, a list beside a separate int
 * count. Two more hold a count beside a list of per-tank beans, and the remaining two are flat
 * records of strings and ints. All accessors are plain field reads and writes, and none of these
 * classes implements Serializable.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

/**
 * Unlike NsDvState, this top level also carries a Result object; Code and Result are set
 * independently, so nothing keeps Code consistent with Result.ECode.
 */
public class NsGetOperatParmTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Result stays null until set, so getResult().getECode() throws NullPointerException on a
     * message that never received one.
     */
    private ResultBean Result;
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
     * ResultBean is declared again in NsGetPlotDataTopic with the same fields, but the two are
     * distinct types, so one cannot be assigned or cast to the other, and code must copy ECode and
     * EDesc across by hand.
     */
    public static class ResultBean {

        /**
         * ECode reads 0 until set and EDesc reads null, so a freshly created ResultBean reports
         * code 0 with no description.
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
     * Each of the thirteen section fields starts null and is filled only by its own setter, so any
     * section absent from the assembled data leaves its getter returning null, and chained calls
     * such as getHostCfg().getHT() throw NullPointerException.
     */
    public static class DataBean {

        private AdvanceCfgBean AdvanceCfg;
        private COListBean COList;
        private DINListBean DINList;
        private ECListBean ECList;
        private FWListBean FWList;
        private HostCfgBean HostCfg;
        private LVListBean LVList;
        private PHListBean PHList;
        private PSListBean PSList;
        private SourceCfgBean SourceCfg;
        private StorageTankCfgBean StorageTankCfg;
        private TPListBean TPList;
        private VF5ListBean VF5List;

        public AdvanceCfgBean getAdvanceCfg() {
            return AdvanceCfg;
        }

        /**
         * Under JavaBeans naming, getCOList keeps the property name COList because its first two
         * letters are capitals, while getHostCfg yields hostCfg.
         */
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

        public VF5ListBean getVF5List() {
            return VF5List;
        }

        public void setAdvanceCfg(AdvanceCfgBean AdvanceCfg) {
            this.AdvanceCfg = AdvanceCfg;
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

        public void setVF5List(VF5ListBean VF5List) {
            this.VF5List = VF5List;
        }

        /**
         * Pairs the VF5 list with a separate VF5CNT int, and no code ties the count to the list
         * size; a reader looping i from 0 to VF5CNT - 1 over getVF5() throws
         * IndexOutOfBoundsException when the count exceeds the list, for instance VF5CNT 3 with
         * two elements fails at get(2).
         */
        public static class VF5ListBean {

            private List<String> VF5;
            /**
             * VF5CNT reads 0 until set even when the list holds entries, so a count of 0 does not
             * prove the list is empty.
             */
            private int VF5CNT;

            public List<String> getVF5() {
                return VF5;
            }

            public int getVF5CNT() {
                return VF5CNT;
            }

            /**
             * Stores the given list without copying, so the bean and the caller share it, and
             * later edits by either side are visible to both.
             */
            public void setVF5(List<String> VF5) {
                this.VF5 = VF5;
            }

            /**
             * Accepts any int, including negatives; no check compares it with the list.
             */
            public void setVF5CNT(int VF5CNT) {
                this.VF5CNT = VF5CNT;
            }
        }

        /**
         * Repeats the list-plus-count shape of VF5ListBean with TP and TPCNT; the count is stored
         * independently and is not recomputed when the list changes.
         */
        public static class TPListBean {

            private List<String> TP;
            private int TPCNT;

            public List<String> getTP() {
                return TP;
            }

            public int getTPCNT() {
                return TPCNT;
            }

            public void setTP(List<String> TP) {
                this.TP = TP;
            }

            public void setTPCNT(int TPCNT) {
                this.TPCNT = TPCNT;
            }
        }

        /**
         * Holds a count STCNT next to a list of STankCfgBean entries, again unlinked, so STCNT 2
         * with a three-entry list leaves the third entry beyond the stated count.
         */
        public static class StorageTankCfgBean {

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
             * Every one of the eight fields is a String, so any numeric use needs parsing by the
             * caller; Double.parseDouble throws NullPointerException on a null field and
             * NumberFormatException on text that is not a number.
             */
            public static class STankCfgBean {

                private String D;
                private String H;
                private String IV;
                private String LEC;
                private String LLV;
                private String LPH;
                private String M;
                private String OV;

                public String getD() {
                    return D;
                }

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

                public String getOV() {
                    return OV;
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

                public void setOV(String OV) {
                    this.OV = OV;
                }
            }
        }

        /**
         * Has the same count-plus-list layout as StorageTankCfgBean, yet its element type
         * CTankCfgBean is a separate class with seven fields: it lacks LEC and LPH, and it holds
         * OCV and OOV where STankCfgBean holds OV.
         */
        public static class SourceCfgBean {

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
             * Shares D, H, IV, LLV and M with STankCfgBean by name only; without a common
             * supertype, code reading both tank kinds needs separate handling for each class.
             */
            public static class CTankCfgBean {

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
         * Unlike the other list sections, PS is declared with a wildcard, so its element type is
         * not fixed by the declaration.
         */
        public static class PSListBean {

            private List<?> PS;
            private int PSCNT;

            /**
             * Elements come back as Object; casting them to a concrete type throws
             * ClassCastException at the cast if an element is of another class.
             */
            public List<?> getPS() {
                return PS;
            }

            /**
             * Returns whatever int was last set, or 0 if none; it does not count the PS list.
             */
            public int getPSCNT() {
                return PSCNT;
            }

            /**
             * Accepts a list of any element type; because of the wildcard, nothing except null can
             * be added through getPS(), so a new list must be built and passed here.
             */
            public void setPS(List<?> PS) {
                this.PS = PS;
            }

            public void setPSCNT(int PSCNT) {
                this.PSCNT = PSCNT;
            }
        }

        /**
         * Same list-plus-count layout with PH and PHCNT; PHCNT is neither read from nor written to
         * the list.
         */
        public static class PHListBean {

            private List<String> PH;
            private int PHCNT;

            public List<String> getPH() {
                return PH;
            }

            public int getPHCNT() {
                return PHCNT;
            }

            public void setPH(List<String> PH) {
                this.PH = PH;
            }

            public void setPHCNT(int PHCNT) {
                this.PHCNT = PHCNT;
            }
        }

        /**
         * LV and LVCNT follow the same unlinked list-and-count pattern, so only getLV().size()
         * bounds safe indexing into the list.
         */
        public static class LVListBean {

            private List<String> LV;
            private int LVCNT;

            public List<String> getLV() {
                return LV;
            }

            public int getLVCNT() {
                return LVCNT;
            }

            public void setLV(List<String> LV) {
                this.LV = LV;
            }

            public void setLVCNT(int LVCNT) {
                this.LVCNT = LVCNT;
            }
        }

        /**
         * Mixes four int fields (FPD, FPHM, HCSP, HT), which read 0 until set, with ten String
         * fields kept as supplied text, so numeric use of the strings needs parsing by the caller.
         */
        public static class HostCfgBean {

            private int FPD;
            private int FPHM;
            private String FPHN1;
            private String FPHN2;
            private String FPV;
            private int HCSP;
            private int HT;
            private String LFWM;
            /**
             * PHIN here is a separate field from the PHIN string in NsDvState's HostBean; nothing
             * in these classes copies one into the other.
             */
            private String PHIN;
            private String SPV;
            private String TCV;
            private String TOV;
            private String VFNC;
            private String VFNO;

            public int getFPD() {
                return FPD;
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

            public String getFPV() {
                return FPV;
            }

            public int getHCSP() {
                return HCSP;
            }

            public int getHT() {
                return HT;
            }

            public String getLFWM() {
                return LFWM;
            }

            public String getPHIN() {
                return PHIN;
            }

            public String getSPV() {
                return SPV;
            }

            public String getTCV() {
                return TCV;
            }

            public String getTOV() {
                return TOV;
            }

            public String getVFNC() {
                return VFNC;
            }

            public String getVFNO() {
                return VFNO;
            }

            public void setFPD(int FPD) {
                this.FPD = FPD;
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

            public void setFPV(String FPV) {
                this.FPV = FPV;
            }

            public void setHCSP(int HCSP) {
                this.HCSP = HCSP;
            }

            public void setHT(int HT) {
                this.HT = HT;
            }

            public void setLFWM(String LFWM) {
                this.LFWM = LFWM;
            }

            public void setPHIN(String PHIN) {
                this.PHIN = PHIN;
            }

            public void setSPV(String SPV) {
                this.SPV = SPV;
            }

            public void setTCV(String TCV) {
                this.TCV = TCV;
            }

            public void setTOV(String TOV) {
                this.TOV = TOV;
            }

            public void setVFNC(String VFNC) {
                this.VFNC = VFNC;
            }

            public void setVFNO(String VFNO) {
                this.VFNO = VFNO;
            }
        }

        /**
         * FW and FWCNT repeat the unlinked list-and-count layout; setting one never updates the
         * other.
         */
        public static class FWListBean {

            private List<String> FW;
            private int FWCNT;

            public List<String> getFW() {
                return FW;
            }

            public int getFWCNT() {
                return FWCNT;
            }

            public void setFW(List<String> FW) {
                this.FW = FW;
            }

            public void setFWCNT(int FWCNT) {
                this.FWCNT = FWCNT;
            }
        }

        /**
         * EC and ECCNT follow the same layout; an ECCNT of 0 alongside a filled EC list is
         * accepted without complaint.
         */
        public static class ECListBean {

            private List<String> EC;
            private int ECCNT;

            public List<String> getEC() {
                return EC;
            }

            public int getECCNT() {
                return ECCNT;
            }

            public void setEC(List<String> EC) {
                this.EC = EC;
            }

            public void setECCNT(int ECCNT) {
                this.ECCNT = ECCNT;
            }
        }

        /**
         * DIN and DINCNT are stored independently; replacing the list through setDIN leaves DINCNT
         * at its previous value.
         */
        public static class DINListBean {

            private List<String> DIN;
            private int DINCNT;

            public List<String> getDIN() {
                return DIN;
            }

            public int getDINCNT() {
                return DINCNT;
            }

            public void setDIN(List<String> DIN) {
                this.DIN = DIN;
            }

            public void setDINCNT(int DINCNT) {
                this.DINCNT = DINCNT;
            }
        }

        /**
         * CO and COCNT are stored independently as well; a null CO list with a positive COCNT is
         * accepted, and getCO() then returns null.
         */
        public static class COListBean {

            private List<String> CO;
            private int COCNT;

            public List<String> getCO() {
                return CO;
            }

            public int getCOCNT() {
                return COCNT;
            }

            public void setCO(List<String> CO) {
                this.CO = CO;
            }

            public void setCOCNT(int COCNT) {
                this.COCNT = COCNT;
            }
        }

        /**
         * All six fields are Strings kept as supplied; under JavaBeans naming, getMinP exposes
         * property minP while getPHD keeps PHD, because only names whose first two letters are
         * capitals keep their case.
         */
        public static class AdvanceCfgBean {

            private String MinP;
            private String PHD;
            private String PHI;
            private String PHM;
            private String PHP;
            private String PHT;

            public String getMinP() {
                return MinP;
            }

            public String getPHD() {
                return PHD;
            }

            public String getPHI() {
                return PHI;
            }

            public String getPHM() {
                return PHM;
            }

            public String getPHP() {
                return PHP;
            }

            public String getPHT() {
                return PHT;
            }

            public void setMinP(String MinP) {
                this.MinP = MinP;
            }

            public void setPHD(String PHD) {
                this.PHD = PHD;
            }

            public void setPHI(String PHI) {
                this.PHI = PHI;
            }

            public void setPHM(String PHM) {
                this.PHM = PHM;
            }

            public void setPHP(String PHP) {
                this.PHP = PHP;
            }

            public void setPHT(String PHT) {
                this.PHT = PHT;
            }
        }
    }
}
