/*
 * Holds a status message with a code, a message type and one data object, with no error result
 * field. The data object groups two run lists, a list of alarm records, a list of integer states
 * and one system status block. No field is initialized, so each list and nested bean is null until
 * its setter runs. Callers reading deep values such as getData().getSysRunStatus().getRunstatus()
 * must check each step for null.
 */
package com.dorbevia.device.bean.cq;

import java.util.List;

public class CQStatusTopic {

    private int Code;
    private String MsgType;
    /**
     * Data is one object, not a list, and it starts null.
     */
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

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public static class DataBean {
        /**
         * RunList is a flat list of strings, while RuningList is a list of string lists. The two
         * are independent, and nothing keeps their sizes in step.
         */
        private List<String> RunList;
        private List<List<String>> RuningList;
        private List<AlarmingListBean> AlarmingList;
        /**
         * DeviceState holds boxed Integers, so unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> DeviceState;
        private SysRunStatusBean SysRunStatus;

        public List<AlarmingListBean> getAlarmingList() {
            return AlarmingList;
        }

        public List<Integer> getDeviceState() {
            return DeviceState;
        }

        public List<String> getRunList() {
            return RunList;
        }

        public List<List<String>> getRuningList() {
            return RuningList;
        }

        public SysRunStatusBean getSysRunStatus() {
            return SysRunStatus;
        }

        public void setAlarmingList(List<AlarmingListBean> alarmingList) {
            AlarmingList = alarmingList;
        }

        public void setDeviceState(List<Integer> deviceState) {
            DeviceState = deviceState;
        }

        public void setRunList(List<String> runList) {
            RunList = runList;
        }

        public void setRuningList(List<List<String>> runingList) {
            RuningList = runingList;
        }

        public void setSysRunStatus(SysRunStatusBean sysRunStatus) {
            SysRunStatus = sysRunStatus;
        }

        /**
         * An alarm record with three strings and five ints, matching the fields of the record type
         * in CQGetAlarmRecordTopic. Because it is a different class, values must be copied one by
         * one between the two.
         */
        public static class AlarmingListBean {
            private String STA;
            private String DET;
            private String END;
            private int NM;
            private int TP;
            private int A1;
            private int A2;
            /**
             * The int fields default to 0, so a record built without them cannot be told apart
             * from one holding real zeros.
             */
            private int A3;

            public int getA1() {
                return A1;
            }

            public int getA2() {
                return A2;
            }

            public int getA3() {
                return A3;
            }

            public String getDET() {
                return DET;
            }

            public String getEND() {
                return END;
            }

            public int getNM() {
                return NM;
            }

            public String getSTA() {
                return STA;
            }

            public int getTP() {
                return TP;
            }

            public void setA1(int a1) {
                A1 = a1;
            }

            public void setA2(int a2) {
                A2 = a2;
            }

            public void setA3(int a3) {
                A3 = a3;
            }

            public void setDET(String DET) {
                this.DET = DET;
            }

            public void setEND(String END) {
                this.END = END;
            }

            public void setNM(int NM) {
                this.NM = NM;
            }

            public void setSTA(String STA) {
                this.STA = STA;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }

        }

        /**
         * System status with nine int fields and two boolean fields, Battery and ClearSample,
         * whose getters are isBattery and isClearSample.
         */
        public static class SysRunStatusBean {
            private int DateIndex;
            private int TimeIndex;
            /**
             * RestTime and TotalTime are separate ints. No method here derives one from the other
             * or checks their order.
             */
            private int RestTime;
            private int TotalTime;
            /**
             * MesNote_case and MesNote_days keep their underscores in the accessor names, such as
             * getMesNote_case, so a field and its accessors must change together.
             */
            private int MesNote_case;
            private int MesNote_days;
            private boolean Battery;
            private int StartMode;
            private boolean ClearSample;
            private int LightStatu;
            /**
             * Runstatus and LightStatu are spelled as they stand in their accessors. Each returns
             * the primitive default of 0 when nothing was set.
             */
            private int Runstatus;

            public int getDateIndex() {
                return DateIndex;
            }

            public int getLightStatu() {
                return LightStatu;
            }

            public int getMesNote_case() {
                return MesNote_case;
            }

            public int getMesNote_days() {
                return MesNote_days;
            }

            public int getRestTime() {
                return RestTime;
            }

            public int getRunstatus() {
                return Runstatus;
            }

            public int getStartMode() {
                return StartMode;
            }

            public int getTimeIndex() {
                return TimeIndex;
            }

            public int getTotalTime() {
                return TotalTime;
            }

            public boolean isBattery() {
                return Battery;
            }

            public boolean isClearSample() {
                return ClearSample;
            }

            public void setBattery(boolean battery) {
                Battery = battery;
            }

            public void setClearSample(boolean clearSample) {
                ClearSample = clearSample;
            }

            public void setDateIndex(int dateIndex) {
                DateIndex = dateIndex;
            }

            public void setLightStatu(int lightStatu) {
                LightStatu = lightStatu;
            }

            public void setMesNote_case(int mesNote_case) {
                MesNote_case = mesNote_case;
            }

            public void setMesNote_days(int mesNote_days) {
                MesNote_days = mesNote_days;
            }

            public void setRestTime(int restTime) {
                RestTime = restTime;
            }

            public void setRunstatus(int runstatus) {
                Runstatus = runstatus;
            }

            public void setStartMode(int startMode) {
                StartMode = startMode;
            }

            public void setTimeIndex(int timeIndex) {
                TimeIndex = timeIndex;
            }

            public void setTotalTime(int totalTime) {
                TotalTime = totalTime;
            }


        }
    }


}
