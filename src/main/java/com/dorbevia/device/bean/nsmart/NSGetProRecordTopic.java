/*
 * Holds a mutable object tree: top-level VS, MsgType and Code, a ResultBean with ECode and EDesc,
 * and Data as a List of DataBean entries. Data and Result start null and are stored and returned
 * as the references given, so a caller iterating getData() must check for null first. Each entry
 * carries four ints, four strings and a run flag, and no code here derives the flag from the other
 * fields.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

public class NSGetProRecordTopic {

    private String VS;
    private String MsgType;
    private int Code;
    private ResultBean Result;
    private List<DataBean> Data;

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Has the same two fields as the ResultBean types nested in the sibling classes but is a
     * separate class. ECode reads 0 when never set.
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

    /**
     * SC, Model, PauseTime and Time are ints that read 0 when never set. StartTime, StopTime,
     * Volum and Name are strings left null until set.
     */
    public static class DataBean {

        private int SC;
        private int Model;
        private int PauseTime;
        private int Time;
        private String StopTime;
        private String StartTime;
        private String Volum;
        private String Name;
        /**
         * Initialized to false explicitly, which matches the boolean default. A new entry reports
         * isRun() as false until setRun(true), and the flag is not computed from StartTime,
         * StopTime or Time.
         */
        private boolean run = false;

        public boolean isRun() {
            return run;
        }

        public void setRun(boolean run) {
            this.run = run;
        }

        public int getSC() {
            return SC;
        }

        public void setSC(int SC) {
            this.SC = SC;
        }

        public int getModel() {
            return Model;
        }

        public void setModel(int Model) {
            this.Model = Model;
        }

        public int getPauseTime() {
            return PauseTime;
        }

        public void setPauseTime(int PauseTime) {
            this.PauseTime = PauseTime;
        }

        public int getTime() {
            return Time;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }

        public String getStopTime() {
            return StopTime;
        }

        public void setStopTime(String StopTime) {
            this.StopTime = StopTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getVolum() {
            return Volum;
        }

        public void setVolum(String Volum) {
            this.Volum = Volum;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
