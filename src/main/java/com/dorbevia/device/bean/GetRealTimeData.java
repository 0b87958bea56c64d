/*
 * Holds a response whose DataBean carries a lastUpdate string and a list of ListBean values. Each
 * value has an id, a type id, a name, a double value, int minimum and maximum bounds, and a unit,
 * colour and icon kept as strings. Everything is stored as given; no value is checked against its
 * bounds.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetRealTimeData {

    /**
     * Stays 0 when never set; read it together with success, since neither is derived from the
     * other.
     */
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

        /**
         * Kept as an unparsed String that may be null; no date handling happens here.
         */
        private String lastUpdate;
        /**
         * Null until setList runs; getList returns the held list itself.
         */
        private List<ListBean> list;

        public String getLastUpdate() {
            return lastUpdate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Color and Icon are plain strings; nothing here checks their format.
             */
            private String Color;
            /**
             * DataId and DataTypeId are two separate ints; nothing links them.
             */
            private int DataId;
            private String DataName;
            private int DataTypeId;
            /**
             * A double compared against int bounds promotes the bound: 25.6 against a MaxValue of
             * 25 becomes 25.6 > 25.0, which is true.
             */
            private double DataValue;
            private String Icon;
            /**
             * MaxValue and MinValue are ints, so a fractional bound cannot be held;
             * setMaxValue((int) 25.9) stores 25. Nothing checks that MinValue <= MaxValue.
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

            public String getIcon() {
                return Icon;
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

            public void setIcon(String Icon) {
                this.Icon = Icon;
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
}
