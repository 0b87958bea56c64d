/*
 * Holds the reply to a device-list request: an integer code, a text msg and a success flag beside
 * a list of DataBean entries, one per device. Nothing ties success to code or to the list; each is
 * set on its own. The list reference is stored and returned as given, so changes made through it
 * show in this object. DataBean keeps per-device settings as plain ints and strings with one
 * getter and setter each.
 */
package com.dorbevia.device.bean.controlhk;

import java.util.List;

/**
 * 获取设备列表
 */

public class GetDeviceList {

    private int code;
    private String msg;
    private boolean success;

    /**
     * Null until setData is called; an empty list and a null list are different states, and
     * getData passes either back unchanged.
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class for one device entry; most fields are ints that default to 0, so a field
     * that was never set cannot be told apart from one set to 0.
     */
    public static class DataBean {
        private int Area;
        private int CloseTime;
        private int CtrlType;
        /**
         * DevImg and Name start as null, unlike runTime below, so code that reads them must allow
         * for null.
         */
        private String DevImg;
        private int DevType;
        private int DeviceID;
        private int Id;
        private int Limit;
        /**
         * No check keeps MinAdjust at or below MaxAdjust; both setters accept any int, so for
         * example MaxAdjust 10 with MinAdjust 20 is stored as is.
         */
        private int MaxAdjust;
        private int MinAdjust;
        private int Mode;
        private String Name;
        private int OpenTime;
        private int Orientation;
        private int Serial;
        private int Status;
        /**
         * The only field with an initializer: getRunTime returns the string "0" until setRunTime
         * replaces it, and setRunTime(null) still makes it null. It is a String, while OpenTime
         * and CloseTime are ints.
         */
        private String runTime = "0";

        public int getArea() {
            return Area;
        }

        public int getCloseTime() {
            return CloseTime;
        }

        public int getCtrlType() {
            return CtrlType;
        }

        public String getDevImg() {
            return DevImg;
        }

        public int getDevType() {
            return DevType;
        }

        public int getDeviceID() {
            return DeviceID;
        }

        public int getId() {
            return Id;
        }

        public int getLimit() {
            return Limit;
        }

        public int getMaxAdjust() {
            return MaxAdjust;
        }

        public int getMinAdjust() {
            return MinAdjust;
        }

        public int getMode() {
            return Mode;
        }

        public String getName() {
            return Name;
        }

        public int getOpenTime() {
            return OpenTime;
        }

        public int getOrientation() {
            return Orientation;
        }

        public String getRunTime() {
            return runTime;
        }

        public int getSerial() {
            return Serial;
        }

        public int getStatus() {
            return Status;
        }

        public void setArea(int Area) {
            this.Area = Area;
        }

        public void setCloseTime(int CloseTime) {
            this.CloseTime = CloseTime;
        }

        public void setCtrlType(int CtrlType) {
            this.CtrlType = CtrlType;
        }

        public void setDevImg(String DevImg) {
            this.DevImg = DevImg;
        }

        public void setDevType(int DevType) {
            this.DevType = DevType;
        }

        public void setDeviceID(int DeviceID) {
            this.DeviceID = DeviceID;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setLimit(int Limit) {
            this.Limit = Limit;
        }

        public void setMaxAdjust(int MaxAdjust) {
            this.MaxAdjust = MaxAdjust;
        }

        public void setMinAdjust(int MinAdjust) {
            this.MinAdjust = MinAdjust;
        }

        public void setMode(int Mode) {
            this.Mode = Mode;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOpenTime(int OpenTime) {
            this.OpenTime = OpenTime;
        }

        public void setOrientation(int Orientation) {
            this.Orientation = Orientation;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public void setSerial(int Serial) {
            this.Serial = Serial;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
