/*
 * Holds an irrigation-record message. The top level carries a code, a message type, a VS string
 * and a Result with an int ECode and a String EDesc. Data is a flat list of DataBean records, each
 * with an int FID, a valve flag, a Model, a name, timing values, an SC count, a Volum string and a
 * runing flag. Every member only reads or writes a field; nothing computes any value from another.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FIGetIrriRecordTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private String VS;
    /**
     * Data is a list of records, not a single block, so a reader must handle both null and an
     * empty list.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A separate nested type; its fields match the other ResultBean classes, but none of those
     * types can be assigned to this one.
     */
    public static class ResultBean {

        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    public static class DataBean {

        private int FID;
        /**
         * HasValve is a primitive boolean read through isHasValve, so it reads false when never
         * set.
         */
        private boolean HasValve;
        private int Model;
        private String Name;
        /**
         * PauseTime is an int that reads 0 unless set; nothing relates it to Time or to the start
         * and stop strings.
         */
        private int PauseTime;
        private int SC;
        private String StartTime;
        private String StopTime;
        /**
         * Time is stored as given and is not computed from StartTime and StopTime, so it can
         * disagree with them.
         */
        private int Time;
        private String Volum;
        /**
         * runing is the only field here with an initializer. Setting it to false gives the same
         * value as Java's default; it is read through isRuning and changed only through setRuning.
         */
        private boolean runing = false;

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public boolean isHasValve() {
            return HasValve;
        }

        public void setHasValve(boolean HasValve) {
            this.HasValve = HasValve;
        }

        public int getModel() {
            return Model;
        }

        public void setModel(int Model) {
            this.Model = Model;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPauseTime() {
            return PauseTime;
        }

        public void setPauseTime(int PauseTime) {
            this.PauseTime = PauseTime;
        }

        public int getSC() {
            return SC;
        }

        public void setSC(int SC) {
            this.SC = SC;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getStopTime() {
            return StopTime;
        }

        public void setStopTime(String StopTime) {
            this.StopTime = StopTime;
        }

        public int getTime() {
            return Time;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }

        public String getVolum() {
            return Volum;
        }

        public void setVolum(String Volum) {
            this.Volum = Volum;
        }

        public boolean isRuning() {
            return runing;
        }

        public void setRuning(boolean runing) {
            this.runing = runing;
        }
    }
}
