/*
 * Holds an alarm-configuration message as plain mutable objects. The top level carries a code, a
 * message type, a VS string, a Result with an int ECode and a String EDesc, and one Data block.
 * Data holds an AlarmValve string, a list of AlarmListBean entries (two ints, a name and a value)
 * and a list of type strings. Every member only reads or writes its own field.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FIGetAlarmConfig {

    private DataBean Data;
    private int Code;
    private String MsgType;
    /**
     * Result sits beside Data rather than inside it, so either one can be null independently of
     * the other.
     */
    private ResultBean Result;
    private String VS;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    public static class DataBean {

        /**
         * AlarmValve is a String, not a boolean or number, so callers must compare or parse it
         * themselves.
         */
        private String AlarmValve;
        private List<AlarmListBean> AlarmList;
        /**
         * TypeList and AlarmList are separate lists; nothing in this class links an alarm entry to
         * a type string or keeps the two lists the same length.
         */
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

        public static class AlarmListBean {

            /**
             * Condition and Handle are plain ints with no range check, and an unset one reads 0.
             */
            private int Condition;
            private int Handle;
            private String Name;
            /**
             * Value is a String, so any numeric comparison on it needs a parse that can fail.
             */
            private String Value;

            public int getCondition() {
                return Condition;
            }

            public void setCondition(int Condition) {
                this.Condition = Condition;
            }

            public int getHandle() {
                return Handle;
            }

            public void setHandle(int Handle) {
                this.Handle = Handle;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }

    /**
     * A nested class of its own: the ResultBean types in the other FIGet classes have the same two
     * fields but are distinct types, so one cannot be assigned to another.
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
