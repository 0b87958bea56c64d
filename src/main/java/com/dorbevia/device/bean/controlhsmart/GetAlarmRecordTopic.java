/*
 * Holds one alarm-record message: a MsgType string and integer Code at the top, a DataBean that
 * wraps the list of alarm entries, and a ResultBean carrying an error code and description.
 * Instances are filled through the setters and read back through the getters, with no checks or
 * conversion in between, so every value comes out exactly as stored. Nested objects and the list
 * start as null, so a reader must test getData(), getResult() and getAlarmedList() before
 * descending into them.
 */
package com.dorbevia.device.bean.controlhsmart;

import java.util.List;

public class GetAlarmRecordTopic {

    private String MsgType;
    /**
     * Primitive int, so a message that never had its code set reads back as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int Code;
    private DataBean Data;
    private ResultBean Result;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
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

    public static class DataBean {
        /**
         * Null until setAlarmedList is called; the setter stores the caller's list reference
         * itself, so later changes the caller makes to that list show through getAlarmedList.
         */
        private List<AlarmedListBean> AlarmedList;



        public List<AlarmedListBean> getAlarmedList() {
            return AlarmedList;
        }

        public void setAlarmedList(List<AlarmedListBean> AlarmedList) {
            this.AlarmedList = AlarmedList;
        }

        /**
         * One alarm entry; apart from isNowAlarm, its fields have no initialisers, so unset
         * strings read as null and unset ints as 0.
         */
        public static class AlarmedListBean {
            /**
             * Lowercase and initialised to false, unlike the other fields; its accessors are
             * isNowAlarm and setNowAlarm, so it stays false until setNowAlarm(true) is called.
             */
            private boolean isNowAlarm=false;

            private String END;
            private String STA;
            private int A3;
            private int A2;
            private String DET;
            private int A1;
            private int TP;
            private String NM;

            public String getEND() {
                return END;
            }

            public String getSTA() {
                return STA;
            }

            public int getA3() {
                return A3;
            }

            public int getA2() {
                return A2;
            }

            public String getDET() {
                return DET;
            }

            public int getA1() {
                return A1;
            }

            public int getTP() {
                return TP;
            }

            public String getNM() {
                return NM;
            }

            public void setEND(String END) {
                this.END = END;
            }

            public void setSTA(String STA) {
                this.STA = STA;
            }

            public void setA3(int A3) {
                this.A3 = A3;
            }

            public void setA2(int A2) {
                this.A2 = A2;
            }

            public void setDET(String DET) {
                this.DET = DET;
            }

            public void setA1(int A1) {
                this.A1 = A1;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public boolean isNowAlarm() {
                return isNowAlarm;
            }

            public void setNowAlarm(boolean nowAlarm) {
                isNowAlarm = nowAlarm;
            }
        }
    }

    /**
     * Error part of the message; ErrorCode reads 0 and ErrorDescribe null when neither setter has
     * been called.
     */
    public static class ResultBean {

        private String ErrorDescribe;
        private int ErrorCode;

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }
    }
}
