/*
 * Holds a reply listing alarm records: Code and MsgType, a ResultBean with an error code and text,
 * and a DataBean whose only content is a list of AlarmedListBean entries. A reader goes through
 * getData(), then getAlarmedList(), then each entry. Any level may be null if it was never set,
 * and every accessor simply reads or assigns one field.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class GetAlarmRecordTopic {

    private int Code;
    private DataBean Data;
    private ResultBean Result;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {
        /**
         * The list is held by reference, so after setAlarmedList the caller's list and this one
         * are the same object.
         */
        private List<AlarmedListBean> AlarmedList;

        public List<AlarmedListBean> getAlarmedList() {
            return AlarmedList;
        }

        public void setAlarmedList(List<AlarmedListBean> AlarmedList) {
            this.AlarmedList = AlarmedList;
        }

        /**
         * One record with int fields TP, A1, A2 and A3 and string fields NM, DET, STA and END,
         * kept under these exact names. The int fields read 0 and the string fields read null
         * until set.
         */
        public static class AlarmedListBean {

            private int TP;
            private int A2;
            private String NM;
            private int A3;
            private int A1;
            private String DET;
            private String STA;
            private String END;

            public int getTP() {
                return TP;
            }

            public int getA2() {
                return A2;
            }

            public String getNM() {
                return NM;
            }

            public int getA3() {
                return A3;
            }

            public int getA1() {
                return A1;
            }

            public String getDET() {
                return DET;
            }

            public String getSTA() {
                return STA;
            }

            public String getEND() {
                return END;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }

            public void setA2(int A2) {
                this.A2 = A2;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public void setA3(int A3) {
                this.A3 = A3;
            }

            public void setA1(int A1) {
                this.A1 = A1;
            }

            public void setDET(String DET) {
                this.DET = DET;
            }

            public void setSTA(String STA) {
                this.STA = STA;
            }

            public void setEND(String END) {
                this.END = END;
            }
        }
    }

    /**
     * The same error-code and description pair as in the other replies, with no checks on either
     * value.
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
}
