/*
 * Holds one reply with an int Code, a MsgType string, a ResultBean and a Data list of DataBean
 * rows. Each row has seven fields with two-letter names, four held as String and three as int, all
 * set and read through plain accessors. Unset strings read null and unset ints 0. Data stays null
 * until setData is called.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetValveStatusTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Stores the given list as is, and getData returns that same object, so changes made through
     * either reference are shared.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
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

    /**
     * Accessor names repeat the field names exactly, so getAS reads AS and setVS writes VS. Under
     * JavaBeans naming, a property derived from getAS keeps the name AS, because a name whose
     * first two letters are capitals is not lowercased.
     */
    public static class DataBean {

        private String AS;
        private int DT;
        private String RC;
        private String RS;
        private int RT;
        private String VN;
        private int VS;

        public String getAS() {
            return AS;
        }

        public int getDT() {
            return DT;
        }

        public String getRC() {
            return RC;
        }

        public String getRS() {
            return RS;
        }

        public int getRT() {
            return RT;
        }

        public String getVN() {
            return VN;
        }

        public int getVS() {
            return VS;
        }

        public void setAS(String AS) {
            this.AS = AS;
        }

        public void setDT(int DT) {
            this.DT = DT;
        }

        public void setRC(String RC) {
            this.RC = RC;
        }

        public void setRS(String RS) {
            this.RS = RS;
        }

        public void setRT(int RT) {
            this.RT = RT;
        }

        public void setVN(String VN) {
            this.VN = VN;
        }

        public void setVS(int VS) {
            this.VS = VS;
        }
    }
}
