/*
 * Holds a response whose data is a flat list of data-type entries. Each entry has an id, a type
 * id, a name, a double value, int minimum and maximum values, a unit and a colour string. It has
 * the same fields as GetRealTimeData.ListBean apart from Icon, and no lastUpdate sits around the
 * list.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetWeaterDataTypeList {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData runs; the getter returns the held list itself.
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

        /**
         * A plain String; nothing here checks its format.
         */
        private String Color;
        private int DataId;
        private String DataName;
        private int DataTypeId;
        /**
         * Defaults to 0.0 when never set, which looks like a real reading of zero.
         */
        private double DataValue;
        /**
         * MaxValue and MinValue are ints, so fractional limits are cut when cast in, and nothing
         * checks that MinValue <= MaxValue.
         */
        private int MaxValue;
        private int MinValue;
        private String Unit;

        public String getColor() {
            return Color;
        }

        public int getDataId() {
            return DataId;
        }

        public String getDataName() {
            return DataName;
        }

        public int getDataTypeId() {
            return DataTypeId;
        }

        public double getDataValue() {
            return DataValue;
        }

        public int getMaxValue() {
            return MaxValue;
        }

        public int getMinValue() {
            return MinValue;
        }

        public String getUnit() {
            return Unit;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public void setDataId(int DataId) {
            this.DataId = DataId;
        }

        public void setDataName(String DataName) {
            this.DataName = DataName;
        }

        public void setDataTypeId(int DataTypeId) {
            this.DataTypeId = DataTypeId;
        }

        public void setDataValue(double DataValue) {
            this.DataValue = DataValue;
        }

        public void setMaxValue(int MaxValue) {
            this.MaxValue = MaxValue;
        }

        public void setMinValue(int MinValue) {
            this.MinValue = MinValue;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }
    }
}
