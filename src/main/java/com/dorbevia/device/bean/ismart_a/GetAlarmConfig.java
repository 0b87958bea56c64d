/*
 * Holds a reply with a code, a message type, an error result and a data section that carries alarm
 * entries, a string list and one string. The classes only store what their setters receive and
 * return it from their getters. Nothing checks, orders or links AlarmList and TypeList.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class GetAlarmConfig {

    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Null until setResult is called, so getResult().getErrorCode() on an unfilled object throws
     * NullPointerException.
     */
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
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

    public static class DataBean {

        private String AlarmValve;
        /**
         * Each entry carries its own Condition, Handle, Name and Value. The list may be null,
         * empty or hold duplicate names, since nothing here filters it.
         */
        private List<AlarmListBean> AlarmList;
        private List<String> TypeList;

        public String getAlarmValve() {
            return AlarmValve;
        }

        public List<AlarmListBean> getAlarmList() {
            return AlarmList;
        }

        public List<String> getTypeList() {
            return TypeList;
        }

        public void setAlarmValve(String AlarmValve) {
            this.AlarmValve = AlarmValve;
        }

        public void setAlarmList(List<AlarmListBean> AlarmList) {
            this.AlarmList = AlarmList;
        }

        public void setTypeList(List<String> TypeList) {
            this.TypeList = TypeList;
        }

        public static class AlarmListBean {

            /**
             * Condition and Handle are plain ints with no range check. When unset they read 0,
             * which callers cannot tell from a set 0.
             */
            private int Condition;
            private int Handle;
            private String Name;
            /**
             * Value is a double, unlike the float values in the other beans, so it keeps about 16
             * significant digits.
             */
            private double Value;

            public int getCondition() {
                return Condition;
            }

            public int getHandle() {
                return Handle;
            }

            public String getName() {
                return Name;
            }

            public double getValue() {
                return Value;
            }

            public void setCondition(int Condition) {
                this.Condition = Condition;
            }

            public void setHandle(int Handle) {
                this.Handle = Handle;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }
        }
    }
}
