/*
 * Wraps a MsgType and Code with a Data block of three int settings: Runfreq, IrrigatWater and
 * MoveDir. Data stays null until setData is called.
 */
package com.dorbevia.device.bean.base;

public class BasePublishCar {
    private String MsgType;
    private int Code;

    private DataBean Data;


    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        /**
         * All three are primitive ints, so an unset value reads as 0 and cannot be told apart from
         * an explicit 0. No range is checked here.
         */
        private int Runfreq;
        private int IrrigatWater;
        private int MoveDir;

        public int getRunfreq() {
            return Runfreq;
        }

        public int getIrrigatWater() {
            return IrrigatWater;
        }

        public int getMoveDir() {
            return MoveDir;
        }

        public void setRunfreq(int runfreq) {
            Runfreq = runfreq;
        }

        public void setIrrigatWater(int irrigatWater) {
            IrrigatWater = irrigatWater;
        }

        public void setMoveDir(int moveDir) {
            MoveDir = moveDir;
        }
    }
}
