/*
 * Holds a list of entries behind the same envelope fields (Code, MsgType, VS and a Result bean) as
 * the other topic beans in this package. Each DataBean carries the ints Model, PauseTime, SC and
 * Time, the Strings Name, StartTime, StopTime and Volum, and a boolean run. None of these is
 * validated or converted, and Data is the list reference given to setData.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSGetProRecordTopic {

    private int Code;
    /**
     * Data is null until setData runs. An empty list and a null list are different states, and
     * getData never substitutes one for the other.
     */
    private List<DataBean> Data;
    private String MsgType;
    private ResultBean Result;
    private String VS;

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

    public String getVS() {
        return VS;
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

    public void setVS(String VS) {
        this.VS = VS;
    }

    public static class ResultBean {

        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    public static class DataBean {

        private int Model;
        private String Name;
        private int PauseTime;
        private int SC;
        private String StartTime;
        private String StopTime;
        private int Time;
        /**
         * Volum is kept as a String while the timing fields beside it are ints, so any sum or
         * comparison across entries must parse it first.
         */
        private String Volum;
        /**
         * run is the only lower-case field here and the only one with an initialiser. It starts
         * false and changes only through setRun, independently of StartTime and StopTime.
         */
        private boolean run = false;

        public int getModel() {
            return Model;
        }

        public String getName() {
            return Name;
        }

        public int getPauseTime() {
            return PauseTime;
        }

        public int getSC() {
            return SC;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getStopTime() {
            return StopTime;
        }

        public int getTime() {
            return Time;
        }

        public String getVolum() {
            return Volum;
        }

        public boolean isRun() {
            return run;
        }

        public void setModel(int Model) {
            this.Model = Model;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPauseTime(int PauseTime) {
            this.PauseTime = PauseTime;
        }

        public void setRun(boolean run) {
            this.run = run;
        }

        public void setSC(int SC) {
            this.SC = SC;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setStopTime(String StopTime) {
            this.StopTime = StopTime;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }

        public void setVolum(String Volum) {
            this.Volum = Volum;
        }
    }
}
