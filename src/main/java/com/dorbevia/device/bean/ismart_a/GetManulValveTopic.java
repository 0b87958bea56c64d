/*
 * Holds a reply with public fields plus accessors. Its data section carries two ints, a string
 * list and a list of string lists. Every accessor only reads or assigns one field.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class GetManulValveTopic {

    public int Code;
    public DataBean Data;
    public String MsgType;
    public ResultBean Result;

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

        public int ErrorCode;
        public String ErrorDescribe;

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

        public int LinkFlag;
        public int Model;
        /**
         * LinkList and LinkFlag are separate fields, and nothing here keeps one in step with the
         * other.
         */
        public List<String> LinkList;
        /**
         * A list of lists in which each element is its own List<String> that may be null or of any
         * length. getValveList().get(i).get(j) needs both levels bounds-checked.
         */
        public List<List<String>> ValveList;

        public int getLinkFlag() {
            return LinkFlag;
        }

        public List<String> getLinkList() {
            return LinkList;
        }

        public int getModel() {
            return Model;
        }

        public List<List<String>> getValveList() {
            return ValveList;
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

        /**
         * Stores only the outer list reference, and the inner lists stay shared with the caller
         * too, so changes at either level show through.
         */
        public void setValveList(List<List<String>> ValveList) {
            this.ValveList = ValveList;
        }
    }
}
