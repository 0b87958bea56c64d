package com.dorbevia.device.bean.fismart;

import java.util.List;

/**
 * Reply to getManualValveParam: the last manual run's valves as [id, time] pairs, the linked
 * valves with their flag (-1 when the device has no link setting) and the formula names.
 */
public class GetManualValveParam {

    private int Code;
    private DataBean Data;
    private String MsgType;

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

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {

        private List<List<String>> ValveList;
        private List<String> LinkList;
        private int LinkFlag;
        private List<String> FormulaList;

        public List<List<String>> getValveList() {
            return ValveList;
        }

        public void setValveList(List<List<String>> ValveList) {
            this.ValveList = ValveList;
        }

        public List<String> getLinkList() {
            return LinkList;
        }

        public void setLinkList(List<String> LinkList) {
            this.LinkList = LinkList;
        }

        public int getLinkFlag() {
            return LinkFlag;
        }

        public void setLinkFlag(int LinkFlag) {
            this.LinkFlag = LinkFlag;
        }

        public List<String> getFormulaList() {
            return FormulaList;
        }

        public void setFormulaList(List<String> FormulaList) {
            this.FormulaList = FormulaList;
        }
    }
}
