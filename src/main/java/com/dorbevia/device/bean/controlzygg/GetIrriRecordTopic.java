/*
 * Holds a reply listing irrigation records: Code, MsgType and a ResultBean at the top, and Data as
 * a list of DataBean records, each with its own list of ValveInforListBean entries. Unlike the
 * classes beside it, every field here is public, so callers may read or write fields directly and
 * skip the getters and setters, which only copy values in and out. DataBean also carries an
 * isRuning flag that starts false; it is the only field in the file with an explicit initial
 * value.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class GetIrriRecordTopic {

    public int Code;
    public ResultBean Result;
    public String MsgType;
    /**
     * Data is a List here, not a single bean, so callers must handle an empty list and a null list
     * as separate states.
     */
    public List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Error pair of the reply. ErrorCode reads 0 and ErrorDescribe reads null until set.
     */
    public static class ResultBean {

        public int ErrorCode;
        public String ErrorDescribe;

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
     * Times come in two forms: StartTime and StopTime as strings, and Time and PauseTime as ints.
     * No code here converts between them or checks that they agree.
     */
    public static class DataBean {

        /**
         * Set to false at construction. isRuning() and setRuning() read and write it, and because
         * the field is public it can also be changed without them.
         */
        public boolean isRuning = false;
        public int Model;
        public String Name;
        public float Volum;
        public String StartTime;
        public String StopTime;
        public int Time;
        public int PauseTime;
        public int StopCause;
        public List<ValveInforListBean> ValveInforList;

        public int getModel() {
            return Model;
        }

        public String getName() {
            return Name;
        }

        public float getVolum() {
            return Volum;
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

        public int getPauseTime() {
            return PauseTime;
        }

        public int getStopCause() {
            return StopCause;
        }

        public List<ValveInforListBean> getValveInforList() {
            return ValveInforList;
        }

        public void setModel(int Model) {
            this.Model = Model;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setVolum(float Volum) {
            this.Volum = Volum;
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

        public void setPauseTime(int PauseTime) {
            this.PauseTime = PauseTime;
        }

        public void setStopCause(int StopCause) {
            this.StopCause = StopCause;
        }

        public void setValveInforList(List<ValveInforListBean> ValveInforList) {
            this.ValveInforList = ValveInforList;
        }

        public boolean isRuning() {
            return isRuning;
        }

        public void setRuning(boolean runing) {
            isRuning = runing;
        }

        /**
         * Per-valve detail: a Name plus six separate lists. No code here ties their lengths
         * together, so index i existing in one list does not mean it exists in another.
         */
        public static class ValveInforListBean {

            public String Name;
            public List<Integer> PreList;
            public List<Integer> RunList;
            public List<Integer> SufList;
            /**
             * VolumList holds Float objects, while the other numeric lists hold Integer. Unboxing
             * a null element from any of them throws NullPointerException.
             */
            public List<Float> VolumList;
            public List<Integer> PlanList;
            public List<String> StartList;

            public String getName() {
                return Name;
            }

            public List<Integer> getPreList() {
                return PreList;
            }

            public List<Integer> getRunList() {
                return RunList;
            }

            public List<Integer> getSufList() {
                return SufList;
            }

            public List<Float> getVolumList() {
                return VolumList;
            }

            public List<Integer> getPlanList() {
                return PlanList;
            }

            public List<String> getStartList() {
                return StartList;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPreList(List<Integer> PreList) {
                this.PreList = PreList;
            }

            public void setRunList(List<Integer> RunList) {
                this.RunList = RunList;
            }

            public void setSufList(List<Integer> SufList) {
                this.SufList = SufList;
            }

            public void setVolumList(List<Float> VolumList) {
                this.VolumList = VolumList;
            }

            public void setPlanList(List<Integer> PlanList) {
                this.PlanList = PlanList;
            }

            public void setStartList(List<String> StartList) {
                this.StartList = StartList;
            }
        }
    }
}
