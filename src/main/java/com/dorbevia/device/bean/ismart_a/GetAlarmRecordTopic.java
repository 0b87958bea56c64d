/*
 * Holds a reply with a code, a message type, an error result and a data section whose only field
 * is a list of alarm record entries. Each entry has three ints, four strings and a TP int,
 * matching A_ZyggStateTopic.AlarmingList by field name and type. The two are still separate
 * classes and cannot be assigned to each other. Every accessor only reads or assigns one field.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class GetAlarmRecordTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * A nested ResultBean of this class, separate from the other replies' ResultBean types even
     * though the fields match.
     */
    private ResultBean Result;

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
         * Null until setAlarmedList is called, so callers must check for null before calling
         * size() or iterating.
         */
        private List<AlarmedListBean> AlarmedList;

        public List<AlarmedListBean> getAlarmedList() {
            return AlarmedList;
        }

        public void setAlarmedList(List<AlarmedListBean> AlarmedList) {
            this.AlarmedList = AlarmedList;
        }

        /**
         * Being static, entries can be created on their own, unlike A_ZyggStateTopic.AlarmingList,
         * which needs an outer instance.
         */
        public static class AlarmedListBean {

            private int A1;
            private int A2;
            private int A3;
            /**
             * DET, END and STA are kept as strings with no parsing or format check, so any text
             * set is returned unchanged.
             */
            private String DET;
            private String END;
            private String NM;
            private String STA;
            private int TP;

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

            public void setSTA(String STA) {
                this.STA = STA;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }
        }
    }
}
