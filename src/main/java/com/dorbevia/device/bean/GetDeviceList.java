/*
 * Holds a device list result: an integer code, a message, a success flag and a list of DataBean
 * entries. Each entry carries int type, farm, id and status values, text for display number, name
 * and version, an L_GetParamId20 reference and a selection flag. Every member is public as well as
 * reachable through a getter and setter. Values can therefore be changed by direct assignment as
 * well as by setters, and nothing validates or copies them.
 */
package com.dorbevia.device.bean;

import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;

import java.util.List;

public class GetDeviceList {

    public int code;
    public String msg;
    public boolean success;
    /**
     * Null until set; callers iterating getData() need a null check. The list returned is the
     * stored object, so edits through it change this result.
     */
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

        public int DevType;
        public String DisplayNo;
        public int FarmId;
        public int Id;
        public String Name;
        public int Status;
        public String Version;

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

        public String getName() {
            return Name;
        }

        public int getStatus() {
            return Status;
        }

        public String getVersion() {
            return Version;
        }

        public void setDevType(int DevType) {
            this.DevType = DevType;
        }

        public void setDisplayNo(String DisplayNo) {
            this.DisplayNo = DisplayNo;
        }

        public void setFarmId(int FarmId) {
            this.FarmId = FarmId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

       /**
        * Null for every new entry until setlGetParamId20 runs. The getter and setter names keep
        * the lowercase l right after get and set.
        */
       public L_GetParamId20 lGetParamId20;

        public L_GetParamId20 getlGetParamId20() {
            return lGetParamId20;
        }

        public void setlGetParamId20(L_GetParamId20 lGetParamId20) {
            this.lGetParamId20 = lGetParamId20;
        }


        /**
         * Starts false for each new entry. The field and its getter share the name isCheck, which
         * Java allows because fields and methods are looked up separately, and setCheck writes
         * this field.
         */
        public boolean isCheck = false;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
