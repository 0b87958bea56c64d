/*
 * Holds a device's login report as a plain mutable object graph: a top-level message with a
 * message type, one DeviceInfoBean, a list of SensorInforListBean entries and a separate sensor
 * count. DeviceInfoBean nests level, store, Stoste and valve descriptions, and each sensor entry
 * nests a list of DataValueBean readings. No method computes, validates or cross-checks anything,
 * because every getter returns its field and every setter overwrites it. Whatever fills the object
 * therefore decides which parts are set, and readers must cope with any part left unset.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and a new instance
 * starts with null references, zero numbers and false flags. Field names start with an uppercase
 * letter while the accessors follow JavaBeans get/set/is naming. A tool that binds by field name
 * and one that binds by accessor name therefore see different spellings, and renaming either side
 * changes what such tools match.
 */
public class LoginTopic {

    private DeviceInfoBean DeviceInfo;
    private String MsgType;
    /**
     * The setter stores the list reference it receives, so later changes made through the caller's
     * reference show up here and the other way round. The field stays null if the setter is never
     * called.
     */
    private List<SensorInforListBean> SensorInforList;
    /**
     * Kept independently of SensorInforList, and nothing here checks that it equals the list's
     * size. Code that loops up to this count instead of the list's size can run past the end and
     * throw IndexOutOfBoundsException.
     */
    private int SensorNumber;

    /**
     * Returns null until setDeviceInfo is called. A chained read such as
     * getDeviceInfo().getValveInfoList() then throws NullPointerException on a login object whose
     * device part was never filled.
     */
    public DeviceInfoBean getDeviceInfo() {
        return DeviceInfo;
    }

    public String getMsgType() {
        return MsgType;
    }

    /**
     * Returns the stored reference itself, not a copy. It returns null when setSensorInforList was
     * never called or was called with null.
     */
    public List<SensorInforListBean> getSensorInforList() {
        return SensorInforList;
    }

    public int getSensorNumber() {
        return SensorNumber;
    }

