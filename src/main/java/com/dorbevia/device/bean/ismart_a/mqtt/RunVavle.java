/*
 * Builds a message that starts pre-filled with Code 0, MsgType set to runValveTopic, and a fresh
 * Result and Data already attached, so getData() on a new instance returns a usable object. Data
 * carries Model, link settings and a ValveList whose entries pair a string Id with an int Time.
 * clone() makes a shallow copy that shares Result and Data with the original.
 */
package com.dorbevia.device.bean.ismart_a.mqtt;

import java.util.List;

public class RunVavle implements Cloneable {

    private int Code = 0;
    private String MsgType = "runValveTopic";
    private ResultBean Result = new ResultBean();
    private DataBean Data = new DataBean();

    /**
     * super.clone() cannot throw here because the class implements Cloneable, so the catch branch
     * does not run in practice; if it did, the method would print the trace and return null.
     * Callers receive an Object and must cast it.
     */
    @Override
    public Object clone() {
        RunVavle o = null;
        try{
            o = (RunVavle)super.clone();
        }catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return o;
    }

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

        private int Model = 0;
        public int LinkFlag;
        public List<String> LinkList;
        /**
         * Unlike Model and LinkFlag, ValveList has no default and stays null until set.
         */
        private List<ValveListBean> ValveList;

        public int getLinkFlag() {
            return LinkFlag;
        }

        public List<String> getLinkList() {
            return LinkList;
        }

        public int getModel() {
            return Model;
        }

        public List<ValveListBean> getValveList() {
            return ValveList;
        }

        public void setLinkFlag(int linkFlag) {
            LinkFlag = linkFlag;
        }

        public void setLinkList(List<String> linkList) {
            LinkList = linkList;
        }

        public void setModel(int Model) {
            this.Model = Model;
        }

        public void setValveList(List<ValveListBean> ValveList) {
            this.ValveList = ValveList;
        }

    }


    /**
     * Nested directly in RunVavle rather than in DataBean, so it is referenced as
     * RunVavle.ValveListBean; Time defaults to 0.
     */
    public static class ValveListBean {

        private int Time = 0;
        private String Id;

        public String getId() {
            return Id;
        }

        public int getTime() {
            return Time;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }
    }
}
