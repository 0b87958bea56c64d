/*
 * Models a response made of a code, a message, a success flag and a data tree. The tree holds one
 * farm, a list of devices that each carry their sensor and valve lists, readings under each
 * sensor, and a list of video channels. Every level is a static nested class whose public fields
 * also have getters and setters that read and write them directly, so a value can be reached
 * either way and neither path validates, copies or defaults anything. Object and list fields stay
 * null until set, and primitive fields stay 0 or false.
 */
package com.dorbevia.device.bean.newMap;

import java.util.List;

public class GetPanoramaInfoBean {

    /**
     * Public like the other response fields, so a direct write skips the setter; the getters
     * return whatever was last stored either way.
     */
    public int code;
    public String msg;
    public DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Reads the success field declared further down; Java lets a method use a field declared after
     * it.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Defaults to false and is stored apart from code; nothing in this class derives one from the
     * other.
     */
    public boolean success;

    /**
     * Shares its name with the DataBeanX nested in NewMapBean but is a separate type, so an
     * instance of one cannot be assigned to the other even where the fields match.
     */
    public static class DataBeanX {

        /**
         * Capitalized public fields; each setter assigns without "this." because its lowercase
         * parameter name does not clash.
         */
        public FarmBean Farm;
        /**
         * The getter returns the stored list itself, so adding to or removing from the result
         * changes this object's list; the same holds for VideoList and the nested lists below.
         */
        public List<DeviceListBean> DeviceList;
        public List<VideoListBean> VideoList;

        public List<DeviceListBean> getDeviceList() {
            return DeviceList;
        }

        public FarmBean getFarm() {
            return Farm;
        }

        public List<VideoListBean> getVideoList() {
            return VideoList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            DeviceList = deviceList;
        }

        public void setFarm(FarmBean farm) {
            Farm = farm;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            VideoList = videoList;
        }

        /**
         * Config is held as a plain string with no parsing here, and MapMode as a bare int with no
         * range check.
         */
        public static class FarmBean {

            public int Id;
            public String Name;
            public String Config;
            public int MapMode;

            public String getConfig() {
                return Config;
            }

            public int getId() {
                return Id;
            }

            public int getMapMode() {
                return MapMode;
            }

            public String getName() {
                return Name;
            }

            public void setConfig(String config) {
                Config = config;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setMapMode(int mapMode) {
                MapMode = mapMode;
            }

            public void setName(String name) {
                Name = name;
            }
        }

        public static class DeviceListBean {

            public int Id;
            /**
             * Point is a string here and in the sensor, valve and video classes; nothing in these
             * classes splits it into parts.
             */
            public String Point;
            public int DevType;
            public String DisplayNo;
            public String Name;
            public boolean Online;
            public List<SensorListBean> SensorList;
            /**
             * Unlike its capitalized siblings this field is the lowercase valveList, so its setter
             * writes through this.valveList because the parameter has the same name and would
             * otherwise shadow it.
             */
            public List<ValveListBean> valveList;

            public int getDevType() {
                return DevType;
            }

