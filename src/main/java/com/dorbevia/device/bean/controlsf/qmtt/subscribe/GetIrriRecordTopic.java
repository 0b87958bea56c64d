/*
 * Holds one reply in four parts: an int Code, a MsgType string, a ResultBean carrying ErrorCode
 * and ErrorDescribe, and a Data list of DataBean rows. Each row nests its own ValveInforList of
 * ValveInforListBean entries, so the data forms a three-level tree. Every type is a plain mutable
 * holder: setters assign and getters return the stored value, with no checks or conversion.
 * Nothing is set at construction, so until setters run, ints read as 0, WaterVolum as 0.0, and
 * every String and List reference as null. Callers walking Data and then ValveInforList need a
 * null check at each level.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.io.Serializable;
import java.util.List;

public class GetIrriRecordTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * setData keeps the list reference as given and getData hands that same object back. Adding to
     * or removing from it through either side changes what the other sees.
     */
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

    /**
     * Static nested, so a ResultBean can be created and filled without an enclosing
     * GetIrriRecordTopic. When not set, ErrorCode reads 0 and ErrorDescribe reads null.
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
     * One row of Data. Its scalar fields are independent of each other, and only ValveInforList
     * leads further down the tree.
     */
    public static class DataBean {

        private String FormulaName;
        private int HasStoreTank;
        private int ProgramIndex;
        private int Serial;
        private String StartTime;
        private int StopCause;
        private String StopTime;
        private int TankIndex;
        /**
         * A double, so a value such as 12.5 keeps its fraction, unlike the int fields beside it.
         */
        private double WaterVolum;
        private List<ValveInforListBean> ValveInforList;

        public String getFormulaName() {
            return FormulaName;
        }

        public int getHasStoreTank() {
            return HasStoreTank;
        }

        public int getProgramIndex() {
            return ProgramIndex;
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

        public String getStopTime() {
            return StopTime;
        }

        public int getTankIndex() {
            return TankIndex;
        }

        public double getWaterVolum() {
            return WaterVolum;
        }

        public List<ValveInforListBean> getValveInforList() {
            return ValveInforList;
        }

        public void setFormulaName(String FormulaName) {
            this.FormulaName = FormulaName;
        }

        public void setHasStoreTank(int HasStoreTank) {
            this.HasStoreTank = HasStoreTank;
        }

        public void setProgramIndex(int ProgramIndex) {
            this.ProgramIndex = ProgramIndex;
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

        public void setStopTime(String StopTime) {
            this.StopTime = StopTime;
        }

        public void setTankIndex(int TankIndex) {
            this.TankIndex = TankIndex;
        }

        public void setWaterVolum(double WaterVolum) {
            this.WaterVolum = WaterVolum;
        }

        public void setValveInforList(List<ValveInforListBean> ValveInforList) {
            this.ValveInforList = ValveInforList;
        }

        /**
         * The only type here that implements Serializable; the enclosing DataBean and
         * GetIrriRecordTopic do not. Standard Java serialization therefore accepts a single entry,
         * or a list holding only entries, but not a DataBean that contains them.
         */
        public static class ValveInforListBean implements Serializable {

            private int LoseCount;
            private int MoveCount;
            private int RunTime;
            private int ValveIndex;
            /**
             * The field and its accessors keep the spelling ValveNmae, so any code or mapping that
             * looks the value up by name has to use that exact spelling.
             */
            private String ValveNmae;

            public int getLoseCount() {
                return LoseCount;
            }

            public int getMoveCount() {
                return MoveCount;
            }

            public int getRunTime() {
                return RunTime;
            }

            public int getValveIndex() {
                return ValveIndex;
            }

            public String getValveNmae() {
                return ValveNmae;
            }

            public void setLoseCount(int LoseCount) {
                this.LoseCount = LoseCount;
            }

            public void setMoveCount(int MoveCount) {
                this.MoveCount = MoveCount;
            }

            public void setRunTime(int RunTime) {
                this.RunTime = RunTime;
            }

            public void setValveIndex(int ValveIndex) {
                this.ValveIndex = ValveIndex;
            }

            public void setValveNmae(String ValveNmae) {
                this.ValveNmae = ValveNmae;
            }
        }
    }
}
