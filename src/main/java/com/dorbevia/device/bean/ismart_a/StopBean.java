/*
 * Carries a code, a message type and a list of entries, each holding two strings, PN and VN. The
 * fields are public as well as having accessors, so code may read or write them directly without
 * the getters.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class StopBean {

    public int Code;
    public String MsgType;
    /**
     * Null until set; there is no empty default.
     */
    public List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        public String PN;
        public String VN;

        public String getPN() {
            return PN;
        }

        public void setPN(String PN) {
            this.PN = PN;
        }

        public String getVN() {
            return VN;
        }

        public void setVN(String VN) {
            this.VN = VN;
        }
    }
}
