/*
 * Holds a program list message: Code, MsgType, a ResultBean, an Integer list SeasonAdjustList and
 * a list of DataBean programs. Each program has scalar settings, a RunDateBean and several lists
 * of start and stop times and types and per-valve values. It also has five fields with their own
 * initial values, declared after the accessors. Each member is a one-field getter or setter, so no
 * value is validated or derived here.
 */
package com.dorbevia.device.bean.controlzygg.mqtt;

import java.util.List;

public class ProgramTopic {

    private int Code;
    /**
     * SeasonAdjustList sits at the top level beside Data, not inside any single program. It starts
     * null until its setter runs.
     */
    private List<Integer> SeasonAdjustList;
    private String MsgType;
    private ResultBean Result;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public List<Integer> getSeasonAdjustList() {
        return SeasonAdjustList;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setSeasonAdjustList(List<Integer> seasonAdjustList) {
        SeasonAdjustList = seasonAdjustList;
    }

    /**
     * A separate copy of the result type used by the other message classes. ErrorCode reads 0 and
     * ErrorDescribe null when unset.
     */
    public static class ResultBean {

        private int ErrorCode;
        private String ErrorDescribe;

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }

    /**
     * One program entry. The primitive fields read 0 when absent, the lists and RunDate read null,
     * and the five fields declared at the bottom keep their own initial values.
     */
    public static class DataBean {

        private int ProgramIndex;
        private String Name;
        private String NextRunTime;
        private RunDateBean RunDate;
        private int RunRatio;
        private int ClashMode;
        private int UseZone;
        private int SumRunTime;
        private int IrriMode;
        /**
         * StartTimeArr holds Strings and StartTypeArr Integers. Nothing in this class ties their
         * lengths or orders together, so any pairing by index is up to the code that fills and
         * reads them. The same holds for the Stop pair, and for ValveIdList with the three valve
         * Integer lists.
         */
        private List<String> StartTimeArr;
        private List<Integer> StartTypeArr;
        private List<String> StopTimeArr;
        private List<Integer> StopTypeArr;
        private List<String> ValveIdList;
        private List<Integer> ValveRunList;
        private List<Integer> ValveSetList;
        private List<Integer> ValveSoakList;


        /**
         * MaxOpenValve and LightTime are ints, and SoilThr and LightThr are floats. All four read
         * 0 when a program never sets them.
         */
        private int MaxOpenValve;
        private float SoilThr;
        private float LightThr;
        private int LightTime;

        /**
         * Refers to a field declared further down the class. Java field scope covers the whole
         * class body, so the position of that declaration does not matter to the accessors.
         */
        public int getAdjustType() {
            return AdjustType;
        }

        /**
         * Returns the boxed Float. If setAirTempValue was given null, this returns null, and
         * unboxing the result into a float throws NullPointerException.
         */
        public Float getAirTempValue() {
            return AirTempValue;
        }

        public int getClashMode() {
            return ClashMode;
        }

        public int getIrriMode() {
            return IrriMode;
        }

        public int getLightMinTime() {
            return LightMinTime;
        }

        public int getLightMinValue() {
            return LightMinValue;
        }

        public float getLightThr() {
            return LightThr;
        }

        public int getLightTime() {
            return LightTime;
        }

        public int getMaxOpenValve() {
            return MaxOpenValve;
        }

        public String getName() {
            return Name;
        }

        public String getNextRunTime() {
            return NextRunTime;
        }

        public int getProgramIndex() {
            return ProgramIndex;
        }

        public RunDateBean getRunDate() {
            return RunDate;
        }

        public int getRunRatio() {
            return RunRatio;
        }

        public float getSoilThr() {
            return SoilThr;
        }

        public List<String> getStartTimeArr() {
            return StartTimeArr;
        }

        public List<Integer> getStartTypeArr() {
            return StartTypeArr;
        }

        public List<String> getStopTimeArr() {
            return StopTimeArr;
        }

        public List<Integer> getStopTypeArr() {
            return StopTypeArr;
        }

        public int getSumRunTime() {
            return SumRunTime;
        }

        public int getUseZone() {
            return UseZone;
        }

        public List<String> getValveIdList() {
            return ValveIdList;
        }

        public List<Integer> getValveRunList() {
            return ValveRunList;
        }

        public List<Integer> getValveSetList() {
            return ValveSetList;
        }

        public List<Integer> getValveSoakList() {
            return ValveSoakList;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean, which also means it can
         * never be null.
         */
        public boolean isRainStopFlag() {
            return RainStopFlag;
        }

        public void setAdjustType(int adjustType) {
            AdjustType = adjustType;
        }

        public void setAirTempValue(Float airTempValue) {
            AirTempValue = airTempValue;
        }

        public void setClashMode(int clashMode) {
            ClashMode = clashMode;
        }

        public void setIrriMode(int irriMode) {
            IrriMode = irriMode;
        }

        public void setLightMinTime(int lightMinTime) {
            LightMinTime = lightMinTime;
        }

        public void setLightMinValue(int lightMinValue) {
            LightMinValue = lightMinValue;
        }

        public void setLightThr(float lightThr) {
            LightThr = lightThr;
        }

        public void setLightTime(int lightTime) {
            LightTime = lightTime;
        }

        public void setMaxOpenValve(int maxOpenValve) {
            MaxOpenValve = maxOpenValve;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNextRunTime(String nextRunTime) {
            NextRunTime = nextRunTime;
        }

        public void setProgramIndex(int programIndex) {
            ProgramIndex = programIndex;
        }

        public void setRainStopFlag(boolean rainStopFlag) {
            RainStopFlag = rainStopFlag;
        }

        public void setRunDate(RunDateBean runDate) {
            RunDate = runDate;
        }

        public void setRunRatio(int runRatio) {
            RunRatio = runRatio;
        }

        public void setSoilThr(float soilThr) {
            SoilThr = soilThr;
        }

        public void setStartTimeArr(List<String> startTimeArr) {
            StartTimeArr = startTimeArr;
        }

        public void setStartTypeArr(List<Integer> startTypeArr) {
            StartTypeArr = startTypeArr;
        }

        public void setStopTimeArr(List<String> stopTimeArr) {
            StopTimeArr = stopTimeArr;
        }

        public void setStopTypeArr(List<Integer> stopTypeArr) {
            StopTypeArr = stopTypeArr;
        }

        public void setSumRunTime(int sumRunTime) {
            SumRunTime = sumRunTime;
        }

        public void setUseZone(int useZone) {
            UseZone = useZone;
        }

        public void setValveIdList(List<String> valveIdList) {
            ValveIdList = valveIdList;
        }

        public void setValveRunList(List<Integer> valveRunList) {
            ValveRunList = valveRunList;
        }

        public void setValveSetList(List<Integer> valveSetList) {
            ValveSetList = valveSetList;
        }

        public void setValveSoakList(List<Integer> valveSoakList) {
            ValveSoakList = valveSoakList;
        }

        /**
         * RainStopFlag and AdjustType start at the values Java would give anyway. AirTempValue
         * starts at 0f instead of null. LightMinTime and LightMinValue start at -1 instead of 0,
         * so a program that never received them reads -1, distinct from an explicit 0.
         */
        private boolean RainStopFlag = false; //降雨超过值暂停供水
        private int AdjustType = 0; //节水模式
        private Float AirTempValue = 0f;//最低可用温度值
        private int LightMinTime = -1;//光照不足时节水阈值时长（分钟）
        private int LightMinValue = -1;//光照不足时节水阈值


        /**
         * The RunDate part of a program: ints Mode, Interval, MaskWeek and WeekDay, a String
         * StartDay and a boolean Mask31 read through isMask31. The primitives read 0 or false when
         * unset.
         */
        public static class RunDateBean {

            private int Mode;
            private int Interval;
            private boolean Mask31;
            private int MaskWeek;
            /**
             * StartDay is kept as a String with no parsing, so its format is never checked here.
             */
            private String StartDay;
            private int WeekDay;

            public int getInterval() {
                return Interval;
            }

            public int getMaskWeek() {
                return MaskWeek;
            }

            public int getMode() {
                return Mode;
            }

            public String getStartDay() {
                return StartDay;
            }

            public int getWeekDay() {
                return WeekDay;
            }

            public boolean isMask31() {
                return Mask31;
            }

            public void setInterval(int interval) {
                Interval = interval;
            }

            public void setMask31(boolean mask31) {
                Mask31 = mask31;
            }

            public void setMaskWeek(int maskWeek) {
                MaskWeek = maskWeek;
            }

            public void setMode(int mode) {
                Mode = mode;
            }

            public void setStartDay(String startDay) {
                StartDay = startDay;
            }

            public void setWeekDay(int weekDay) {
                WeekDay = weekDay;
            }
        }
    }
}
