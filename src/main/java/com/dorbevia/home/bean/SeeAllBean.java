/*
 * Holds a four-level tree of device readings: a list of DataBeanX devices, each with a list of
 * AreaBean areas, each area with summary figures and a list of SensorBean sensors, and each sensor
 * with a list of DataBean readings. The top object holding code, message and success does not
 * implement Serializable, while all four nested classes do. A single device subtree can therefore
 * be serialized on its own, but the top object cannot. Every list is null until it is set and is
 * handed out uncopied.
 */
package com.dorbevia.home.bean;

import java.io.Serializable;
import java.util.List;

public class SeeAllBean {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBeanX> getData() {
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

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * Java serialization walks the whole object graph, so AreaBean, SensorBean and their DataBean
     * must stay Serializable as well, or writing a DataBeanX fails. With no serialVersionUID
     * declared, the JVM derives one from the class shape, so adding or removing fields changes it.
     */
    public static class DataBeanX implements Serializable{

        /**
         * DevType : 设备类型 1：智能温室柜，2：智能大棚
         * Id : 设备ID
         * Name : 设备名称
         * Status : 设备状态
         * area : 区域
         * areaInfo : 未使用
         */

        private int DevType;
        private int Id;
        private String Name;
        private int Status;
        /**
         * Each element is one area; the list stays null until setArea is called.
         */
        private List<AreaBean> area;
        /**
         * The element type is not fixed, so serialization succeeds only if whatever list and
         * elements end up here are serializable too.
         */
        private List<?> areaInfo;

        public int getDevType() {
            return DevType;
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

        public List<AreaBean> getArea() {
            return area;
        }

        public List<?> getAreaInfo() {
            return areaInfo;
        }

        public void setDevType(int DevType) {
            this.DevType = DevType;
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

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public void setAreaInfo(List<?> areaInfo) {
            this.areaInfo = areaInfo;
        }

        public static class AreaBean implements Serializable{

            /**
             * An int, whereas the DataBeanX field holding these beans is a list also named area,
             * so the two setArea methods take different types.
             */
            private int Area; //区域
            /**
             * The averages and extremes are Strings, not numbers, so they need parsing before any
             * arithmetic, unlike the float DataValue in each reading.
             */
            private String avgHumidity; //平均湿度
            private String avgTemp; //平均温度
            private String maxHumidity; //最大湿度
            private String maxTemp; //最大温度
            private String minHumidity; //最小湿度
            private String minTemp; //最小温度
            private List<SensorBean> sensor; //传感器组

            public int getArea() {
                return Area;
            }

            public String getAvgHumidity() {
                return avgHumidity;
            }

            public String getAvgTemp() {
                return avgTemp;
            }

            public String getMaxHumidity() {
                return maxHumidity;
            }

            public String getMaxTemp() {
                return maxTemp;
            }

            public String getMinHumidity() {
                return minHumidity;
            }

            public String getMinTemp() {
                return minTemp;
            }

            public List<SensorBean> getSensor() {
                return sensor;
            }

            public void setArea(int Area) {
                this.Area = Area;
            }

            public void setAvgHumidity(String avgHumidity) {
                this.avgHumidity = avgHumidity;
            }

            public void setAvgTemp(String avgTemp) {
                this.avgTemp = avgTemp;
            }

            public void setMaxHumidity(String maxHumidity) {
                this.maxHumidity = maxHumidity;
            }

            public void setMaxTemp(String maxTemp) {
                this.maxTemp = maxTemp;
            }

            public void setMinHumidity(String minHumidity) {
                this.minHumidity = minHumidity;
            }

            public void setMinTemp(String minTemp) {
                this.minTemp = minTemp;
            }

            public void setSensor(List<SensorBean> sensor) {
                this.sensor = sensor;
            }

            public static class SensorBean implements Serializable{

                /**
                 * Nothing here keeps the sensor's lowercase typeId equal to the TypeId carried by
                 * each of its readings.
                 */
                private int Id;
                private String Name;
                private String addr;
                private int typeId;
                private List<DataBean> data;

                public int getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public String getAddr() {
                    return addr;
                }

                public int getTypeId() {
                    return typeId;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setAddr(String addr) {
                    this.addr = addr;
                }

                public void setTypeId(int typeId) {
                    this.typeId = typeId;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * Its simple name is DataBean, the same as the payload classes in other beans, but
                 * it sits three levels deep; naming it SensorBean.DataBean avoids mixing the two
                 * up.
                 */
                public static class DataBean implements Serializable{

                    private String DataName; //类型名称(传感器参数名称)
                    /**
                     * A float, so values carry float precision, and printing one may show extra
                     * digits from binary rounding.
                     */
                    private float DataValue; //类型数值(传感器参数值)
                    private int TypeId; //类型ID
                    private String Unit; //参数单位

                    public String getDataName() {
                        return DataName;
                    }

                    public float getDataValue() {
                        return DataValue;
                    }

                    public int getTypeId() {
                        return TypeId;
                    }

                    public String getUnit() {
                        return Unit;
                    }

                    public void setDataName(String DataName) {
                        this.DataName = DataName;
                    }

                    public void setDataValue(float DataValue) {
                        this.DataValue = DataValue;
                    }

                    public void setTypeId(int TypeId) {
                        this.TypeId = TypeId;
                    }

                    public void setUnit(String Unit) {
                        this.Unit = Unit;
                    }
                }
            }
        }
    }
}
