/*
 * Holds a nested reply whose fields are all plain and mutable: a top-level Code, MsgType and VS, a
 * ResultBean with ECode and EDesc, and a DataBean whose ProList holds ProListBean entries, each of
 * which may point to a RunDateBean. No method computes or checks anything. Each getter returns the
 * field as stored, and each setter overwrites it, so the tree is only as complete as whatever
 * filled it. Object fields stay null and numeric fields stay zero until they are set, so a reader
 * must null-check Data, Result, ProList and RunDate before walking down the tree.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

public class NsGetStorageProTopic {

    /**
     * Code is a primitive int, so a reply that never sets it reads as 0, the same as an explicit
     * 0.
     */
    private int Code;
    /**
     * Data is null until setData is called, and getData hands back the same instance, so edits
     * made through it change this object.
     */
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
     * ResultBean is kept apart from the top-level Code, and nothing here keeps ECode and Code
     * consistent, so each has to be read on its own.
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

    public static class DataBean {

        /**
         * CTCNT is stored separately from ProList, and nothing here compares it with
         * ProList.size(), so the two may differ; for example, a count of 3 can sit beside an empty
         * or null list.
         */
        private int CTCNT;
        private List<ProListBean> ProList;

        public int getCTCNT() {
            return CTCNT;
        }

        public List<ProListBean> getProList() {
            return ProList;
        }

        public void setCTCNT(int CTCNT) {
            this.CTCNT = CTCNT;
        }

        /**
         * setProList keeps the caller's list reference rather than a copy, so later edits to that
         * list, or to the one getProList returns, change this bean.
         */
        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        /**
         * In each ProListBean, an unset int reads 0 and an unset String reads null, so for the int
         * fields a missing value and a real zero cannot be told apart.
         */
        public static class ProListBean {

            private String EPH;
            private String EPHC;
            private String HL;
            private int IT;
            private int LC;
            private String LL;
            private int LLT;
            private int LLV;
            private int MND;
            /**
             * MaxH and MinH are Strings, not numbers, and no parsing or ordering between them
             * happens here; any comparison has to parse them first and handle null.
             */
            private String MaxH;
            private String MinH;
            private String NT;
            private String PIDC;
            private String PIDO;
            private String PNA;
            private int PRI;
            private int PT;
            /**
             * RunDate is null unless it is set, so schedule reads on an entry must check it before
             * calling its getters.
             */
            private RunDateBean RunDate;
            private int SCD;
            private String SPID;
            /**
             * StartList and StopList are independent lists; nothing pairs the i-th item of one
             * with the i-th item of the other or requires equal lengths.
             */
            private List<String> StartList;
            private List<String> StopList;
            /**
             * StorageProIndex has no range check and defaults to 0, which is indistinguishable
             * from an entry explicitly set to index 0.
             */
            private int StorageProIndex;

            public String getEPH() {
                return EPH;
            }

            public String getEPHC() {
                return EPHC;
            }

            public String getHL() {
                return HL;
            }

            public int getIT() {
                return IT;
            }

            public int getLC() {
                return LC;
            }

            public String getLL() {
                return LL;
            }

            public int getLLT() {
                return LLT;
            }

            public int getLLV() {
                return LLV;
            }

            public int getMND() {
                return MND;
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

            public String getPIDC() {
                return PIDC;
            }

            public String getPIDO() {
                return PIDO;
            }

            public String getPNA() {
                return PNA;
            }

            public int getPRI() {
                return PRI;
            }

            public int getPT() {
                return PT;
            }

            public RunDateBean getRunDate() {
                return RunDate;
            }

            public int getSCD() {
                return SCD;
            }

            public String getSPID() {
                return SPID;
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

            public void setEPH(String EPH) {
                this.EPH = EPH;
            }

            public void setEPHC(String EPHC) {
                this.EPHC = EPHC;
            }

            public void setHL(String HL) {
                this.HL = HL;
            }

            public void setIT(int IT) {
                this.IT = IT;
            }

            public void setLC(int LC) {
                this.LC = LC;
            }

            public void setLL(String LL) {
                this.LL = LL;
            }

            public void setLLT(int LLT) {
                this.LLT = LLT;
            }

            public void setLLV(int LLV) {
                this.LLV = LLV;
            }

            public void setMND(int MND) {
                this.MND = MND;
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

            public void setPIDC(String PIDC) {
                this.PIDC = PIDC;
            }

            public void setPIDO(String PIDO) {
                this.PIDO = PIDO;
            }

            public void setPNA(String PNA) {
                this.PNA = PNA;
            }

            public void setPRI(int PRI) {
                this.PRI = PRI;
            }

            public void setPT(int PT) {
                this.PT = PT;
            }

            public void setRunDate(RunDateBean RunDate) {
                this.RunDate = RunDate;
            }

            public void setSCD(int SCD) {
                this.SCD = SCD;
            }

            public void setSPID(String SPID) {
                this.SPID = SPID;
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

            /**
             * RunDateBean holds six independent values, and no method relates Mode to which of the
             * others apply, so any such rule lives in the code that reads them.
             */
            public static class RunDateBean {

                private int Interval;
                /**
                 * Because Mask31 is a boolean, its getter follows the JavaBean boolean convention
                 * and is named isMask31 rather than getMask31.
                 */
                private boolean Mask31;
                /**
                 * MaskWeek is an int while Mask31 is a boolean; nothing here defines how
                 * MaskWeek's value is interpreted.
                 */
                private int MaskWeek;
                private int Mode;
                /**
                 * StartDay is stored as a String with no format check, unlike the int WeekDay
                 * beside it.
                 */
                private String StartDay;
                private int WeekDay;

                public int getInterval() {
                    return Interval;
                }

                public int getMaskWeek() {
                    return MaskWeek;
                }

                public int getMode() {
                    return Mode;
                }

                public String getStartDay() {
                    return StartDay;
                }

                public int getWeekDay() {
                    return WeekDay;
                }

                public boolean isMask31() {
                    return Mask31;
                }

                public void setInterval(int Interval) {
                    this.Interval = Interval;
                }

                public void setMask31(boolean Mask31) {
                    this.Mask31 = Mask31;
                }

                public void setMaskWeek(int MaskWeek) {
                    this.MaskWeek = MaskWeek;
                }

                public void setMode(int Mode) {
                    this.Mode = Mode;
                }

                public void setStartDay(String StartDay) {
                    this.StartDay = StartDay;
                }

                public void setWeekDay(int WeekDay) {
                    this.WeekDay = WeekDay;
                }
            }
        }
    }
}
