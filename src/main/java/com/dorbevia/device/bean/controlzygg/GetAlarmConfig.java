/*
 * Holds an alarm configuration reply: Code and MsgType at the top, a DataBean with a string
 * AlarmValve, a list of AlarmListBean entries and a list of type strings, and a ResultBean with an
 * error code and text. Data moves only through plain getters and setters. Nothing is validated or
 * derived, and each nested object stays null until a caller sets it.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class GetAlarmConfig {

    private int Code;
    private DataBean Data;
    private ResultBean Result;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    /**
     * The setters keep the given list objects themselves rather than copies, so later changes to a
     * list that was passed in show through the getters.
     */
    public static class DataBean {

        private String AlarmValve;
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

        /**
         * One alarm entry: a Name plus three int fields, Condition, Handle and Value. Each
         * defaults to 0 when never set, so a stored 0 cannot be told apart from a value that was
         * never set.
         */
        public static class AlarmListBean {

            private String Name;
            private int Condition;
            private int Handle;
            private int Value;

            public String getName() {
                return Name;
            }

            public int getCondition() {
                return Condition;
            }

            public int getHandle() {
                return Handle;
            }

            public int getValue() {
                return Value;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setCondition(int Condition) {
                this.Condition = Condition;
            }

            public void setHandle(int Handle) {
                this.Handle = Handle;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }
        }
    }

    /**
     * Error part of the reply. The getters return whatever was last set, with 0 and null as
     * defaults.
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
}
