/*
 * Holds a storage-program message in the shared envelope of Code, MsgType, VS, a ResultBean and a
 * DataBean. DataBean carries two string lists and a list of ProListBean entries. Each entry mixes
 * int fields, string fields and start and stop string lists. There are only getters and setters:
 * every setter stores the reference it receives, and nothing checks ranges or required fields.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FIGetStorageProTopic {

    /**
     * Primitive int, so an unset code reads as 0.
     */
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
     * ECode is 0 and EDesc is null until set.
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
     * All three lists are null until set; an empty list and a null one need separate handling.
     */
    public static class DataBean {

        private List<String> DINList;
        private List<String> FormulaList;
        private List<ProListBean> ProList;

        public List<String> getDINList() {
            return DINList;
        }

        public List<String> getFormulaList() {
            return FormulaList;
        }

        public List<ProListBean> getProList() {
            return ProList;
        }

        public void setDINList(List<String> DINList) {
            this.DINList = DINList;
        }

        public void setFormulaList(List<String> FormulaList) {
            this.FormulaList = FormulaList;
        }

        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        /**
         * Unlike the ProListBean in the program topic, this one has no initial values and no
         * clone, so every int starts at 0 and every String and List at null.
         */
        public static class ProListBean {

            /**
             * CMD, FID, LLV, PRI and SCD are ints with no range checks, and 0 is both their
             * default and a possible real value.
             */
            private int CMD;
            private int FID;
            /**
             * HL, LL, MaxH and MinH keep their text as received; a caller comparing them as
             * numbers must parse them and handle null.
             */
            private String HL;
            private String LIO;
            private String LL;
            private int LLV;
            private String MaxH;
            private String MinH;
            private String PNA;
            private int PRI;
            private int SCD;
            /**
             * Start and stop entries are separate string lists, and nothing checks their lengths
             * against each other.
             */
            private List<String> StartList;
            private List<String> StopList;
            /**
             * Plain int with no uniqueness check across the ProList entries.
             */
            private int StorageProIndex;

            public int getCMD() {
                return CMD;
            }

            public int getFID() {
                return FID;
            }

            public String getHL() {
                return HL;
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

            public String getMaxH() {
                return MaxH;
            }

            public String getMinH() {
                return MinH;
            }

            public String getPNA() {
                return PNA;
            }

            public int getPRI() {
                return PRI;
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

            public void setCMD(int CMD) {
                this.CMD = CMD;
            }

            public void setFID(int FID) {
                this.FID = FID;
            }

            public void setHL(String HL) {
                this.HL = HL;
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

            public void setMaxH(String MaxH) {
                this.MaxH = MaxH;
            }

            public void setMinH(String MinH) {
                this.MinH = MinH;
            }

            public void setPNA(String PNA) {
                this.PNA = PNA;
            }

            public void setPRI(int PRI) {
                this.PRI = PRI;
            }

            public void setSCD(int SCD) {
                this.SCD = SCD;
            }

            /**
             * Stores the given list itself, not a copy.
             */
            public void setStartList(List<String> StartList) {
                this.StartList = StartList;
            }

            public void setStopList(List<String> StopList) {
                this.StopList = StopList;
            }

            public void setStorageProIndex(int StorageProIndex) {
                this.StorageProIndex = StorageProIndex;
            }
        }
    }
}
