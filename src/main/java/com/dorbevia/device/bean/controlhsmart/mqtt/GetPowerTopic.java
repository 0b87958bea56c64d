/*
 * Holds a message as mutable objects: Code, MsgType, a ParamBean of three lists (Dev as integers,
 * Hour as strings and Days as lists of strings), a ResultBean and a DataBean with Id and Zone.
 * Fields are only stored and returned, with nothing validated or derived, and Data is declared
 * after the nested classes without any effect on behaviour.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

public class GetPowerTopic {
    private int Code;
    private String MsgType;

    private ParamBean Param;

    private ResultBean Result;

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

    public ParamBean getParam() {
        return Param;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Dev holds boxed Integer elements, so an element may be null, and unboxing it to int would
     * throw NullPointerException. Nothing checks that Dev, Hour and Days have matching lengths.
     */
    public static class ParamBean {
        private List<Integer> Dev;
        private List<String> Hour;
        private List<List<String>> Days;

        public List<Integer> getDev() {
            return Dev;
        }

        public void setDev(List<Integer> Dev) {
            this.Dev = Dev;
        }

        public List<String> getHour() {
            return Hour;
        }

        public void setHour(List<String> Hour) {
            this.Hour = Hour;
        }

        public List<List<String>> getDays() {
            return Days;
        }

        public void setDays(List<List<String>> Days) {
            this.Days = Days;
        }
    }

    public static class ResultBean {
        private int ErrorCode;
        private String ErrorDescribe;

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }

    /**
     * Id and Zone read 0 until set; this is a separate type from the DataBean classes of the same
     * name in the other files.
     */
    public static class DataBean {
        private int Id;
        private int Zone;

        public int getId() {
            return Id;
        }

        public int getZone() {
            return Zone;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setZone(int Zone) {
            this.Zone = Zone;
        }
    }

    /**
     * Null until setData is called.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }
}
