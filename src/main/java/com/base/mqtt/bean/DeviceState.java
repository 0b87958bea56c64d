/*
 * Plain data holder for a device status message: top-level counters and a knob value, plus three
 * lists of nested records. It only stores what is set and returns it. Nothing here parses,
 * validates or derives values, so callers fill it and read it back through the accessors.
 */
package com.base.mqtt.bean;

import java.util.List;

public class DeviceState {

    /**
     * Field names keep their capitalised spelling, and the getters and setters mirror it, so any
     * name-based mapping depends on this exact spelling.
     */
    private String MsgType;
    /**
     * These counts are stored independently of the lists below; nothing here ties any of them to a
     * list size, so they can disagree.
     */
    private int DeviceNumber;
    private int SensorNumber;
    private int AlarmNumber;
    private int KnobStatus;
    /**
     * Lists stay null until set, so callers must check before iterating; the setters store the
     * given list reference as it is.
     */
    private List<DevListBean> DevList;
    private List<SensorListBean> SensorList;
    private List<AlarmInforListBean> AlarmInforList;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public int getDeviceNumber() {
        return DeviceNumber;
    }

    public void setDeviceNumber(int DeviceNumber) {
        this.DeviceNumber = DeviceNumber;
    }

    public int getSensorNumber() {
        return SensorNumber;
    }

    public void setSensorNumber(int SensorNumber) {
        this.SensorNumber = SensorNumber;
    }

    public int getAlarmNumber() {
        return AlarmNumber;
    }

    public void setAlarmNumber(int AlarmNumber) {
        this.AlarmNumber = AlarmNumber;
    }

    public int getKnobStatus() {
        return KnobStatus;
    }

    public void setKnobStatus(int KnobStatus) {
        this.KnobStatus = KnobStatus;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<DevListBean> getDevList() {
        return DevList;
    }

    public void setDevList(List<DevListBean> DevList) {
        this.DevList = DevList;
    }

    public List<SensorListBean> getSensorList() {
        return SensorList;
    }

    public void setSensorList(List<SensorListBean> SensorList) {
        this.SensorList = SensorList;
    }

    public List<AlarmInforListBean> getAlarmInforList() {
        return AlarmInforList;
    }

    public void setAlarmInforList(List<AlarmInforListBean> AlarmInforList) {
        this.AlarmInforList = AlarmInforList;
    }

    /**
     * Nested static record with three int fields; any value never set reads as 0.
     */
    public static class DevListBean {

        private int SR;
        private int MD;
        private int STA;

        public int getSR() {
            return SR;
        }

        public void setSR(int SR) {
            this.SR = SR;
        }

        public int getMD() {
            return MD;
        }

        public void setMD(int MD) {
            this.MD = MD;
        }

        public int getSTA() {
            return STA;
        }

        public void setSTA(int STA) {
            this.STA = STA;
        }
    }

    /**
     * Per-entry record mixing ints, a double, a String, two booleans and its own nested list;
     * primitives default to 0 or false when never set, while RN and DV default to null.
     */
    public static class SensorListBean {

        private int SR;
        private int PN;
        private double VOL;
        private String RN;
        private int AR;
        private int TP;
        /**
         * The two boolean fields use is-prefixed getters (isLP, isOL), unlike the rest of the
         * class.
         */
        private boolean LP;
        private int AD;
        private boolean OL;
        private List<DVBean> DV;

        public int getSR() {
            return SR;
        }

        public void setSR(int SR) {
            this.SR = SR;
        }

        public int getPN() {
            return PN;
        }

        public void setPN(int PN) {
            this.PN = PN;
        }

        public double getVOL() {
            return VOL;
        }

        public void setVOL(double VOL) {
            this.VOL = VOL;
        }

        public String getRN() {
            return RN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public int getAR() {
            return AR;
        }

        public void setAR(int AR) {
            this.AR = AR;
        }

        public int getTP() {
            return TP;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }

        public boolean isLP() {
            return LP;
        }

        public void setLP(boolean LP) {
            this.LP = LP;
        }

        public int getAD() {
            return AD;
        }

        public void setAD(int AD) {
            this.AD = AD;
        }

        public boolean isOL() {
            return OL;
        }

        public void setOL(boolean OL) {
            this.OL = OL;
        }

        public List<DVBean> getDV() {
            return DV;
        }

        public void setDV(List<DVBean> DV) {
            this.DV = DV;
        }

        /**
         * Innermost pair of an int and a double; each SensorListBean may hold any number of them
         * in DV.
         */
        public static class DVBean {

            private int T;
            private double V;

            public int getT() {
                return T;
            }

            public void setT(int T) {
                this.T = T;
            }

            public double getV() {
                return V;
            }

            public void setV(double V) {
                this.V = V;
            }
        }
    }

    /**
     * Unlike the other nested types it uses lower-case field names, and its time values are kept
     * as raw Strings with no parsing or format check.
     */
    public static class AlarmInforListBean {
        private String details;
        private String durTime;
        private String time;
        private int type;

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getDurTime() {
            return durTime;
        }

        public void setDurTime(String durTime) {
            this.durTime = durTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
