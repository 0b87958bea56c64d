/*
 * Holds a reply made of a top-level Code and MsgType, a ResultBean with an error code and text,
 * and a DataBean wrapping a list of alarm records. The types only nest and store values through
 * getters and setters. Nothing here checks, converts or orders them, so callers read Result and
 * Data and decide for themselves what a given Code or ErrorCode means.
 */
package com.dorbevia.device.bean.controlhsmart_a;

import java.util.List;

public class A_GetAlarmRecordTopic {

    /**
     * Primitive fields start at 0 and references at null, so an instance never filled in reads as
     * Code 0 with Data, MsgType and Result all null.
     */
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
     * Keeps the error detail apart from Code; ErrorCode defaults to 0 and ErrorDescribe to null
     * when not set.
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
         * Stays null until setAlarmedList is called, so callers must check for null as well as for
         * an empty list.
         */
        private List<AlarmedListBean> AlarmedList;

        public List<AlarmedListBean> getAlarmedList() {
            return AlarmedList;
        }

        public void setAlarmedList(List<AlarmedListBean> AlarmedList) {
            this.AlarmedList = AlarmedList;
        }

        public static class AlarmedListBean {
            /**
             * The getter is isNowAlarm and the setter setNowAlarm, so the bean property name is
             * nowAlarm while the field keeps the is prefix.
             */
            public boolean isNowAlarm() {
                return isNowAlarm;
            }

            public void setNowAlarm(boolean nowAlarm) {
                isNowAlarm = nowAlarm;
            }

            /**
             * Defaults to false and changes only through setNowAlarm; nothing in this class
             * derives it from END or STA.
             */
            private boolean isNowAlarm =false;   //判断当前信息
            private int A1;  //报警ID
            private int A2;  //报警类型 1，2主机内部故障3，系统内部故障4，区域故障
            private int A3;
            private String DET;  //报警发生时间
            private String END;  //0表示当前正在有效，报警解除时间
            private String NM;  //报警内容
            private String STA;  //报警状态 0无效1失败
            private int TP;  //记录类型 1报警记录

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
