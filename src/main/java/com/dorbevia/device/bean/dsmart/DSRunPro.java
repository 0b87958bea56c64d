/*
 * Holds one message as a tree of plain mutable objects. The outer class carries a status number, a
 * message type and one DataBean. DataBean holds a Model number and a list of ProListBean entries,
 * each with one String and two ints. Every method only reads or writes a single field, so nothing
 * is checked, computed or copied on the way in or out.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSRunPro {

    private DataBean Data;
    private int Code = 1;
    /**
     * MsgType and Code have initializers, so a newly built instance already reads "runProTopic"
     * and 1 without any setter call; the setters replace these starting values.
     */
    private String MsgType ="runProTopic";

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {

        /**
         * Model starts at 1 rather than 0, while ProList starts null and stays null until
         * setProList is called, so code that loops over it must check for null first.
         */
        private int Model  = 1;
        private List<ProListBean> ProList;

        public int getModel() {
            return Model;
        }

        public void setModel(int Model) {
            this.Model = Model;
        }

        public List<ProListBean> getProList() {
            return ProList;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list show through
         * getProList.
         */
        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        public static class ProListBean {

            private String PNA;
            private int SID;
            private int Time;

            public String getPNA() {
                return PNA;
            }

            public void setPNA(String PNA) {
                this.PNA = PNA;
            }

            public int getSID() {
                return SID;
            }

            public void setSID(int SID) {
                this.SID = SID;
            }

            public int getTime() {
                return Time;
            }

            public void setTime(int Time) {
                this.Time = Time;
            }
        }
    }
}
