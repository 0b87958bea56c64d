/*
 * Holds an incoming reply whose data block has two lists: one of records with three strings and an
 * int, and one whose element type is left open. The reply also carries a code, a type string and
 * an error result. Setters keep the list references they are given rather than copies, and nothing
 * here checks the content.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetAlarmRecordTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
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

    public void setCode(int code) {
        this.Code = code;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public void setMsgType(String msgType) {
        this.MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        this.Result = result;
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
        private List<AlarmedListBean> AlarmedList;
        /**
         * The element type is unknown, so callers can read items only as Object and can add
         * nothing but null.
         */
        private List<?> AlarmingList;

        /**
         * Returns the stored list itself, so changes a caller makes show up in this object; it is
         * null when never set.
         */
        public List<AlarmedListBean> getAlarmedList() {
            return AlarmedList;
        }

        public List<?> getAlarmingList() {
            return AlarmingList;
        }

        public void setAlarmedList(List<AlarmedListBean> AlarmedList) {
            this.AlarmedList = AlarmedList;
        }

        public void setAlarmingList(List<?> AlarmingList) {
            this.AlarmingList = AlarmingList;
        }

        /**
         * A record of three String fields and one int; when a field is not supplied, TP reads 0
         * and the Strings read null.
         */
        public static class AlarmedListBean {

            private String AD;
            private String NM;
            private String ST;
            private int TP;

            public String getAD() {
                return AD;
            }

            public String getNM() {
                return NM;
            }

            public String getST() {
                return ST;
            }

            public int getTP() {
                return TP;
            }

            public void setAD(String AD) {
                this.AD = AD;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }
        }
    }
}
