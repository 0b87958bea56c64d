/*
 * Mutable message envelope that carries a list of alarm record entries under DataBean, plus the
 * type, code, VS string and an ECode/EDesc result. Each AlarmRdListBean entry holds four strings
 * and four ints that are set and read through plain accessors. A reader goes through getData(),
 * then getAlarmRdList(), then each entry. Any of these steps can return null until its setter has
 * run.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSGetAlarmRecordTopic {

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

    /**
     * The lower-case parameter is assigned to the capitalised field without this, which works
     * because the two names differ in case.
     */
    public void setResult(ResultBean result) {
        Result = result;
    }

    public static class DataBean {
        /**
         * The getter returns the same list reference the setter received, so a caller's changes to
         * it show here. An empty list that was set is different from a null one that was never
         * set.
         */
        private List<AlarmRdListBean> AlarmRdList;

        public List<AlarmRdListBean> getAlarmRdList() {
            return AlarmRdList;
        }

        public void setAlarmRdList(List<AlarmRdListBean> AlarmRdList) {
            this.AlarmRdList = AlarmRdList;
        }

        public static class AlarmRdListBean {
            /**
             * DET, END, NM and STA are strings that default to null, while TP and A1 to A3 are
             * ints that start at 0. No check ties these values to each other.
             */
            private String DET;
            private String END;
            private String NM;
            private int TP;
            private String STA;
            private int A1;
            private int A2;
            private int A3;

            public String getDET() {
                return DET;
            }

            public void setDET(String DET) {
                this.DET = DET;
            }

            public String getEND() {
                return END;
            }

            public void setEND(String END) {
                this.END = END;
            }

            public String getNM() {
                return NM;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public int getTP() {
                return TP;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }

            public String getSTA() {
                return STA;
            }

            public void setSTA(String STA) {
                this.STA = STA;
            }

            public int getA1() {
                return A1;
            }

            public void setA1(int A1) {
                this.A1 = A1;
            }

            public int getA2() {
                return A2;
            }

            public void setA2(int A2) {
                this.A2 = A2;
            }

            public int getA3() {
                return A3;
            }

            public void setA3(int A3) {
                this.A3 = A3;
            }
        }
    }

    /**
     * This is a separate nested type, even though its fields match the result types of the other
     * dsmart messages.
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
