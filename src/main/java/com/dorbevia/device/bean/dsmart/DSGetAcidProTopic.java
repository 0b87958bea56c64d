/*
 * Mutable message envelope with the same MsgType, Code, VS, Data and Result layout as the other
 * dsmart messages, but with its own nested types. DataBean carries a group of ints and strings, a
 * nested RunDateBean and two string lists, StartList and StopList. RunDateBean holds ints, one
 * string and one boolean flag. A caller reaches values through getData() and, where needed,
 * getRunDate(). Each level may be null until its setter runs, and the accessors neither check nor
 * convert values.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSGetAcidProTopic {

    private String MsgType;
    private int Code;
    private DataBean Data;
    private String VS;
    private ResultBean Result;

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

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class DataBean {

        /**
         * Int fields read 0 and string fields null until set, so a zero here may be an explicit
         * value or an absent one.
         */
        private int PT;
        private String PH;
        private int LPT;
        private int CTCNT;
        private String PNA;
        private int IPP;
        /**
         * This is null until setRunDate is called, so calling getRunDate().getMode() on a fresh
         * DataBean throws NullPointerException.
         */
        private RunDateBean RunDate;
        private int CID;
        private int ATP;
        private int UVC;
        private int RM;
        /**
         * Both lists are kept and returned as the same references that were passed in, so entries
         * a caller adds later appear here. Nothing ties the size of StartList to the size of
         * StopList.
         */
        private List<String> StartList;
        private List<String> StopList;

        public int getPT() {
            return PT;
        }

        public void setPT(int PT) {
            this.PT = PT;
        }

        public String getPH() {
            return PH;
        }

        public void setPH(String PH) {
            this.PH = PH;
        }

        public int getLPT() {
            return LPT;
        }

        public void setLPT(int LPT) {
            this.LPT = LPT;
        }

        public int getCTCNT() {
            return CTCNT;
        }

        public void setCTCNT(int CTCNT) {
            this.CTCNT = CTCNT;
        }

        public String getPNA() {
            return PNA;
        }

        public void setPNA(String PNA) {
            this.PNA = PNA;
        }

        public int getIPP() {
            return IPP;
        }

        public void setIPP(int IPP) {
            this.IPP = IPP;
        }

        public RunDateBean getRunDate() {
            return RunDate;
        }

        public void setRunDate(RunDateBean RunDate) {
            this.RunDate = RunDate;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public int getATP() {
            return ATP;
        }

        public void setATP(int ATP) {
            this.ATP = ATP;
        }

        public int getUVC() {
            return UVC;
        }

        public void setUVC(int UVC) {
            this.UVC = UVC;
        }

        public int getRM() {
            return RM;
        }

        public void setRM(int RM) {
            this.RM = RM;
        }

        public List<String> getStartList() {
            return StartList;
        }

        public void setStartList(List<String> StartList) {
            this.StartList = StartList;
        }

        public List<String> getStopList() {
            return StopList;
        }

        public void setStopList(List<String> StopList) {
            this.StopList = StopList;
        }

        /**
         * This is a static nested type, so it can be built on its own and attached with
         * setRunDate. Its fields start at 0, null and false.
         */
        public static class RunDateBean {

            private int Mode;
            private String StartDay;
            private int Interval;
            private int WeekDay;
            private int MaskWeek;
            /**
             * This boolean property uses the is prefix, so its getter is isMask31 rather than
             * getMask31. That matters to mappers that discover properties through getters.
             */
            private boolean Mask31;

            public int getMode() {
                return Mode;
            }

            public void setMode(int Mode) {
                this.Mode = Mode;
            }

            public String getStartDay() {
                return StartDay;
            }

            public void setStartDay(String StartDay) {
                this.StartDay = StartDay;
            }

            public int getInterval() {
                return Interval;
            }

            public void setInterval(int Interval) {
                this.Interval = Interval;
            }

            public int getWeekDay() {
                return WeekDay;
            }

            public void setWeekDay(int WeekDay) {
                this.WeekDay = WeekDay;
            }

            public int getMaskWeek() {
                return MaskWeek;
            }

            public void setMaskWeek(int MaskWeek) {
                this.MaskWeek = MaskWeek;
            }

            public boolean isMask31() {
                return Mask31;
            }

            public void setMask31(boolean Mask31) {
                this.Mask31 = Mask31;
            }
        }
    }

    /**
     * This type is distinct from the ResultBean classes of identical shape in the other dsmart
     * messages, so code that handles results from several messages must read ECode and EDesc from
     * each type separately.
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
