/*
 * Holds a response envelope made up of a success flag, an int code, a message and a DataBean,
 * where DataBean sorts sensors into three lists: soil, out and other. Each sensor entry carries
 * the same header fields (ClassID, Name, SensorId, SensorTypeId, addr). Soil sensors nest their
 * readings one level deeper, in named DataListBean groups that each have their own item list,
 * while out and other sensors hold their item list directly. The three item classes look alike but
 * differ in field types. Everything is plain get and set with no checks, so unset lists and
 * objects read as null.
 */
package com.dorbevia.device.bean.controlsf;

import java.util.List;

public class GetSensorDataList {

    /**
     * success and code are independent fields; setting one never changes the other, so nothing
     * stops a true success from sitting beside any code value.
     */
    private boolean success;
    private int code;
    /**
     * Null until setData is called, so getData on a fresh object returns null.
     */
    private DataBean data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    /**
     * Static nested class grouping the three sensor lists. Each list is set on its own, so any one
     * may be null while the others are filled.
     */
    public static class DataBean {
        private List<SoilSensorBean> SoilSensor;
        private List<OutSensorBean> OutSensor;
        private List<OtherSensorBean> OtherSensor;

        public List<SoilSensorBean> getSoilSensor() {
            return SoilSensor;
        }

        public List<OutSensorBean> getOutSensor() {
            return OutSensor;
        }

        public List<OtherSensorBean> getOtherSensor() {
            return OtherSensor;
        }

        public void setSoilSensor(List<SoilSensorBean> SoilSensor) {
            this.SoilSensor = SoilSensor;
        }

        public void setOutSensor(List<OutSensorBean> OutSensor) {
            this.OutSensor = OutSensor;
        }

        public void setOtherSensor(List<OtherSensorBean> OtherSensor) {
            this.OtherSensor = OtherSensor;
        }

        /**
         * Unlike OutSensorBean and OtherSensorBean, its readings sit two levels down, first
         * DataList groups and then DataItem inside each. Reaching a value therefore takes
         * getDataList().get(i).getDataItem().get(j), with a null or range check at each step.
         */
        public static class SoilSensorBean {

            private int ClassID;
            private String Name;
            private int SensorId;
            private int SensorTypeId;
            /**
             * A free-form string with no format check; it is the only header field here whose name
             * starts in lower case.
             */
            private String addr;
            private List<DataListBean> DataList;

            public int getClassID() {
                return ClassID;
            }

            public String getName() {
                return Name;
            }

            public int getSensorId() {
                return SensorId;
            }

            public int getSensorTypeId() {
                return SensorTypeId;
            }

            public String getAddr() {
                return addr;
            }

            public List<DataListBean> getDataList() {
                return DataList;
            }

