/*
 * Holds a reply whose DataBean lists ValveListBean entries, each an ID string plus a Used flag. It
 * shares the same header shape as NsGetStorageProTopic: Code, MsgType, VS and a ResultBean.
 * Getters and setters only store and return values, with no validation.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

public class NsGetValveTopic {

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

    /**
     * This ResultBean is a separate nested class from the one in NsGetStorageProTopic, so the two
     * types are not interchangeable even though their fields match.
     */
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
         * ValveList is null until it is set, and the list reference is kept as given; nothing
         * checks the entries for duplicate IDs.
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
             * Used defaults to false, so an entry that never had Used set looks the same as one
             * marked unused.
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
