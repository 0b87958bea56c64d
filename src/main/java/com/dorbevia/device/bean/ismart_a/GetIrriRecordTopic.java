/*
 * Holds a reply whose data section is a list of records. Each record has a name, several timing
 * fields, a volume, a flag and a nested list of per-valve entries. The fields are public as well
 * as having accessors, so code may skip the getters and setters and write the fields directly; the
 * accessors add no logic either way. The isRuning flag on each record is the only field with an
 * explicit starting value.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class GetIrriRecordTopic {

    /**
     * Public and also reached through getCode and setCode. A direct write and setCode have the
     * same effect, since the setter only assigns.
     */
    public int Code;
    public ResultBean Result;
    /**
     * Data is a list here rather than a single DataBean, so each element is one record. It is null
     * until set.
     */
    public List<DataBean> Data;
    public String MsgType;

    public int getCode() {
        return Code;
    }

    public ResultBean getResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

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

    public static class DataBean {

        public int Model;
        public String Name;
        public int PauseTime;
        public String StartTime;
        public int StopCause;
        public String StopTime;
        public int Time;
        /**
         * Volum is a float, so 123456.78 is held as 123456.78125, and sums over many records
         * gather such rounding error.
         */
        public float Volum;
        public List<ValveInforListBean> ValveInforList;

        /**
         * Starts false on every new record. Being public, it can be changed through setRuning or
         * by writing the field.
         */
        public boolean isRuning = false;

        public int getModel() {
            return Model;
        }

        public String getName() {
            return Name;
        }

        public int getPauseTime() {
            return PauseTime;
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

        public int getTime() {
            return Time;
        }

        public float getVolum() {
            return Volum;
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

        public void setPauseTime(int PauseTime) {
            this.PauseTime = PauseTime;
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

        public void setTime(int Time) {
            this.Time = Time;
        }

        public void setVolum(float Volum) {
            this.Volum = Volum;
        }

        /**
         * A method may share its name with the field isRuning because Java keeps method and field
         * names apart. This one returns that field.
         */
        public boolean isRuning() {
            return isRuning;
        }

        /**
         * The setter is named setRuning while the getter is isRuning, so code that looks up
         * accessors by name must use these exact names.
         */
        public void setRuning(boolean runing) {
            isRuning = runing;
        }

        public void setValveInforList(List<ValveInforListBean> ValveInforList) {
            this.ValveInforList = ValveInforList;
        }

        /**
         * Holds one valve entry. Its six lists are separate references that nothing here sizes or
         * null-checks, so reading them at one index needs a bounds check on each.
         */
        public static class ValveInforListBean {

            public String Name;
            /**
             * Integer elements can be null, and unboxing a null element into an int throws
             * NullPointerException.
             */
            public List<Integer> PlanList;
            public List<Integer> PreList;
            public List<Integer> RunList;
            public List<String> StartList;
            public List<Integer> SufList;
            /**
             * A null element here likewise throws when unboxed to float.
             */
            public List<Float> VolumList;

            public String getName() {
                return Name;
            }

            public List<Integer> getPlanList() {
                return PlanList;
            }

            public List<Integer> getPreList() {
                return PreList;
            }

            public List<Integer> getRunList() {
                return RunList;
            }

            public List<String> getStartList() {
                return StartList;
            }

            public List<Integer> getSufList() {
                return SufList;
            }

            public List<Float> getVolumList() {
                return VolumList;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPlanList(List<Integer> PlanList) {
                this.PlanList = PlanList;
            }

            public void setPreList(List<Integer> PreList) {
                this.PreList = PreList;
            }

            public void setRunList(List<Integer> RunList) {
                this.RunList = RunList;
            }

            public void setStartList(List<String> StartList) {
                this.StartList = StartList;
            }

            public void setSufList(List<Integer> SufList) {
                this.SufList = SufList;
            }

            public void setVolumList(List<Float> VolumList) {
                this.VolumList = VolumList;
            }
        }
    }
}
