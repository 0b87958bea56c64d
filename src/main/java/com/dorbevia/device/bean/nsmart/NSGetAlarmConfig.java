/*
 * Holds a mutable object tree: top-level VS, MsgType and Code, a DataBean with AlarmValve, an
 * AlarmList of entries and a TypeList of strings, and a ResultBean with ECode and EDesc. Data and
 * Result are null until their setters store an object, so a read such as getData().getAlarmList()
 * needs a null check at each step. Lists are stored and returned as the same references, so
 * changes made through a getter's result show in this object.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

public class NSGetAlarmConfig {

    private String VS;
    private String MsgType;
    private int Code;
    private DataBean Data;
    private ResultBean Result;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * AlarmValve is a plain String beside two lists. getAlarmList and getTypeList return null, not
     * empty lists, when they were never set.
     */
    public static class DataBean {

        private String AlarmValve;
        private List<AlarmListBean> AlarmList;
        private List<String> TypeList;

        public String getAlarmValve() {
            return AlarmValve;
        }

        public void setAlarmValve(String AlarmValve) {
            this.AlarmValve = AlarmValve;
        }

        public List<AlarmListBean> getAlarmList() {
            return AlarmList;
        }

        public void setAlarmList(List<AlarmListBean> AlarmList) {
            this.AlarmList = AlarmList;
        }

        public List<String> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<String> TypeList) {
            this.TypeList = TypeList;
        }

        /**
         * One alarm entry with the ints Handle and Condition, both 0 when never set, and the
         * strings Value and Name. Value is kept as text, so comparing it numerically needs parsing
         * by the caller.
         */
        public static class AlarmListBean {

            private int Handle;
            private int Condition;
            private String Value;
            private String Name;

            public int getHandle() {
                return Handle;
            }

            public void setHandle(int handle) {
                this.Handle = handle;
            }

            public int getCondition() {
                return Condition;
            }

            public void setCondition(int condition) {
                this.Condition = condition;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }

    /**
     * Holds ECode and EDesc as independent fields. ECode reads 0 and EDesc reads null when never
     * set, and this ResultBean is a separate type from the same-shaped ones in the sibling
     * classes.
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
}
