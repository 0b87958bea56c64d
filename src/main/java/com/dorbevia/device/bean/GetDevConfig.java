/*
 * Holds a device configuration result: an outer object with an integer code, a text message, a
 * success flag and one DataBean. The DataBean groups channel numbers, type codes, two factors,
 * flags, and nested beans for levels and run parameters, plus per-store, per-motor and per-valve
 * entry lists. Every class here is a mutable holder. Its setters store the given value or
 * reference unchanged and its getters return it, with no validation, conversion or copying.
 * Callers therefore share any list or nested object they pass in or read out. Members that are
 * never set keep the Java defaults: 0, false or null.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetDevConfig {

    /**
     * code, msg and success are independent fields. Nothing here derives success from code or
     * requires msg when success is false, so readers must check each one themselves.
     */
    private int code;
    /**
     * Null until setData is called, so reading nested values through getData() without a null
     * check throws NullPointerException when no data was set.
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

    /**
     * Groups the configuration values. Primitive members default to 0 or false, so a 0 read back
     * cannot be told apart from a value that was never set. The nested bean and list members
     * default to null.
     */
    public static class DataBean {

        private int AlarmChan;
        private BackLevelInfoBean BackLevelInfo;
        private ClearLevelInfoBean ClearLevelInfo;
        private int ClearWaterChan;
        private int ClearWaterType;
        private int FlowSource;
        private int MixerChan;
        private int PipeDiameter;
        private boolean PreFlag;
        private int PumpStartDelay;
        private RunParamBean RunParam;
        /**
         * SpeedFactor and WatermeterFactor are the only double members of DataBean; every other
         * numeric setting is an int. A fractional value meant for any other member must be cast or
         * rounded before it is stored, and a cast drops the fraction, so 2.9 becomes 2.
         */
        private double SpeedFactor;
        private int SpeedOffset;
        /**
         * StoreNumber and ValveNumber are stored apart from StoreInfoList and ValveInfoList. No
         * setter checks that a count matches the size of its list, so a count and the actual
         * number of entries can differ. Code that walks a list cannot rely on the count as its
         * bound.
         */
        private int StoreNumber;
        private boolean StorePumpFlag;
        private boolean SupplyPumpFlag;
        private int SupplyPumpType;
        private int ValveNumber;
        private int ValveType;
        private int WatermeterChan;
        private double WatermeterFactor;
        private int WatermeterRange;
        private int WatermeterType;
        /**
         * The list setters store the caller's list object itself, and the getters return that same
         * object. A change made through either reference is therefore seen by both holders.
         */
        private List<StoreInfoListBean> StoreInfoList;
        private List<StosteInfoListBean> StosteInfoList;
        private List<ValveInfoListBean> ValveInfoList;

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

        public RunParamBean getRunParam() {
            return RunParam;
        }

        public double getSpeedFactor() {
            return SpeedFactor;
        }

        public int getSpeedOffset() {
            return SpeedOffset;
        }

        public int getStoreNumber() {
            return StoreNumber;
        }

        public int getSupplyPumpType() {
            return SupplyPumpType;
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

        /**
         * Boolean members are read through is-prefixed getters but written through set-prefixed
         * setters. Both reach the same private field.
         */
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

        public void setRunParam(RunParamBean RunParam) {
            this.RunParam = RunParam;
        }

        public void setSpeedFactor(double SpeedFactor) {
            this.SpeedFactor = SpeedFactor;
        }

        public void setSpeedOffset(int SpeedOffset) {
            this.SpeedOffset = SpeedOffset;
        }

        public void setStoreNumber(int StoreNumber) {
            this.StoreNumber = StoreNumber;
        }

        public void setStorePumpFlag(boolean StorePumpFlag) {
            this.StorePumpFlag = StorePumpFlag;
        }

        public void setSupplyPumpFlag(boolean SupplyPumpFlag) {
            this.SupplyPumpFlag = SupplyPumpFlag;
        }

        public void setSupplyPumpType(int SupplyPumpType) {
            this.SupplyPumpType = SupplyPumpType;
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

        public List<StoreInfoListBean> getStoreInfoList() {
            return StoreInfoList;
        }

        public void setStoreInfoList(List<StoreInfoListBean> StoreInfoList) {
            this.StoreInfoList = StoreInfoList;
        }

        public List<StosteInfoListBean> getStosteInfoList() {
            return StosteInfoList;
        }

        public void setStosteInfoList(List<StosteInfoListBean> StosteInfoList) {
            this.StosteInfoList = StosteInfoList;
        }

        public List<ValveInfoListBean> getValveInfoList() {
            return ValveInfoList;
        }

        public void setValveInfoList(List<ValveInfoListBean> ValveInfoList) {
            this.ValveInfoList = ValveInfoList;
        }

        /**
         * BackLevelInfoBean, ClearLevelInfoBean and StoreInfoListBean.LevelInfoBean carry the same
         * three int members, but they are unrelated types with no shared supertype. A value of one
         * cannot be assigned to another and must be copied member by member.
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

        /**
         * Kept as a type separate from BackLevelInfoBean despite identical members, so adding or
         * renaming a member here does not change the other level types.
         */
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
         * Holds four lists of boxed Float values. Each list is null until its setter runs. A
         * single element can also be null, and unboxing such an element, for example in a for-each
         * loop declared with float, throws NullPointerException.
         */
        public static class RunParamBean {
            private List<Float> EC;
            private List<Float> MIXE;
            private List<Float> OTHER;
            private List<Float> PH;

            public List<Float> getEC() {
                return EC;
            }

            public List<Float> getMIXE() {
                return MIXE;
            }

            public List<Float> getOTHER() {
                return OTHER;
            }

            public List<Float> getPH() {
                return PH;
            }

            /**
             * Each setter replaces a whole list and there is no per-element method. Single values
             * are edited through the list returned by the getter, which is the stored object, or
             * by passing a new list here.
             */
            public void setEC(List<Float> EC) {
                this.EC = EC;
            }

            public void setMIXE(List<Float> MIXE) {
                this.MIXE = MIXE;
            }

            public void setOTHER(List<Float> OTHER) {
                this.OTHER = OTHER;
            }

            public void setPH(List<Float> PH) {
                this.PH = PH;
            }
        }

        /**
         * One entry of StoreInfoList: two int channels, an int InFlow and a nested LevelInfoBean.
         * The nested bean stays null until setLevelInfo is called, so getLevelInfo() needs a null
         * check before its members are read.
         */
        public static class StoreInfoListBean {

            private int InChan;
            private int InFlow;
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

            /**
             * Static nested inside StoreInfoListBean, so outside code names it
             * GetDevConfig.DataBean.StoreInfoListBean.LevelInfoBean. Its members match
             * BackLevelInfoBean, but the two types are not interchangeable.
             */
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
         * One entry of StosteInfoList, pairing a boolean ExistFlag with an int MotorChan. An entry
         * built without calling setExistFlag reads false, and one without setMotorChan reads 0.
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
         * One entry of ValveInfoList. FS is an int that defaults to 0, while LS, N and SS are
         * strings that stay null until set. Calling a String method on an unset one throws
         * NullPointerException.
         */
        public static class ValveInfoListBean {

            private int FS;
            private String LS;
            private String N;
            private String SS;

            public int getFS() {
                return FS;
            }

            public String getLS() {
                return LS;
            }

            public String getN() {
                return N;
            }

            public String getSS() {
                return SS;
            }

            public void setFS(int FS) {
                this.FS = FS;
            }

            public void setLS(String LS) {
                this.LS = LS;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setSS(String SS) {
                this.SS = SS;
            }
        }
    }
}
