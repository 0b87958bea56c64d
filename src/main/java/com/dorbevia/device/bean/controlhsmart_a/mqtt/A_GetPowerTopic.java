/*
 * Holds a power request or reply as plain data. It has an int code, a message-type string, an
 * Id/Zone pair, a result pair of error code and text, and a Param group of schedule lists. Getters
 * and setters only read and write the fields, and lists are kept by reference.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetPowerTopic {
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
     * Has the same fields as A_GetParamId9.DataBean but is a distinct class, so the two are not
     * interchangeable.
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
         * Days is a list of lists: with Days [["a","b"],["c"]], getDays().get(0).get(1) returns
         * "b", and inner lists may differ in length because nothing here checks them.
         */
        private List<List<String>> Days;
        /**
         * Elements are boxed Integer, so a null entry throws NullPointerException when it is
         * unboxed, for example by int d = getDev().get(0).
         */
        private List<Integer> Dev;
        private List<String> Hour;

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
