/*
 * Represents a valve run-record message: a status Code, a MsgType, a Result holding an error code
 * and description, and Data, a list of lists of DataBean. Each DataBean ties a VlaveId and a Date
 * to a list of RunInforListBean entries. Each entry records one run with its start and stop times
 * and a set of integer and float figures. The fields use capitalized names while the accessors use
 * the usual get and set forms.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class ValveRecordTopic {

    /**
     * Primitive int, so it reads as 0 both when unset and when the code really is zero.
     */
    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * Two levels of lists: callers walk the outer list, then each inner list, to reach a DataBean.
     * Either level may be null or empty, since no field here is initialized.
     */
    private List<List<DataBean>> Data;

    public int getCode() {
        return Code;
    }

    public List<List<DataBean>> getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<List<DataBean>> Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Kept apart from Code above: the error code and description sit in their own object, which
     * stays null until setResult is called.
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

    public static class DataBean {

        private String Date;
        private List<RunInforListBean> RunInforList;
        /**
         * VlaveId is spelled the same way in the field and in both accessors, and must be used as
         * spelled.
         */
        private String VlaveId;

        public String getDate() {
            return Date;
        }

        public List<RunInforListBean> getRunInforList() {
            return RunInforList;
        }

        public String getVlaveId() {
            return VlaveId;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setRunInforList(List<RunInforListBean> RunInforList) {
            this.RunInforList = RunInforList;
        }

        public void setVlaveId(String VlaveId) {
            this.VlaveId = VlaveId;
        }

        public static class RunInforListBean {

            /**
             * The int fields default to 0 and Volum defaults to 0.0f, so an unset entry cannot be
             * told apart from one whose values really are zero.
             */
            private int Candition;
            private String Id;
            private String PorName;
            private int PrePower;
            private int RunType;
            /**
             * Start and stop times are kept as unparsed strings; Time is a separate int, and
             * nothing here checks it against them.
             */
            private String StartTime;
            private int StopCause;
            private String StopTime;
            private int SufPower;
            private int Time;
            /**
             * Stored as a float, so fractional values carry float precision: for example 0.1f is
             * held as an approximation, not exactly.
             */
            private float Volum;

            public int getCandition() {
                return Candition;
            }

            public String getId() {
                return Id;
            }

            public String getPorName() {
                return PorName;
            }

            public int getPrePower() {
                return PrePower;
            }

            public int getRunType() {
                return RunType;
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

            public int getSufPower() {
                return SufPower;
            }

            public int getTime() {
                return Time;
            }

            public float getVolum() {
                return Volum;
            }

            /**
             * Setters store values as given with no range checks; for example, a negative
             * StopCause is kept as it is.
             */
            public void setCandition(int Candition) {
                this.Candition = Candition;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setPorName(String PorName) {
                this.PorName = PorName;
            }

            public void setPrePower(int PrePower) {
                this.PrePower = PrePower;
            }

            public void setRunType(int RunType) {
                this.RunType = RunType;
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

            public void setSufPower(int SufPower) {
                this.SufPower = SufPower;
            }

            public void setTime(int Time) {
                this.Time = Time;
            }

            public void setVolum(float Volum) {
                this.Volum = Volum;
            }
        }
    }
}
