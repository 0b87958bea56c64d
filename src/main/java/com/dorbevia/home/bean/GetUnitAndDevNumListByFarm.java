/*
 * Holds the units of a farm with a device count for each: a status code, message and success flag
 * wrap a list of DataBean, one per unit. Values are only stored and returned, with no derived
 * fields. The list stays null until it is set, and the getter returns it uncopied.
 */
package com.dorbevia.home.bean;

import java.util.List;

public class GetUnitAndDevNumListByFarm {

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

        private String CreateTime; //创建时间
        /**
         * The count is stored as received; this class holds no device list, so nothing keeps the
         * count in step with actual devices.
         */
        private int DevNumber; //设备数量
        private int FarmId; //农场ID
        private String HeadPath; //头像路径
        private int Id; //单元ID
        private String Name; //单元名称
        private String Remark; //描述信息
        /**
         * No mapping of values is given here; it is a bare int that reads 0 when never set.
         */
        private int Status;

        public String getCreateTime() {
            return CreateTime;
        }

        public int getDevNumber() {
            return DevNumber;
        }

        public int getFarmId() {
            return FarmId;
        }

        public String getHeadPath() {
            return HeadPath;
        }

        public int getId() {
            return Id;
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

        /**
         * The parameter has the same name as the field, so this. is needed; without it the
         * parameter would be assigned to itself and the field would keep its old value.
         */
        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDevNumber(int DevNumber) {
            this.DevNumber = DevNumber;
        }

        public void setFarmId(int FarmId) {
            this.FarmId = FarmId;
        }

        public void setHeadPath(String HeadPath) {
            this.HeadPath = HeadPath;
        }

        public void setId(int Id) {
            this.Id = Id;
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
    }
}
