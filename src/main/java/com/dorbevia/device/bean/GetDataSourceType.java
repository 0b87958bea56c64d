/*
 * Holds one response envelope, with a code, a message, a success flag and a list of data-source
 * entries. Each entry describes a sensor: its id, name, type, class id and online value, plus a
 * list of PopBean. Two extra fields, typeId and isChoseAll, have defaults and can be set by
 * callers. Every member is a plain getter and setter with no checks.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetDataSourceType {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData is called.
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

    /**
     * One sensor entry. The field names start with a capital letter while the accessors use normal
     * bean casing, so setSensorId writes SensorId.
     */
    public static class DataBean {

        private int SensorId;
        private String SensorName;
        private int SensorType;
        private int ClassId;
        /**
         * Stored as an int, not a boolean; this class gives no meaning to particular values.
         */
        private int OnLine;
        private List<PopBean> popBeanList;

        /**
         * Starts at 0 whether or not it is ever set.
         */
        private int typeId = 0;

        private boolean isChoseAll = false;//是否选择了所有

        public int getClassId() {
            return ClassId;
        }

        public int getOnLine() {
            return OnLine;
        }

        public List<PopBean> getPopBeanList() {
            return popBeanList;
        }

        public int getSensorId() {
            return SensorId;
        }

        public String getSensorName() {
            return SensorName;
        }

        public int getSensorType() {
            return SensorType;
        }

        public int getTypeId() {
            return typeId;
        }

        /**
         * Returns false until setChoseAll(true) is called, because the field is initialised to
         * false.
         */
        public boolean isChoseAll() {
            return isChoseAll;
        }

        public void setChoseAll(boolean choseAll) {
            isChoseAll = choseAll;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }

        public void setOnLine(int onLine) {
            OnLine = onLine;
        }

        public void setPopBeanList(List<PopBean> popBeanList) {
            this.popBeanList = popBeanList;
        }

        public void setSensorId(int sensorId) {
            SensorId = sensorId;
        }

        public void setSensorName(String sensorName) {
            SensorName = sensorName;
        }

        public void setSensorType(int sensorType) {
            SensorType = sensorType;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
