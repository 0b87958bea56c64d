/*
 * Holds one reply whose Data is a single DataBean rather than a list, alongside an int Code, a
 * MsgType string and a ResultBean with ErrorCode and ErrorDescribe. DataBean gathers scalar
 * settings, two string lists and a nested RunDateBean. Reading a schedule means going through Data
 * and then RunDate, and either may be null if never set. Every setter assigns directly and every
 * getter returns the stored value. There are no range checks, no links between fields, and no
 * defaults beyond Java's zeros and nulls.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetProgramTopic {

    private int Code;
    /**
     * A single object, not a list. Callers must check it for null before reading any of its
     * fields.
     */
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class DataBean {

        private String FormulaName;
        private int IrriMode;
        /**
         * LightThr and SoilThr are float, so they hold values only to float precision. For
         * example, 0.1f reads as 0.10000000149011612 once widened to double, which matters when
         * comparing against double thresholds.
         */
        private float LightThr;
        private int MaxOpenValve;
        private int ProgramIndex;
        private RunDateBean RunDate;
        private int RunRatio;
        private float SoilThr;
        private int StoreTankNo;
        private int SumRunTime;
        private int ValveNo;
        /**
         * StartTimeArr and StopTimeArr are separate lists with no shared length check. Code that
         * reads them together by index must first confirm both are non-null and of equal size.
         */
        private List<String> StartTimeArr;
        private List<String> StopTimeArr;

        public void setFormulaName(String FormulaName) {
            this.FormulaName = FormulaName;
        }

        public void setIrriMode(int IrriMode) {
            this.IrriMode = IrriMode;
        }

        public void setLightThr(float LightThr) {
            this.LightThr = LightThr;
        }

        public void setMaxOpenValve(int MaxOpenValve) {
            this.MaxOpenValve = MaxOpenValve;
        }

        public void setProgramIndex(int ProgramIndex) {
            this.ProgramIndex = ProgramIndex;
        }

        public void setRunDate(RunDateBean RunDate) {
            this.RunDate = RunDate;
        }

        public void setRunRatio(int RunRatio) {
            this.RunRatio = RunRatio;
        }

        public void setSoilThr(float SoilThr) {
            this.SoilThr = SoilThr;
        }

        public void setStoreTankNo(int StoreTankNo) {
            this.StoreTankNo = StoreTankNo;
        }

        public void setSumRunTime(int SumRunTime) {
            this.SumRunTime = SumRunTime;
        }

        public void setValveNo(int ValveNo) {
            this.ValveNo = ValveNo;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getStartTimeArr. setStopTimeArr works the same way.
         */
        public void setStartTimeArr(List<String> StartTimeArr) {
            this.StartTimeArr = StartTimeArr;
        }

        public void setStopTimeArr(List<String> StopTimeArr) {
            this.StopTimeArr = StopTimeArr;
        }

        public String getFormulaName() {
            return FormulaName;
        }

        public int getIrriMode() {
            return IrriMode;
        }

        public float getLightThr() {
            return LightThr;
        }

        public int getMaxOpenValve() {
            return MaxOpenValve;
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

        public int getStoreTankNo() {
            return StoreTankNo;
        }

        public int getSumRunTime() {
            return SumRunTime;
        }

        public int getValveNo() {
            return ValveNo;
        }

        public List<String> getStartTimeArr() {
            return StartTimeArr;
        }

        public List<String> getStopTimeArr() {
            return StopTimeArr;
        }

        /**
         * Nested inside DataBean and reached only through getRunDate. Until set, its ints read 0
         * and StartDay reads null, so a zero Mode or Interval cannot be told apart from one that
         * was never set.
         */
        public static class RunDateBean {

            private int Interval;
            private int Mode;
            private String StartDay;
            private int WeekDay;

            public void setInterval(int Interval) {
                this.Interval = Interval;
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

            public int getInterval() {
                return Interval;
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
        }
    }

    /**
     * Has the same two fields as the ResultBean of the other reply classes but is a distinct type.
     * An instance cannot be passed where another class's ResultBean is expected.
     */
    public static class ResultBean {

        private int ErrorCode;
        private String ErrorDescribe;

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }
    }
}