            public String getDisplayNo() {
                return DisplayNo;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getPoint() {
                return Point;
            }

            public List<SensorListBean> getSensorList() {
                return SensorList;
            }

            public List<ValveListBean> getValveList() {
                return valveList;
            }

            /**
             * Online is a primitive boolean, so a device entry whose flag was never set reads as
             * false rather than null.
             */
            public boolean isOnline() {
                return Online;
            }

            public void setDevType(int devType) {
                DevType = devType;
            }

            public void setDisplayNo(String displayNo) {
                DisplayNo = displayNo;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setName(String name) {
                Name = name;
            }

            public void setOnline(boolean online) {
                Online = online;
            }

            public void setPoint(String point) {
                Point = point;
            }

            public void setSensorList(List<SensorListBean> sensorList) {
                SensorList = sensorList;
            }

            public void setValveList(List<ValveListBean> valveList) {
                this.valveList = valveList;
            }

            /**
             * One sensor under a device; its Data list holds the readings as DataBean items and is
             * null until set.
             */
            public static class SensorListBean {

                public int Id;
                public int SensorTypeId;
                public String Addr;
                public int Area;
                /**
                 * Voltage is a double beside the int Area and SensorTypeId; all three read 0 until
                 * set.
                 */
                public double Voltage;
                public boolean Online;
                public String Name;
                public List<DataBean> Data;
                public String Point;

                public String getAddr() {
                    return Addr;
                }

                public int getArea() {
                    return Area;
                }

                public List<DataBean> getData() {
                    return Data;
                }

                public int getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public String getPoint() {
                    return Point;
                }

                public int getSensorTypeId() {
                    return SensorTypeId;
                }

                public double getVoltage() {
                    return Voltage;
                }

                public boolean isOnline() {
                    return Online;
                }

                public void setAddr(String addr) {
                    Addr = addr;
                }

                public void setArea(int area) {
                    Area = area;
                }

                public void setData(List<DataBean> data) {
                    Data = data;
                }

                public void setId(int id) {
                    Id = id;
                }

                public void setName(String name) {
                    Name = name;
                }

                public void setOnline(boolean online) {
                    Online = online;
                }

                public void setPoint(String point) {
                    Point = point;
                }

                public void setSensorTypeId(int sensorTypeId) {
                    SensorTypeId = sensorTypeId;
                }

                public void setVoltage(double voltage) {
                    Voltage = voltage;
                }

                /**
                 * One reading: a numeric DataValue with a DataName and a Unit string kept beside
                 * it, plus an int TypeId; no unit conversion or rounding happens here.
                 */
                public static class DataBean {

                    public int TypeId;
                    public String DataName;
                    public double DataValue;
                    public String Unit;

                    public String getDataName() {
                        return DataName;
                    }

                    public double getDataValue() {
                        return DataValue;
                    }

                    public int getTypeId() {
                        return TypeId;
                    }

                    public String getUnit() {
                        return Unit;
                    }

                    public void setDataName(String dataName) {
                        DataName = dataName;
                    }

                    public void setDataValue(double dataValue) {
                        DataValue = dataValue;
                    }

                    public void setTypeId(int typeId) {
                        TypeId = typeId;
                    }

                    public void setUnit(String unit) {
                        Unit = unit;
                    }
                }
            }

            /**
             * Valve entry with id, name, No, point and online flag; unlike the valve class in
             * NewMapBean it has no open state or timeSecond field.
             */
            public static class ValveListBean {

                public int Id;
                public String Name;
                public String No;
                public String Point;
                public boolean Online;

                public int getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public String getNo() {
                    return No;
                }

                public String getPoint() {
                    return Point;
                }

                public boolean isOnline() {
                    return Online;
                }

                public void setId(int id) {
                    Id = id;
                }

                public void setName(String name) {
                    Name = name;
                }

                public void setNo(String no) {
                    No = no;
                }

                public void setOnline(boolean online) {
                    Online = online;
                }

                public void setPoint(String point) {
                    Point = point;
                }
            }
        }

        /**
         * A video channel, identified by its int ChannelNo and the DeviceSerial string, both
         * stored as given, plus a name, an online flag and a point.
         */
        public static class VideoListBean {

            public int Id;
            public int ChannelNo;
            public String ChannelName;
            public String DeviceSerial;
            public boolean Online;
            public String Point;

            public String getChannelName() {
                return ChannelName;
            }

            public int getChannelNo() {
                return ChannelNo;
            }

            public String getDeviceSerial() {
                return DeviceSerial;
            }

            public int getId() {
                return Id;
            }

            public String getPoint() {
                return Point;
            }

            /**
             * Primitive boolean, so a channel whose flag was never set reads false.
             */
            public boolean isOnline() {
                return Online;
            }

            public void setChannelName(String channelName) {
                ChannelName = channelName;
            }

            public void setChannelNo(int channelNo) {
                ChannelNo = channelNo;
            }

            public void setDeviceSerial(String deviceSerial) {
                DeviceSerial = deviceSerial;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setOnline(boolean online) {
                Online = online;
            }

            public void setPoint(String point) {
                Point = point;
            }
        }
    }
}
