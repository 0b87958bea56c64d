/*
 * Mutable message envelope whose data part holds an AlarmValve string, a list of type strings and
 * a list of AlarmListBean entries. Each entry pairs a Name and a Value string with two int fields,
 * Condition and Handle. Values are reached from the outer object through DataBean to the list.
 * Every level is read and written by plain accessors, with nothing derived or checked.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DSGetAlarmConfig {

    private String MsgType;
    private int Code;
    private DataBean Data;
    private String VS;
    private ResultBean Result;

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

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class DataBean {

        private String AlarmValve;
        /**
         * Both lists are stored and returned by reference. TypeList and AlarmList are independent,
         * and no code here requires their sizes or entries to match.
         */
        private List<String> TypeList;
        private List<AlarmListBean> AlarmList;

        public String getAlarmValve() {
            return AlarmValve;
        }

        public void setAlarmValve(String AlarmValve) {
            this.AlarmValve = AlarmValve;
        }

        public List<String> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<String> TypeList) {
            this.TypeList = TypeList;
        }

        public List<AlarmListBean> getAlarmList() {
            return AlarmList;
        }

        public void setAlarmList(List<AlarmListBean> AlarmList) {
            this.AlarmList = AlarmList;
        }

        public static class AlarmListBean {

            private String Name;
            /**
             * Value is held as a string rather than a number, so a caller must parse it before
             * making any numeric comparison.
             */
            private String Value;
            /**
             * Condition and Handle read 0 until set, which looks the same as an explicit 0.
             */
            private int Condition;
            private int Handle;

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
        }
    }

    /**
     * This has the same fields as the other ResultBean classes but is a separate type that is not
     * shared with them.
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
