/*
 * Holds a reply with the usual Code and MsgType, plus a Data that nests a message string, an int
 * status and a boolean success flag. All fields are plain storage with no checks.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

/**
 * 手动控制订阅主题
 * @className ManualControlSubscribeTopic
 */
public class ManualControlSubscribeTopic {
    /**
     * Code : 0
     * MsgType : ManualControl
     */


    private int Code;
    /**
     * Null until setData runs. Read getData() once and check it for null before calling
     * isSucess().
     */
    private DataBean Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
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

    public static class DataBean {
        /**
         * Msg :
         * Status : 0
         * Sucess : true
         */

        private String Msg;
        private int Status;
        /**
         * Primitive boolean, so when never set it reads false, the same as a reported failure. In
         * the sample a true flag comes with Status 0 and an empty Msg.
         */
        private boolean Sucess;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        public boolean isSucess() {
            return Sucess;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setSucess(boolean Sucess) {
            this.Sucess = Sucess;
        }
    }
}
