/*
 * Holds a reply whose Data is a list of alarm-record entries. Each entry has string details, a
 * string duration, a string time and an int type. The list is kept as given and stays null until
 * setData runs, so a null list and an empty list are different states for callers.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

import java.util.List;

public class GetAlarmRecordSubscribeTopic {

    /**
     * Code : 0
     * Data : [{"details":"0","durTime":"0","time":"0","type":0}]
     * MsgType : GetAlarmRecord
     */

    private int Code;
    /**
     * Null until set. The sample holds one entry, but nothing here limits the count.
     */
    private List<DataBean> Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    /**
     * Each entry is plain storage. Its type int defaults to 0, the same value the sample shows, so
     * an unset type cannot be told apart from type 0.
     */
    public static class DataBean {
        /**
         * details : 0
         * durTime : 0
         * time : 0
         * type : 0
         */

        private String details;
        /**
         * Duration and time are kept as strings, so any numeric or time reading must be parsed by
         * the caller, who must also handle null.
         */
        private String durTime;
        private String time;
        private int type;

        public String getDetails() {
            return details;
        }

        public String getDurTime() {
            return durTime;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setDurTime(String durTime) {
            this.durTime = durTime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
