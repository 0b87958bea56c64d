/*
 * Holds a history result: an integer code, a message, a success flag and a list of DataBean
 * readings. Each reading has a name, a double value, a monitoring time string and a unit string.
 * Setters store what they are given and getters return it unchanged, and the data list is null
 * until setData runs.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetHistoryByDataTypeId {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String DataName;
        /**
         * DataValue is a primitive double, so a reading whose value was never set reads 0.0 rather
         * than null. MonitoringTime stays a string that is not parsed here, so ordering readings
         * by time requires the caller to parse it first.
         */
        private double DataValue;
        private String MonitoringTime;
        private String Unit;

        public String getDataName() {
            return DataName;
        }

        public double getDataValue() {
            return DataValue;
        }

        public String getMonitoringTime() {
            return MonitoringTime;
        }

        public String getUnit() {
            return Unit;
        }

        public void setDataName(String DataName) {
            this.DataName = DataName;
        }

        public void setDataValue(double DataValue) {
            this.DataValue = DataValue;
        }

        public void setMonitoringTime(String MonitoringTime) {
            this.MonitoringTime = MonitoringTime;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }
    }
}
