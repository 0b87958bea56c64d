/*
 * Holds one reply with an int Code, a MsgType string, a ResultBean, and a single DataBean of tank
 * settings. DataBean mixes ints and doubles with the FormulaName, StartTime and StopTime strings
 * and one boolean. All setters assign without checks, and getters return fields as stored.
 * GetTankParamTopicArray also uses DataBean as the element type of its list, so any change to
 * DataBean's fields changes both reply shapes.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

public class GetTankParamTopic {

    private int Code;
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

        /**
         * When never set, int fields read 0 and double fields 0.0. A reader cannot tell a zero
         * sent on purpose from a missing value.
         */
        private int CtrlMode;
        private int DilutionRatio;
        private double EcObjValue;
        private int FertEcChan;
        private int FertPhChan;
        private int FertType;
        private String FormulaName;
        /**
         * Explicitly initialized to false, which matches Java's default for boolean, so an unset
         * flag reads false either way.
         */
        private boolean IsStartRun = false;
        private double PhObjValue;
        private int RunPriority;
        private int RunTime;
        private int StartConditions;
        /**
         * StartLevel and StopLevel are independent doubles. Nothing here orders them, so StopLevel
         * may be set below, equal to or above StartLevel.
         */
        private double StartLevel;
        private String StartTime;
        private double StopLevel;
        private String StopTime;
        private int TankIndex;

        public void setCtrlMode(int CtrlMode) {
            this.CtrlMode = CtrlMode;
        }

        public void setDilutionRatio(int DilutionRatio) {
            this.DilutionRatio = DilutionRatio;
        }

        public void setEcObjValue(double EcObjValue) {
            this.EcObjValue = EcObjValue;
        }

        public void setFertEcChan(int FertEcChan) {
            this.FertEcChan = FertEcChan;
        }

        public void setFertPhChan(int FertPhChan) {
            this.FertPhChan = FertPhChan;
        }

        public void setFertType(int FertType) {
            this.FertType = FertType;
        }

        public void setFormulaName(String FormulaName) {
            this.FormulaName = FormulaName;
        }

        /**
         * The accessor pair is setStartRun and isStartRun. Tools following JavaBeans naming
         * therefore see a boolean property named startRun, not IsStartRun, and any name-based
         * mapping must use startRun for this field.
         */
        public void setStartRun(boolean StartRun) {
            IsStartRun = StartRun;
        }

        public void setPhObjValue(double PhObjValue) {
            this.PhObjValue = PhObjValue;
        }

        public void setRunPriority(int RunPriority) {
            this.RunPriority = RunPriority;
        }

        public void setRunTime(int RunTime) {
            this.RunTime = RunTime;
        }

        public void setStartConditions(int StartConditions) {
            this.StartConditions = StartConditions;
        }

        public void setStartLevel(double StartLevel) {
            this.StartLevel = StartLevel;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setStopLevel(double StopLevel) {
            this.StopLevel = StopLevel;
        }

        public void setStopTime(String StopTime) {
            this.StopTime = StopTime;
        }

        public void setTankIndex(int TankIndex) {
            this.TankIndex = TankIndex;
        }

        public int getCtrlMode() {
            return CtrlMode;
        }

        public int getDilutionRatio() {
            return DilutionRatio;
        }

        public double getEcObjValue() {
            return EcObjValue;
        }

        public int getFertEcChan() {
            return FertEcChan;
        }

        public int getFertPhChan() {
            return FertPhChan;
        }

        public int getFertType() {
            return FertType;
        }

        public String getFormulaName() {
            return FormulaName;
        }

        /**
         * Uses the is prefix that JavaBeans allows for boolean getters, so no getIsStartRun or
         * getStartRun method exists.
         */
        public boolean isStartRun() {
            return IsStartRun;
        }

        public double getPhObjValue() {
            return PhObjValue;
        }

        public int getRunPriority() {
            return RunPriority;
        }

        public int getRunTime() {
            return RunTime;
        }

        public int getStartConditions() {
            return StartConditions;
        }

        public double getStartLevel() {
            return StartLevel;
        }

        public String getStartTime() {
            return StartTime;
        }

        public double getStopLevel() {
            return StopLevel;
        }

        public String getStopTime() {
            return StopTime;
        }

        public int getTankIndex() {
            return TankIndex;
        }
    }

    /**
     * Has the same fields as the other ResultBean types, but GetTankParamTopicArray declares its
     * own. The two are not interchangeable even though DataBean is shared.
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
