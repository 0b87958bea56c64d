package com.dorbevia.device.bean.fismart;

import java.util.List;

/**
 * Reply to getManualValveParam: the valves of the manual run (each entry a valve id list), the
 * linked valves with their flag (-1 = no link shown, 0 = off, 1 = on) and the formula names.
 */
public class GetManualValveParam {

    private DataBean Data;

    public DataBean getData() {
        return Data;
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
    }
}
