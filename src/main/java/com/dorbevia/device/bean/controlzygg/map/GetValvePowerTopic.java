/*
 * Holds a message with a Code, a MsgType, a ResultBean and a DataBean. The ResultBean carries an
 * error code and a description. The DataBean's only content is a list of ValveListBean entries,
 * each pairing a String Id with an int V. Each member gets or sets one field and stores references
 * as given, so lists stay shared with whoever set or read them.
 */
package com.dorbevia.device.bean.controlzygg.map;

import java.util.List;

public class GetValvePowerTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private DataBean Data;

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

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * ErrorCode is a primitive int, so a message without one reads 0, and ErrorDescribe stays null
     * until set.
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

    public static class DataBean {
        private List<ValveListBean> ValveList;

        public List<ValveListBean> getValveList() {
            return ValveList;
        }

        public void setValveList(List<ValveListBean> ValveList) {
            this.ValveList = ValveList;
        }

        public static class ValveListBean {

            /**
             * Id is a String and V an int. An entry missing V reads 0, and nothing here checks
             * that Id values are unique in the list.
             */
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
