/*
 * Holds the reply's status code, its message type and one irrigation's data. The data pairs five
 * sampled series with a list of per-valve run records. A series has no timestamps of its own:
 * sample i belongs to ST plus i times IT seconds. For example, with IT of 10, the fourth entry
 * (index 3) of EC lies 30 seconds after ST. A valve's own lists are read in parallel by run index,
 * so entry k of every list describes the same run.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

/**
 * Reply to getPlotDataTopic: one irrigation's fertilizer curve. EC, PH, FW, AD and FD are
 * samples taken every IT seconds from the start time ST; ValveList holds each valve's runs.
 */
public class GetPlotDataTopic {

    /**
     * Status of the reply; Data should only be read when it signals success.
     */
    private int Code;
    private DataBean Data;
    /**
     * Names the kind of message this is, so the reader can tell this reply apart from others
     * carried the same way.
     */
    private String MsgType;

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

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {

        /**
         * The start of the sampled series; every sample time is derived from it, so a wrong ST
         * shifts the whole curve.
         */
        private String ST;
        /**
         * The spacing between samples in seconds; with zero, every sample would fall on ST.
         */
        private int IT;
        /**
         * ECSet and PHSet are single values held beside the EC and PH series, not series
         * themselves.
         */
        private String ECSet;
        private String PHSet;
        /**
         * Samples are kept as strings and must be parsed before they are plotted; index i pairs
         * with time ST + i*IT.
         */
        private List<String> EC;
        private List<String> PH;
        private List<String> FW;
        private List<String> AD;
        private List<String> FD;
        /**
         * One entry per valve; each valve carries its own run lists.
         */
        private List<ValveListBean> ValveList;

        public String getST() {
            return ST;
        }

        public void setST(String ST) {
            this.ST = ST;
        }

        public int getIT() {
            return IT;
        }

        public void setIT(int IT) {
            this.IT = IT;
        }

        public String getECSet() {
            return ECSet;
        }

        public void setECSet(String ECSet) {
            this.ECSet = ECSet;
        }

        public String getPHSet() {
            return PHSet;
        }

        public void setPHSet(String PHSet) {
            this.PHSet = PHSet;
        }

        public List<String> getEC() {
            return EC;
        }

        public void setEC(List<String> EC) {
            this.EC = EC;
        }

        public List<String> getPH() {
            return PH;
        }

        public void setPH(List<String> PH) {
            this.PH = PH;
        }

        public List<String> getFW() {
            return FW;
        }

        public void setFW(List<String> FW) {
            this.FW = FW;
        }

        public List<String> getAD() {
            return AD;
        }

        public void setAD(List<String> AD) {
            this.AD = AD;
        }

        public List<String> getFD() {
            return FD;
        }

        public void setFD(List<String> FD) {
            this.FD = FD;
        }

        public List<ValveListBean> getValveList() {
            return ValveList;
        }

        public void setValveList(List<ValveListBean> ValveList) {
            this.ValveList = ValveList;
        }

        /**
         * One valve: its name and, per run, the start time (STL), planned and real run seconds
         * (PTL, RTL), volume (RVL) and the two voltages (PPL, SPL).
         */
        public static class ValveListBean {

            /**
             * The valve's display name; the lists below hold no name per run.
             */
            private String NA;
            /**
             * Start time of each run; run k uses index k in every list below.
             */
            private List<String> STL;
            /**
             * PTL and RTL are both in seconds, so their difference is the gap between plan and
             * reality. For example, PTL 600 with RTL 540 means the run ended 60 seconds short of
             * its plan.
             */
            private List<Integer> PTL;
            private List<Integer> RTL;
            /**
             * Volume per run, kept as a string unlike the integer lists around it.
             */
            private List<String> RVL;
            /**
             * PPL and SPL hold the two voltages per run as integers, indexed like the other lists.
             */
            private List<Integer> PPL;
            private List<Integer> SPL;

            public String getNA() {
                return NA;
            }

            public void setNA(String NA) {
                this.NA = NA;
            }

            public List<String> getSTL() {
                return STL;
            }

            public void setSTL(List<String> STL) {
                this.STL = STL;
            }

            public List<Integer> getPTL() {
                return PTL;
            }

            public void setPTL(List<Integer> PTL) {
                this.PTL = PTL;
            }

            public List<Integer> getRTL() {
                return RTL;
            }

            public void setRTL(List<Integer> RTL) {
                this.RTL = RTL;
            }

            public List<String> getRVL() {
                return RVL;
            }

            public void setRVL(List<String> RVL) {
                this.RVL = RVL;
            }

            public List<Integer> getPPL() {
                return PPL;
            }

            public void setPPL(List<Integer> PPL) {
                this.PPL = PPL;
            }

            public List<Integer> getSPL() {
                return SPL;
            }

            public void setSPL(List<Integer> SPL) {
                this.SPL = SPL;
            }
        }
    }
}
