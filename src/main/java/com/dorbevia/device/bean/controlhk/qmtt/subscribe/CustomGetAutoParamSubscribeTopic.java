/*
 * Holds one decoded reply whose Data carries five auto-parameter sets, each in its own named field
 * rather than in a list, plus one public-parameter block. The nested DataBean reuses the
 * AutoParamListBean and PublicParamBean types declared inside GetAutoParamSubscribeTopic, so any
 * change to those classes changes this shape too. No getter creates or checks anything. Reference
 * fields read back null and Code reads back 0 until the matching setter runs.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

/**
 * 自建tank，自动参数中自测编码的bean类
 */
public class CustomGetAutoParamSubscribeTopic {

    /**
     * Code : 0
     * MsgType : GetAutoParam topic 接收数据
     */

    private int Code;
    /**
     * Stays null until setData is called, so a caller reaching for getData().getAutoParam1() must
     * check this for null first.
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

    /**
     * Each of the five sets sits in its own field, so code that walks all of them has to call the
     * five getters in turn. In GetAutoParamSubscribeTopic.DataBean the sets sit in one list
     * instead.
     */
    public static class DataBean {

        /**
         * AutoParam1 : {"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]}
         * AutoParam2 : {"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]}
         * AutoParam3 : {"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]}
         * AutoParam4 : {"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]}
         * AutoParam5 : {"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]}
         * publicParam : {"areaUsed":[true,true,true,false,false,false,false,false,false,false,false],"timeZone":8,"timeFrameInfor":[{"name":"Time slot","enabled":true,"time":"08:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"10:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"18:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"20:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0}],"astTimeUsed":false,"longitude":"","latitude":"","boolVal":[],"intVal":[],"floatVal":[],"strVal":[]}
         */

        private GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam1;
        /**
         * The sample entries for these fields carry no Serial key, so the Serial of the reused
         * type stays at its default 0 unless something sets it. Here the field name, not Serial,
         * is what tells the five sets apart.
         */
        private GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam2;
        private GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam3;
        private GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam4;
        private GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam5;
        /**
         * Same PublicParamBean type as in GetAutoParamSubscribeTopic, so area flags, time zone and
         * time slots read the same way in both replies.
         */
        private GetAutoParamSubscribeTopic.DataBean.PublicParamBean publicParam;

        /**
         * Returns the stored reference itself, so edits made through it show up in this bean as
         * well.
         */
        public GetAutoParamSubscribeTopic.DataBean.AutoParamListBean getAutoParam1() {
            return AutoParam1;
        }

        public GetAutoParamSubscribeTopic.DataBean.AutoParamListBean getAutoParam2() {
            return AutoParam2;
        }

        public GetAutoParamSubscribeTopic.DataBean.AutoParamListBean getAutoParam3() {
            return AutoParam3;
        }

        public GetAutoParamSubscribeTopic.DataBean.AutoParamListBean getAutoParam4() {
            return AutoParam4;
        }

        public GetAutoParamSubscribeTopic.DataBean.AutoParamListBean getAutoParam5() {
            return AutoParam5;
        }

        public GetAutoParamSubscribeTopic.DataBean.PublicParamBean getPublicParam() {
            return publicParam;
        }

        /**
         * Stores the given reference as is, null included, with no copy and no check.
         */
        public void setAutoParam1(GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam1) {
            this.AutoParam1 = AutoParam1;
        }

        public void setAutoParam2(GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam2) {
            this.AutoParam2 = AutoParam2;
        }

        public void setAutoParam3(GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam3) {
            this.AutoParam3 = AutoParam3;
        }

        public void setAutoParam4(GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam4) {
            this.AutoParam4 = AutoParam4;
        }

        public void setAutoParam5(GetAutoParamSubscribeTopic.DataBean.AutoParamListBean AutoParam5) {
            this.AutoParam5 = AutoParam5;
        }

        /**
         * Replacing publicParam leaves every AutoParam field untouched; all six fields are set
         * independently.
         */
        public void setPublicParam(GetAutoParamSubscribeTopic.DataBean.PublicParamBean publicParam) {
            this.publicParam = publicParam;
        }

    }
}
