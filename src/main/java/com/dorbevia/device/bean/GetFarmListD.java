/*
 * Holds a farm list result: an integer code, a message, a success flag and a list of DataBean
 * entries, each describing one farm. Each entry has text for address, region, creation time, map
 * point, name and remark, plus int values for ids, status, map mode and two Ys7 identifiers. Each
 * setter stores its argument as given and each getter returns the stored value, with no parsing,
 * checks or copying.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetFarmListD {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData is called. The getter hands back the stored list itself, so changes made
     * through it affect this object.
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

        private String Address;
        private String AdministrativeRegion;
        /**
         * CreateTime and MapPoint are kept as plain strings and are not parsed here, so any date
         * or coordinate handling falls to the code that reads them.
         */
        private String CreateTime;
        private int Id;
        /**
         * The explicit 0 is the same as Java's default for int, so MapMode reads 0 both for a new
         * entry and for one whose setter was never called.
         */
        private int MapMode = 0;
        private String MapPoint;
        private String Name;
        private String Remark;
        private int Status;
        private int UserId;
        /**
         * Id, UserId and both Ys7 members are ints that default to 0, so an identifier that was
         * never set reads 0 rather than null.
         */
        private int Ys7MaID;
        private int Ys7SmID;

        public String getAddress() {
            return Address;
        }

        public String getAdministrativeRegion() {
            return AdministrativeRegion;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getId() {
            return Id;
        }

        public int getMapMode() {
            return MapMode;
        }

        public String getMapPoint() {
            return MapPoint;
        }

        public String getName() {
            return Name;
        }

        public String getRemark() {
            return Remark;
        }

        public int getStatus() {
            return Status;
        }

        public int getUserId() {
            return UserId;
        }

        public int getYs7MaID() {
            return Ys7MaID;
        }

        public int getYs7SmID() {
            return Ys7SmID;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAdministrativeRegion(String AdministrativeRegion) {
            this.AdministrativeRegion = AdministrativeRegion;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMapMode(int MapMode) {
            this.MapMode = MapMode;
        }

        public void setMapPoint(String MapPoint) {
            this.MapPoint = MapPoint;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setYs7MaID(int Ys7MaID) {
            this.Ys7MaID = Ys7MaID;
        }

        public void setYs7SmID(int Ys7SmID) {
            this.Ys7SmID = Ys7SmID;
        }
    }
}
