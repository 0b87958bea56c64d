/*
 * Holds one message as mutable objects. It has the same Code, MsgType, Data (Id, Zone) and Result
 * (error code and text) parts as its sibling messages, plus a Param that holds three lists: Days
 * as rows of strings, Dev as boxed Integers and Hour as strings. Accessors store and return
 * references as given, with no checks. All object fields start null.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetPowerTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
    private ParamBean Param;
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

    public ParamBean getParam() {
        return Param;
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

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Id and Zone are primitive ints, so each reads 0 until it is set.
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

    public static class ParamBean {
        /**
         * Rows of strings; nothing here checks that a row is as long as Hour or as Dev.
         */
        private List<List<String>> Days;
        /**
         * The elements are boxed Integers, so a null element throws NullPointerException when it
         * is unboxed to int.
         */
        private List<Integer> Dev;
        private List<String> Hour;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<List<String>> getDays() {
            return Days;
        }

        public List<Integer> getDev() {
            return Dev;
        }

        public List<String> getHour() {
            return Hour;
        }

        public void setDays(List<List<String>> Days) {
            this.Days = Days;
        }

        public void setDev(List<Integer> Dev) {
            this.Dev = Dev;
        }

        public void setHour(List<String> Hour) {
            this.Hour = Hour;
        }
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
}
