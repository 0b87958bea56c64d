/*
 * Holds a response whose data field is a flat list of sensor records, with no wrapper object. Each
 * record keeps ids, a name, an address, several int status fields, an Object field and a float
 * voltage. Values are stored as given and returned unchanged.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetSensorList {

    private int code;
    private String msg;
    private boolean success;
    /**
     * The list sits directly in data and is null until setData runs.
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

    /**
     * Returns the held list, not a copy.
     */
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
         * The only lower-case field in this class; it is still read through getAddr and setAddr.
         */
        private String addr;
        private int Area;
        private int DeviceId;
        private int FarmId;
        private int Id;
        /**
         * LowPower, Online and Status are ints rather than booleans, so any int can be stored;
         * nothing limits them to 0 and 1.
         */
        private int LowPower;
        private String Name;
        private int Online;
        /**
         * Declared as Object; check its type with instanceof before casting, or a mismatched cast
         * throws ClassCastException.
         */
        private Object ParamNum;
        private int SensorTypeId;
        /**
         * An int here, while the offline rows keep Serial as a String.
         */
        private int Serial;
        private int Status;
        /**
         * A float keeps about seven significant digits; 3.3f widened to a double reads as
         * 3.299999952316284.
         */
        private float Voltage;

        public String getAddr() {
            return addr;
        }

        public int getArea() {
            return Area;
        }

        public int getDeviceId() {
            return DeviceId;
        }

        public int getFarmId() {
            return FarmId;
        }

        public int getId() {
            return Id;
        }

        public int getLowPower() {
            return LowPower;
        }

        public String getName() {
            return Name;
        }

        public int getOnline() {
            return Online;
        }

        public Object getParamNum() {
            return ParamNum;
        }

        public int getSensorTypeId() {
            return SensorTypeId;
        }

        public int getSerial() {
            return Serial;
        }

        public int getStatus() {
            return Status;
        }

        public float getVoltage() {
            return Voltage;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setArea(int Area) {
            this.Area = Area;
        }

        public void setDeviceId(int DeviceId) {
            this.DeviceId = DeviceId;
        }

        public void setFarmId(int FarmId) {
            this.FarmId = FarmId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setLowPower(int LowPower) {
            this.LowPower = LowPower;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOnline(int Online) {
            this.Online = Online;
        }

        public void setParamNum(Object ParamNum) {
            this.ParamNum = ParamNum;
        }

        public void setSensorTypeId(int SensorTypeId) {
            this.SensorTypeId = SensorTypeId;
        }

        public void setSerial(int Serial) {
            this.Serial = Serial;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setVoltage(float Voltage) {
            this.Voltage = Voltage;
        }
    }
}