    public void setDeviceInfo(DeviceInfoBean DeviceInfo) {
        this.DeviceInfo = DeviceInfo;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setSensorInforList(List<SensorInforListBean> SensorInforList) {
        this.SensorInforList = SensorInforList;
    }

    public void setSensorNumber(int SensorNumber) {
        this.SensorNumber = SensorNumber;
    }

    /**
     * Groups the device's configuration values: channel, type, range and factor settings as
     * primitives, three flags, and three lists of nested beans. Count fields named StoreNumber and
     * ValveNumber sit beside two of those lists, but nothing here ties them to the list sizes.
     */
    public static class DeviceInfoBean {

        /**
         * Each int channel, type and range field here defaults to 0 and accepts any int, negatives
         * included, because the setters assign without checks.
         */
        private int AlarmChan;
        private BackLevelInfoBean BackLevelInfo;
        private ClearLevelInfoBean ClearLevelInfo;
        private int ClearWaterChan;
        private int ClearWaterType;
        private int FlowSource;
        private int MixerChan;
        private int PipeDiameter;
        /**
         * The boolean fields here use is-prefixed getters (isPreFlag, isStorePumpFlag,
         * isSupplyPumpFlag), which JavaBeans naming applies only to primitive boolean. Changing
         * one of these to Boolean without adding a get-prefixed getter would hide it from tools
         * that follow that convention.
         */
        private boolean PreFlag;
        private int PumpStartDelay;
        /**
         * SpeedFactor and WatermeterFactor are double while the offset, range and channel values
         * are int, so only the two factors keep fractions. Putting a fractional value into one of
         * the int fields needs an explicit cast, which truncates toward zero; for example, 2.9
         * becomes 2.
         */
        private double SpeedFactor;
        private int SpeedOffset;
        /**
         * The three lists are held by reference and may be null. An empty list and an unset list
         * are distinct states here.
         */
        private List<StoreInfoListBean> StoreInfoList;
        /**
         * StoreNumber and ValveNumber are plain ints stored apart from StoreInfoList and
         * ValveInfoList, and a setter on one never updates the other. After setStoreInfoList with
         * three entries, StoreNumber still reads 0 unless it is set as well.
         */
        private int StoreNumber;
        private boolean StorePumpFlag;
        private List<StosteInfoListBean> StosteInfoList;
        private boolean SupplyPumpFlag;
        private int SupplyPumpType;
        private List<ValveInfoListBean> ValveInfoList;
        private int ValveNumber;
        private int ValveType;
        private int WatermeterChan;
        private double WatermeterFactor;
        private int WatermeterRange;
        private int WatermeterType;

        public int getAlarmChan() {
            return AlarmChan;
        }

        public BackLevelInfoBean getBackLevelInfo() {
            return BackLevelInfo;
        }

        public ClearLevelInfoBean getClearLevelInfo() {
            return ClearLevelInfo;
        }

        public int getClearWaterChan() {
            return ClearWaterChan;
        }

        public int getClearWaterType() {
            return ClearWaterType;
        }

        public int getFlowSource() {
            return FlowSource;
        }

        public int getMixerChan() {
            return MixerChan;
        }

        public int getPipeDiameter() {
            return PipeDiameter;
        }

        public int getPumpStartDelay() {
            return PumpStartDelay;
        }

        public double getSpeedFactor() {
            return SpeedFactor;
        }

        public int getSpeedOffset() {
            return SpeedOffset;
        }

        public List<StoreInfoListBean> getStoreInfoList() {
            return StoreInfoList;
        }

        public int getStoreNumber() {
            return StoreNumber;
        }

        public List<StosteInfoListBean> getStosteInfoList() {
            return StosteInfoList;
        }

        public int getSupplyPumpType() {
            return SupplyPumpType;
        }

        public List<ValveInfoListBean> getValveInfoList() {
            return ValveInfoList;
        }

        public int getValveNumber() {
            return ValveNumber;
        }

        public int getValveType() {
            return ValveType;
        }

        public int getWatermeterChan() {
            return WatermeterChan;
        }

        public double getWatermeterFactor() {
            return WatermeterFactor;
        }

        public int getWatermeterRange() {
            return WatermeterRange;
        }

        public int getWatermeterType() {
            return WatermeterType;
        }

        public boolean isPreFlag() {
            return PreFlag;
        }

        public boolean isStorePumpFlag() {
            return StorePumpFlag;
        }

        public boolean isSupplyPumpFlag() {
            return SupplyPumpFlag;
        }

        public void setAlarmChan(int AlarmChan) {
            this.AlarmChan = AlarmChan;
        }

        public void setBackLevelInfo(BackLevelInfoBean BackLevelInfo) {
            this.BackLevelInfo = BackLevelInfo;
        }

        public void setClearLevelInfo(ClearLevelInfoBean ClearLevelInfo) {
            this.ClearLevelInfo = ClearLevelInfo;
        }

        public void setClearWaterChan(int ClearWaterChan) {
            this.ClearWaterChan = ClearWaterChan;
        }

        public void setClearWaterType(int ClearWaterType) {
            this.ClearWaterType = ClearWaterType;
        }

        public void setFlowSource(int FlowSource) {
            this.FlowSource = FlowSource;
        }

        public void setMixerChan(int MixerChan) {
            this.MixerChan = MixerChan;
        }

        public void setPipeDiameter(int PipeDiameter) {
            this.PipeDiameter = PipeDiameter;
        }

        public void setPreFlag(boolean PreFlag) {
            this.PreFlag = PreFlag;
        }

        public void setPumpStartDelay(int PumpStartDelay) {
            this.PumpStartDelay = PumpStartDelay;
        }

        public void setSpeedFactor(double SpeedFactor) {
            this.SpeedFactor = SpeedFactor;
        }

        public void setSpeedOffset(int SpeedOffset) {
            this.SpeedOffset = SpeedOffset;
        }

        public void setStoreInfoList(List<StoreInfoListBean> StoreInfoList) {
            this.StoreInfoList = StoreInfoList;
        }

        public void setStoreNumber(int StoreNumber) {
            this.StoreNumber = StoreNumber;
        }

        public void setStorePumpFlag(boolean StorePumpFlag) {
            this.StorePumpFlag = StorePumpFlag;
        }

        public void setStosteInfoList(List<StosteInfoListBean> StosteInfoList) {
            this.StosteInfoList = StosteInfoList;
        }

        public void setSupplyPumpFlag(boolean SupplyPumpFlag) {
            this.SupplyPumpFlag = SupplyPumpFlag;
        }

        public void setSupplyPumpType(int SupplyPumpType) {
            this.SupplyPumpType = SupplyPumpType;
        }

        public void setValveInfoList(List<ValveInfoListBean> ValveInfoList) {
            this.ValveInfoList = ValveInfoList;
        }

        public void setValveNumber(int ValveNumber) {
            this.ValveNumber = ValveNumber;
        }

        public void setValveType(int ValveType) {
            this.ValveType = ValveType;
        }

        public void setWatermeterChan(int WatermeterChan) {
            this.WatermeterChan = WatermeterChan;
        }

        public void setWatermeterFactor(double WatermeterFactor) {
            this.WatermeterFactor = WatermeterFactor;
        }

        public void setWatermeterRange(int WatermeterRange) {
            this.WatermeterRange = WatermeterRange;
        }

        public void setWatermeterType(int WatermeterType) {
            this.WatermeterType = WatermeterType;
        }

        /**
         * BackLevelInfoBean, ClearLevelInfoBean and StoreInfoListBean.LevelInfoBean declare the
         * same three int fields but are separate classes. One cannot be assigned or cast to
         * another, so copying between them means calling each setter by hand.
         */
        public static class BackLevelInfoBean {

            private int LevelChan;
            private int LevelRange;
            private int LevelType;

            public int getLevelChan() {
                return LevelChan;
            }

            public int getLevelRange() {
                return LevelRange;
            }

            public int getLevelType() {
                return LevelType;
            }

            public void setLevelChan(int LevelChan) {
                this.LevelChan = LevelChan;
            }

            public void setLevelRange(int LevelRange) {
                this.LevelRange = LevelRange;
            }

            public void setLevelType(int LevelType) {
                this.LevelType = LevelType;
            }
        }

        public static class ClearLevelInfoBean {

            private int LevelChan;
            private int LevelRange;
            private int LevelType;

            public int getLevelChan() {
                return LevelChan;
            }

            public int getLevelRange() {
                return LevelRange;
            }

            public int getLevelType() {
                return LevelType;
            }

            public void setLevelChan(int LevelChan) {
                this.LevelChan = LevelChan;
            }

            public void setLevelRange(int LevelRange) {
                this.LevelRange = LevelRange;
            }

            public void setLevelType(int LevelType) {
                this.LevelType = LevelType;
            }
        }

        /**
         * Describes one entry of StoreInfoList, with int channel and flow values and a nested
         * LevelInfoBean. The nested bean stays null until setLevelInfo is called, so reading its
         * fields through getLevelInfo needs a null check first.
         */
        public static class StoreInfoListBean {

            private int InChan;
            private int InFlow;
            /**
             * The only object-typed field in this entry, and so the only one that can be null.
             */
            private LevelInfoBean LevelInfo;
            private int OutChan;

            public int getInChan() {
                return InChan;
            }

            public int getInFlow() {
                return InFlow;
            }

            public LevelInfoBean getLevelInfo() {
                return LevelInfo;
            }

            public int getOutChan() {
                return OutChan;
            }

            public void setInChan(int InChan) {
                this.InChan = InChan;
            }

            public void setInFlow(int InFlow) {
                this.InFlow = InFlow;
            }

            public void setLevelInfo(LevelInfoBean LevelInfo) {
                this.LevelInfo = LevelInfo;
            }

            public void setOutChan(int OutChan) {
                this.OutChan = OutChan;
            }

            public static class LevelInfoBean {

                private int LevelChan;
                private int LevelRange;
                private int LevelType;

                public int getLevelChan() {
                    return LevelChan;
                }

                public int getLevelRange() {
                    return LevelRange;
                }

                public int getLevelType() {
                    return LevelType;
                }

                public void setLevelChan(int LevelChan) {
                    this.LevelChan = LevelChan;
                }

                public void setLevelRange(int LevelRange) {
                    this.LevelRange = LevelRange;
                }

                public void setLevelType(int LevelType) {
                    this.LevelType = LevelType;
                }
            }
        }

        /**
         * Holds one entry of StosteInfoList. ExistFlag defaults to false and MotorChan to 0, so an
         * entry never set reads the same as one explicitly set to false and 0.
         */
        public static class StosteInfoListBean {

            private boolean ExistFlag;
            private int MotorChan;

            public int getMotorChan() {
                return MotorChan;
            }

            public boolean isExistFlag() {
                return ExistFlag;
            }

            public void setExistFlag(boolean ExistFlag) {
                this.ExistFlag = ExistFlag;
            }

            public void setMotorChan(int MotorChan) {
                this.MotorChan = MotorChan;
            }
        }

        /**
         * Describes one valve entry in which FlowSpeed is the only numeric field. The two sensor
         * fields are Strings rather than object types, so any structure inside them is left to
         * whoever reads them.
         */
        public static class ValveInfoListBean {

            private double FlowSpeed;
            private String LightSensor;
            private String Name;
            private String SoilSensor;

            public double getFlowSpeed() {
                return FlowSpeed;
            }

            public String getLightSensor() {
                return LightSensor;
            }

            public String getName() {
                return Name;
            }

            public String getSoilSensor() {
                return SoilSensor;
            }

            public void setFlowSpeed(double FlowSpeed) {
                this.FlowSpeed = FlowSpeed;
            }

            public void setLightSensor(String LightSensor) {
                this.LightSensor = LightSensor;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSoilSensor(String SoilSensor) {
                this.SoilSensor = SoilSensor;
            }
        }
    }

    /**
     * Describes one sensor entry of the login message. It shares LP, OL, PN and RN with
     * StatusTopic.SensorListBean but is a separate type, so data moves between the two only by
     * copying field by field.
     */
    public static class SensorInforListBean {

        private int Addr;
        private int Area;
        /**
         * Stored by reference and null until set. A sensor entry without readings can therefore
         * hold either null or an empty list, and callers see these differently.
         */
        private List<DataValueBean> DataValue;
        private boolean LP;
        private boolean OL;
        private int PN;
        private String RN;
        private int SER;
        private int Type;
        /**
         * Vol is an int here, so any fraction is lost on the way in, whereas VOL in
         * StatusTopic.SensorListBean is a float.
         */
        private int Vol;

        public int getAddr() {
            return Addr;
        }

        public int getArea() {
            return Area;
        }

        public List<DataValueBean> getDataValue() {
            return DataValue;
        }

        public int getPN() {
            return PN;
        }

        public String getRN() {
            return RN;
        }

        public int getSER() {
            return SER;
        }

        public int getType() {
            return Type;
        }

        public int getVol() {
            return Vol;
        }

        public boolean isLP() {
            return LP;
        }

        public boolean isOL() {
            return OL;
        }

        public void setAddr(int Addr) {
            this.Addr = Addr;
        }

        public void setArea(int Area) {
            this.Area = Area;
        }

        public void setDataValue(List<DataValueBean> DataValue) {
            this.DataValue = DataValue;
        }

        public void setLP(boolean LP) {
            this.LP = LP;
        }

        public void setOL(boolean OL) {
            this.OL = OL;
        }

        public void setPN(int PN) {
            this.PN = PN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public void setSER(int SER) {
            this.SER = SER;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setVol(int Vol) {
            this.Vol = Vol;
        }

        /**
         * Holds one element of DataValue with four int fields. The lowercase t and v fields
         * produce getT and getV. The value field is separate from v, so setting one leaves the
         * other unchanged.
         */
        public static class DataValueBean {

            private int DataType;
            private int t;
            private int v;
            private int value;

            public int getDataType() {
                return DataType;
            }

            public int getT() {
                return t;
            }

            public int getV() {
                return v;
            }

            public int getValue() {
                return value;
            }

            public void setDataType(int DataType) {
                this.DataType = DataType;
            }

            public void setT(int t) {
                this.t = t;
            }

            public void setV(int v) {
                this.v = v;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
