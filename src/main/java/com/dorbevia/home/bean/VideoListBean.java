/*
 * Holds a list of video devices inside a code, message and success envelope. Each DataBean gives
 * the device's id, class, name, serial, security code, model, version, defence mode, online status
 * and MaID. Every field except status is a String, so values that look numeric arrive as text.
 * Values are only stored and returned, and the list is null until it is set.
 */
package com.dorbevia.home.bean;

import java.util.List;

public class VideoListBean {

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

        private String AddTime;//视频设备关联时间
        private String DevClass;//设备类型-CameraVideoOpt--视频监控设备
        /**
         * A String here, where GetOffLine uses an int.
         */
        private String DevID;//设备ID
        private String DevName;//视频监控设备名称
        private String DeviceSerial;//设备序列号
        private String Remark;//描述信息
        private String ValidateCode;//设备安全码
        /**
         * A String, so its codes must be matched as text with equals, not compared as ints.
         */
        private String defence;//0、睡眠 1、监视 8、设防
        private String deviceType;//设备型号
        private String deviceVersion;//设备版本
        /**
         * An int, unlike defence, so the online check is a numeric comparison; when unset it reads
         * 0, which the comment lists as offline.
         */
        private int status;//0--离线 1--在线

        public String getAddTime() {
            return AddTime;
        }

        public String getDefence() {
            return defence;
        }

        public String getDevClass() {
            return DevClass;
        }

        public String getDevID() {
            return DevID;
        }

        public String getDevName() {
            return DevName;
        }

        public String getDeviceSerial() {
            return DeviceSerial;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        /**
         * Reads MaID, which is declared at the end of the class; Java lets methods use a field
         * declared later, so the order does not affect compilation.
         */
        public String getMaID() {
            return MaID;
        }

        public String getRemark() {
            return Remark;
        }

        public int getStatus() {
            return status;
        }

        public String getValidateCode() {
            return ValidateCode;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setDefence(String defence) {
            this.defence = defence;
        }

        public void setDevClass(String DevClass) {
            this.DevClass = DevClass;
        }

        public void setDevID(String DevID) {
            this.DevID = DevID;
        }

        public void setDevName(String DevName) {
            this.DevName = DevName;
        }

        public void setDeviceSerial(String DeviceSerial) {
            this.DeviceSerial = DeviceSerial;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public void setMaID(String MaID) {
            this.MaID = MaID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValidateCode(String ValidateCode) {
            this.ValidateCode = ValidateCode;
        }

        /**
         * Declared after the methods that use it; it carries no comment and starts as null.
         */
        private String MaID;
    }
}
