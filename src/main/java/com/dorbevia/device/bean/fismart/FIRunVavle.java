/*
 * Holds one run-valve message as mutable beans: an int code, a message-type string, a result part
 * and a data part, where the data part carries a list of valve entries and link fields. A new
 * instance is usable without setup, because the code, message type, result and data all get
 * starting values. clone copies only this outer object, so the copy and the original keep sharing
 * the same result and data beans.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FIRunVavle implements Cloneable {

    private int Code = 0;
    private String MsgType = "runValveTopic";
    /**
     * Result and Data start as fresh nested beans rather than null, so getData().setFID(...) works
     * on a new instance without calling setData first.
     */
    private ResultBean Result = new ResultBean();
    private DataBean Data = new DataBean();

    @Override
    public Object clone() {
        FIRunVavle fiRunVavle = null;
        try {
            fiRunVavle = (FIRunVavle) super.clone();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return fiRunVavle;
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

    public static class DataBean {

        private int Model = 0;
        /**
         * FID starts at -1 and Model at 0; the setters store any int without a range check.
         */
        private int FID = -1;
        /**
         * ValveList has no starting value, so getValveList returns null until setValveList is
         * called.
         */
        private List<ValveListBean> ValveList;
        /**
         * LinkFlag and LinkList are public and also have accessors, so they can change through
         * either path.
         */
        public int LinkFlag;
        public List<String> LinkList;

        public int getFID() {
            return FID;
        }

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

        public void setFID(int FID) {
            this.FID = FID;
        }

        public void setLinkFlag(int LinkFlag) {
            this.LinkFlag = LinkFlag;
        }

        public void setLinkList(List<String> LinkList) {
            this.LinkList = LinkList;
        }

        public void setModel(int Model) {
            this.Model = Model;
        }

        public void setValveList(List<ValveListBean> ValveList) {
            this.ValveList = ValveList;
        }
    }

    public static class ValveListBean {

        private String ID;
        private int Time = 0;

        public String getID() {
            return ID;
        }

        public int getTime() {
            return Time;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }
    }

    public static class ResultBean {

        private int ErrorCode;
        private String ErrorDescribe;
        /**
         * These link fields are separate from the pair in DataBean; setting one pair leaves the
         * other unchanged.
         */
        public int LinkFlag;
        public List<String> LinkList;

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public int getLinkFlag() {
            return LinkFlag;
        }

        public List<String> getLinkList() {
            return LinkList;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public void setLinkFlag(int LinkFlag) {
            this.LinkFlag = LinkFlag;
        }

        public void setLinkList(List<String> LinkList) {
            this.LinkList = LinkList;
        }
    }
}
