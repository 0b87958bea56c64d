/*
 * Holds a reply made of a top-level Code and MsgType, a ResultBean with an error code and
 * description, and a DataBean whose AlarmedList carries one AlarmedListBean per record. Every
 * class here is a plain holder: each setter stores its argument as given and each getter hands
 * back that same reference, so nothing is checked, copied or derived. Objects left unset read as
 * null and ints as 0, so a caller walking getData().getAlarmedList() must check each level for
 * null first.
 */
package com.dorbevia.device.bean.controlhsmart_l;

import java.util.List;

public class L_GetAlarmRecordTopic {

    /**
     * Int default 0 stands until setCode runs, so a zero here can't be told apart from an unset
     * value.
     */
    private int Code;

    private ResultBean Result;

    private DataBean Data;
    private String MsgType;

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

    /**
     * Error pair for the reply; ErrorCode reads 0 and ErrorDescribe null when nothing was set.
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

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }

    public static class DataBean {

        /**
         * Stored and returned by reference, so adding to or clearing the list from outside changes
         * this object; null until set, not an empty list.
         */
        private List<AlarmedListBean> AlarmedList;

        public List<AlarmedListBean> getAlarmedList() {
            return AlarmedList;
        }

        public void setAlarmedList(List<AlarmedListBean> AlarmedList) {
            this.AlarmedList = AlarmedList;
        }

        /**
         * One record whose fields are kept exactly as set: END, STA, DET and NM as strings, A1,
         * A2, A3 and TP as ints, plus the isNowAlarm flag.
         */
        public static class AlarmedListBean {
            private String END;
            private int A1;
            private String STA;
            private String DET;
            private int A3;
            private int TP;
            private int A2;
            private String NM;
            /**
             * Starts false and changes only through setNowAlarm, whose name drops the is prefix
             * that the field and getter carry.
             */
            private boolean isNowAlarm = false;

            public int getA1() {
                return A1;
            }

            public int getA2() {
                return A2;
            }

            public int getA3() {
                return A3;
            }

            public String getDET() {
                return DET;
            }

            public String getEND() {
                return END;
            }

            public String getNM() {
                return NM;
            }

            public String getSTA() {
                return STA;
            }

            public int getTP() {
                return TP;
            }

            public boolean isNowAlarm() {
                return isNowAlarm;
            }

            public void setA1(int A1) {
                this.A1 = A1;
            }

            public void setA2(int A2) {
                this.A2 = A2;
            }

            public void setA3(int A3) {
                this.A3 = A3;
            }

            public void setDET(String DET) {
                this.DET = DET;
            }

            public void setEND(String END) {
                this.END = END;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public void setNowAlarm(boolean nowAlarm) {
                isNowAlarm = nowAlarm;
            }

            public void setSTA(String STA) {
                this.STA = STA;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }
        }
    }
}
