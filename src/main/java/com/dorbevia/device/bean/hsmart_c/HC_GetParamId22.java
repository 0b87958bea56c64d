/*
 * Holds one message in the same top-level shape as HC_GetParamId21 (Code, Data, MsgType, Param and
 * Result), but its Param carries only two tables, Ch32 and Sensor, each a list of string lists.
 * Everything is plain get and set with no checks, so unset objects stay null and an unset Code
 * stays 0.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId22 {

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
         * Each table is an outer list of rows, each row a list of strings; an empty outer list and
         * a null one are different states, since the setter stores whatever it receives.
         */
        private List<List<String>> Ch32;
        private List<List<String>> Sensor;

        public List<List<String>> getCh32() {
            return Ch32;
        }

        public List<List<String>> getSensor() {
            return Sensor;
        }

        /**
         * The field and the parameter differ only in case, which keeps this assignment pointing at
         * the field; giving the parameter the field's exact name would make it a self-assignment.
         */
        public void setCh32(List<List<String>> ch32) {
            Ch32 = ch32;
        }

        public void setSensor(List<List<String>> sensor) {
            Sensor = sensor;
        }
    }

    /**
     * Same two-field result shape as the other message classes, but declared again here as its own
     * nested type.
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
