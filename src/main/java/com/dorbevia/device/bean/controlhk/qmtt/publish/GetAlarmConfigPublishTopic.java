/*
 * Wraps a set of alarm thresholds in the same Code, MsgType and Data envelope used by the other
 * request beans in this package, with Data holding one DataBean. The DataBean has four groups,
 * each an alarm-type int with lower and upper int limits, plus three type ints that have no
 * limits. All fifteen values are plain ints with one getter and setter each and no range checks,
 * so limits are neither ordered nor clamped.
 */
package com.dorbevia.device.bean.controlhk.qmtt.publish;

public class GetAlarmConfigPublishTopic {

    private int Code;
    /**
     * Null until setData is called; a request built without attaching a DataBean carries no
     * thresholds at all rather than zeros.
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
     * Static nested class, so it can be built on its own and handed to setData; with no setter
     * calls every field reads 0.
     */
    public static class DataBean {
        /**
         * airRhAlarmType : 空气湿度报警类型
         * airRhLower : 空气湿度下限值
         * airRhUper : 空气湿度上限值
         * airTempAlarmType : 空气温度报警类型
         * airTempLower : 空气温度下限值
         * airTempUper : 空气温度上限值
         * co2AlarmType : Co2报警类型
         * co2Lower : Co2下限值
         * co2Uper : Co2上限值
         * commAlarmType : 通信故障报警开关
         * limitAlarmType : 限位报警开关
         * mixValveAlarmType : 混风阀开度报警类型
         * mixValveLower : 混风阀开度下限值
         * mixValveUper : 混风阀开度上限值
         * sonserAlarmType : 传感器故障报警开关
         */

        private int airRhAlarmType;
        /**
         * Lower and upper limits are independent ints with nothing enforcing airRhLower <=
         * airRhUper. Since both default to 0, an unset pair reads as the zero-width range 0 to 0.
         */
        private int airRhLower;
        private int airRhUper;
        private int airTempAlarmType;
        /**
         * Same pattern as the humidity group: a type int set through its own setter, then lower
         * and upper bounds with no ordering check between them.
         */
        private int airTempLower;
        private int airTempUper;
        /**
         * The Co2 group repeats the type, lower and upper triple; setting the type does not touch
         * either bound.
         */
        private int co2AlarmType;
        private int co2Lower;
        private int co2Uper;
        /**
         * commAlarmType, limitAlarmType and sonserAlarmType have no matching limit fields, so the
         * type int is the only setting kept for each.
         */
        private int commAlarmType;
        private int limitAlarmType;
        /**
         * Last of the four range groups; like the others, its setters store whatever int they get,
         * negatives included.
         */
        private int mixValveAlarmType;
        private int mixValveLower;
        private int mixValveUper;
        private int sonserAlarmType;

        public int getAirRhAlarmType() {
            return airRhAlarmType;
        }

        public int getAirRhLower() {
            return airRhLower;
        }

        public int getAirRhUper() {
            return airRhUper;
        }

        public int getAirTempAlarmType() {
            return airTempAlarmType;
        }

        public int getAirTempLower() {
            return airTempLower;
        }

        public int getAirTempUper() {
            return airTempUper;
        }

        public int getCo2AlarmType() {
            return co2AlarmType;
        }

        public int getCo2Lower() {
            return co2Lower;
        }

        public int getCo2Uper() {
            return co2Uper;
        }

        public int getCommAlarmType() {
            return commAlarmType;
        }

        public int getLimitAlarmType() {
            return limitAlarmType;
        }

        public int getMixValveAlarmType() {
            return mixValveAlarmType;
        }

        public int getMixValveLower() {
            return mixValveLower;
        }

        public int getMixValveUper() {
            return mixValveUper;
        }

        public int getSonserAlarmType() {
            return sonserAlarmType;
        }

        public void setAirRhAlarmType(int airRhAlarmType) {
            this.airRhAlarmType = airRhAlarmType;
        }

        public void setAirRhLower(int airRhLower) {
            this.airRhLower = airRhLower;
        }

        public void setAirRhUper(int airRhUper) {
            this.airRhUper = airRhUper;
        }

        public void setAirTempAlarmType(int airTempAlarmType) {
            this.airTempAlarmType = airTempAlarmType;
        }

        public void setAirTempLower(int airTempLower) {
            this.airTempLower = airTempLower;
        }

        public void setAirTempUper(int airTempUper) {
            this.airTempUper = airTempUper;
        }

        public void setCo2AlarmType(int co2AlarmType) {
            this.co2AlarmType = co2AlarmType;
        }

        public void setCo2Lower(int co2Lower) {
            this.co2Lower = co2Lower;
        }

        public void setCo2Uper(int co2Uper) {
            this.co2Uper = co2Uper;
        }

        public void setCommAlarmType(int commAlarmType) {
            this.commAlarmType = commAlarmType;
        }

        public void setLimitAlarmType(int limitAlarmType) {
            this.limitAlarmType = limitAlarmType;
        }

        public void setMixValveAlarmType(int mixValveAlarmType) {
            this.mixValveAlarmType = mixValveAlarmType;
        }

        public void setMixValveLower(int mixValveLower) {
            this.mixValveLower = mixValveLower;
        }

        public void setMixValveUper(int mixValveUper) {
            this.mixValveUper = mixValveUper;
        }

        public void setSonserAlarmType(int sonserAlarmType) {
            this.sonserAlarmType = sonserAlarmType;
        }
    }
}
