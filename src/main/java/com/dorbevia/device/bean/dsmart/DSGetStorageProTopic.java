/*
 * Holds a two-level structure: an envelope of Code, MsgType, VS and a Result bean, and a DataBean
 * with an int CTCNT, a list of DIN strings and a list of ProListBean entries. Each ProListBean is
 * a flat set of int and String fields, two String lists, and one RunDate bean whose type is
 * borrowed from DSGetAcidProTopic. There is no logic. Setters store their arguments as given and
 * getters return them, so the lists and the RunDate object are shared by reference with whoever
 * supplied them.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSGetStorageProTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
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
     * Declared again here rather than shared with the ResultBean in DSGetOperatParmTopic. Unlike
     * that one, this copy does not implement Serializable.
     */
    public static class ResultBean {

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
     * CTCNT is held apart from both lists, and nothing ties it to DINList.size() or
     * ProList.size(). Code that indexes either list stays in range only when it takes the bound
     * from that list itself.
     */
    public static class DataBean {

        private int CTCNT;
        /**
         * DINList here is a bare List<String>. In DSGetOperatParmTopic, DINList is instead a bean
         * holding DINCNT and a DIN list, so values cannot be assigned between the two without
         * unwrapping.
         */
        private List<String> DINList;
        private List<ProListBean> ProList;

        public int getCTCNT() {
            return CTCNT;
        }

        public List<String> getDINList() {
            return DINList;
        }

        public List<ProListBean> getProList() {
            return ProList;
        }

        public void setCTCNT(int CTCNT) {
            this.CTCNT = CTCNT;
        }

        public void setDINList(List<String> DINList) {
            this.DINList = DINList;
        }

        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        /**
         * Twenty-four fields in all. The ints are CR, LC, LLV, PRI, SCD, StorageProIndex, UHO, UPH
         * and WM. The Strings are DS, FW, HL, HOV, LIO, LL, ML, MaxH, MinH, NT, PHV and PNA. The
         * rest are two String lists and one RunDate bean. The ints read 0 and everything else null
         * until set.
         */
        public static class ProListBean {

            private int CR;
            private String DS;
            private String FW;
            private String HL;
            private String HOV;
            private int LC;
            private String LIO;
            private String LL;
            /**
             * LLV is an int here but a String in CTankCfgBean and STankCfgBean, so moving a value
             * between them needs Integer.parseInt in one direction and String.valueOf in the
             * other.
             */
            private int LLV;
            private String ML;
            /**
             * MaxH and MinH are separate Strings, and nothing here checks their order. Comparing
             * them as Strings is lexical, so "9" sorts after "10"; numeric comparison needs
             * parsing first.
             */
            private String MaxH;
            private String MinH;
            private String NT;
            private String PHV;
            private String PNA;
            private int PRI;
            /**
             * RunDate uses the nested RunDateBean type from DSGetAcidProTopic.DataBean. This class
             * therefore compiles only alongside that one, and any change to RunDateBean changes
             * what this field holds.
             */
            private DSGetAcidProTopic.DataBean.RunDateBean RunDate;
            private int SCD;
            /**
             * StartList and StopList are separate lists. Nothing here pairs their entries or
             * requires equal sizes, so code walking both together must bound the loop by the
             * shorter list.
             */
            private List<String> StartList;
            private List<String> StopList;
            /**
             * StorageProIndex is a primitive int defaulting to 0, so an entry whose index was
             * never set looks the same as one set to 0.
             */
            private int StorageProIndex;
            private int UHO;
            private int UPH;
            private int WM;

            public int getCR() {
                return CR;
            }

            public String getDS() {
                return DS;
            }

            public String getFW() {
                return FW;
            }

            public String getHL() {
                return HL;
            }

            public String getHOV() {
                return HOV;
            }

            public int getLC() {
                return LC;
            }

            public String getLIO() {
                return LIO;
            }

            public String getLL() {
                return LL;
            }

            public int getLLV() {
                return LLV;
            }

            public String getML() {
                return ML;
            }

            public String getMaxH() {
                return MaxH;
            }

            public String getMinH() {
                return MinH;
            }

            public String getNT() {
                return NT;
            }

            public String getPHV() {
                return PHV;
            }

            public String getPNA() {
                return PNA;
            }

            public int getPRI() {
                return PRI;
            }

            public DSGetAcidProTopic.DataBean.RunDateBean getRunDate() {
                return RunDate;
            }

            public int getSCD() {
                return SCD;
            }

            public List<String> getStartList() {
                return StartList;
            }

            public List<String> getStopList() {
                return StopList;
            }

            public int getStorageProIndex() {
                return StorageProIndex;
            }

            public int getUHO() {
                return UHO;
            }

            public int getUPH() {
                return UPH;
            }

            public int getWM() {
                return WM;
            }

            public void setCR(int CR) {
                this.CR = CR;
            }

            public void setDS(String DS) {
                this.DS = DS;
            }

            public void setFW(String FW) {
                this.FW = FW;
            }

            public void setHL(String HL) {
                this.HL = HL;
            }

            public void setHOV(String HOV) {
                this.HOV = HOV;
            }

            public void setLC(int LC) {
                this.LC = LC;
            }

            public void setLIO(String LIO) {
                this.LIO = LIO;
            }

            public void setLL(String LL) {
                this.LL = LL;
            }

            public void setLLV(int LLV) {
                this.LLV = LLV;
            }

            public void setML(String ML) {
                this.ML = ML;
            }

            public void setMaxH(String MaxH) {
                this.MaxH = MaxH;
            }

            public void setMinH(String MinH) {
                this.MinH = MinH;
            }

            public void setNT(String NT) {
                this.NT = NT;
            }

            public void setPHV(String PHV) {
                this.PHV = PHV;
            }

            public void setPNA(String PNA) {
                this.PNA = PNA;
            }

            public void setPRI(int PRI) {
                this.PRI = PRI;
            }

            public void setRunDate(DSGetAcidProTopic.DataBean.RunDateBean RunDate) {
                this.RunDate = RunDate;
            }

            public void setSCD(int SCD) {
                this.SCD = SCD;
            }

            public void setStartList(List<String> StartList) {
                this.StartList = StartList;
            }

            public void setStopList(List<String> StopList) {
                this.StopList = StopList;
            }

            public void setStorageProIndex(int StorageProIndex) {
                this.StorageProIndex = StorageProIndex;
            }

            public void setUHO(int UHO) {
                this.UHO = UHO;
            }

            public void setUPH(int UPH) {
                this.UPH = UPH;
            }

            public void setWM(int WM) {
                this.WM = WM;
            }
        }
    }
}
