/*
 * Holds one response made of an int code, a message, a success flag and a DataBeanX payload. The
 * payload groups a single DeviceBean, a FarmInfoBean with its list of boundary points, and five
 * lists of entries that carry Lat and Lng: insect, sensor, spore, valve and video. Each class is a
 * mutable holder with a getter and a setter per field. Getters return the stored value or
 * reference unchanged, so a list taken from a getter is the same list the bean keeps. Nothing
 * checks or relates the fields. A list that was never set stays null and a number that was never
 * set reads as 0, 0.0 or false, so callers must handle both before use.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetMapDataInfo {

    /**
     * Kept apart from success; nothing here derives one from the other, so a caller that trusts
     * only one of them can disagree with a caller that reads the other.
     */
    private int code;
    /**
     * Stays null until setData runs, so getData().getDevice() throws NullPointerException on an
     * instance whose payload was never filled.
     */
    private DataBeanX data;
    private String msg;
    /**
     * A boolean defaults to false, so an instance that never had setSuccess called reports
     * failure.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the held DataBeanX itself, not a copy, so changes made through it show up in this
     * response.
     */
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

    /**
     * Payload type; fields start with a capital letter, unlike the outer class, and each accessor
     * keeps that capitalised part in its name.
     */
    public static class DataBeanX {

        /**
         * At most one DeviceBean per payload, unlike the five list fields below it.
         */
        private DeviceBean Device;
        private FarmInfoBean FarmInfo;
        /**
         * These lists are null when unset; the getters do not substitute an empty list, so a
         * for-each over getInsectList() on such an instance throws NullPointerException.
         */
        private List<InsectListBean> InsectList;
        private List<SensorListBean> SensorList;
        private List<SporeListBean> SporeList;
        private List<ValveListBean> ValveList;
        private List<VideoListBean> VideoList;

        public DeviceBean getDevice() {
            return Device;
        }

        public FarmInfoBean getFarmInfo() {
            return FarmInfo;
        }

        /**
         * Hands out the live list, so adding or removing through it changes this payload.
         */
        public List<InsectListBean> getInsectList() {
            return InsectList;
        }

        public List<SensorListBean> getSensorList() {
            return SensorList;
        }

        public List<SporeListBean> getSporeList() {
            return SporeList;
        }

        public List<ValveListBean> getValveList() {
            return ValveList;
        }

        public List<VideoListBean> getVideoList() {
            return VideoList;
        }

        /**
         * The parameter has the same name as the field, so this. is what reaches the field;
         * without it the parameter would be assigned to itself and Device would stay null.
         */
        public void setDevice(DeviceBean Device) {
            this.Device = Device;
        }

        public void setFarmInfo(FarmInfoBean FarmInfo) {
            this.FarmInfo = FarmInfo;
        }

        public void setInsectList(List<InsectListBean> InsectList) {
            this.InsectList = InsectList;
        }

        public void setSensorList(List<SensorListBean> SensorList) {
            this.SensorList = SensorList;
        }

        public void setSporeList(List<SporeListBean> SporeList) {
            this.SporeList = SporeList;
        }

        public void setValveList(List<ValveListBean> ValveList) {
            this.ValveList = ValveList;
        }

        public void setVideoList(List<VideoListBean> VideoList) {
            this.VideoList = VideoList;
        }

        /**
         * Unlike the list entry types, it has no Lat or Lng, so it cannot be placed by position on
         * its own.
         */
        public static class DeviceBean {

            /**
             * Int fields default to 0, so an unset DevType, Id, Status or UnitId cannot be told
             * apart from a real 0.
             */
            private int DevType;
            /**
             * Kept as a String, so it may be null and keeps any leading zeros, for example "007"
             * stays "007" rather than 7.
             */
            private String DisplayNo;
            private int Id;
            /**
             * An int with no range check; any value passed to setStatus is stored as given.
             */
            private int Status;
            private int UnitId;

            public int getDevType() {
                return DevType;
            }

            public String getDisplayNo() {
                return DisplayNo;
            }

            public int getId() {
                return Id;
            }

            public int getStatus() {
                return Status;
            }

            public int getUnitId() {
                return UnitId;
            }

            public void setDevType(int DevType) {
                this.DevType = DevType;
            }

            public void setDisplayNo(String DisplayNo) {
                this.DisplayNo = DisplayNo;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public void setUnitId(int UnitId) {
                this.UnitId = UnitId;
            }
        }

        /**
         * Farm-level data: ids, one named pump position and an ordered outline of points.
         */
        public static class FarmInfoBean {

            private int FarmId;
            private int MapMode;
            /**
             * Doubles default to 0.0, so a farm whose pump position was never set reads as
             * latitude 0.0, longitude 0.0, a real point on the map that cannot be told apart from
             * an unset one.
             */
            private double PumpLat;
            private double PumpLng;
            private String PumpName;
            /**
             * Order is the order held in the list; nothing checks the point count or whether the
             * last point repeats the first.
             */
            private List<BoundsBean> Bounds;

            /**
             * Returns the held list itself, so sorting or editing it changes this FarmInfoBean.
             */
            public List<BoundsBean> getBounds() {
                return Bounds;
            }

            public int getFarmId() {
                return FarmId;
            }

            public int getMapMode() {
                return MapMode;
            }

            public double getPumpLat() {
                return PumpLat;
            }

            public double getPumpLng() {
                return PumpLng;
            }

            public String getPumpName() {
                return PumpName;
            }

            public void setBounds(List<BoundsBean> Bounds) {
                this.Bounds = Bounds;
            }

            public void setFarmId(int FarmId) {
                this.FarmId = FarmId;
            }

            public void setMapMode(int MapMode) {
                this.MapMode = MapMode;
            }

            public void setPumpLat(double PumpLat) {
                this.PumpLat = PumpLat;
            }

            public void setPumpLng(double PumpLng) {
                this.PumpLng = PumpLng;
            }

            public void setPumpName(String PumpName) {
                this.PumpName = PumpName;
            }

            /**
             * Fields here are lower-case lat and lng, unlike the capitalised Lat and Lng of the
             * list entry types.
             */
            public static class BoundsBean {

                /**
                 * Both default to 0.0 when never set, in the same way as PumpLat and PumpLng.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }
        }

        /**
         * A placed sensor entry that carries its own list of readings in data.
         */
        public static class SensorListBean {

            /**
             * Kept as a String and may be null; nothing parses or checks it.
             */
            private String Addr;
            private int Area;
            private int Id;
            private double Lat;
            private double Lng;
            private String Name;
            private int SensorTypeId;
            /**
             * Stored as a double here, while GetSensorList keeps Voltage as a float.
             */
            private double Voltage;
            /**
             * The only lower-case field in this class; it holds DataBean readings and is null
             * until setData runs.
             */
            private List<DataBean> data;

            public String getAddr() {
                return Addr;
            }

            public int getArea() {
                return Area;
            }

            /**
             * Returns the live readings list, not a copy.
             */
            public List<DataBean> getData() {
                return data;
            }

            public int getId() {
                return Id;
            }

            public double getLat() {
                return Lat;
            }

            public double getLng() {
                return Lng;
            }

            public String getName() {
                return Name;
            }

            public int getSensorTypeId() {
                return SensorTypeId;
            }

            public double getVoltage() {
                return Voltage;
            }

            public void setAddr(String Addr) {
                this.Addr = Addr;
            }

            public void setArea(int Area) {
                this.Area = Area;
            }

            /**
             * Stores the list reference as given, so later changes to the caller's list also
             * change this entry.
             */
            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public void setLng(double Lng) {
                this.Lng = Lng;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSensorTypeId(int SensorTypeId) {
                this.SensorTypeId = SensorTypeId;
            }

            public void setVoltage(double Voltage) {
                this.Voltage = Voltage;
            }

            /**
             * One reading: a name, a double value, a type id and a separate unit string. Nothing
             * here combines the value with the unit.
             */
            public static class DataBean {

                private String DataName;
                /**
                 * Defaults to 0.0, so a reading that was never set looks like a real zero.
                 */
                private double DataValue;
                private int TypeId;
                private String Unit;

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

                public void setDataName(String DataName) {
                    this.DataName = DataName;
                }

                public void setDataValue(double DataValue) {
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

        /**
         * Valve entry whose setters take lower-case parameters, unlike the classes above.
         */
        public static class ValveListBean {
            /**
             * Declared as Object, so any type can be stored; a caller must test it with instanceof
             * before casting, or a mismatched cast throws ClassCastException.
             */
            private Object ElectricQ;
            private double Lat;
            private double Lng;
            private String Name;
            /**
             * A String, so it can be null and is compared with equals rather than ==.
             */
            private String No;
            private int Type;

            public Object getElectricQ() {
                return ElectricQ;
            }

            /**
             * The parameter electricQ differs in case from the field ElectricQ, so the bare
             * assignment reaches the field; renaming the parameter to ElectricQ would turn this
             * into a self-assignment.
             */
            public void setElectricQ(Object electricQ) {
                ElectricQ = electricQ;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double lat) {
                Lat = lat;
            }

            public double getLng() {
                return Lng;
            }

            public void setLng(double lng) {
                Lng = lng;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getNo() {
                return No;
            }

            public void setNo(String no) {
                No = no;
            }

            /**
             * An int with no range check, returned as stored.
             */
            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }
        }

        /**
         * Video channel entry, placed by Lat and Lng and tagged with a serial and a channel
         * number.
         */
        public static class VideoListBean {
            private String ChannelName;
            /**
             * An int that defaults to 0, which cannot be told apart from a real channel 0.
             */
            private int ChannelNo;
            private String DeviceSerial;
            private double Lat;
            private double Lng;
            /**
             * A boolean here, while DeviceBean keeps Status as an int; a value that was never set
             * reads as false.
             */
            private boolean Status;

            public String getChannelName() {
                return ChannelName;
            }

            public int getChannelNo() {
                return ChannelNo;
            }

            public String getDeviceSerial() {
                return DeviceSerial;
            }

            public double getLat() {
                return Lat;
            }

            public double getLng() {
                return Lng;
            }

            /**
             * Uses the is prefix because the field is a boolean.
             */
            public boolean isStatus() {
                return Status;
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

            public void setLat(double lat) {
                Lat = lat;
            }

            public void setLng(double lng) {
                Lng = lng;
            }

            public void setStatus(boolean status) {
                Status = status;
            }
        }

        /**
         * Has the same seven fields as InsectListBean but is a separate type, so values cannot be
         * passed between the two without copying each field, and a change to one class does not
         * reach the other.
         */
        public static class SporeListBean {

            private int DevType;
            private String DisplayNo;
            private int Id;
            private double Lat;
            private double Lng;
            private String Name;
            private int UnitId;

            public int getDevType() {
                return DevType;
            }

            public String getDisplayNo() {
                return DisplayNo;
            }

            public int getId() {
                return Id;
            }

            /**
             * Defaults to 0.0 when never set, as with the other coordinates.
             */
            public double getLat() {
                return Lat;
            }

            public double getLng() {
                return Lng;
            }

            public String getName() {
                return Name;
            }

            public int getUnitId() {
                return UnitId;
            }

            public void setDevType(int DevType) {
                this.DevType = DevType;
            }

            public void setDisplayNo(String DisplayNo) {
                this.DisplayNo = DisplayNo;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public void setLng(double Lng) {
                this.Lng = Lng;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setUnitId(int UnitId) {
                this.UnitId = UnitId;
            }
        }

        /**
         * Same fields as SporeListBean, but its setters use lower-case parameters and assign
         * without this.
         */
        public static class InsectListBean {
            private int DevType;
            private String DisplayNo;
            private int Id;
            private double Lat;
            private double Lng;
            private String Name;
            private int UnitId;

            public int getDevType() {
                return DevType;
            }

            /**
             * devType differs in case from DevType, so the field is assigned; a parameter named
             * DevType would shadow the field and leave it at 0.
             */
            public void setDevType(int devType) {
                DevType = devType;
            }

            public String getDisplayNo() {
                return DisplayNo;
            }

            public void setDisplayNo(String displayNo) {
                DisplayNo = displayNo;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double lat) {
                Lat = lat;
            }

            public double getLng() {
                return Lng;
            }

            public void setLng(double lng) {
                Lng = lng;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public int getUnitId() {
                return UnitId;
            }

            public void setUnitId(int unitId) {
                UnitId = unitId;
            }
        }
    }
}
