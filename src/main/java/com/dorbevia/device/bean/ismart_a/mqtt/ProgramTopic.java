/*
 * Holds one message describing a list of programs, with top-level CanditionList strings and
 * SeasonAdjustList integers alongside the usual Code, MsgType and Result. Each DataBean entry
 * gathers scheduling numbers, a RunDate block, lists of start and stop times and types, valve id
 * and per-valve integer lists, and link settings. Everything is plain storage. Setters keep the
 * list references they are given, and no method checks that related lists match in length.
 */
package com.dorbevia.device.bean.ismart_a.mqtt;

import java.util.List;

/**
 * @Description 程序
 */
public class ProgramTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private List<String> CanditionList;
    private List<DataBean> Data;
    /**
     * Elements are boxed Integers, so an element may be null, and unboxing a null element into an
     * int throws NullPointerException.
     */
    private List<Integer> SeasonAdjustList;

    public List<String> getCanditionList() {
        return CanditionList;
    }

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

    public void setCanditionList(List<String> CanditionList) {
        this.CanditionList = CanditionList;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setSeasonAdjustList(List<Integer> SeasonAdjustList) {
        this.SeasonAdjustList = SeasonAdjustList;
    }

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
     * Ints default to 0 except LoopCount, which starts at -1; LoopTime is set explicitly to 0, so
     * a new entry reports LoopCount as -1 until setLoopCount is called.
     */
    public static class DataBean {

        private int AdjustType;
        private int ClashMode;
        private int IrriMode;
        private int MaxOpenValve;
        private int MaxTime;
        private int MinTime;
        private String Name;
        private String NextRunTime;
        private int LoopTime = 0;
        /**
         * The -1 default lets a reader tell an untouched LoopCount from one deliberately set to 0.
         */
        private int LoopCount = -1;
        private int ProgramIndex;
        private boolean RainStopFlag;
        private RunDateBean RunDate;
        private int RunRatio;
        private int SumRunTime;
        /**
         * A list of string lists, so each inner list can have its own length; both levels may be
         * null, and no method copies them.
         */
        private List<List<String>> CustomList;
        /**
         * StartTimeArr and StartTypeArr are separate lists, as are StopTimeArr and StopTypeArr,
         * and nothing here keeps each time list the same length as its type list. For example,
         * three start times with only two start types leave the time at index 2 without a matching
         * type.
         */
        private List<String> StartTimeArr;
        private List<Integer> StartTypeArr;
        private List<String> StopTimeArr;
        private List<Integer> StopTypeArr;
        /**
         * ValveIdList holds string ids while ValveRunList and ValveSetList hold boxed Integers; if
         * they are read together by index, the valve at position i needs an entry at i in all
         * three lists, which this class does not check.
         */
        private List<String> ValveIdList;
        private List<Integer> ValveRunList;
        private List<Integer> ValveSetList;
        /**
         * Public and also exposed through getLinkFlag and setLinkFlag, so a direct field write and
         * a setter call change the same value; LinkList works the same way, and RunVavle.DataBean
         * has the same pair.
         */
        public int LinkFlag;
        public List<String> LinkList;


        public int getAdjustType() {
            return AdjustType;
        }

        public int getClashMode() {
            return ClashMode;
        }

        public List<List<String>> getCustomList() {
            return CustomList;
        }

        public int getIrriMode() {
            return IrriMode;
        }

        public int getLinkFlag() {
            return LinkFlag;
        }

        public List<String> getLinkList() {
            return LinkList;
        }

        public int getLoopCount() {
            return LoopCount;
        }

        public int getLoopTime() {
            return LoopTime;
        }

        public int getMaxOpenValve() {
            return MaxOpenValve;
        }

        public int getMaxTime() {
            return MaxTime;
        }

        public int getMinTime() {
            return MinTime;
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

        /**
         * Returns the stored RunDateBean instance, not a copy, and returns null until setRunDate
         * is called.
         */
        public RunDateBean getRunDate() {
            return RunDate;
        }

        public int getRunRatio() {
            return RunRatio;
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

        public List<String> getValveIdList() {
            return ValveIdList;
        }

        public List<Integer> getValveRunList() {
            return ValveRunList;
        }

        public List<Integer> getValveSetList() {
            return ValveSetList;
        }

        /**
         * The getter combines is with the full field name, so bean introspection derives the
         * property rainStopFlag.
         */
        public boolean isRainStopFlag() {
            return RainStopFlag;
        }

        public void setAdjustType(int AdjustType) {
            this.AdjustType = AdjustType;
        }

        public void setClashMode(int ClashMode) {
            this.ClashMode = ClashMode;
        }

        public void setCustomList(List<List<String>> CustomList) {
            this.CustomList = CustomList;
        }

        public void setIrriMode(int IrriMode) {
            this.IrriMode = IrriMode;
        }

        public void setLinkFlag(int linkFlag) {
            LinkFlag = linkFlag;
        }

        public void setLinkList(List<String> linkList) {
            LinkList = linkList;
        }

        public void setLoopCount(int LoopCount) {
            this.LoopCount = LoopCount;
        }

        public void setLoopTime(int LoopTime) {
            this.LoopTime = LoopTime;
        }

        public void setMaxOpenValve(int MaxOpenValve) {
            this.MaxOpenValve = MaxOpenValve;
        }

        public void setMaxTime(int MaxTime) {
            this.MaxTime = MaxTime;
        }

        public void setMinTime(int MinTime) {
            this.MinTime = MinTime;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNextRunTime(String NextRunTime) {
            this.NextRunTime = NextRunTime;
        }

        public void setProgramIndex(int ProgramIndex) {
            this.ProgramIndex = ProgramIndex;
        }

        public void setRainStopFlag(boolean RainStopFlag) {
            this.RainStopFlag = RainStopFlag;
        }

        public void setRunDate(RunDateBean RunDate) {
            this.RunDate = RunDate;
        }

        public void setRunRatio(int RunRatio) {
            this.RunRatio = RunRatio;
        }

        public void setStartTimeArr(List<String> StartTimeArr) {
            this.StartTimeArr = StartTimeArr;
        }

        public void setStartTypeArr(List<Integer> StartTypeArr) {
            this.StartTypeArr = StartTypeArr;
        }

        public void setStopTimeArr(List<String> StopTimeArr) {
            this.StopTimeArr = StopTimeArr;
        }

        public void setStopTypeArr(List<Integer> StopTypeArr) {
            this.StopTypeArr = StopTypeArr;
        }

        public void setSumRunTime(int SumRunTime) {
            this.SumRunTime = SumRunTime;
        }

        public void setValveIdList(List<String> ValveIdList) {
            this.ValveIdList = ValveIdList;
        }

        public void setValveRunList(List<Integer> ValveRunList) {
            this.ValveRunList = ValveRunList;
        }

        public void setValveSetList(List<Integer> ValveSetList) {
            this.ValveSetList = ValveSetList;
        }

        /**
         * Groups Interval, Mode, StartDay, WeekDay, MaskWeek and Mask31 as independent fields; no
         * method relates Mode to the other fields, and StartDay stays an unparsed string.
         */
        public static class RunDateBean {

            private int Interval;
            private boolean Mask31;
            /**
             * MaskWeek is an int and Mask31 a boolean; this class stores them as given and does no
             * bit tests, so any decoding happens in the code that reads them.
             */
            private int MaskWeek;
            private int Mode;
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

            /**
             * Named isMask31, so bean introspection derives the property mask31.
             */
            public boolean isMask31() {
                return Mask31;
            }

            public void setInterval(int Interval) {
                this.Interval = Interval;
            }

            public void setMask31(boolean Mask31) {
                this.Mask31 = Mask31;
            }

            public void setMaskWeek(int MaskWeek) {
                this.MaskWeek = MaskWeek;
            }

            public void setMode(int Mode) {
                this.Mode = Mode;
            }

            public void setStartDay(String StartDay) {
                this.StartDay = StartDay;
            }

            public void setWeekDay(int WeekDay) {
                this.WeekDay = WeekDay;
            }
        }
    }
}
