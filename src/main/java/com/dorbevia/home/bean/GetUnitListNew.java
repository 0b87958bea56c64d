/*
 * Holds a list of units inside a status code, message and success envelope, each unit carrying its
 * farm and unit ids, its name and the devices under it. Unlike the other beans here, most fields
 * are public, so they can be read and written directly as well as through the getters and setters,
 * and both routes reach the same storage. DataBean and DevicesBean also carry local fields with
 * preset defaults that only their setters or direct writes change.
 */
package com.dorbevia.home.bean;

import java.util.List;

public class GetUnitListNew {

    /**
     * Public, so code can bypass setCode; neither route validates the value.
     */
    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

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

        public int FarmId; //农场ID
        public int UnitId; // 单元ID
        public String UnitName; //单元名称
        /**
         * Null until set; getDevices returns this list itself, so adding or removing through it
         * changes this unit's devices.
         */
        public List<DevicesBean> Devices; //单元下设备列表

        /**
         * Private, unlike the fields above, so it is reachable only through its accessors; it
         * starts as an empty string, not null.
         */
        private String unityStateTips = "";

        public String getUnityStateTips() {
            return unityStateTips;
        }

        public void setUnityStateTips(String unityStateTips) {
            this.unityStateTips = unityStateTips;
        }


        /**
         * False until setHaveUnity(true) is called; the accessor pair is isHaveUnity and
         * setHaveUnity.
         */
        private boolean isHaveUnity = false;

        public boolean isHaveUnity() {
            return isHaveUnity;
        }

        public void setHaveUnity(boolean haveUnity) {
            isHaveUnity = haveUnity;
        }

        public int getFarmId() {
            return FarmId;
        }

        public int getUnitId() {
            return UnitId;
        }

        public String getUnitName() {
            return UnitName;
        }

        public List<DevicesBean> getDevices() {
            return Devices;
        }

        public void setFarmId(int FarmId) {
            this.FarmId = FarmId;
        }

        public void setUnitId(int UnitId) {
            this.UnitId = UnitId;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public void setDevices(List<DevicesBean> Devices) {
            this.Devices = Devices;
        }

        public static class DevicesBean {

            /**
             * Defaults to an empty string, while DisplayNo, Name and Version start as null.
             */
            public String DevModel = ""; //设备型号
            public int DevType; //设备类型  1：智能温室柜，2：智能大棚
            public String DisplayNo; //设备sn
            public int FarmId; //农场ID
            public int Id; //设备id
            public String Name; //设备名称
            public int Status; //设备状态
            public String Version; //目前设备支持的固件版本

            /**
             * Starts at 0 and changes only through setAlarmStatus or a direct write.
             */
            public int alarmStatus = 0;

            public boolean isSearchDevice = false;//是否为查询到的设备

            /**
             * Starts at -1, which differs from the zero default of the other ints, so an untouched
             * value can be told apart from one set to 0.
             */
            public int FormVersion = -1;

            public String getDevModel() {
                return DevModel;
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

            public String getName() {
                return Name;
            }

            public int getStatus() {
                return Status;
            }

            public String getVersion() {
                return Version;
            }


            public void setDevModel(String DevModel) {
                this.DevModel = DevModel;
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

            public int getAlarmStatus() {
                return alarmStatus;
            }

            public void setAlarmStatus(int alarmStatus) {

                this.alarmStatus = alarmStatus;
            }

            /**
             * This getter has the same name as the field; Java allows that because fields and
             * methods have separate namespaces.
             */
            public boolean isSearchDevice() {
                return isSearchDevice;
            }

            public void setSearchDevice(boolean searchDevice) {
                isSearchDevice = searchDevice;
            }

            public int getFormVersion() {
                return FormVersion;
            }

            public void setFormVersion(int formVersion) {
                FormVersion = formVersion;
            }
        }
    }
}
