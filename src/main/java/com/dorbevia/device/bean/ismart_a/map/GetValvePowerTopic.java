/*
 * Holds one message as plain mutable fields: an int Code, a MsgType string, a Result with an error
 * code and description, and a Data block whose ValveList holds entries with a string Id and an int
 * V. Nothing here validates or converts values. Each getter returns exactly what its setter last
 * stored, with ints starting at 0 and references at null.
 */
package com.dorbevia.device.bean.ismart_a.map;

import java.util.List;

/**
 * @Description 获取全部阀门电量
 */
public class GetValvePowerTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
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

    /**
     * Suppressing all warnings affects only compiler diagnostics, not the runtime shape of the
     * nested class.
     */
    @SuppressWarnings("all")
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

    @SuppressWarnings("all")
    public static class DataBean {
        /**
         * Stays null until setValveList is called, so readers must check for null before
         * iterating; an empty list and an absent list are different states.
         */
        private List<ValveListBean> ValveList;

        public List<ValveListBean> getValveList() {
            return ValveList;
        }

        public void setValveList(List<ValveListBean> ValveList) {
            this.ValveList = ValveList;
        }

        public static class ValveListBean {
            private String Id;

            private int V;

            public String getId() {
                return Id;
            }

            public int getV() {
                return V;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setV(int V) {
                this.V = V;
            }
        }
    }
}