            public void setClassID(int ClassID) {
                this.ClassID = ClassID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSensorId(int SensorId) {
                this.SensorId = SensorId;
            }

            public void setSensorTypeId(int SensorTypeId) {
                this.SensorTypeId = SensorTypeId;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public void setDataList(List<DataListBean> DataList) {
                this.DataList = DataList;
            }

            /**
             * A named group of readings within one soil sensor; Name labels the group and DataItem
             * holds its entries.
             */
            public static class DataListBean {

                private String Name;
                private List<DataItemBeanX> DataItem;

                public String getName() {
                    return Name;
                }

                public List<DataItemBeanX> getDataItem() {
                    return DataItem;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setDataItem(List<DataItemBeanX> DataItem) {
                    this.DataItem = DataItem;
                }

                /**
                 * Differs from the two other item classes: it has an extra int Type next to TypeId
                 * and holds MinValue and MaxValue as doubles, so bounds such as 0.5 are kept
                 * exactly here, while the int bounds elsewhere would cast 0.5 to 0. It also has no
                 * No field.
                 */
                public static class DataItemBeanX {

                    private int TypeId;
                    private int Type;
                    private String DataName;
                    /**
                     * No check keeps MinValue at or below MaxValue, or keeps DataValue inside
                     * them; any three doubles are stored as given.
                     */
                    private double MinValue;
                    private double MaxValue;
                    private double DataValue;
                    private String Unit;

                    public int getTypeId() {
                        return TypeId;
                    }

                    public int getType() {
                        return Type;
                    }

                    public String getDataName() {
                        return DataName;
                    }

                    public double getMinValue() {
                        return MinValue;
                    }

                    public double getMaxValue() {
                        return MaxValue;
                    }

                    public double getDataValue() {
                        return DataValue;
                    }

                    public String getUnit() {
                        return Unit;
                    }

                    public void setTypeId(int TypeId) {
                        this.TypeId = TypeId;
                    }

                    public void setType(int Type) {
                        this.Type = Type;
                    }

                    public void setDataName(String DataName) {
                        this.DataName = DataName;
                    }

                    public void setMinValue(double MinValue) {
                        this.MinValue = MinValue;
                    }

                    public void setMaxValue(double MaxValue) {
                        this.MaxValue = MaxValue;
                    }

                    public void setDataValue(double DataValue) {
                        this.DataValue = DataValue;
                    }

                    public void setUnit(String Unit) {
                        this.Unit = Unit;
                    }
                }
            }
        }

        /**
         * Same header fields as SoilSensorBean, but its readings are one flat DataItem list with
         * no grouping level in between.
         */
        public static class OutSensorBean {

            private int ClassID;
            private String Name;
            private int SensorId;
            private int SensorTypeId;
            private String addr;
            /**
             * Inside OutSensorBean the simple name DataItemBean means the nested class below,
             * which shadows the package-level DataItemBean of the same name. The two are separate
             * types, so a list of one can't be assigned to this field without converting each
             * element.
             */
            private List<DataItemBean> DataItem;

            public int getClassID() {
                return ClassID;
            }

            public String getName() {
                return Name;
            }

            public int getSensorId() {
                return SensorId;
            }

            public int getSensorTypeId() {
                return SensorTypeId;
            }

            public String getAddr() {
                return addr;
            }

            public List<DataItemBean> getDataItem() {
                return DataItem;
            }

            public void setClassID(int ClassID) {
                this.ClassID = ClassID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSensorId(int SensorId) {
                this.SensorId = SensorId;
            }

            public void setSensorTypeId(int SensorTypeId) {
                this.SensorTypeId = SensorTypeId;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            /**
             * Stores the given list reference with no copy, so later changes the caller makes to
             * that list show through getDataItem.
             */
            public void setDataItem(List<DataItemBean> DataItem) {
                this.DataItem = DataItem;
            }

            /**
             * Has the same field names and types as the package-level DataItemBean, yet is a
             * distinct class; an instance of one is not an instance of the other.
             */
            public static class DataItemBean {

                private int TypeId;
                private String DataName;
                /**
                 * int bounds, unlike DataItemBeanX: a fractional bound must be cast by the caller
                 * before setMinValue or setMaxValue, and a cast such as 3.7 to int gives 3.
                 */
                private int MinValue;
                private int MaxValue;
                private double DataValue;
                private String Unit;
                /**
                 * Typed as Object, so any value or null may be stored; readers must test its
                 * runtime type before casting.
                 */
                private Object No;

                public int getTypeId() {
                    return TypeId;
                }

                public String getDataName() {
                    return DataName;
                }

                public int getMinValue() {
                    return MinValue;
                }

                public int getMaxValue() {
                    return MaxValue;
                }

                public double getDataValue() {
                    return DataValue;
                }

                public String getUnit() {
                    return Unit;
                }

                public Object getNo() {
                    return No;
                }

                public void setTypeId(int TypeId) {
                    this.TypeId = TypeId;
                }

                public void setDataName(String DataName) {
                    this.DataName = DataName;
                }

                public void setMinValue(int MinValue) {
                    this.MinValue = MinValue;
                }

                public void setMaxValue(int MaxValue) {
                    this.MaxValue = MaxValue;
                }

                public void setDataValue(double DataValue) {
                    this.DataValue = DataValue;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public void setNo(Object No) {
                    this.No = No;
                }
            }
        }

        /**
         * Same header fields and flat layout as OutSensorBean, but its list holds DataItemBeanXX,
         * so its items can't be mixed with OutSensorBean items in one typed list.
         */
        public static class OtherSensorBean {

            private int ClassID;
            private String Name;
            private int SensorId;
            private int SensorTypeId;
            private String addr;
            private List<DataItemBeanXX> DataItem;

            public int getClassID() {
                return ClassID;
            }

            public String getName() {
                return Name;
            }

            public int getSensorId() {
                return SensorId;
            }

            public int getSensorTypeId() {
                return SensorTypeId;
            }

            public String getAddr() {
                return addr;
            }

            public List<DataItemBeanXX> getDataItem() {
                return DataItem;
            }

            public void setClassID(int ClassID) {
                this.ClassID = ClassID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSensorId(int SensorId) {
                this.SensorId = SensorId;
            }

            public void setSensorTypeId(int SensorTypeId) {
                this.SensorTypeId = SensorTypeId;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            /**
             * Stores the caller's list reference as is, so the list can be changed from outside
             * after it is set.
             */
            public void setDataItem(List<DataItemBeanXX> DataItem) {
                this.DataItem = DataItem;
            }

            /**
             * Has the same seven fields with the same types as OutSensorBean.DataItemBean, only
             * declared in a different order; it is still a separate class, so copying between them
             * means moving each field by hand.
             */
            public static class DataItemBeanXX {

                private int TypeId;
                private String DataName;
                private Object No;
                private double DataValue;
                private int MaxValue;
                /**
                 * int bounds with no check against MaxValue or DataValue; an unset bound reads 0,
                 * which can't be told apart from a real bound of 0.
                 */
                private int MinValue;
                private String Unit;

                public int getTypeId() {
                    return TypeId;
                }

                public String getDataName() {
                    return DataName;
                }

                public Object getNo() {
                    return No;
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

                public void setTypeId(int TypeId) {
                    this.TypeId = TypeId;
                }

                public void setDataName(String DataName) {
                    this.DataName = DataName;
                }

                public void setNo(Object No) {
                    this.No = No;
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
    }
}
