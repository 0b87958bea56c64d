/*
 * Holds a parameter reply: a code, a message type, an error result, an integer Zone and a list of
 * parameter sets. Zone sits at the top level beside the list, not inside each set. Every field
 * starts at 0, false or null, so Data and the lists inside each set stay null until setters fill
 * them.
 */
package com.dorbevia.device.bean.cq;

import java.util.List;

public class CQGetParamTopic {


    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * Zone is an int, so an unset value reads as 0.
     */
    private int Zone;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public int getZone() {
        return Zone;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setZone(int zone) {
        Zone = zone;
    }

    /**
     * Mixes scalars with lists. SD and ED are strings, S is a boolean, and N, RPT, C, CBN and FIXB
     * are ints. RP and HS are integer lists, and CB is a list of string lists.
     */
    public static class DataBean {
        private String SD;
        private String ED;
        private boolean S;
        private int N;
        private int RPT;
        private int C;
        private int CBN;
        private int FIXB;
        private List<Integer> RP;
        /**
         * Nothing here ties CBN or the other int fields to the sizes of RP, HS or CB, so callers
         * must not assume they match.
         */
        private List<List<String>> CB;
        private List<Integer> HS;

        public int getC() {
            return C;
        }

        public List<List<String>> getCB() {
            return CB;
        }

        public int getCBN() {
            return CBN;
        }

        public String getED() {
            return ED;
        }

        public int getFIXB() {
            return FIXB;
        }

        public List<Integer> getHS() {
            return HS;
        }

        public int getN() {
            return N;
        }

        public List<Integer> getRP() {
            return RP;
        }

        public int getRPT() {
            return RPT;
        }

        public String getSD() {
            return SD;
        }

        /**
         * The boolean S is read through isS, following the bean rule for boolean getters, and set
         * through setS.
         */
        public boolean isS() {
            return S;
        }

        public void setC(int c) {
            C = c;
        }

        public void setCB(List<List<String>> CB) {
            this.CB = CB;
        }

        public void setCBN(int CBN) {
            this.CBN = CBN;
        }

        public void setED(String ED) {
            this.ED = ED;
        }

        public void setFIXB(int FIXB) {
            this.FIXB = FIXB;
        }

        public void setHS(List<Integer> HS) {
            this.HS = HS;
        }

        public void setN(int n) {
            N = n;
        }

        public void setRP(List<Integer> RP) {
            this.RP = RP;
        }

        public void setRPT(int RPT) {
            this.RPT = RPT;
        }

        public void setS(boolean S) {
            this.S = S;
        }

        public void setSD(String SD) {
            this.SD = SD;
        }
    }

    /**
     * Same shape as the error result in CQGetAlarmRecordTopic and others, yet declared as a
     * separate type.
     */
    public static class ResultBean {
        private int ErrorCode;
        private String ErrorDescribe;

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorCode(int errorCode) {
            ErrorCode = errorCode;
        }

        public void setErrorDescribe(String errorDescribe) {
            ErrorDescribe = errorDescribe;
        }
    }
}
