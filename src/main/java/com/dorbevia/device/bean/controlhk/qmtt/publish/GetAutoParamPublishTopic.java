/*
 * Request envelope whose Data is a DataBean of six boolean switches: five numbered AutoParam flags
 * and one PublicParam flag. Each switch is read through an is-prefixed getter and written through
 * its own setter, with no link between switches. Any combination of true and false can be stored.
 */
package com.dorbevia.device.bean.controlhk.qmtt.publish;

/**
 * 请求头 获取自动控制参数配置信息
 */

public class GetAutoParamPublishTopic {

    private int Code;
    /**
     * Null until setData is called; a fresh envelope carries no switches at all rather than six
     * false values.
     */
    private DataBean Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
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

    public static class DataBean {

        /**
         * All six flags default to false, so a DataBean built with no setter calls reads as all
         * false.
         */
        private boolean AutoParam1;
        private boolean AutoParam2;
        private boolean AutoParam3;
        private boolean AutoParam4;
        private boolean AutoParam5;
        /**
         * PublicParam is independent of the numbered flags; setting it changes no AutoParam value.
         */
        private boolean PublicParam;

        public boolean isAutoParam1() {
            return AutoParam1;
        }

        public boolean isAutoParam2() {
            return AutoParam2;
        }

        public boolean isAutoParam3() {
            return AutoParam3;
        }

        public boolean isAutoParam4() {
            return AutoParam4;
        }

        public boolean isAutoParam5() {
            return AutoParam5;
        }

        public boolean isPublicParam() {
            return PublicParam;
        }

        public void setAutoParam1(boolean AutoParam1) {
            this.AutoParam1 = AutoParam1;
        }

        public void setAutoParam2(boolean AutoParam2) {
            this.AutoParam2 = AutoParam2;
        }

        public void setAutoParam3(boolean AutoParam3) {
            this.AutoParam3 = AutoParam3;
        }

        public void setAutoParam4(boolean AutoParam4) {
            this.AutoParam4 = AutoParam4;
        }

        public void setAutoParam5(boolean AutoParam5) {
            this.AutoParam5 = AutoParam5;
        }

        public void setPublicParam(boolean PublicParam) {
            this.PublicParam = PublicParam;
        }
    }
}
