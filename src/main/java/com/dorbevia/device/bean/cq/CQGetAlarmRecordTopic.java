/*
 * Holds a reply with a code, a message type, an error result and a list of records, each record
 * made of three strings and five integers. No field has an initializer, so a new instance has Code
 * 0 and null MsgType, Result and Data until the setters run. Readers must check for null before
 * walking the list.
 */
package com.dorbevia.device.bean.cq;

import java.util.List;

public class CQGetAlarmRecordTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private List<DataBean> Data;


    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the returned list change this
     * object.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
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

    /**
     * Has the same field names and types as AlarmingListBean in CQStatusTopic. It is a separate
     * class, though, so moving a record between them means copying field by field.
     */
    public static class DataBean {
        private String STA;
        private String DET;
        private String END;
        private int NM;
        private int TP;
        private int A1;
        private int A2;
        private int A3;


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

        public int getNM() {
            return NM;
        }

        public String getSTA() {
            return STA;
        }

        public int getTP() {
            return TP;
        }

        public void setA1(int a1) {
            A1 = a1;
        }

        public void setA2(int a2) {
            A2 = a2;
        }

        public void setA3(int a3) {
            A3 = a3;
        }

        public void setDET(String DET) {
            this.DET = DET;
        }

        public void setEND(String END) {
            this.END = END;
        }

        public void setNM(int NM) {
            this.NM = NM;
        }

        public void setSTA(String STA) {
            this.STA = STA;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }


    }

    /**
     * ErrorCode defaults to 0 and ErrorDescribe to null when nothing sets them.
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
