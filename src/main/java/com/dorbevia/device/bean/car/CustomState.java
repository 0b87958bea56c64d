/*
 * Carries one status message as a plain data holder: an integer Code, a string MsgType, and a
 * nested DataBean with eight integer readings. Each private field has exactly one getter and one
 * setter that read or overwrite it with no checks or conversion. Whatever a caller stores,
 * including negative or out-of-range numbers, comes back unchanged.
 */
package com.dorbevia.device.bean.car;

public class CustomState {

    private int Code;
    /**
     * Stays null until setData is called, so getData on a fresh object returns null and must be
     * checked before any reading is taken from it.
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

    /**
     * Static nested class, so a DataBean can be created and filled on its own and then passed to
     * setData; every int field starts at 0 until its setter runs.
     */
    public static class DataBean {

        private int AheadStatus;
        private int BackStatus;
        private int FwordLimit;
        private int MoveSpeed;
        private int ReverseLimit;
        private int valve1Status;
        private int valve2Status;
        private int valve3Status;

        public int getAheadStatus() {
            return AheadStatus;
        }

        public int getBackStatus() {
            return BackStatus;
        }

        public int getFwordLimit() {
            return FwordLimit;
        }

        public int getMoveSpeed() {
            return MoveSpeed;
        }

        public int getReverseLimit() {
            return ReverseLimit;
        }

        public int getValve1Status() {
            return valve1Status;
        }

        public int getValve2Status() {
            return valve2Status;
        }

        public int getValve3Status() {
            return valve3Status;
        }

        public void setAheadStatus(int AheadStatus) {
            this.AheadStatus = AheadStatus;
        }

        public void setBackStatus(int BackStatus) {
            this.BackStatus = BackStatus;
        }

        public void setFwordLimit(int FwordLimit) {
            this.FwordLimit = FwordLimit;
        }

        public void setMoveSpeed(int MoveSpeed) {
            this.MoveSpeed = MoveSpeed;
        }

        public void setReverseLimit(int ReverseLimit) {
            this.ReverseLimit = ReverseLimit;
        }

        public void setValve1Status(int valve1Status) {
            this.valve1Status = valve1Status;
        }

        public void setValve2Status(int valve2Status) {
            this.valve2Status = valve2Status;
        }

        public void setValve3Status(int valve3Status) {
            this.valve3Status = valve3Status;
        }
    }
}
