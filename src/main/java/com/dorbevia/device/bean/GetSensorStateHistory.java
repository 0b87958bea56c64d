/*
 * Holds a response whose data is a list of per-sensor state records. Each record has a monitoring
 * time string, a quantity, a sensor id, an online int and a double voltage, all stored as given.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetSensorStateHistory {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData runs; getData returns the held list itself.
     */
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

        /**
         * Kept as an unparsed String that may be null.
         */
        private String MonitoringTime;
        private int Quantity;
        private int SensorId;
        /**
         * The field is lower case while its accessors are getOnline and setOnline; it is an int
         * that defaults to 0 when never set.
         */
        private int online;
        /**
         * A double here, while GetSensorList keeps Voltage as a float.
         */
        private double Voltage;

        public String getMonitoringTime() {
            return MonitoringTime;
        }

        public int getOnline() {
            return online;
        }

        public int getQuantity() {
            return Quantity;
        }

        public int getSensorId() {
            return SensorId;
        }

        public double getVoltage() {
            return Voltage;
        }

        public void setMonitoringTime(String MonitoringTime) {
            this.MonitoringTime = MonitoringTime;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setSensorId(int SensorId) {
            this.SensorId = SensorId;
        }

        public void setVoltage(double Voltage) {
            this.Voltage = Voltage;
        }
    }
}
