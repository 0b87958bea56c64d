/*
 * Has the same MsgType and Code pair as BasePublish, with Data as a small block holding one
 * AlarmDetails string.
 */
package com.dorbevia.device.bean.base;

public class BasePublishObj2 {
    private String MsgType;
    private int Code;
    private DataBean Data;

    public static class DataBean {
        private String AlarmDetails;

        /**
         * This is the only constructor, so new DataBean() does not compile. The details text must
         * be supplied up front and may later be replaced through the setter.
         */
        public DataBean(String alarmDetails) {
            AlarmDetails = alarmDetails;
        }

        public String getAlarmDetails() {
            return AlarmDetails;
        }

        public void setAlarmDetails(String AlarmDetails) {
            this.AlarmDetails = AlarmDetails;
        }
    }


    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }
}
