/*
 * Holds a reply envelope of code, msg and success around one data block of thirteen fields,
 * covering ids, Name, Lat and Lng, TimeZone, Status, CreateTime and OrderNo. Values are only
 * stored and returned; nothing is parsed, converted or validated.
 */
package com.dorbevia.device.bean.bw;

public class GetDeviceInfo {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String Version;
        private String Remark;
        /**
         * DisplayNo is a String while Id is an int, so the two are independent values. Any leading
         * zeros in DisplayNo are kept.
         */
        private String DisplayNo;
        private int Id;
        private int FarmId;
        private int DevType;
        private String Name;
        /**
         * Lat and Lng are held as text, so any numeric use needs parsing, for example
         * Double.parseDouble(getLat()). A malformed or null value fails at that call, not when the
         * object is filled.
         */
        private String Lat;
        private String Lng;
        /**
         * TimeZone is a plain int with no unit or range enforced here. It is never applied to
         * CreateTime, which stays as stored text.
         */
        private int TimeZone;
        private int Status;
        private String CreateTime;
        /**
         * OrderNo, like every int here, reads 0 until set, so an unset value looks the same as an
         * explicit 0.
         */
        private int OrderNo;

        public String getCreateTime() {
            return CreateTime;
        }

        public int getDevType() {
            return DevType;
        }

        public String getDisplayNo() {
            return DisplayNo;
        }

        public int getFarmId() {
            return FarmId;
        }

        public int getId() {
            return Id;
        }

        public String getLat() {
            return Lat;
        }

        public String getLng() {
            return Lng;
        }

        public String getName() {
            return Name;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public String getRemark() {
            return Remark;
        }

        public int getStatus() {
            return Status;
        }

        public int getTimeZone() {
            return TimeZone;
        }

        public String getVersion() {
            return Version;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setDevType(int devType) {
            DevType = devType;
        }

        public void setDisplayNo(String displayNo) {
            DisplayNo = displayNo;
        }

        public void setFarmId(int farmId) {
            FarmId = farmId;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setLat(String lat) {
            Lat = lat;
        }

        public void setLng(String lng) {
            Lng = lng;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setOrderNo(int orderNo) {
            OrderNo = orderNo;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setTimeZone(int timeZone) {
            TimeZone = timeZone;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }
}
