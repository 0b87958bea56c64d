/*
 * Holds a history data result: an integer code, a message, a success flag and one DataBean
 * carrying two lists. kindList holds KindListBean descriptors and lineList holds LineListBean
 * series. Each LineListBean has its own pointList of PointListBean samples, each a time string, a
 * unit string and a float value. A series is therefore read by taking a lineList entry and then
 * its pointList. Every class is a mutable holder whose setters store what they receive, lists
 * included by reference, and whose getters return it unchanged.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetHistoryData {

    private int code;
    /**
     * Null until setData runs. Reaching kindList or lineList through getData() needs a null check
     * first, and both lists are themselves null until set.
     */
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
        private List<KindListBean> kindList;
        private List<LineListBean> lineList;

        public List<KindListBean> getKindList() {
            return kindList;
        }

        public List<LineListBean> getLineList() {
            return lineList;
        }

        public void setKindList(List<KindListBean> kindList) {
            this.kindList = kindList;
        }

        public void setLineList(List<LineListBean> lineList) {
            this.lineList = lineList;
        }

        /**
         * KindListBean keeps sensorId as a String, while LineListBean keeps sensorId as an int.
         * Matching a kind entry to a line entry by sensor id therefore needs a conversion, for
         * example Integer.parseInt on the string, which throws NumberFormatException for
         * non-numeric text.
         */
        public static class KindListBean {

            private int area;
            private String color;
            /**
             * The accessors are getKinId and setKinId, spelled like this field and not like
             * kindName or kindUnit, so searches for "kind" miss them.
             */
            private int kinId;
            private String kindName;
            private String kindUnit;
            private String sensorId;
            private String sensorName;
            private int serial;

            public int getArea() {
                return area;
            }

            public String getColor() {
                return color;
            }

            public int getKinId() {
                return kinId;
            }

            public String getKindName() {
                return kindName;
            }

            public String getKindUnit() {
                return kindUnit;
            }

            public String getSensorId() {
                return sensorId;
            }

            public String getSensorName() {
                return sensorName;
            }

            public int getSerial() {
                return serial;
            }

            public void setArea(int area) {
                this.area = area;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setKinId(int kinId) {
                this.kinId = kinId;
            }

            public void setKindName(String kindName) {
                this.kindName = kindName;
            }

            public void setKindUnit(String kindUnit) {
                this.kindUnit = kindUnit;
            }

            public void setSensorId(String sensorId) {
                this.sensorId = sensorId;
            }

            public void setSensorName(String sensorName) {
                this.sensorName = sensorName;
            }

            public void setSerial(int serial) {
                this.serial = serial;
            }
        }

        /**
         * Each LineListBean carries its own float value alongside its pointList. Nothing here
         * computes one from the other, so value need not equal any point's value.
         */
        public static class LineListBean {

            private String addr;
            private int area;
            private String color;
            private int sensorId;
            private int sensorType;
            private int serial;
            private int type;
            private String typeName;
            /**
             * typeUnity exists both here and on each PointListBean. The two are independent
             * strings and nothing keeps them equal.
             */
            private String typeUnity;
            /**
             * float has a 24-bit significand, so between 65536 and 131072 stored values are spaced
             * 1/128 apart. For example, 100000.001f is stored as exactly 100000.0, and widening to
             * double later does not bring the lost part back.
             */
            private float value;
            /**
             * Null until setPointList runs. The getter returns the stored list itself, so adding
             * points through it changes this series for every holder of the reference.
             */
            private List<PointListBean> pointList;

            public String getAddr() {
                return addr;
            }

            public int getArea() {
                return area;
            }

            public String getColor() {
                return color;
            }

            public List<PointListBean> getPointList() {
                return pointList;
            }

            public int getSensorId() {
                return sensorId;
            }

            public int getSensorType() {
                return sensorType;
            }

            public int getSerial() {
                return serial;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getTypeUnity() {
                return typeUnity;
            }

            public float getValue() {
                return value;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public void setArea(int area) {
                this.area = area;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setPointList(List<PointListBean> pointList) {
                this.pointList = pointList;
            }

            public void setSensorId(int sensorId) {
                this.sensorId = sensorId;
            }

            public void setSensorType(int sensorType) {
                this.sensorType = sensorType;
            }

            public void setSerial(int serial) {
                this.serial = serial;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setTypeUnity(String typeUnity) {
                this.typeUnity = typeUnity;
            }

            public void setValue(float value) {
                this.value = value;
            }

            /**
             * One sample of a series. time is kept as a string, so sorting or plotting by time
             * needs the reader to parse it. value is a primitive float that reads 0.0 when never
             * set.
             */
            public static class PointListBean {

                private String time;
                private String typeUnity;
                private float value;

                public String getTime() {
                    return time;
                }

                public String getTypeUnity() {
                    return typeUnity;
                }

                public float getValue() {
                    return value;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setTypeUnity(String typeUnity) {
                    this.typeUnity = typeUnity;
                }

                public void setValue(float value) {
                    this.value = value;
                }
            }
        }
    }
}
