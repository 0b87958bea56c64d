/*
 * Holds one reply with an int Code, a MsgType string, a ResultBean and a Data list of DataBean
 * rows. Each row mixes ints, two doubles (EcObjValue and PhObjValue) and a StartTime string.
 * Setters assign without checks and getters return the stored value. Unset fields read 0, 0.0 or
 * null, and Data itself is null until setData runs.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetTankRecordTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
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
     * Shares several field names with GetTankParamTopic.DataBean but is a separate type. Values
     * have to be copied field by field to move between the two.
     */
    public static class DataBean {

        private int CtrlMode;
        private int DilutionRatio;
        private double EcObjValue;
        private int FertEcChan;
        private int FertPhChan;
        private int FertType;
        private double PhObjValue;
        private int RunTime;
        private int Serial;
        private String StartTime;
        private int StopCause;
        /**
         * An int, so only whole numbers fit; a volume such as 12.5 cannot be stored here.
         */
        private int WaterVolume;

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

        public double getPhObjValue() {
            return PhObjValue;
        }

        public int getRunTime() {
            return RunTime;
        }

        public int getSerial() {
            return Serial;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getStopCause() {
            return StopCause;
        }

        public int getWaterVolume() {
            return WaterVolume;
        }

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

        /**
         * The int argument is widened to double on assignment, so setPhObjValue(7) stores 7.0. A
         * call with an int value resolves to this overload, while a double value such as 6.5
         * resolves to the overload below, and both write the same field.
         */
        public void setPhObjValue(int PhObjValue) {
            this.PhObjValue = PhObjValue;
        }

        public void setRunTime(int RunTime) {
            this.RunTime = RunTime;
        }

        public void setSerial(int Serial) {
            this.Serial = Serial;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setStopCause(int StopCause) {
            this.StopCause = StopCause;
        }

        public void setWaterVolume(int WaterVolume) {
            this.WaterVolume = WaterVolume;
        }

        /**
         * Assigns without this because the lowercase parameter name does not shadow PhObjValue.
         * For whole numbers the result matches the int overload.
         */
        public void setPhObjValue(double phObjValue) {
            PhObjValue = phObjValue;
        }
    }
}
