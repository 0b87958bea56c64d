/*
 * Holds a reply whose Data is a list of device entries, each with a name, an int serial and a list
 * of run timestamps kept as strings. Nothing is parsed or sorted here. Lists are stored as given
 * and stay null until set.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

import java.util.List;

public class GetRunRecordSubscribeTopic {

    /**
     * Code : 0
     * Data : [{"devName":"Device 1","runList":["4020-09-09 23:20:00","2020-09-09 23:10:00","2020-09-09 22:59:01"],"serial":1},{"devName":"Device 2","runList":["2020-09-09 23:05:00","2020-09-09 22:54:01","2020-09-09 22:43:01"],"serial":2},{"devName":"Device 3","runList":["2020-09-09 23:00:00","2020-09-09 22:49:00","2020-09-09 22:38:00"],"serial":3}]
     * MsgType : GetRunRecord
     */

    private int Code;
    /**
     * Null until setData runs. The sample holds three devices, but no count is enforced.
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

    public static class DataBean {
        /**
         * devName : Device 1
         * runList : ["4020-09-09 23:20:00","2020-09-09 23:10:00","2020-09-09 22:59:01"]
         * serial : 1
         */

        private String devName;
        /**
         * Each timestamp is a yyyy-MM-dd HH:mm:ss string. The sample lists three per device, but
         * neither the count nor the order is enforced here, so parse before comparing or sorting.
         */
        private List<String> runList;
        /**
         * Spelled serial here. GetTimeSubscribeTopic uses serail and AutoParamListBean uses
         * Serial, and each matches the key in its own sample.
         */
        private int serial;

        public String getDevName() {
            return devName;
        }

        public List<String> getRunList() {
            return runList;
        }

        public int getSerial() {
            return serial;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setRunList(List<String> runList) {
            this.runList = runList;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }
    }
}
