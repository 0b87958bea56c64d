/*
 * Holds a command message with a numeric code, a message type preset to "runValveTopic", a result
 * block and a data block whose list pairs string ids with integer times. A new instance already
 * has non-null Result and Data objects, so callers can fill nested fields without creating them.
 * The ValveList inside Data starts null. clone copies only the outer object.
 */
package com.dorbevia.device.bean.controlzygg.mqtt;

import java.util.List;

public class RunVavle implements Cloneable{

    /**
     * Returns a shallow copy. The clone shares the same ResultBean and DataBean instances, so
     * changing a nested field through one object shows through the other. Replace Data with
     * setData to separate them.
     */
    @Override
    public Object clone() {
        RunVavle stu = null;
        try{
            stu = (RunVavle)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    private int Code = 0;
    private String MsgType = "runValveTopic";
    private ResultBean Result = new ResultBean();
    private DataBean Data = new DataBean();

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

    public static class ResultBean {
        private int ErrorCode;
        private String ErrorDescribe;

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorCode(int errorCode) {
            ErrorCode = errorCode;
        }

        public void setErrorDescribe(String errorDescribe) {
            ErrorDescribe = errorDescribe;
        }
    }

    public static class DataBean {
        private int Model = 0;
        /**
         * ValveList stays null until setValveList runs, so code that loops over it must check for
         * null first.
         */
        private List<ValveListBean> ValveList;

        public int getModel() {
            return Model;
        }

        public List<ValveListBean> getValveList() {
            return ValveList;
        }

        public void setModel(int model) {
            Model = model;
        }

        public void setValveList(List<ValveListBean> valveList) {
            ValveList = valveList;
        }
    }

    public static class ValveListBean {
        private String Id;
        /**
         * Time starts at 0 until setTime is called.
         */
        private int Time = 0;

        public String getId() {
            return Id;
        }

        public int getTime() {
            return Time;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setTime(int time) {
            Time = time;
        }
    }
}
