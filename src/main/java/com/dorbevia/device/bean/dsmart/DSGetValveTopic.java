/*
 * Holds a valve list behind the usual envelope of Code, MsgType, VS and a Result bean. DataBean
 * wraps a single list of ValveListBean, each pairing a String ID with a boolean Used flag. Setters
 * store the given references and getters return them unchanged.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSGetValveTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;
    private String VS;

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

    public String getVS() {
        return VS;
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

    public void setVS(String VS) {
        this.VS = VS;
    }

    public static class ResultBean {

        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    public static class DataBean {
        /**
         * ValveList is null until set. getValveList returns the stored list itself, so removing an
         * entry through it changes this bean.
         */
        private List<ValveListBean> ValveList;

        public List<ValveListBean> getValveList() {
            return ValveList;
        }

        public void setValveList(List<ValveListBean> ValveList) {
            this.ValveList = ValveList;
        }

        public static class ValveListBean {

            private String ID;
            /**
             * Used is a primitive boolean that defaults to false, so an entry built without
             * setUsed reports isUsed() as false.
             */
            private boolean Used;

            public String getID() {
                return ID;
            }

            public boolean isUsed() {
                return Used;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setUsed(boolean Used) {
                this.Used = Used;
            }
        }
    }
}
