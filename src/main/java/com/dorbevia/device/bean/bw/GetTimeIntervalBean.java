/*
 * Holds a reply envelope of code, msg and success around a list of DataBean entries. Each entry
 * has Id, DeviceId, No, StartTime, EndTime and Status.
 */
package com.dorbevia.device.bean.bw;

import java.util.List;

public class GetTimeIntervalBean {

    /**
     * These fields are public as well as exposed through getters and setters. Code may write them
     * directly, and both paths reach the same storage.
     */
    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        public int Id;
        public int DeviceId;
        /**
         * No is an int with no uniqueness rule here, so two entries in data can share the same No.
         */
        public int No;
        /**
         * StartTime and EndTime are kept as text with no format or order check. An entry whose
         * EndTime precedes its StartTime is stored as given.
         */
        public String StartTime;
        public String EndTime;
        public int Status;

        public int getDeviceId() {
            return DeviceId;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getId() {
            return Id;
        }

        public int getNo() {
            return No;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setDeviceId(int deviceId) {
            DeviceId = deviceId;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setNo(int no) {
            No = no;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }
}
