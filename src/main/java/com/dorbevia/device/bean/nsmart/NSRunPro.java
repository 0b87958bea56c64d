/*
 * Holds a mutable object tree whose initializers prefill MsgType as "runProTopic", Code as 1 and
 * DataBean.Model as 1. A caller then only needs to set Data and its ProList. Each ProListBean
 * pairs the ints SID and Time with a PNA string.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

public class NSRunPro {

    /**
     * These initializers run on every construction, so the setters are needed only to change the
     * values. Passing null to setMsgType leaves MsgType null.
     */
    private String MsgType = "runProTopic";
    private int Code = 1;
    private DataBean Data;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Model = 1;
        /**
         * ProList is null until setProList. Model's default of 1 applies only once a DataBean is
         * created, and Data itself starts null.
         */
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

        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        public static class ProListBean {

            private int SID;
            private String PNA;
            private int Time;

            public int getSID() {
                return SID;
            }

            public void setSID(int SID) {
                this.SID = SID;
            }

            public String getPNA() {
                return PNA;
            }

            public void setPNA(String PNA) {
                this.PNA = PNA;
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
