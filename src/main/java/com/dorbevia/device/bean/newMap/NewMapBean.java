/*
 * Models a map response laid out like the panorama response, with a code, a message, a success
 * flag and a data tree of one farm, its devices with their sensors, readings and valves, and its
 * video channels. Here the farm carries an ImageInfoBean instead of a config string. Device and
 * valve entries add fields that start with set defaults: isDvRun, isShow, timeSecond and Open.
 * Each level pairs public fields with getters and setters that read and write them directly with
 * no checks or copies, so lists and objects stay null until set.
 */
package com.dorbevia.device.bean.newMap;

import java.util.List;

public class NewMapBean {

    /**
     * Code and msg are kept as given; isSuccess reads the separate success field declared after
     * the setters, which defaults to false whatever code holds.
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

    public boolean success;

    /**
     * Same simple name as the DataBeanX in GetPanoramaInfoBean but a separate type, so neither can
     * be assigned to the other.
     */
    public static class DataBeanX {

        /**
         * The getters here hand back the stored references, so a caller that changes the returned
         * list or farm changes this object.
         */
        public FarmBean Farm;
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
         * MapMode is a bare int with no range check, and ImageInfo is null until set, so
         * getImageInfo().getMapImage() throws NullPointerException on a farm without one.
         */
        public static class FarmBean {

            public int Id;
            public String Name;
            public int MapMode;
            public ImageInfoBean ImageInfo;

            public int getId() {
                return Id;
            }

            public ImageInfoBean getImageInfo() {
                return ImageInfo;
            }

            public int getMapMode() {
                return MapMode;
            }

            public String getName() {
                return Name;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setImageInfo(ImageInfoBean imageInfo) {
                ImageInfo = imageInfo;
            }

            public void setMapMode(int mapMode) {
                MapMode = mapMode;
            }

            public void setName(String name) {
                Name = name;
            }
        }

        /**
         * Both image fields are plain strings: MapImageSize is not split into numbers here, and
         * MapImage is held unchanged.
         */
        public static class ImageInfoBean {

            public String MapImageSize;
            public String MapImage;

            public String getMapImage() {
                return MapImage;
            }

            public String getMapImageSize() {
                return MapImageSize;
            }

            public void setMapImage(String mapImage) {
                MapImage = mapImage;
            }

            public void setMapImageSize(String mapImageSize) {
                MapImageSize = mapImageSize;
            }
        }

        /**
         * Device entry whose Version is held as a string with no parsing or comparison here.
         */
        public static class DeviceListBean {

            public int Id;
            public String Name;
            public String Point;
            public int DevType;
            public String DisplayNo;
            public boolean Online;
            public String Version;

            public List<SensorListBean> SensorList;
            /**
             * The one lowercase list field; its setter uses this.valveList because the parameter
             * shares the name.
             */
            public List<ValveListBean> valveList;
            /**
             * Starts false and changes only through setDvRun or a direct write; the getter is
             * isDvRun() and the setter setDvRun(), dropping the "is" prefix.
             */
            public boolean isDvRun = false;
            /**
             * Starts true, so isShow() returns true for every new entry until setShow(false) or a
             * direct write clears it.
             */
            public boolean isShow = true;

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

            public boolean isDvRun() {
                return isDvRun;
            }

            public boolean isOnline() {
                return Online;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setDevType(int devType) {
                DevType = devType;
            }

            public void setDisplayNo(String displayNo) {
                DisplayNo = displayNo;
            }


            public void setDvRun(boolean dvRun) {
                isDvRun = dvRun;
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

            public void setShow(boolean show) {
                isShow = show;
            }

            public void setValveList(List<ValveListBean> valveList) {
                this.valveList = valveList;
            }

            /**
             * These Version accessors come after the others but read and write the same public
             * field.
             */
            public String getVersion() {
                return Version;
            }

            public void setVersion(String version) {
                Version = version;
            }

            /**
             * Sensor entry with the same fields as the panorama sensor class in a different order;
             * field order has no effect on the accessors.
             */
            public static class SensorListBean {

                public int Id;
                public String Name;
                public int Area;
                public String Addr;
                public double Voltage;
                public String Point;
                public boolean Online;
                public int SensorTypeId;
                /**
                 * Readings list, null until set; callers must check for null as well as for an
                 * empty list.
                 */
                public List<DataBean> Data;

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
                 * One reading: DataValue is a double, 0.0 until set, with DataName, Unit and
                 * TypeId kept beside it unchanged.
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
             * Valve entry that, besides its identity and online fields, carries timeSecond and
             * Open, which start as "" and false.
             */
            public static class ValveListBean {

                public int Id;
                public String Name;
                public String Point;
                public boolean Online;
                public String No;
                /**
                 * Kept as text with no parsing here; it starts as "" rather than null, so
                 * getTimeSecond() returns "" until a setter call replaces it.
                 */
                public String timeSecond = "";
                /**
                 * Capitalized like the response fields but given an initial false; isOpen() and
                 * setOpen() are its accessors.
                 */
                public boolean Open = false;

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

                public String getTimeSecond() {
                    return timeSecond;
                }

                public boolean isOnline() {
                    return Online;
                }

                public boolean isOpen() {
                    return Open;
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

                public void setOpen(boolean open) {
                    Open = open;
                }

                public void setPoint(String point) {
                    Point = point;
                }

                public void setTimeSecond(String timeSecond) {
                    this.timeSecond = timeSecond;
                }
            }
        }

        /**
         * Video channel with the same fields as the panorama version; ChannelNo is an int and
         * DeviceSerial a string, both stored as given.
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
